/*
 * Shows the bills attached to one arrangement, identified by shid, and lets the user add bills by
 * scanning, delete them, open their details, toggle two per-bill status flags and edit the
 * carriage amount. The presenter is attached in setUpModel, setUpData triggers the first
 * loadSHList, and the presenter answers through requestListSuccess or requestListFail, which
 * rebuild listData, the list the adapter renders. Scans arrive either as an activity result with
 * request code 11 or, in continuous mode, as broadcasts with action CUSTOM_ACTION, and both paths
 * call submitArrangeEntry. submitSuccess reloads the list, while flag toggles and carriage edits
 * change only listData in this class.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.EndArrangeTrainDetailsAdapter;
import com.renvanix.warehous.modules.program.entity.ImgEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.endarrange.sign.EndArrangeTrainSignContract;
import com.renvanix.warehous.modules.program.modules.application.endarrange.sign.EndArrangeTrainSignPresenter;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class EndArrangeTrainDetailsActivity extends BaseActivity<EndArrangeTrainSignPresenter> implements EndArrangeTrainSignContract.View {
    /**
     * Broadcast action used for continuous scans: the same string is passed to CaptureActivity as
     * "custom_action" and added to the receiver's filter, so the two stay in step.
     */
    private static final String CUSTOM_ACTION = "EndArrangeTrainDetailsActivity";
    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;
    /**
     * Arrangement id filled from the "vid" extra and passed to every load, submit and delete call
     * on the presenter.
     */
    @Autowired(name = "vid")
    String shid;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private Permissions permissions;

    /**
     * The adapter is built over this list, and the code only clears and refills it, never
     * reassigns it, then calls notifyDataSetChanged.
     */
    private List<SignEntity> listData = new ArrayList<>();
    private EndArrangeTrainDetailsAdapter adapter;
    private ScanBroadCastReceiver scanBroadCastReceiver;
    private StoreAuxiliary storeAuxiliary;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // The view is attached only when injection supplied a presenter.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        permissions = new Permissions(this);
        // This store holds the KEY_END_SCAN setting that onScan reads to choose between continuous
        // and single scanning.
        storeAuxiliary = new StoreAuxiliary(this, "s_p_app");
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(context);
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVehicleList.setLayoutManager(orderLayoutManager);
        adapter = new EndArrangeTrainDetailsAdapter(listData);

        rvVehicleList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the same arrangement; the spinner is stopped in
                // requestListSuccess or requestListFail.
                presenter.loadSHList(shid);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.bt_check:
                        // Opens the bill detail screen with the row's FTID as the "param_arg0"
                        // extra.
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withSerializable("param_arg0",listData.get(position).getFTID())
                                .navigation();
                        break;
                    case R.id.bt_delete:
                        // Deleting needs permission 55002604L; without it a message is shown and
                        // no dialog opens.
                        if(!permissions.hasPermission(55002604L)){
                            UIUtils.showMsg(getContext(), getString(R.string.tips_no_permission));
                            return;
                        }
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(EndArrangeTrainDetailsActivity.this)
                                .title(R.string.ship_title)
                                .content(R.string.tips_delete_bill)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .negativeColor(getResources().getColor(R.color.black))
                                .positiveColor(getResources().getColor(R.color.black))
                                .contentColor(getResources().getColor(R.color.black))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The delete request is sent only from the positive
                                        // button; cancelling leaves the list untouched.
                                        presenter.deleteArrangeBill(shid, listData.get(position).getFTID());
                                    }
                                });
                        MaterialDialog dialog = builder.build();
                        dialog.show();
                        break;
                    case R.id.ll_sk_fcarry:
                        // For a status of 0 or 1 this flips it: 1 - 0 = 1 and 1 - 1 = 0.
                        listData.get(position).setSkStatus(1-listData.get(position).getSkStatus());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_sk_fcod:
                        listData.get(position).setHkhsStatus(1-listData.get(position).getHkhsStatus());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_edit:
                        // editFCarry gets the current carriage, the value originally loaded and
                        // FBasic; its callBack stores the chosen amount xjf as the row's new
                        // carriage and redraws.
                        BillUtils.editFCarry(context, listData.get(position).getFCarry(),listData.get(position).getOldFCarray(),listData.get(position).getFBasic(), new BillUtils.billEditFreightCollectionInterface() {
                            @Override
                            public void callBack(double xjf) {
                                listData.get(position).setFCarry(xjf);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void setUpData(@Nullable Bundle savedInstanceState) {
        showLoading();
        // First load of the list for shid; the loading indicator is shown before the request.
        presenter.loadSHList(shid);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_end_arrange_train_details;
    }

    @OnClick(R.id.bt_scan)
    void onScan() {

        // Scanning needs permission 55002603L, and popUpReminder must then return true before any
        // scanner opens.
        if (!permissions.hasPermission(55002603L)) {
            UIUtils.showMsg(this, getString(R.string.tips_no_permission));
            return;
        }

        PermissionsUtils permissionsUtils = new PermissionsUtils();
        if (!permissionsUtils.popUpReminder(this, true, true, true, false, false, false))
            return;
        // continuous scanning delivers results through the broadcast receiver
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_END_SCAN, false)) {
            // scan_type 1 and custom_action tell CaptureActivity which mode and broadcast action
            // to use; it is started without a result request.
            Intent intent2 = new Intent(this, CaptureActivity.class);
            intent2.putExtra("scan_type", 1);
            intent2.putExtra("custom_action", CUSTOM_ACTION);
            startActivity(intent2);
        } else {
            // Single-scan path, taken when KEY_END_SCAN is absent or false; the result comes back
            // to onActivityResult under request code 11.
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void requestListSuccess(List<VehicleDetailsEntity> listEntity) {

        // Clearing first makes a reload replace the rows instead of appending to them; on an empty
        // response the list stays empty and showLoadEmpty is called.
        listData.clear();
        if (listEntity.size() > 0) {
            // Converts each VehicleDetailsEntity into a SignEntity by writing the list to JSON and
            // parsing it back, so fields carry over by matching JSON names.
            List<SignEntity> listBillItem = GsonUtil.parseJsonArrayWithGson(GsonUtil.toJsonArray(GsonUtil.toJsonContent(listEntity)), SignEntity.class);
            for(SignEntity itemBill :listBillItem){
                // The loaded carriage is kept as OldFCarray, which editFCarry later receives
                // alongside the current value.
                itemBill.setOldFCarray(itemBill.getFCarry());

                // With the system setting IsDefaultQSSY at 1, a bill whose loaded carriage is
                // above zero starts with SkStatus 1; for example carriage 20 gives 1, while
                // carriage 0 keeps the parsed status.
                if(UserHelpers.getInstance().getSystem().getIsDefaultQSSY()==1){
                    if(itemBill.getOldFCarray()>0){
                        itemBill.setSkStatus(1);
                    }
                }

                // Under the same setting, HkhsStatus starts at 1 when FCod is above zero.
                if(UserHelpers.getInstance().getSystem().getIsDefaultQSSY()==1){
                    if(Double.valueOf(itemBill.getFCod())>0){
                        itemBill.setHkhsStatus(1);
                    }
                }

                listData.add(itemBill);
            }
        } else {
            showLoadEmpty();
        }
        // The refresh spinner is stopped and the adapter redrawn in both the empty and non-empty
        // cases.
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestImgListSuccess(List<ImgEntity> listImg) {

    }


    public void requestListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // The list is cleared on failure, so rows from an earlier load do not stay on screen next
        // to the error message.
        listData.clear();
        adapter.notifyDataSetChanged();
        UIUtils.showMsg(this, msg);
    }


    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        // After a successful submit the loading indicator is shown and the list is reloaded, so
        // the new state comes from the presenter.
        showLoading();
        presenter.loadSHList(shid);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 is handled; the method returns without a submit when there is no
        // data, no extras or no shid.
        if (requestCode == 11) {
            if (null == data) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("scan_result");
            // The raw "scan_result" passes through onScanResultProcess before it is submitted.
            result = AppUtils.onScanResultProcess(result);
            if (shid == null) {
                return;
            }
            presenter.submitArrangeEntry(shid, result);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check registers the receiver on the first resume only, so later resumes do not
        // register a second one; it stays registered while the activity is in the background,
        // until onDestroy.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new ScanBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CUSTOM_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(scanBroadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(scanBroadCastReceiver, intentFilter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanBroadCastReceiver != null) {
            // Unregisters the receiver that onResume registered.
            getContext().unregisterReceiver(scanBroadCastReceiver);
        }
    }

    class ScanBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Each broadcast carrying CUSTOM_ACTION is submitted at once, so continuous mode sends
            // one entry request per scan.
            if (CUSTOM_ACTION.equals(intent.getAction())) {
                String result = intent.getStringExtra("scan_result");
                presenter.submitArrangeEntry(shid, AppUtils.onScanResultProcess(result));
            }
        }
    }
}
