/*
 * Screen with two swipeable tabs for one transport order, stock details and record details,
 * switched by two radio buttons kept in step with the ViewPager. The order arrives through ARouter
 * extras, and setUpData asks DispatchEntryPresenter to load it by transport number. Each loaded
 * result is posted as a sticky EventBus event. The right-hand title button opens an add-stock
 * screen chosen by the URL extra. Returning from that screen jumps back to the first tab and
 * reloads the order.
 */
package com.renvanix.warehous.modules.saas.modules.application.vehicleentry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.modules.application.vehicleentry.recorddetails.RecordDetailsFragment;
import com.renvanix.warehous.modules.saas.modules.application.vehicleentry.stockdetails.StockDetailsFragment;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

/**
 * 车辆分拨 分拨明细 录货明细
 **/

public class DispatchEntryActivity extends BaseActivity<DispatchEntryPresenter> implements DispatchEntryContract.View,
        StockDetailsFragment.refreshListener {

    @BindView(R.id.rb_stock_details)
    RadioButton rbStockDetails;
    @BindView(R.id.rb_record_details)
    RadioButton rbRecordDetails;
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    /**
     * Set by DispatchEntryActivity$$ARouter$$Autowired. setUpData, onMore, onActivityResult and
     * refreshData all dereference it.
     */
    @Autowired(name = "param_arg0")
    TransportOrderEntity entity;//运单
    // 用于判断是来自车辆分拨还是短途配
    @Autowired(name = "param_arg1")
    String URL;

    List<Fragment> fragments = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    /**
     * These tab titles are set from string resources by DispatchEntryActivity_ViewBinding, not in
     * this class.
     */
    String stockDetails;
    String recordDetails;


    @Override
    protected void setUpModel() {
        // The component injection fills presenter, and the null check keeps a missing presenter
        // from reaching attachView.
        activityComponent.inject(this);

        if (null == presenter)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        //初始化右侧按钮
        setUpRight(getString(R.string.add));
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        fragments = createFragments();
        // The title order must match the fragment order from createFragments: index 0 is stock,
        // index 1 is record.
        mTitle.add(stockDetails);
        mTitle.add(recordDetails);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // A limit of 3 exceeds the two pages, so neither fragment is destroyed while the other one
        // is shown.
        viewpage.setOffscreenPageLimit(3);
    }

    @Override
    protected void setUpData(Bundle bundle) {
        presenter.loadTransportOrder(entity.getTransportNo());//查询运单信息
    }

    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(getStockFragment());
        fragmentArrayList.add(getRecordFragment());
        return fragmentArrayList;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dispatch_entry;
    }

    /**
     * Only the button that becomes checked acts; the callback for a button being unchecked does
     * nothing.
     */
    @OnCheckedChanged({R.id.rb_stock_details,
            R.id.rb_record_details})
    void tabSelect(CompoundButton button, boolean isChecked) {
        int id = button.getId();
        switch (id) {
            case R.id.rb_stock_details:
                if (isChecked) {
                    initTable(0);
                }
                break;
            case R.id.rb_record_details:
                if (isChecked) {
                    initTable(1);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_right})
    void onMore() {
        // Only this exact route opens AddDispatchStockActivity, and any other URL opens
        // AddShortStockActivity. Both receive the start network and the transport number, and both
        // use request code 101, which onActivityResult matches.
        if (URL.equals("/saas/modules/application/dispatch/DispatchActivity")) {
            ARouter.getInstance().build("/saas/modules/application/add/AddDispatchStockActivity").withString("param_arg1", entity.getStartNetwork()).withString("param_arg2", entity.getTransportNo()).navigation(this, 101);
        } else {
            ARouter.getInstance().build("/saas/modules/application/shorts/add/AddShortStockActivity").withString("param_arg1", entity.getStartNetwork()).withString("param_arg2", entity.getTransportNo()).navigation(this, 101);
        }
    }

    /**
     * Moves the pager to page selector (0 or 1) and checks the matching radio button. If that
     * button is already checked, setChecked fires no new change event, so the call coming from
     * tabSelect does not loop.
     */
    private void initTable(int selector) {
        viewpage.setCurrentItem(selector);
        switch (selector) {
            case 0:
                rbStockDetails.setChecked(true);
                break;
            case 1:
                rbRecordDetails.setChecked(true);
                break;
            default:
                break;
        }

    }

    private StockDetailsFragment getStockFragment() {
        return new StockDetailsFragment();
    }

    private RecordDetailsFragment getRecordFragment() {
        RecordDetailsFragment recordFragment = new RecordDetailsFragment();
        return recordFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the add screen resets to the stock tab and
        // reloads the order.
        if (requestCode == 101) {
            //从新增货物页面返回
            initTable(0);
            presenter.loadTransportOrder(entity.getTransportNo());
        }
    }

    @Override
    public void loadDataSuccess(TransportOrderEntity entity) {
        // A sticky post keeps the latest order in EventBus, so subscribers that register later
        // still receive it.
        EventBus.getDefault().postSticky(entity);
    }

    @Override
    public void loadDataFaild(String msg) {
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void refreshData() {
        presenter.loadTransportOrder(entity.getTransportNo());
    }

}
