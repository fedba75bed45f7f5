/*
 * Shows one outbound record on two swipeable pages, an info page and an entries page, which can be
 * switched by swiping or with two radio buttons. A check change on either button goes to
 * tabSelect, which calls initTable to move the pager and keep the matching button checked. The
 * page fragments get the record from a sticky event bus message, not from this activity. The view
 * fields are filled by WarehouseOutDetailsActivity_ViewBinding.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutdetails;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutdetails.entry.WarehouseOutDetailsEntryFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutdetails.info.WarehouseOutDetailsInfoFragment;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class WarehouseOutDetailsActivity extends BaseActivity {


    @BindView(R.id.rb_info)
    RadioButton rbInfo;
    @BindView(R.id.rb_goods)
    RadioButton rbGoods;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter adapter;


    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpModel() {

    }

    private void initView() {
        setTitle("出库详情");
        // Titles are added in the same order that createFragments builds the pages, so title i
        // labels fragment i: index 0 is info and index 1 is entries, the two positions initTable
        // handles.
        mTitle.add(getString(R.string.warehouse_info));
        mTitle.add(getString(R.string.warehouse_input));

        fragments = createFragments();

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // tears down either page.
        viewpage.setOffscreenPageLimit(2);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new WarehouseOutDetailsInfoFragment());
        list.add(new WarehouseOutDetailsEntryFragment());
        return list;
    }

    /**
     * Both buttons report being checked and being unchecked; only checks are acted on, and
     * unchecks are ignored.
     */
    @OnCheckedChanged({R.id.rb_info, R.id.rb_goods})
    void tabSelect(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rb_info:
                if (checked) {
                    initTable(0);
                }
                break;
            case R.id.rb_goods:
                if (checked) {
                    initTable(1);
                }
                break;
        }
    }

    /**
     * CompoundButton only notifies listeners when its state actually changes. When this is called
     * from tabSelect the button is already checked, so setChecked does not call back in again.
     * Positions other than 0 and 1 check no button.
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
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_details;
    }
}
