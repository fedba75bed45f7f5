/*
 * Hosts the dispatch screen: a pager of three fragments (info at position 0, stock at 1, record at
 * 2) that three radio buttons switch between. Checking a button calls tabSelect, which moves the
 * pager through initTable and re-syncs every button. Moving to the stock tab also posts the info
 * fragment's data map on EventBus, but only when that map holds enough data.
 * DispatchActivity_ViewBinding fills the view fields and title strings, so they must be set before
 * setUpView builds the pager. Permission results and activity result 101 are also routed through
 * this activity.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.local.Permissions;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.info.DispatchInfoFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.record.DispatchRecordFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.stock.DispatchStockFragment;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 程序主页 调度
 * 配送职能
 * 调度
 */

public class DispatchActivity extends BaseActivity {
    /**
     * Pager holding the three pages; assigned by the view binding and set back to null by unbind.
     */
    ViewPagerCompat viewpage;
    RadioButton rbStock;
    RadioButton rbInfo;
    RadioButton rbRecord;
    RadioGroup rgTabGroup;
    /**
     * Parallel to mTitle: index i here is page i, and every hard-coded position below (0, 1, 2)
     * depends on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter adapter;
    /**
     * Title strings read from resources by the binding; initView uses them as page titles, so they
     * are null if it runs before binding.
     */
    String dispatchStock;//库存
    String dispatchInfo;//信息
    String dispatchRecord;//配送记录
    /**
     * Last permission dialog shown, kept so it can be dismissed before a new one replaces it.
     */
    MaterialDialog permissionDialog;

    @Override
    protected void setUpModel() {
    }

    @Override
    protected void setUpView() {
        // Builds the pager, which needs the layout views and title strings to be bound already.
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_dispatch;
    }

    /**
     * Titles are appended in the same order createFragments returns pages (info, stock, record);
     * mTitle is never cleared, so this must run only once per activity instance to keep titles and
     * pages aligned.
     */
    private void initView() {
        fragments = createFragments();
        mTitle.add(dispatchInfo);
        mTitle.add(dispatchStock);
        mTitle.add(dispatchRecord);
        // Both lists go to the adapter, and getInfoFragment and getRecordFragment later look pages
        // up through this same adapter.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
    }

    /**
     * The order here fixes the page positions: 0 info, 1 stock, 2 record.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        DispatchInfoFragment dispatchInfoFragment = new DispatchInfoFragment();
        list.add(dispatchInfoFragment);
        DispatchStockFragment dispatchStockFragment = new DispatchStockFragment();
        list.add(dispatchStockFragment);
        DispatchRecordFragment dispatchRecordFragment = new DispatchRecordFragment();
        list.add(dispatchRecordFragment);
        return list;
    }

    /**
     * Shared listener for all three radio buttons, attached by the binding; only the checked=true
     * call acts, and the call for a button losing its check is ignored.
     */
    void tabSelect(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rb_stock:
                if (checked) {
                    // The pager moves to the stock page before the check below, so that page is
                    // shown even when the warning appears.
                    initTable(1);
                    // Passes when the info map is non-empty with VType "专线运输" and a non-empty
                    // VEst, or when VType is "整车直送" (that equals call tolerates a missing key).
                    // For example, {VType=专线运输, VEst=} fails and shows the warning, while
                    // {VType=整车直送} passes without any VEst.
                    if ((!getInfoFragment().getInfoData().isEmpty() && !TextUtils.isEmpty(getInfoFragment().getInfoData().get("VType")) && getInfoFragment().getInfoData().get("VType").equals("专线运输") && !TextUtils.isEmpty(getInfoFragment().getInfoData().get("VEst")))
                            || "整车直送".equals(getInfoFragment().getInfoData().get("VType"))) {

                        // Publishes the info map on the default EventBus to its subscribers.
                        EventBus.getDefault().post(getInfoFragment().getInfoData());
                    } else {
                        // Warns that a terminal outlet must be chosen; the page switch has already
                        // happened.
                        UIUtils.showMsg(DispatchActivity.this, "请选择终端网点！");
                    }
                }
                break;
            case R.id.rb_info:
                if (checked) {
                    initTable(0);
                }
                break;
            case R.id.rb_record:
                if (checked) {
                    initTable(2);
                }
                break;

        }
    }

    /**
     * 获取信息Fragment
     */
    private DispatchInfoFragment getInfoFragment() {
        // Fetches the page at position 0 through the adapter helper rather than the fragments list
        // and casts it; the cast holds only while position 0 is a DispatchInfoFragment.
        return (DispatchInfoFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(),
                viewpage.getId(), adapter, 0);
    }

    /**
     * 获取配送记录Fragment
     */
    private DispatchRecordFragment getRecordFragment() {
        // Same lookup for position 2, used to forward activity results to the record page.
        return (DispatchRecordFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(),
                viewpage.getId(), adapter, 2);
    }

    /**
     * Moves the pager, clears all three buttons, then checks the one matching position. A position
     * outside 0 to 2 moves the pager but leaves every button unchecked, and each change of checked
     * state can call tabSelect again through the listeners.
     */
    private void initTable(int position) {
        viewpage.setCurrentItem(position);
        rbInfo.setChecked(false);
        rbStock.setChecked(false);
        rbRecord.setChecked(false);
        switch (position) {
            case 0:
                rbInfo.setChecked(true);
                break;
            case 1:
                rbStock.setChecked(true);
                break;
            case 2:
                rbRecord.setChecked(true);
                break;
        }
    }

    /**
     * 下一页操作
     */
    public void onNext() {
        // Advances to the stock tab; checking rbStock here can trigger the same data check in
        // tabSelect.
        initTable(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to the Permissions helper, which reports back through onHandleOver.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new Permissions.OnPermissionHandleOverListener() {
                    @Override
                    public void onHandleOver(boolean isAllAllowed, Map<String, Integer> result) {
                        // When everything is granted, only the open dialog is closed.
                        if (isAllAllowed) {
                            //全部允许--
                            if (permissionDialog != null)
                                permissionDialog.dismiss();
                        } else {
                            //没有全部允许---》检查是否有选择禁止----》统一去打开权限设置页面
                            if (result.get("android.permission.CALL_PHONE") != null && result.get("android.permission.CALL_PHONE") == -1) {
                                UIUtils.showMsg(DispatchActivity.this, "请打开电话权限！");
                            }
                            if (result.get("android.permission.CAMERA") != null && result.get("android.permission.CAMERA") == -1) {
                                UIUtils.showMsg(DispatchActivity.this, "请打开摄像头权限！");
                            }

                            if (permissionDialog != null)
                                permissionDialog.dismiss();
                            // Any earlier dialog is dismissed first, so permissionDialog only ever
                            // refers to the one now showing.
                            permissionDialog = AppUtils.showPermissionDialog(DispatchActivity.this);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is forwarded, and only to the record page.
        if (requestCode == 101) {
            getRecordFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
}
