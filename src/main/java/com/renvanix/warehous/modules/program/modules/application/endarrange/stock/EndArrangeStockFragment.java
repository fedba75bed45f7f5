/*
 * Fragment that collects scanned FTIDs against the current SHID and lists each returned entry in a
 * RecyclerView. A String EventBus event sets the SHID and clears the list. A scan comes back
 * either through onActivityResult with request 11 or through a CUSTOM_ACTION broadcast, and each
 * scan goes to presenter.submitArrangeEntry. An EventEntity of type "SEL" sends a whole FTID array
 * through presenter.submit. showShortData appends a row for each non-null entry. A confirmed
 * delete stores the row index in deletePostion, and submitSuccess removes that row after the
 * server accepts the delete.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.EndArrangeStockAdapter;
import com.renvanix.warehous.modules.program.entity.ShortEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.ThrottleUtil;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndArrangeStockFragment extends BaseFragment<EndArrangeStockPresenter> implements EndArrangeStockContract.View {

    private StoreAuxiliary storeAuxiliary;
    /**
     * The adapter holds this same list, so every change here is followed by notifyDataSetChanged.
     */
    private List<ShortEntity> listData = new ArrayList<>();
    private ScanBroadCastReceiver scanBroadCastReceiver;
    RecyclerView rv_list;
    int baseTextColor;

    int defaultColor;
    LinearLayout ll_bottom;
    private EndArrangeStockAdapter adapter;
    private Permissions permissions;
    /**
     * Passed to CaptureActivity as the custom_action extra and also used as the receiver's filter
     * action.
     */
    private static final String CUSTOM_ACTION = "EndArrangeActivity";
    /**
     * SHID set by the String event. It is null until then, and onScanClick refuses to scan while
     * it is null.
     */
    private String sid;

    /**
     * Row index saved when a delete is confirmed. submitSuccess reads it to remove that row.
     */
    private int deletePostion;


    public EndArrangeStockFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_end_arrange_stock;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The guard prevents a second registration if the view is created again before onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without an injected presenter, the adapter and the click handlers are never set up.
        if (presenter == null) return;
        presenter.attachView(this);
        initView();
        initClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    private void initView() {
        permissions=new Permissions(getActivity());
        // Preferences read by onScanClick to choose between the broadcast scan path and the result
        // scan path.
        storeAuxiliary=new StoreAuxiliary(getActivity(),"s_p_app");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        adapter = new EndArrangeStockAdapter(listData);
        rv_list.setAdapter(adapter);
    }

    private void initClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.bt_check:
                        // bt_check opens the bill detail screen with the row's FTID as the
                        // argument.
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity").withSerializable("param_arg0",listData.get(position).getFTID()).navigation();
                        break;
                    case R.id.bt_delete:
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content(R.string.tips_delete_bill)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .negativeColor(getResources().getColor(R.color.black))
                                .positiveColor(getResources().getColor(R.color.black))
                                .contentColor(getResources().getColor(R.color.black))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The position is stored before the request so
                                        // submitSuccess knows which row to drop. A later confirmed
                                        // delete overwrites it.
                                        deletePostion=position;
                                        presenter.deleteArrangeBill(sid,listData.get(position).getFTID());

                                    }
                                }).show();

                        break;

                }
            }
        });
    }

    /**
     * A new SHID clears the rows collected under the previous one before the id is replaced.
     * POSTING runs this on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(String sid){
        listData.clear();
        adapter.notifyDataSetChanged();
        this.sid=sid;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getfFromData(EventEntity entity){
        // Only "SEL" events with a non-empty FTID array are considered, and each one is sent only
        // when ThrottleUtil.throttleFirst allows it.
        if(entity.getType().equals("SEL")&&entity.getS().length!=0){
            if(ThrottleUtil.throttleFirst(500,1000)){
                presenter.submit(sid,entity.getS());
            }
        }
    }


    void onManualscanClick() {
        ARouter.getInstance().build("/program/modules/endarrange/sign/EndArrangeDetailsActivity").navigation();
    }

    void onScanClick() {
        // The checks run in order: fixed permission code, then SHID, then the runtime-permission
        // prompt. Any failure returns without scanning.
        if(!permissions.hasPermission(55002603L)){
            UIUtils.showMsg(getActivity(),getString(R.string.tips_no_permission));
            return;
        }
        if(sid==null){
            UIUtils.showMsg(getActivity(),"请先点击下一步提交基本信息");
            return;
        }
        PermissionsUtils mPermissionsUtils = new PermissionsUtils();
        boolean configFlag = mPermissionsUtils.popUpReminder(getActivity(), true, true, true, false, false, false);
        if (!configFlag) {
            return;
        }
        // With KEY_END_SCAN on, CaptureActivity gets scan_type 1 and CUSTOM_ACTION so its results
        // can reach ScanBroadCastReceiver. Otherwise the result returns through onActivityResult
        // with request code 11.
        if(storeAuxiliary.getBoolean(StoreConstants.KEY_END_SCAN,false)){
            Intent pdaIntent = new Intent(getActivity(), CaptureActivity.class);
            pdaIntent.putExtra("scan_type", 1);
            pdaIntent.putExtra("custom_action", CUSTOM_ACTION);
            startActivity(pdaIntent);
        }else{
            Intent startIntent = new Intent(getContext(), CaptureActivity.class);
            startActivityForResult(startIntent, 11);
        }
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(),msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 matches the non-broadcast branch of onScanClick. A missing intent or missing
        // extras is ignored.
        if(requestCode==11){
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras != null) {
                String scanResult = AppUtils.onScanResultProcess(extras.getString("scan_result"));
                presenter.submitArrangeEntry(sid,scanResult);
            }
        }
    }

    @Override
    public void showShortData(ShortEntity shortEntity) {
        // The success message shows even when shortEntity is null. Only a non-null entry adds a
        // row.
        UIUtils.showMsg(getActivity(),getActivity().getResources().getString(R.string.success));
        if(shortEntity==null){
            return;
        }
        listData.add(shortEntity);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // Relies on deletePostion still pointing at the row whose delete was confirmed, so the
        // list must not shift between the request and this call.
        listData.remove(deletePostion);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is created and registered once. onDestroyView unregisters it and nulls the
        // field, so the next onResume registers a fresh one.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new ScanBroadCastReceiver();
            IntentFilter pdaFilter = new IntentFilter();
            pdaFilter.addAction(CUSTOM_ACTION);
            // On API 26 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so
            // broadcasts from other apps are not delivered to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().registerReceiver(scanBroadCastReceiver, pdaFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(scanBroadCastReceiver, pdaFilter);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scanBroadCastReceiver != null) {
            getContext().unregisterReceiver(scanBroadCastReceiver);
            scanBroadCastReceiver = null;
        }
        // Disposing stops a running batch from presenter.submit, so no further FTIDs are sent
        // after the view is gone.
        if(presenter.getDisposable()!=null){
            presenter.getDisposable().dispose();
        }
    }

    class ScanBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast scan takes the same path as onActivityResult: AppUtils processes it and
            // it is submitted with the current sid.
            if (CUSTOM_ACTION.equals(intent.getAction())) {
                String scanResult = intent.getStringExtra("scan_result");
                presenter.submitArrangeEntry(sid,AppUtils.onScanResultProcess(scanResult));
            }
        }
    }
}
