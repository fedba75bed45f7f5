/*
 * Shows four arrival lists as pages of a swipeable pager, with four radio buttons as tabs that
 * stay in step with the pager. setUpData builds the fragments and their titles in the same order
 * and hands both to one adapter. The titles are read from fields that the view binding fills from
 * string resources, so binding must happen before setUpData. A checked radio button reaches
 * tabSelect through the binding's listener, and initTable moves the pager to the matching page.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway.MidWayFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder.OnOrderFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach.ReachFragment;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：到达
 */

public class ArrivateActivity extends BaseActivity {
    RadioButton rbOnorder;
    RadioButton rbReach;
    RadioButton rbMidway;
    RadioButton rbReachOrder;
    ViewPagerCompat viewpage;
    private ViewPagerAdapter adapter;
    /**
     * Replaced in setUpData by the list from createFragments, so the empty initial list is never
     * shown.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    /**
     * Tab titles stay null until the view binding copies them from string resources.
     */
    String arrivateOnorder;
    String arrivateReach;
    String arrivateMidway;
    String arrivateReachOrder;
    @Override
    protected void setUpView() {


    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpData(Bundle bundle) {
        fragments = createFragments();
        // Titles are added in the same order as createFragments adds pages, so title i labels
        // fragment i.
        mTitle.add(arrivateOnorder);
        mTitle.add(arrivateReach);
        mTitle.add(arrivateMidway);
        mTitle.add(arrivateReachOrder);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(),
                mTitle,
                fragments);
        viewpage.setAdapter(adapter);
        // With four pages, a limit of 4 covers every other page, so no page is destroyed when the
        // user swipes.
        viewpage.setOffscreenPageLimit(4);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_arrivate;
    }

    /**
     * The order here fixes the page indices 0 to 3 that tabSelect and initTable use.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        OnOrderFragment onOrderFragment = new OnOrderFragment();
        ReachFragment reachFragment = new ReachFragment();
        MidWayFragment midWayFragment = new MidWayFragment();
        ReachOrderFragment reachOrderFragment = new ReachOrderFragment();
        fragments.add(onOrderFragment);
        fragments.add(reachFragment);
        fragments.add(midWayFragment);
        fragments.add(reachOrderFragment);
        return fragments;
    }


    /**
     * The binding calls this on both check and uncheck. Checking one button in a group unchecks
     * the previous one, so only the checked event is acted on to avoid a second page change.
     */
    void tabSelect(CompoundButton compoundButton, boolean isCheck) {
        switch (compoundButton.getId()) {
            case R.id.rb_onorder:
                if (isCheck) {
                    initTable(0);
                }
                break;
            case R.id.rb_reach:
                if (isCheck) {
                    initTable(1);
                }
                break;

            case R.id.rb_midway:
                if (isCheck) {
                    initTable(2);
                }
                break;
            case R.id.rb_reach_order:
                if (isCheck) {
                    initTable(3);
                }
                break;
        }
    }

    /**
     * Example: checking rb_reach calls initTable(1), which shows ReachFragment. rbReach is already
     * checked, so setChecked(true) causes no change and does not call tabSelect again.
     */
    private void initTable(int i) {
        viewpage.setCurrentItem(i);
        switch (i) {
            case 0:
                rbOnorder.setChecked(true);
                break;
            case 1:
                rbReach.setChecked(true);
                break;
            case 2:
                rbMidway.setChecked(true);
                break;
            case 3:
                rbReachOrder.setChecked(true);
                break;
        }
    }
}
