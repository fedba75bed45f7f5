/*
 * Runs the screen for adding a driver order: a two-page pager with an info page at index 0 and a
 * stock page at index 1, kept in step with two radio buttons. The right-hand "扫描运单" button opens
 * CaptureActivity in one of two modes chosen by a stored flag. In broadcast mode the result comes
 * back to ScanBroadCastReceiver, which is registered once in onResume and stays registered until
 * onDestroy. In camera mode it comes back through onActivityResult with request code 11. Both
 * paths clean the string with AppUtils.onScanResultProcess and pass it to the stock fragment's
 * matchingScanBill. A Map event posted on EventBus, registered in setUpModel and unregistered in
 * onDestroy, switches the pager to the stock page.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.info.DriverOrderInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock.DriverOrderStockFragment;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建单据页面
 */

public class DriverOrderAddActivity extends BaseActivity {
    /**
     * The simple class name serves as the broadcast action: it is handed to the scanner as
     * "custom_action" and is the only action in the receiver's filter.
     */
    private static final String CUSTOM_ACTION = DriverOrderAddActivity.class.getSimpleName();

    private ViewPagerAdapter adapter;

    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;

    @BindView(R.id.rb_stock)
    RadioButton rbStock;
    @BindView(R.id.rb_info)
    RadioButton rbInfo;

    @BindString(R.string.dispatch_stock)
    String dispatchStock;

    @BindString(R.string.dispatch_info)
    String dispatchInfo;

    private ScanBroadCastReceiver scanBroadCastReceiver;
    /**
     * initView replaces this list. Its order fixes pager positions, info at 0 and stock at 1, and
     * getDriverOrderStockFragment depends on index 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are added in the same order as the fragments, because the adapter pairs them by
     * position.
     */
    private List<String> mTitle = new ArrayList<>();

    private StoreAuxiliary storeAuxiliary;

    @Override
    public int getLayout() {
        return R.layout.activity_driver_order_add;
    }

    @Override
    protected void setUpModel() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    private void initView() {
        setUpRight("扫描运单");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        // onScan reads KEY_DRIVER_SCAN from this store; a missing value counts as false, which
        // selects camera mode.
        storeAuxiliary = new StoreAuxiliary(this, "s_p_app");

        fragments = createFragments();

        mTitle.add(dispatchInfo);
        mTitle.add(dispatchStock);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // A limit of 3 is larger than the two pages, so switching tabs never tears down either
        // fragment.
        viewpage.setOffscreenPageLimit(3);
    }

    // 初始化页面
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        DriverOrderInfoFragment driverOrderInfoFragment = new DriverOrderInfoFragment();
        fragments.add(driverOrderInfoFragment);
        DriverOrderStockFragment driverOrderStockFragment = new DriverOrderStockFragment();
        fragments.add(driverOrderStockFragment);
        return fragments;
    }

    @OnCheckedChanged({R.id.rb_stock, R.id.rb_info})
    void tabSelect(CompoundButton view, boolean check) {
        // Only the newly checked button acts; the uncheck event from the other button in the group
        // is ignored, so each tab switch calls initTable once.
        switch (view.getId()) {
            case R.id.rb_info://信息
                if (check) {
                    initTable(0);
                }
                break;
            case R.id.rb_stock:
                if (check) {
                    initTable(1);
                }
                break;
        }
    }

    /**
     * Moves the pager, then checks the matching button. From tabSelect the button is already
     * checked, so setChecked does not fire again. From getFromData, setChecked(true) on rbStock
     * fires tabSelect, which calls initTable(1) again; that second setChecked is a no-op, which
     * ends the chain.
     */
    private void initTable(int item) {
        viewpage.setCurrentItem(item);
        switch (item) {
            case 0:
                rbInfo.setChecked(true);
                break;
            case 1:
                rbStock.setChecked(true);
                break;
        }
    }

    private DriverOrderStockFragment getDriverOrderStockFragment() {
        // The fragment is looked up through the fragment manager by pager id and position 1 rather
        // than from the list, then cast to the stock type.
        DriverOrderStockFragment fragment = (DriverOrderStockFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(),
                viewpage.getId(), adapter, 1);
        return fragment;
    }

    /**
     * 切换状态
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> data) {
        initTable(1);
    }

    // 扫描
    @OnClick(R.id.tv_right)
    void onScan() {
        PermissionsUtils permissions = new PermissionsUtils();
        // Scanning stops here when popUpReminder returns false.
        if (!permissions.popUpReminder(this, true, true, true, false, false, false)) {
            return;
        }
        boolean isBroadcast = storeAuxiliary.getBoolean(StoreConstants.KEY_DRIVER_SCAN, false);
        // 为广播
        if (isBroadcast) {
            // Broadcast mode sends scan_type 1 and this screen's action, so the result arrives
            // through ScanBroadCastReceiver instead of onActivityResult.
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("scan_type", 1);
            intent.putExtra("custom_action", CUSTOM_ACTION);
            startActivity(intent);
        } else {// 摄像头
            Intent it = new Intent(getContext(), CaptureActivity.class);
            // Request code 11 must match the check in onActivityResult.
            startActivityForResult(it, 11);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, and a result with no data or no extras is dropped.
        if (requestCode == 11) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("scan_result");
                result = AppUtils.onScanResultProcess(result);
                getDriverOrderStockFragment().matchingScanBill(result);
            }
        }
    }

    // 扫描广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The receiver field is null only if onResume never ran.
        if (scanBroadCastReceiver != null) {
            unregisterReceiver(scanBroadCastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check stops a second registration on each resume. Because the receiver is only
        // removed in onDestroy, it still gets broadcasts while the scanner activity is in front.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new ScanBroadCastReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction(CUSTOM_ACTION);
            // From Android O the flags overload is used, marking the receiver as not exported;
            // older releases use the plain overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getContext().registerReceiver(scanBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(scanBroadCastReceiver, filter);
            }
        }
    }

    // 扫描广播接收
    class ScanBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is checked again even though the filter admits only this one.
            if (CUSTOM_ACTION.equals(action)) {
                String result = intent.getStringExtra("scan_result");
                result = AppUtils.onScanResultProcess(result);
                getDriverOrderStockFragment().matchingScanBill(result);
            }
        }
    }
}
