/*
 * Hosts the dispatch screen as three pager pages, info, stock and record, switched by a row of
 * radio buttons. initView builds the fragments and titles in the same order, so pager positions 0,
 * 1 and 2 line up with the three tabs. tabSelect reacts to tab checks. Moving to the stock tab
 * forwards the info page's data over EventBus when it has the required fields. Permission results
 * are turned into messages and a dialog, and one activity result code is passed on to the record
 * page.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.local.Permissions;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.info.DispatchInfoMFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record.DispatchRecordMFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.stock.DispatchStockMFragment;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DispatchManageActivity extends BaseActivity{

    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;
    @BindView(R.id.rb_stock)
    RadioButton rbStock;
    @BindView(R.id.rb_info)
    RadioButton rbInfo;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;
    @BindView(R.id.rg_tab_group)
    RadioGroup rgTabGroup;

    /**
     * This order fixes the pager positions (0 info, 1 stock, 2 record); initTable, getInfoFragment
     * and getRecordFragment depend on it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @BindString(R.string.dispatch_stock)
    String dispatchStock;
    @BindString(R.string.dispatch_info)
    String dispatchInfo;
    @BindString(R.string.dispatch_record)
    String dispatchRecord;
    /**
     * Holds the permission dialog currently on screen so that a later result can dismiss it.
     */
    MaterialDialog permissionDialog;


    @Override
    public int getLayout() {
        return R.layout.activity_dispatch;
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    private void initView() {
        fragments = createFragments();

        // Titles are added in the same order as the fragments, so each page gets its own label.
        mTitle.add(dispatchInfo);
        mTitle.add(dispatchStock);
        mTitle.add(dispatchRecord);

        adapter=new ViewPagerAdapter(getSupportFragmentManager(),mTitle,fragments);
        viewpage.setAdapter(adapter);
    }


    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new DispatchInfoMFragment());
        fragments.add(new DispatchStockMFragment());
        fragments.add(new DispatchRecordMFragment());
        return fragments;
    }

    /**
     * Every state change of the three buttons comes here, including the unchecks made by
     * initTable; those arrive with isChecked false and do nothing.
     */
    @OnCheckedChanged({R.id.rb_stock, R.id.rb_info, R.id.rb_record})
    void tabSelect(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_stock:
                if (isChecked) {
                    // The pager moves to the stock page before the check below, so the page is
                    // shown even when the data is rejected.
                    initTable(1);
                    // Data is forwarded when VType is the first fixed value and VEst is non-empty,
                    // or when VType is the second fixed value whatever VEst holds. For example,
                    // the first VType with an empty VEst shows the message instead.
                    if ((!getInfoFragment().getInfoData().isEmpty() && !TextUtils.isEmpty(getInfoFragment().getInfoData().get("VType"))
                            && getInfoFragment().getInfoData().get("VType").equals("专线运输") && !TextUtils.isEmpty(getInfoFragment().getInfoData().get("VEst")))
                            || "整车直送".equals(getInfoFragment().getInfoData().get("VType"))) {
                        // The whole info map is posted as the event object.
                        EventBus.getDefault().post(getInfoFragment().getInfoData());
                    } else {
                        UIUtils.showMsg(this, "请选择终端网点！");
                    }
                }
                break;
            case R.id.rb_info:
                if (isChecked)
                    initTable(0);
                break;
            case R.id.rb_record:
                if (isChecked)
                    initTable(2);
                break;
        }
    }

    private DispatchInfoMFragment getInfoFragment() {
        // Looks up the page at position 0 through the adapter and casts it, so it relies on the
        // info fragment staying first.
        return (DispatchInfoMFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    private DispatchRecordMFragment getRecordFragment() {
        return (DispatchRecordMFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 2);
    }

    /**
     * Clears all three buttons, then checks the one for the position, so exactly one tab shows as
     * selected; a position outside 0 to 2 leaves none checked.
     */
    private void initTable(int position) {
        viewpage.setCurrentItem(position);
        rbInfo.setChecked(false);
        rbStock.setChecked(false);
        rbRecord.setChecked(false);
        switch (position){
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
     * Checking the stock button here fires tabSelect, so the same data check and EventBus post run
     * as for a tap.
     */
    public void onNext() {
        initTable(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission the user denied, reported as -1 (PackageManager.PERMISSION_DENIED), gets
        // its own message; a missing entry counts as not denied.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean isHandleAll, Map<String, Integer> result) {
                if (isHandleAll) {
                    if (null != permissionDialog)
                        permissionDialog.dismiss();
                } else {
                    if (result.get(Manifest.permission.CALL_PHONE) != null && result.get(Manifest.permission.CALL_PHONE) == -1)
                        UIUtils.showMsg(DispatchManageActivity.this, "请打开电话权限！");
                    if (result.get(Manifest.permission.CAMERA) != null && result.get(Manifest.permission.CAMERA) == -1)
                        UIUtils.showMsg(DispatchManageActivity.this, "请打开摄像头权限！");
                    // The earlier dialog is dismissed before a new one is shown, so only the
                    // latest stays referenced.
                    if (null != permissionDialog)
                        permissionDialog.dismiss();
                    permissionDialog = AppUtils.showPermissionDialog(DispatchManageActivity.this);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photo results are handled by the record tab
        if (requestCode == 101) {
            // Results with any other request code go no further than the base class.
            getRecordFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
}
