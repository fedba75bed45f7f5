/*
 * Shows one vehicle's dispatch entry as two ViewPager pages, stock details at index 0 and record
 * details at index 1, switched by two radio buttons. initView builds both fragments from
 * vehicleEntity, so that field must be set before setUpView runs. The stock page receives only the
 * vehicle ID and the record page receives the whole entity. tabSelect and initTable keep the
 * checked button and the pager position in step. The right-hand action opens a bottom dialog that
 * starts the add-stock or photo screen or exports the stock page's data to Excel, and any activity
 * result returns the view to the stock page.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.local.Permissions;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.recorddetails.RecordDetailsFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails.StockDetailsFragment;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ExcelUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomDialog;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DispatchEntryActivity extends BaseActivity {

    /**
     * initView replaces this list with the one from createFragments, so the initial empty list is
     * never used.
     */
    List<Fragment> fragments = new ArrayList<>();

    List<String> mTitle = new ArrayList<>();
    VehicleEntity vehicleEntity;

    ViewPagerAdapter adapter;

    RadioButton rbStockDetails;
    RadioButton rbRecordDetails;
    ViewPagerCompat viewpage;

    /**
     * The view binding fills these from string resources. They must be set before initView adds
     * them as titles, or the titles are null.
     */
    String recordDetails;
    String stockDetails;

    /**
     * Holds at most one permission dialog, because the old one is dismissed before a new one is
     * stored.
     */
    MaterialDialog permissionDialog;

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
        setUpRight("更多");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.orange_dark));
        fragments = createFragments();
        // Titles are added in the same order as the fragments. tabSelect, initTable and the cast
        // to StockDetailsFragment in onMore all depend on index 0 being stock and index 1 being
        // record.
        mTitle.add(stockDetails);
        mTitle.add(recordDetails);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);

        // The limit of 3 is larger than the two pages, so the ViewPager keeps both fragments alive
        // at once.
        viewpage.setOffscreenPageLimit(3);
    }

    private ArrayList<Fragment> createFragments() {
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(getStockFragment(vehicleEntity.getVID()));
        fragments.add(getRecordFragment(vehicleEntity));
        return fragments;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_dispatch_entry;
    }

    /**
     * A switch calls this once for the button that becomes unchecked and once for the one that
     * becomes checked, and only the checked call acts. For example, tapping record sends (stock,
     * false), which is ignored, and then (record, true), which calls initTable(1).
     */
    void tabSelect(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.rb_stock_details:
                if (isChecked)
                    initTable(0);
                break;
            case R.id.rb_record_details:
                if (isChecked)
                    initTable(1);
                break;
        }
    }

    void onMore() {
        final BottomDialog dialog = new BottomDialog(this);
        dialog.onAddStock(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 makes onActivityResult run when the add-stock screen returns.
                ARouter.getInstance().build("/program/modules/dispatch/entry/addstock/AddDispatchStockActivity")
                        .withString("param_arg0", vehicleEntity.getVID())
                        .withString("param_arg1", vehicleEntity.getVestSite())
                        .navigation(DispatchEntryActivity.this, 1);
                dialog.dismiss();
            }
        });
        dialog.onPhoto(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request code is passed here, so returning from the photo screen does not
                // trigger onActivityResult.
                ARouter.getInstance().build("/program/modules/photo/PhotoUploadActivity")
                        .withString("param_arg0", vehicleEntity.getVID())
                        .navigation();
                dialog.dismiss();
            }
        });
        dialog.onExcelShare(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This cast relies on createFragments placing the stock fragment at index 0.
                StockDetailsFragment fragment = (StockDetailsFragment) adapter.getItem(0);
                ExcelUtils.writeExcel(DispatchEntryActivity.this,
                        ExcelUtils.createDispatchEntryExcelData(),
                        fragment.getEntryData());
                dialog.dismiss();
            }
        });
        dialog.show();
    }




    /**
     * Checking the button fires tabSelect, which calls this method again. The loop stops there
     * because setChecked(true) on a button that is already checked does not notify the listener.
     * An index other than 0 or 1 moves the pager but checks no button.
     */
    private void initTable(int i) {
        viewpage.setCurrentItem(i);
        switch (i) {
            case 0:
                rbStockDetails.setChecked(true);
                break;
            case 1:
                rbRecordDetails.setChecked(true);
                break;
        }
    }

    private StockDetailsFragment getStockFragment(String orderId){
        StockDetailsFragment fragment = new StockDetailsFragment();
        Bundle bundle = new Bundle();
        // The vehicle ID is passed under the argument key "vid".
        bundle.putString("vid",orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecordDetailsFragment getRecordFragment(VehicleEntity vehicleEntity){
        RecordDetailsFragment fragment = new RecordDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity",vehicleEntity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result switches back to the stock page, whatever its request or result code.
        initTable(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean isOver, Map<String, Integer> handlePermissions) {
                if (isOver) {
                    if (permissionDialog != null)
                        permissionDialog.dismiss();
                } else {

                    // A value of -1 equals PackageManager.PERMISSION_DENIED. The null check comes
                    // first so that a missing entry is not unboxed.
                    if (handlePermissions.get(Manifest.permission.CALL_PHONE) != null && handlePermissions.get(Manifest.permission.CALL_PHONE) == -1) {
                        UIUtils.showMsg(DispatchEntryActivity.this, "请打开电话权限！");
                    }
                    if (handlePermissions.get(Manifest.permission.CAMERA) != null && handlePermissions.get(Manifest.permission.CAMERA) == -1) {
                        UIUtils.showMsg(DispatchEntryActivity.this, "请打开摄像头权限！");
                    }
                    // The old dialog is closed before a new one is shown, so the screen never
                    // holds two permission dialogs.
                    if (permissionDialog != null)
                        permissionDialog.dismiss();

                    permissionDialog = AppUtils.showPermissionDialog(DispatchEntryActivity.this);
                }
            }
        });
    }
}
