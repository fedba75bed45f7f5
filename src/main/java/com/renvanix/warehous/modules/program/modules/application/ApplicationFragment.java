/*
 * Shows the fragment's grid of application entries and turns taps on them into screen launches,
 * deletions or business-management edits. onFragmentViewCreated attaches the presenter, registers
 * for EventBus and installs the adapter listener, then calls loadData. loadData asks the presenter
 * for app data and, when the examine entry is already in the adapter and the fragment was not
 * opened from a notification, also for a comprehensive query. The presenter answers through
 * showAppData, showBannerData and showComprehensiveResult. A positive comprehensive result is sent
 * through handlerCenter, which posts a sticky add-tip event and marks the matching entries. The
 * showTip flags on AppSingleEntity items are the shared state: sticky delete-tip events clear them
 * by title, and screens opened with request code 101 reload the list when they return.
 */
package com.renvanix.warehous.modules.program.modules.application;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.selnorel.smart.sdk.local.Permissions;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.AppEntity;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.WebAuxilary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.base.BaseAdapterModel;
import com.renvanix.warehous.modules.base.BaseListFragment;
import com.renvanix.warehous.modules.component.adapter.ApplicationAdapter;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.modules.program.modules.application.mails.MailActivity;
import com.renvanix.warehous.modules.program.modules.application.offline.OfflineActivity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BusinessDeleteSave;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用列表
 */
public class ApplicationFragment extends BaseListFragment<ApplicationPresenter> implements ApplicationContract.View {

    /**
     * Pull-to-refresh container, filled in by the view binding before onFragmentViewCreated runs.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;

    /**
     * Created in onFragmentViewCreated; loadData, setTipStatus and isProcessExamineTip all read
     * it.
     */
    ApplicationAdapter adapter;
    /**
     * Preferences store named "s_p_app"; it is only read here, for the billing screen mode.
     */
    StoreAuxiliary storeAuxiliary;

    /**
     * Set to the tapped title at the start of gotoAppActivity, before any permission check, so it
     * changes even when no screen is opened.
     */
    String applicationTitle;
    /**
     * Holds at most one permission dialog; any showing dialog is dismissed before a new one is
     * stored.
     */
    MaterialDialog permissionDialog;//权限弹框

    //判断是否是从通知栏进入
    boolean isLaunchFromNotification;

    //综合查询结果
    final int MSG_FLAG_COMPREHENSIVE = 100;

