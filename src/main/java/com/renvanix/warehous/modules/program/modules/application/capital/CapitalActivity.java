/*
 * Hosts two report pages, a capital total page and a capital entry page, in a swipeable pager, and
 * lets two radio buttons switch between them. The base class's setUpView hook calls init, which
 * builds the fragment list and the title list in matching order before it installs the adapter.
 * tabSelect maps the checked button to page index 0 or 1.
 */
package com.renvanix.warehous.modules.program.modules.application.capital;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.capital.entry.CapitalEntryFragment;
import com.renvanix.warehous.modules.program.modules.application.capital.total.CapitalTotalFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金流水查询
 */

public class CapitalActivity extends BaseActivity {
    /**
     * Assigned by CapitalActivity_ViewBinding from R.id.viewpage, and it must be set before init
     * runs.
     */
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    ViewPagerAdapter adapter;
    /**
     * fragments and mTitle are parallel lists: entry i of each describes the same page, so
     * position 0 is the total page and position 1 is the entry page.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();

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
     * Titles are added in the same order that createFragments returns its fragments, so each title
     * lines up with its page inside the adapter.
     */
    public void init() {
        fragments = createFragments();
        mTitle.add(getString(R.string.report_capital_total));
        mTitle.add(getString(R.string.report_capital_entry));
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // Opens on page 0, the total page, which matches the rb_summary button.
        viewpage.setCurrentItem(0);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CapitalTotalFragment());
        fragments.add(new CapitalEntryFragment());
        return fragments;
    }

    /**
     * Each radio button fires on both check and uncheck, and only the checked event moves the
     * pager. Going from summary to entry gives one ignored uncheck and one check that selects page
     * 1. The indices depend on the order in createFragments.
     */
    @OnCheckedChanged({R.id.rb_summary, R.id.rb_entry})
    void tabSelect(CompoundButton button, boolean bChecked) {
        switch (button.getId()) {

            case R.id.rb_summary:
                if (bChecked) {
                    viewpage.setCurrentItem(0);
                }
                break;
            case R.id.rb_entry:
                if (bChecked) {
                    viewpage.setCurrentItem(1);
                }
                break;
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_capital;
    }
}
