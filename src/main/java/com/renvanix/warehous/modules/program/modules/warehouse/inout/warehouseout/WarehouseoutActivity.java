/*
 * Runs a two-page outbound warehouse screen: an info page and an input page held in a
 * ViewPagerCompat and switched by two radio buttons that WarehouseoutActivity_ViewBinding wires to
 * tabSelect. The right header text launches an order picker through ARouter for the partner chosen
 * on the info page. The picker's reply comes back in onActivityResult, where the chosen order and
 * its entry list are kept in this activity and pushed into the info page with setOrderData. The
 * pages can read or reset that shared order state through getOrderEntrys, getOrderOutEntity and
 * resetOrder, and reach each other through getInfoFragment and getInputFragment.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsEntryEntity;
import com.renvanix.warehous.modules.program.entity.WarehouseOutOrderEntity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinfo.WarehouseOutInfoFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseout.warehouseoutinput.WarehouseOutInputFragment;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WarehouseoutActivity extends BaseActivity {
    RadioButton rbInfo;
    RadioButton rbInput;
    ViewPagerCompat viewpage;

    private ViewPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    /**
     * Starts as an empty list rather than null, so getOrderEntrys returns a list even before any
     * order is imported; an import replaces it with the order's own list.
     */
    private List<WarehouseGoodsEntryEntity> orderEntrys = new ArrayList<>();
    private WarehouseOutOrderEntity warehouseOutOrderEntity;
    @Override
    public int getLayout() {
        return R.layout.activity_warehouseout;
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpView() {
        initView();
    }

    private void initView() {
        setUpRight("订单引入");
        // Colours the header's right-side text, which the view binding routes to onOrder.
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        mTitle.add(getString(R.string.warehouse_info));
        mTitle.add(getString(R.string.warehouse_input));
        // Page order matters: index 0 is the info fragment and index 1 the input fragment,
        // matching getInfoFragment, getInputFragment and initTable.
        fragments = createFragments();
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With a limit of 2 and only two pages, both pages stay alive, so fields typed on the info
        // page survive a switch to the input page.
        viewpage.setOffscreenPageLimit(2);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new WarehouseOutInfoFragment());
        fragmentArrayList.add(new WarehouseOutInputFragment());
        return fragmentArrayList;
    }

    /**
     * Receives both check and uncheck events from the two radio buttons; only the newly checked
     * button acts, so each tab change moves the pager once.
     */
    void tabSelect(CompoundButton compoundButton,boolean isCheck){
        switch (compoundButton.getId()){
            case R.id.rb_info:
                if (isCheck)
                    initTable(0);
                break;
            case R.id.rb_input:
                if (isCheck)
                    initTable(1);
                break;
        }
    }

    /**
     * Importing an order needs the partner id from the info page; request code 101 ties the
     * picker's reply to onActivityResult.
     */
    void onOrder(){
        if (getInfoFragment().getPartnerID() == null) {
            UIUtils.showMsg(this, "请先选择合作方");
            return;
        }
        ARouter.getInstance()
                .build("/program/modules/warehouse/archives/inout/warehouseoutorder/WarehouseOutOrderActivity")
                .withString("param_arg1",getInfoFragment().getPartnerID())
                .navigation(this,101);
    }

    /**
     * Sets the page, closes any popup on the input page, then syncs the radio button; when called
     * from code, the check change fires tabSelect, which calls this once more with the same
     * position, and that second call finds the button already checked, so no further event fires.
     */
    public void initTable(int position) {
        viewpage.setCurrentItem(position);
        getInputFragment().dismissPopup();
        switch (position){
            case 0:
                rbInfo.setChecked(true);
                break;
            case 1:
                rbInput.setChecked(true);
                break;
        }
    }
    public WarehouseOutInfoFragment getInfoFragment(){
        // Finds the page through ViewPagerAdapter.getFragment using the fragment manager, the
        // pager's id and position 0, not through the fragments list.
        return (WarehouseOutInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(),viewpage.getId(),adapter,0);
    }
    public WarehouseOutInputFragment getInputFragment(){
        return (WarehouseOutInputFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(),viewpage.getId(),adapter,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the order picker's reply with result code 200; the chosen order arrives as
        // a Serializable under "param_arg0", is kept with its entry list, and fills the info page.
        if (requestCode == 101 && resultCode == 200) {
            WarehouseOutOrderEntity model = (WarehouseOutOrderEntity) data.getSerializableExtra("param_arg0");
            warehouseOutOrderEntity = model;
            orderEntrys = model.getEntrys();
            getInfoFragment().setOrderData(model);
        }

    }

    public List<WarehouseGoodsEntryEntity> getOrderEntrys() {
        return orderEntrys;
    }
    public WarehouseOutOrderEntity getOrderOutEntity(){
        return warehouseOutOrderEntity;
    }
    /**
     * Empties the current entry list in place and drops the selected order, so getOrderOutEntity
     * returns null afterwards.
     */
    public void resetOrder(){
        orderEntrys.clear();
        warehouseOutOrderEntity = null;
    }
}
