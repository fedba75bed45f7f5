/*
 * Shows four pages (WarehouseInFragment, TransportFragment, OrderFragment, ProblemFragment) in a
 * ViewPager linked to a TabLayout. The label of the top-right action changes with the selected
 * tab. tobNum records which add screen that action should open. addWarehouseIn turns clicks on the
 * action or on search into ARouter navigation with request code 101. Results come back to the
 * activity and are passed to the fragment of the selected tab.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.OrderFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport.TransportFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.ProblemFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class TransportationManageActivity extends BaseActivity {

    /**
     * Package-private so the view binding can assign these views; they are null until binding
     * runs.
     */
    TabLayout tabLayout;
    ViewPagerCompat viewpage;
    /**
     * Titles and fragments are paired by index, so both lists must keep the same order.
     */
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Only 0 (first tab) or 3 (fourth tab) is ever assigned; on other tabs the old value stays,
     * but the action is hidden.
     */
    int tobNum = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_transportation_manage;
    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpModel() {

    }

    /**
     * tabLayout, viewpage and tv_right must already be set, or the calls below throw
     * NullPointerException.
     */
    private void init() {
        mTitle.add("入库");
        mTitle.add("转运");
        mTitle.add("订单");
        mTitle.add("问题件");
        // The first tab is selected at start, so the action begins with its label and colour.
        setUpRight("新增入库");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        fragments = createFragments();
        // A limit of 3 keeps the other three pages alive from any position, so switching tabs
        // never recreates a fragment.
        viewpage.setOffscreenPageLimit(3);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(pagerAdapter);
        // The tabs take their text from the adapter's titles, and the listener below matches on
        // that text.
        tabLayout.setupWithViewPager(viewpage);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection is decided by tab text, so renaming a title in mTitle needs the same
                // change here. For example, selecting the fourth tab sets tobNum to 3 and relabels
                // the action.
                if (tab.getText().equals("入库")) {
                    tobNum = 0;
                    setUpRight("新增入库");
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
                } else if (tab.getText().equals("问题件")) {
                    tobNum = 3;
                    setUpRight("新增问题件");
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
                } else {
                    tv_right.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WarehouseInFragment());
        fragments.add(new TransportFragment());
        fragments.add(new OrderFragment());
        fragments.add(new ProblemFragment());
        return fragments;
    }

    /**
     * Bound to both tv_right and search, and told apart by view id.
     */
    void addWarehouseIn(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Any tobNum other than 0 or 3 makes the action click do nothing.
                if (tobNum == 0) {
                    ARouter.getInstance().build("/program/modules/transportationmanage/warehousein/add/WarehouseInAddActivity").navigation(this, 101);
                } else if (tobNum == 3) {
                    ARouter.getInstance().build("/program/modules/transportationmanage/warehousein/add/PROBLEMAddActivity").navigation(this, 101);
                }
                break;
            case R.id.search:
                ARouter.getInstance().build("/program/modules/transportationmanage/TransportationManageSearchActivity").navigation(this, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the fragment at the selected tab's index; this relies on the
        // fragments list matching the tab order.
        fragments.get(tabLayout.getSelectedTabPosition()).onActivityResult(requestCode, resultCode, data);
    }
}
