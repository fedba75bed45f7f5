/*
 * Shows the application screen: a list of app entries plus a banner, fed by an injected presenter,
 * with taps routed to other screens through ARouter paths. Once the view is created, the fragment
 * attaches itself to the presenter, installs the adapter and its click listener, then asks for app
 * and banner data, which come back through showAppData and showBannerData. Item clicks are split
 * by model type into open, manage and delete actions, and a native entry is matched to its screen
 * by title. Screens started with request code 101 reload the app list on return, and a scan
 * returned under code 11 opens the comprehensive search screen.
 */
package com.renvanix.warehous.modules.saas.modules.application;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.selnorel.smart.sdk.local.Permissions;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.AppEntity;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.local.WebAuxilary;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.base.BaseAdapterModel;
import com.renvanix.warehous.modules.base.BaseListFragment;
import com.renvanix.warehous.modules.component.adapter.ApplicationAdapter;
import com.renvanix.warehous.modules.program.entity.BannerEntity;
import com.renvanix.warehous.modules.saas.local.SaasAppAuxiliary;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BusinessDeleteSave;

import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class ApplicationFragment extends BaseListFragment<ApplicationPresenter> implements ApplicationContract.View{

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    /**
     * Created once the view exists; gotoWebActivity uses it to build the parameters for a web
     * entry.
     */
    SaasAppAuxiliary auxiliary;
    ApplicationAdapter adapter;
    /**
     * Kept so that a later permission result can dismiss the dialog already shown before showing
     * another.
     */
    MaterialDialog permissionDialog;

    @Override
    public int getLayout() {
        return R.layout.fragment_application;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected here, before the view is created, so that
        // onFragmentViewCreated can check and use it.
        this.fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter, setup stops here, so the adapter, the click listener and the data
        // loads are all skipped.
        if (presenter == null) {
            return;
        }

        // Must run before getAppData and getBannerData, since both return at once while no view is
        // attached.
        presenter.attachView(this);

        srl_refresh.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only hides the spinner again; it does not ask the presenter
                // for new data.
                srl_refresh.setRefreshing(false);
            }
        });

        auxiliary = new SaasAppAuxiliary(context);

        adapter = new ApplicationAdapter(context);
        // recyclerView comes from BaseListFragment.
        recyclerView.setAdapter(adapter);

        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object tObj) {

                // Model type 0 is an entry tap, 2 opens the manager screen and 3 deletes an entry;
                // any other type is ignored.
                BaseAdapterModel model = (BaseAdapterModel) tObj;
                switch (model.getType()) {
                    case 0:
                        // With control status 0 a tap opens the entry; any other status shows the
                        // BusinessDeleteSave popup at the bottom of the content view, and its
                        // click sets the status back to 0 and reloads the list.
                        if (adapter.getControlStatus() == 0) {

                            AppSingleEntity entity = (AppSingleEntity) model.getObj();
                            // Entries of item type 2 open a native screen chosen by their title;
                            // every other item type opens in the web screen.
                            if(entity.getItemType() == 2){
                                gotoAppActivity(entity.getTitle());
                            }else{
                                gotoWebActivity(entity);
                            }

                        } else {
                            new BusinessDeleteSave(context, new BusinessDeleteSave.componentListener() {
                                @Override
                                public void click() {
                                    adapter.setControlStatus(0);
                                    presenter.getAppData();
                                }
                            }).showAtLocation(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        break;
                    case 2:
                        // The model's object must be an Integer here or the cast throws; request
                        // code 101 makes the list reload when the manager screen returns.
                        ARouter.getInstance().build("/saas/modules/application/manager/BusinessManagerActivity")
                                .withInt("param_arg0", (Integer) model.getObj())
                                .navigation(getActivity(), 101);
                        break;
                    case 3:
                        //删除
                        presenter.deleteAppData(model.getArg2());
                        break;
                }

            }
        });

        // Both presenter calls run synchronously, so the adapter holds data and banner before this
        // method returns.
        presenter.getAppData();
        presenter.getBannerData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return under 101 reloads the list, whatever the result code is.
        if(requestCode == 101){

            presenter.getAppData();

        }else if(requestCode == 11){
            // Request 11 is the scan started by onScanClick; without data or extras nothing
            // happens.
            if(data == null){
                return;
            }
            Bundle bundle = data.getExtras();
            if(bundle == null){
                return;
            }
            String scanResult = bundle.getString("scan_result");
            scanResult = AppUtils.onScanResultProcess(scanResult); //处理扫码内容

            // The processed scan text is passed as param_arg0, and code 101 reloads the list when
            // that screen returns.
            ARouter.getInstance().build("/saas/modules/application/comprehensive/ComprehensiveActivity").withString("param_arg0",scanResult).navigation(getActivity(),101);
        }
    }

    /**
     * Compares the title with each string resource in turn, and the first match picks the screen;
     * a title that matches none does nothing. Most screens start with code 101, so returning
     * reloads the list. Those started with code 2 or with no code do not, since onActivityResult
     * handles only 101 and 11. For example, a title equal to app_transfer opens TransferActivity
     * with code 2, and the list is left as it was on return.
     */
    private void gotoAppActivity(String title){

        if(context.getString(R.string.app_biling).equals(title)){//开单

            PermissionsUtils util = new PermissionsUtils();//权限控制判断
            // If popUpReminder returns false the billing screen is not opened.
            if (!util.popUpReminder(getActivity(), false, true, true, false, false, false)) {
                return;
            }
            ARouter.getInstance().build("/saas/modules/application/bill/query/BillActivity").navigation(getActivity());

        }else if(context.getString(R.string.app_biling_query).equals(title)){//开单查询

            ARouter.getInstance().build("/saas/modules/application/bill/query/BillQueryActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_changebiling).equals(title)){//补录单

            // Passes the same app_changebiling text on as param_arg0.
            ARouter.getInstance().build("/saas/modules/application/bill/entry/BillEntryPreviewActivity").withString("param_arg0", getString(R.string.app_changebiling)).navigation(getActivity());

        }else if(context.getString(R.string.app_vehicletrans).equals(title)){//调车

            ARouter.getInstance().build("/saas/modules/application/dispatch/DispatchActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_arrivatedcofrimation).equals(title)){//到车确认

            ARouter.getInstance().build("/saas/modules/application/dispatch/arrivate/ArrivateActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_srock_query).equals(title)){//库存查询

            ARouter.getInstance().build("/saas/modules/application/stock/WarehouseStockActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_sign).equals(title)){//签收

            ARouter.getInstance().build("/saas/modules/application/sign/signself/SignSelfActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_send_sign).equals(title)){//送货签收

            ARouter.getInstance().build("/saas/modules/application/sign/signdelivery/SignDeliveryActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_sign_record).equals(title)){//签收记录查询

            ARouter.getInstance().build("/saas/modules/application/signrecord/SignRecordActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_backbiling_sign).equals(title)){//回单签收

            ARouter.getInstance().build("/saas/modules/application/sign/signreceipt/SignReceiptActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_shortvehicle).equals(title)){//短驳发车

            ARouter.getInstance().build("/saas/modules/application/shorts/ShortDispatchActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_shortarrivated).equals(title)){//短驳到车

            ARouter.getInstance().build("/saas/modules/application/shorts/arrivate/ShortArrivateRecordActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_line_sign).equals(title)){//路签签收

            ARouter.getInstance().build("/saas/modules/application/sign/signdirect/SignDirectActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_comprehensive).equals(title)){//综合查询

            ARouter.getInstance().build("/saas/modules/application/comprehensive/ComprehensiveActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_arrange).equals(title)){//安排送货

            ARouter.getInstance().build("/saas/modules/application/delivery/ArrangeDeliveryActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_exceptionmanager).equals(title)){//异常管理

            ARouter.getInstance().build("/program/modules/exception/ExceptionActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_transfer).equals(title)){//中转

            // Code 2 is not handled in onActivityResult, so this and the report screens below it
            // leave the list unchanged on return.
            ARouter.getInstance().build("/saas/modules/application/transfer/TransferActivity").navigation(getActivity(),2);

        }else if(context.getString(R.string.report_customerverify).equals(title)){//客户对账报表

            ARouter.getInstance().build("/saas/modules/application/customerverify/CustomerVerifyActivity").navigation(getActivity(),2);

        }else if(context.getString(R.string.report_carrieverify).equals(title)){//承运对账

            ARouter.getInstance().build("/saas/modules/application/carrier/CarrierVerifyActivity").navigation(getActivity(),2);

        }else if(context.getString(R.string.report_receiveaccount).equals(title)){//应收账

            ARouter.getInstance().build("/saas/modules/application/receiveraccount/ReceiverAccountActivity").navigation(getActivity(),2);

        }else if(context.getString(R.string.report_paymentaccount).equals(title)){//应付账

            ARouter.getInstance().build("/saas/modules/application/paymentaccount/PaymentAccountActivity").navigation(getActivity(),2);

        }else if(context.getString(R.string.report_carprofit).equals(title)){//车辆利润表

            ARouter.getInstance().build("/saas/modules/application/carprofit/CarProfitActivity").navigation(getActivity(),101);

        }else if(context.getString(R.string.app_receipt_management).equals(title)){//回单管理

            ARouter.getInstance().build("/saas/modules/application/receiptmanagement/ReceiptManagementActivity").navigation(getActivity(),101);

        }

    }

    //搜索
    @OnClick(R.id.iv_seach)
    void onSearchClick(){

        // Opens the comprehensive screen without a scan parameter; code 2 means no reload
        // afterwards.
        ARouter.getInstance().build("/saas/modules/application/comprehensive/ComprehensiveActivity").navigation(this.getActivity(),2);

    }

    //扫码
    @OnClick(R.id.iv_scan)
    void onScanClick(){

        PermissionsUtils util = new PermissionsUtils();
        // If popUpReminder returns false the scanner is not started; its result arrives in
        // onActivityResult under code 11.
        if(!util.popUpReminder(getActivity(),true,true,true,false,false,false)){
            return;
        }
        Intent scan = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(scan,11);
    }

    /**
     * Turns the entry into web parameters through the auxiliary, builds a URL with
     * WebAuxilary.getWebUrl and opens the web screen without a request code.
     */
    void gotoWebActivity(AppSingleEntity entity){

        auxiliary.configureSaasAppParam(entity);
        ARouter.getInstance().build("/modules/web/WebActivity").withString("param_arg0", WebAuxilary.getWebUrl(auxiliary.configureSaasAppParam(entity))).navigation(getActivity());

    }

    @Override
    public void showAppData(List<AppEntity> list) {
        // Called back from the presenter's getAppData.
        adapter.setData(list);
    }

    @Override
    public void showBannerData(List<BannerEntity> list) {
        adapter.setBannerData(list);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If every permission was granted, any open dialog is closed. Otherwise one message is
        // shown, for the camera first and for storage only if the camera was not denied. The old
        // dialog is then dismissed and replaced by a new permission dialog.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean allGranted, Map<String, Integer> permission) {
                if(allGranted){
                    if(permissionDialog != null){
                        permissionDialog.dismiss();
                    }
                }else{

                    Object camera = permission.get(Manifest.permission.CAMERA);
                    Object writeStorage = permission.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    // A permission missing from the map gives null, so it is checked before the
                    // value is unboxed.
                    if(camera != null && (int)camera == PackageManager.PERMISSION_DENIED){
                        UIUtils.showMsg(getActivity(), "请打开相机权限！");
                    }else if(writeStorage != null && (int)writeStorage == PackageManager.PERMISSION_DENIED){
                        UIUtils.showMsg(getActivity(), "请打开应用读写权限！");
                    }

                    if(permissionDialog != null){
                        permissionDialog.dismiss();
                    }

                    permissionDialog =  AppUtils.showPermissionDialog(getActivity());
                }
            }
        });

    }
}