    /**
     * Injection runs during attach so that presenter is set before onFragmentViewCreated checks
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter nothing else is set up: no EventBus registration, adapter or first
        // load.
        if (null == presenter) return;
        presenter.attachView(this);

        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");

        //注册EventBus
        EventBus.getDefault().register(this);

        srl_refresh.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        // The refresh gesture only hides the spinner at once; it does not reload anything.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                srl_refresh.setRefreshing(false);
            }
        });

        adapter = new ApplicationAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object obj) {
                // The model type selects the action: 0 is an application tile, 3 deletes an entry,
                // 2 opens business management; any other type is ignored.
                BaseAdapterModel model = (BaseAdapterModel) obj;
                switch (model.getType()) {
                    case 0://应用
                        // Control status 0 is normal mode and launches the tile. Any other value
                        // makes the tap show a BusinessDeleteSave popup instead.
                        if (adapter.getControlStatus() == 0) {
                            AppSingleEntity singleEntity = (AppSingleEntity) model.getObj();
                            // The tip is cleared through a sticky event rather than directly, so
                            // getEventBusData here and any other subscriber both see the title.
                            if (singleEntity.isShowTip()) {
                                //移除tip，并发送数据
                                EventBusEntity eventBusEntity = new EventBusEntity();
                                eventBusEntity.setData(singleEntity.getTitle());
                                eventBusEntity.setEntityType(EventBusAction.ACTION_MAIN_DELET_TIP);
                                EventBus.getDefault().postSticky(eventBusEntity);
                            }

                            // Item type 2 opens a native screen chosen by title; every other type
                            // opens the item's url in the web screen.
                            if (singleEntity.getItemType() == 2) {
                                gotoAppActivity(singleEntity.getTitle());
                            } else {
                                gotoWebActivity(singleEntity.getTitle(), singleEntity.getUrl());
                            }
                        } else {
                            //删除
                            BusinessDeleteSave deleteSave = new BusinessDeleteSave(context, new BusinessDeleteSave.componentListener() {
                                @Override
                                public void click() {
                                    // Confirming in the popup returns the adapter to normal mode
                                    // and reloads the list.
                                    adapter.setControlStatus(0);
                                    loadData();
                                }
                            });
                            // The popup is anchored to the first child of the activity's content
                            // view, at bottom centre.
                            deleteSave.showAtLocation(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0),
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        break;
                    case 3://删除应用
                        // For deletions arg2 carries the entry's title, which is both the
                        // presenter's key and the title that is compared on the next line.
                        presenter.deleteAppData(model.getArg2());

                        // Deleting the examine entry also asks every subscriber to drop its tip.
                        if (getString(R.string.tip_app_examine).equals(model.getArg2())) {
                            //删除综合管理时发送移除提示的事件
                            EventBusEntity eventBusEntity = new EventBusEntity();
                            eventBusEntity.setData(model.getArg2());
                            eventBusEntity.setEntityType(EventBusAction.ACTION_MAIN_DELET_TIP);
                            EventBus.getDefault().postSticky(eventBusEntity);
                        }
                        break;
                    case 2://业务管理
                        // The model's object must be an Integer here, or the cast throws. Request
                        // code 101 makes the list reload on return.
                        ARouter.getInstance().build("/program/modules/application/manager/BusinessManagerActivity")
                                .withInt("param_arg0", (Integer) model.getObj())
                                .navigation(getActivity(), 101);
                        break;
                }
            }
        });

        // The app list is requested before the banner, and both results come back through the View
        // callbacks.
        loadData();
        presenter.getBannerData();
    }

    /**
     * The examine check reads the adapter as it stands when this is called, which may still be the
     * previous list while getAppData is pending.
     */
    public void loadData() {
        presenter.getAppData();

        if (isProcessExamineTip()) {
            //如果存在综合管理的提示，发送综合管理数据
            presenter.processComprehensive();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 101 comes from most launched screens and always reloads. Code 11 is the scanner; it
        // is handled only when the result carries an Intent.
        if (requestCode == 101) {
            loadData();
        } else if (requestCode == 11 && data != null) {
            // A result with no extras is ignored.
            Bundle bundle = data.getExtras();
            if (bundle == null) return;

            String scanResult = bundle.getString("scan_result");

            // The raw scan text is turned into a code by AppUtils.onScanResultProcess, and that
            // code is passed to the comprehensive screen as "ftid".
            String code = AppUtils.onScanResultProcess(scanResult);

            // Opened with 101, so returning from it reloads the list.
            ARouter.getInstance().build("/program/modules/comprehensive/ComprehensiveActivity")
                    .withString("ftid", code)
                    .navigation(getActivity(), 101);
        }
    }

    /**
     * Compares the title with localized strings in a fixed order, so the first match wins and a
     * title with no match does nothing. Most screens open with code 101 and reload on return.
     * Change-bill and the web screen pass no request code, transfer uses 2, and offline and
     * contacts use plain startActivity, so none of these reload.
     */
    private void gotoAppActivity(String title) {
        this.applicationTitle = title;

        if (context.getString(R.string.app_biling).equals(title)) {//开单
            PermissionsUtils permissionsUtils = new PermissionsUtils();
            // A false result from popUpReminder stops the launch; the screen opens only when it
            // returns true.
            if (!permissionsUtils.popUpReminder(getActivity(), false, true, true, false, false, false))
                return;

            // A stored mode of 0, or no stored value, opens window mode; any other value opens
            // table mode.
            if (storeAuxiliary.getInt(StoreConstants.KEY_BILL_WINDOW_MODE, 0) == 0) {
                //窗口模式
                ARouter.getInstance().build("/program/modules/application/bill/BillActivity").navigation(getActivity(), 101);
            } else {
                //表格模式
                ARouter.getInstance().build("/program/modules/application/bill/table/BillTableActivity").navigation(getActivity(), 101);
            }

        } else if (context.getString(R.string.app_biling_query).equals(title)) {//开单查询
            ARouter.getInstance().build("/program/modules/application/bill/query/BillQueryActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_changebiling).equals(title)) {//改单
            PermissionsUtils permissionsUtils = new PermissionsUtils();
            if (!permissionsUtils.popUpReminder(getActivity(), false, true, false, false, false, false))
                return;

            // Passes its own title as param_arg0, and gives no request code, so it does not reload
            // on return.
            ARouter.getInstance().build("/program/modules/application/entry/BillEntryPreviewActivity")
                    .withString("param_arg0", getString(R.string.app_changebiling))
                    .navigation(getActivity());
        } else if (context.getString(R.string.app_vehicletrans).equals(title)) {//干线调度
            ARouter.getInstance().build("/program/modules/dispatch/DispatchActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_arrivatedcofrimation).equals(title)) {//干线到达
            ARouter.getInstance().build("/program/modules/dispatch/arrivate/ArrivateActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_srock_query).equals(title)) {//库存查询
            ARouter.getInstance().build("/program/modules/application/stock/WarehouseStockActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_sign).equals(title)) {//签收
            ARouter.getInstance().build("/program/modules/sign/signself/SignActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_send_sign).equals(title)) {//配送签收
            ARouter.getInstance().build("/program/modules/sign/signsend/SignSendActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_sign_record).equals(title)) {//签收记录
            ARouter.getInstance().build("/program/modules/signrecord/SignRecordActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_backbiling_sign).equals(title)) {//回单签收
            ARouter.getInstance().build("/program/modules/sign/signreceipt/SignReceiptActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_shortvehicle).equals(title)) {//短线调度
            ARouter.getInstance().build("/program/modules/shorts/ShortDispatchActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_shortarrivated).equals(title)) {//短线到达
            ARouter.getInstance().build("/program/modules/shorts/arrivate/ShortArrivateActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_line_sign).equals(title)) {//直送签收
            ARouter.getInstance().build("/program/modules/sign/signdirect/SignDirectSendActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_comprehensive).equals(title)) {//综合管理
            ARouter.getInstance().build("/program/modules/comprehensive/ComprehensiveActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_arrange).equals(title)) {//安排件
            ARouter.getInstance().build("/program/modules/application/arrange/ArrangeActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_exceptionmanager).equals(title)) {//异常件管理
            ARouter.getInstance().build("/program/modules/exception/ExceptionActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_outline).equals(title)) {//离线
            startActivity(new Intent(getActivity(), OfflineActivity.class));
        } else if (context.getString(R.string.app_contacts).equals(title)) {//通讯录
            startActivity(new Intent(getActivity(), MailActivity.class));
        } else if (context.getString(R.string.app_transfer).equals(title)) {//转仓
            // Uses request code 2, which onActivityResult ignores.
            ARouter.getInstance().build("/program/modules/transfer/TransferActivity").navigation(getActivity(), 2);
        } else if (context.getString(R.string.report_turnover).equals(title)) {//营业汇总表
            ARouter.getInstance().build("/program/modules/application/turnover/TransferActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.report_paymentsummary).equals(title)) {//现金支出汇总
            ARouter.getInstance().build("/program/modules/application/paymentsummary/PaymentSummaryActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.report_carprofit).equals(title)) {//车货利润表
            ARouter.getInstance().build("/program/modules/application/carprofit/CarProfitActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.report_capital).equals(title)) {//资金结算表
            ARouter.getInstance().build("/program/modules/application/captial/CapitalActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.report_customerverify).equals(title)) {//客户直发缴款核准表
            ARouter.getInstance().build("/program/modules/application/customerverify/CustomerVerifyActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.report_carrieverify).equals(title)) {//承运单位核准表
            ARouter.getInstance().build("/program/modules/application/carrierverify/CarrierVerifyActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.report_carverify).equals(title)) {//车辆运输核准表
            ARouter.getInstance().build("/program/modules/application/carverify/CarVerifyActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.report_receiverandpay).equals(title)) {//收退款月报表
            ARouter.getInstance().build("/program/modules/application/receiverpay/ReceiverPayActivity").navigation(getActivity(), 101);
        } else if (context.getString(R.string.app_bill_arrval_query).equals(title)) {//到货签收状态查询
            ARouter.getInstance().build("/program/modules/application/bill/arrivalquery/BillQueryArrivalActivity").navigation(getActivity(), 101);
        }  else if (getString(R.string.app_end_arrange).equals(title)) {//派送安排
            ARouter.getInstance().build("/program/modules/endarrange/EndArrangeActivity").navigation(getActivity(), 101);
        }  else if (getString(R.string.app_driver_order).equals(title)) {//司机订单
            ARouter.getInstance().build("/program/modules/orderdriver/DriverOrderActivity").navigation(getActivity(), 101);
        }  else if (getString(R.string.app_receipt_management).equals(title)) {//回单管理
            ARouter.getInstance().build("/program/modules/receiptmanagement/ReceiptManagementActivity").navigation(getActivity(), 101);
        }  else if (getString(R.string.app_single_sign).equals(title)) {//单件签收
            ARouter.getInstance().build("/program/modules/singlesign/SingleSignActivity").navigation(getActivity(), 101);
        }  else if (getString(R.string.srrival_single_reach).equals(title)) {//单件到达
            ARouter.getInstance().build("/program/modules/singlesign/SingleSignReachActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.app_payment_management).equals(title)) {//收银管理
            ARouter.getInstance().build("/program/modules/paymentmanagement/PaymentManagementActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.app_online_pay).equals(title)) {//在线支付
            // Online pay opens only when the pay setting's isOpen equals exactly 1; any other
            // value shows a message and returns.
            if (UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen() != 1) {
                UIUtils.showMsg(getActivity(),"您还未开通支付功能！");
                return;
            }
            ARouter.getInstance().build("/program/modules/onlinepay/OnLinePayActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.app_batch_printer).equals(title)) {//批量打印
            ARouter.getInstance().build("/program/modules/batchPrinter/BatchPrinterActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.app_driving_expenses).equals(title)) {//行车费用
            ARouter.getInstance().build("/program/modules/drivingexpenses/DrivingExpensesActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.app_transportation_manage).equals(title)) {//调度费用
            ARouter.getInstance().build("/program/modules/transportationmanage/TransportationManageActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.app_transportation_search).equals(title)) {//调度费用查询
            ARouter.getInstance().build("/program/modules/transportationmanage/TransportationManageSearchActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.scheduling_management).equals(title)) {//调度管理
            ARouter.getInstance().build("/program/modules/dispatch/DispatchManageActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.srrival_printing).equals(title)) {//到达打印
            ARouter.getInstance().build("/program/modules/dispatch/ArrivalPringingActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.app_void_waybill).equals(title)) {//作废运单
            ARouter.getInstance().build("/program/modules/shorts/VoidWaybillActivity").navigation(getActivity(), 101);
        }else if (getString(R.string.collecting_manage).equals(title)) {//揽货管理
            ARouter.getInstance().build("/program/modules/transportationmanage/CollectingManageActivity").navigation(getActivity(), 101);
        }

    }

    @OnClick(R.id.iv_seach)
    void onSearchClick() {
        // Request code 2 is not handled in onActivityResult, so closing search does not reload.
        ARouter.getInstance().build("/program/modules/comprehensive/ComprehensiveActivity").navigation(getActivity(), 2);
    }

    @OnClick(R.id.iv_scan)
    void onScanClick() {
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // The scanner starts only if popUpReminder returns true; its result comes back under code
        // 11.
        if (!permissionsUtils.popUpReminder(getActivity(), true, true, true, false, false, false))
            return;

        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 11);
    }

    void gotoWebActivity(String title, String url) {
        // The stored url is passed through WebAuxilary.getWebUrl before it is handed to the web
        // screen.
        ARouter.getInstance().build("/modules/web/WebActivity")
                .withString("param_arg0", WebAuxilary.getWebUrl(url))
                .navigation(getActivity());
    }

    /**
     * 是否需要处理综合管理提示
     */
    boolean isProcessExamineTip() {
        // A notification launch always skips the comprehensive query, whatever the list holds.
        if (isLaunchFromNotification) return false;
        if (null != adapter.getData()) {
            // Returns true at the first single entry titled with the examine string. Null single
            // lists are skipped, and a null or empty adapter list gives false.
            for (AppEntity entity : adapter.getData()) {
                List<AppSingleEntity> singleEntities = entity.getSingles();
                if (null != singleEntities) {
                    for (AppSingleEntity singleEntity : singleEntities) {
                        if (getString(R.string.tip_app_examine).equals(singleEntity.getTitle()))
                            return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Sets the flag on every single entry whose title is in titles; a title found in several
     * groups is updated in each of them.
     */
    public void setTipStatus(List<String> titles, boolean isShow) {
        if (null != adapter.getData()) {
            for (AppEntity entity : adapter.getData()) {
                List<AppSingleEntity> singleEntities = entity.getSingles();
                if (null != singleEntities) {
                    for (AppSingleEntity singleEntity : singleEntities) {
                        if (titles.contains(singleEntity.getTitle()))
                            singleEntity.setShowTip(isShow);
                    }
                }
            }

            // Redraws only when the adapter has data; an empty titles list still causes a redraw.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAppData(List entityList) {
        // Replaces the adapter's list, and that list is what the tip methods above walk.
        adapter.setData(entityList);
    }

    @Override
    public void showBannerData(List entityList) {
        adapter.setBannerData(entityList);
    }

    //处理综合管理查询结果
    @Override
    public void showComprehensiveResult(int result) {
        // Zero or negative results are ignored. A positive result is handled after a 200 ms delay
        // through handlerCenter.
        if (result > 0) {
            handlerCenter.sendEmptyMessageDelayed(MSG_FLAG_COMPREHENSIVE, 200);//发消息
        }
    }

    //定义处理接收的方法
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventBusData(EventBusEntity entity) {
        // Sticky delivery means events posted before this fragment registers arrive during
        // registration. Only the two actions below are handled.
        switch (entity.getEntityType()) {
            case EventBusAction.ACTION_MAIN_DELET_TIP://移除提示
                // Data must be a String for this action; a null or empty title changes nothing.
                String title = (String) entity.getData();
                if (!TextUtils.isEmpty(title)) {
                    List<String> titles = new ArrayList<>();
                    titles.add(title);
                    setTipStatus(titles, false);
                }

                break;
            case EventBusAction.ACTION_MAIN_APP_FROM_PUSH://从通知栏启动
                // Data must be a Boolean for this action, or the unboxing cast throws.
                isLaunchFromNotification = (boolean) entity.getData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending comprehensive message so it does not run after the fragment is
        // destroyed.
        handlerCenter.removeMessages(MSG_FLAG_COMPREHENSIVE);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onFragmentViewCreated.
        super.onDestroyView();

        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The Permissions helper reports whether every requested permission was granted, along
        // with a per-permission map.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean allGranted, Map<String, Integer> result) {
                // When everything is granted the only step is to close a dialog that is still
                // showing.
                if (allGranted) {
                    if (permissionDialog != null && permissionDialog.isShowing())
                        permissionDialog.dismiss();
                } else {
                    // Camera is checked before storage, so at most one of those two messages is
                    // shown.
                    if (result.get(Manifest.permission.CAMERA) != null &&
                            result.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                        UIUtils.showMsg(getActivity(), "请打开相机权限！");
                    } else if (result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != null &&
                            result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        UIUtils.showMsg(getActivity(), "请打开应用读写权限！");
                    }

                    // The location message needs both coarse and fine location denied. Otherwise a
                    // denied phone-state permission shows its own message, so up to two messages
                    // can appear.
                    if (result.get(Manifest.permission.ACCESS_COARSE_LOCATION) != null &&
                            result.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                            result.get(Manifest.permission.ACCESS_FINE_LOCATION) != null &&
                            result.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                        UIUtils.showMsg(getActivity(), "请打开应用定位权限！");
                    } else if (result.get(Manifest.permission.READ_PHONE_STATE) != null &&
                            result.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                        UIUtils.showMsg(getActivity(), "请打开应用读写权限！");
                    }

                    if (permissionDialog != null && permissionDialog.isShowing())
                        permissionDialog.dismiss();

                    // After a denial a new permission dialog is always shown, replacing any
                    // earlier one.
                    permissionDialog = AppUtils.showPermissionDialog(getActivity());
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler handlerCenter = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FLAG_COMPREHENSIVE:
                    // One list holding the examine title serves two uses: it is posted as a sticky
                    // add-tip event and then marks the entries locally.
                    List<String> removeTip = new ArrayList<>();
                    EventBusEntity eventBusEntity = new EventBusEntity();
                    removeTip.add(getString(R.string.tip_app_examine));
                    eventBusEntity.setData(removeTip);
                    eventBusEntity.setEntityType(EventBusAction.ACTION_MAIN_ADD_TIP);
                    EventBus.getDefault().postSticky(eventBusEntity);

                    setTipStatus(removeTip, true);

                    break;
            }

        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_application;
    }
}
