/*
 * Shows one stock-in record as two swipeable pages, a header-info page and a goods-entry page,
 * with two radio buttons acting as tabs. setUpView calls initView, which builds the titles, the
 * two fragments and the pager adapter. The companion view-binding class fills rbInfo, rbGoods and
 * viewpage, and routes both buttons' checked changes to tabSelect. tabSelect then calls initTable
 * to move the pager and keep the matching button checked.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingdetails;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingdetails.entry.WarehousingDatailsEntryFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingdetails.info.WarehousingDetailsInfoFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class WarehousingDetailsAcitity extends BaseActivity {

    RadioButton rbInfo;
    RadioButton rbGoods;
    ViewPagerCompat viewpage;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        initView();
    }

    private void initView() {
        setTitle("入库详情");
        // Titles and fragments must stay in the same order (index 0 info, index 1 goods entries),
        // because the adapter pairs them by index and initTable's positions assume it.
        mTitle.add(getString(R.string.warehouse_info));
        mTitle.add(getString(R.string.warehouse_input));
        fragments = createFragments();

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both pages' views alive, so switching tabs never
        // tears either one down.
        viewpage.setOffscreenPageLimit(2);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new WarehousingDetailsInfoFragment());
        list.add(new WarehousingDatailsEntryFragment());
        return list;
    }

    /**
     * Both radio buttons share this handler; it acts only on the button that becomes checked and
     * ignores the one being unchecked.
     */
    void tabSelect(CompoundButton button, boolean isCheck) {
        switch (button.getId()) {
            case R.id.rb_info:  // 单据详情
                if (isCheck) {
                    initTable(0);
                }
                break;
            case R.id.rb_goods: // 货物详情
                if (isCheck) {
                    initTable(1);
                }
                break;
        }
    }

    /**
     * Checking a button here fires tabSelect, which calls initTable again; the second
     * setChecked(true) on an already-checked button causes no change event, so the loop ends after
     * one round. A position other than 0 or 1 moves the pager but checks no button.
     */
    public void initTable(int position) {
        viewpage.setCurrentItem(position);
        switch (position) {
            case 0:
                rbInfo.setChecked(true);
                break;
            case 1:
                rbGoods.setChecked(true);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_details;
    }
}
