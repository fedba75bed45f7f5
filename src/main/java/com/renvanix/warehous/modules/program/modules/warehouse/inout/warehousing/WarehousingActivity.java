/*
 * Hosts the stock-in screen as two pages in a pager: an info fragment at index 0 and an input
 * fragment at index 1, switched by two radio buttons that stay in sync with the pager. The
 * right-hand title action opens an order picker, but only once a partner has been chosen in the
 * info fragment. The picked order is stored here and passed to the info fragment, and fragments
 * read it back through the getters. Any EventBusEntity event switches to the input page. The
 * activity registers with EventBus in setUpModel and unregisters in onDestroy.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.entity.WarehouseGoodsEntryEntity;
import com.renvanix.warehous.modules.program.entity.WarehousingOrderEntity;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginfo.WarehousingInfoFragment;
import com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousinginput.WarehousingInputFragment;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarehousingActivity
        extends BaseActivity {

    @BindView(R.id.rb_info)
    RadioButton rbInfo;
    @BindView(R.id.rb_input)
    RadioButton rbInput;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles and fragments are parallel lists. getInfoFragment and getInputFragment depend on info
     * being at index 0 and input at index 1.
     */
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private WarehousingOrderEntity warehousingOrderEntity;
    /**
     * Starts as an empty list and is replaced by the order's entries on a valid result. resetOrder
     * clears whichever list is current in place, so a reference obtained from getOrderEntrys is
     * emptied as well.
     */
    private List<WarehouseGoodsEntryEntity> orderEntrys = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_warehousing;
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpModel() {
        EventBus.getDefault().register(this);
    }

    private void initView() {
        setUpRight("订单引入");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        mTitle.add(getString(R.string.warehouse_info));
        mTitle.add(getString(R.string.warehouse_input));
        fragments = createFragments();
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        viewpage.setOffscreenPageLimit(2);
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WarehousingInfoFragment());
        fragments.add(new WarehousingInputFragment());
        return fragments;
    }

    @OnClick(R.id.tv_right)
    void onOrder() {
        // 判断合作方是否选择
        Object partnerID = getInfoFragment().getParameData().get("PartnerID");
        if (partnerID == null) {
            UIUtils.showMsg(this, "请先选择合作方");
            return;
        }

        // Request code 101 is the value that onActivityResult matches before it reads the chosen
        // order.
        ARouter.getInstance().build("/program/modules/warehouse/archives/inout/warehousingorder/WarehousingOrderActivity")
                .navigation(this, 101);
    }

    @OnCheckedChanged({R.id.rb_info,R.id.rb_input})
    void tabSelect(CompoundButton button, boolean isCheck) {
        // The listener fires on uncheck as well as check. Only the checked branch acts, so one tab
        // switch does not run initTable twice.
        switch (button.getId()) {
            case R.id.rb_info:
                if (isCheck) {
                    initTable(0);
                }
                break;
            case R.id.rb_input:
                if (isCheck) {
                    initTable(1);
                }
                break;
        }
    }

    /**
     * Moves the pager, dismisses the input fragment's popup and syncs the radio button. For
     * example, an event calls initTable(1), which runs setChecked(true) on rbInput; that fires
     * tabSelect, which calls initTable(1) again. The second setChecked then finds the button
     * already checked and fires no listener, which ends the chain.
     */
    public void initTable(int index) {
        viewpage.setCurrentItem(index);
        getInputFragment().dismissPopup();
        switch (index) {
            case 0:
                rbInfo.setChecked(true);
                break;

            case 1:
                rbInput.setChecked(true);
                break;
        }
    }

    public WarehousingInfoFragment getInfoFragment() {
        // This cast is valid only while createFragments keeps the info fragment first and the
        // input fragment second.
        return ((WarehousingInfoFragment) adapter.getItem(0));
    }

    public WarehousingInputFragment getInputFragment() {
        return ((WarehousingInputFragment) adapter.getItem(1));
    }

    /**
     * The event's contents are ignored, and any EventBusEntity switches to the input page. POSTING
     * runs this on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(EventBusEntity data) {
        initTable(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 for request 101 is handled. Any other result leaves the previously
        // chosen order in place.
        if (requestCode == 101 && resultCode == 200) {
            // The "param_arg0" extra must hold a WarehousingOrderEntity. Its entries become
            // orderEntrys, and the info fragment receives the whole order.
            warehousingOrderEntity = (WarehousingOrderEntity) data.getSerializableExtra("param_arg0");
            orderEntrys = warehousingOrderEntity.getEntrys();
            getInfoFragment().setOrderData(warehousingOrderEntity);
        }
    }

    public List<WarehouseGoodsEntryEntity> getOrderEntrys() {
        return orderEntrys;
    }

    public WarehousingOrderEntity getOrderInEntity() {
        return warehousingOrderEntity;
    }

    /**
     * Forgets the chosen order, so getOrderInEntity returns null until a new one is picked.
     */
    public void resetOrder() {
        orderEntrys.clear();
        warehousingOrderEntity = null;
    }
}
