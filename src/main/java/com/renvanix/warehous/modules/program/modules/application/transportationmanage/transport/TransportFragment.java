/*
 * Shows reservation entries for a date range and site, and lets the user filter them by text,
 * select them by tapping or by scanning, cancel one, and pass the selected orders to the order
 * edit screen. Every load goes through refreshData to presenter.loadListData and returns in
 * loadSuccess or loadFail, which rebuild three shared lists: dataList is what the adapter shows,
 * searchList is the full result the search filters from, and selectList holds the checked entries.
 * onFragmentViewCreated attaches the presenter and registers for EventBus before it runs init,
 * initListener and initData, in that order. EventBus events, results from the edit screen and
 * broadcast scans all feed back into reloads or into the selection.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.TransportAdapter;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit.OrderEditActivity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract View; submitSuccess and submitFail are overrides, and submitSuccess works
 * on the row whose index the cancel dialog stored in currentPosition.
 */
public class TransportFragment extends BaseFragment<TransportPresenter> implements TransportContract.View {

    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_scan_type)
    TextView tv_scan_type;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.v_date)
    RadioDateHorizontal vDate;
    @BindView(R.id.rv_date)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    TransportAdapter adapter;
    /**
     * The adapter is built on this exact list instance, so the list is always cleared and refilled
     * in place and never replaced.
     */
    List<ReservationEntity> dataList = new ArrayList<>();
    /**
     * Holds the full result of the last load; searchKey filters it into dataList, and clearing the
     * search text copies it back.
     */
    List<ReservationEntity> searchList = new ArrayList<>();
    /**
     * Holds the entries checked by tap or by scan; its size drives the count label, and every load
     * or failure empties it.
     */
    List<ReservationEntity> selectList = new ArrayList<>();
    /**
     * Holds the preset labels from the resource array plus one appended custom-range string with
     * HTML font markup.
     */
    List<String> timeData;//时间分段
    List<String> scanTypeData;
    SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Index into scanTypeData, 0 by default: 0 starts the capture screen for a result, 1 starts it
     * so that results come back by broadcast.
     */
    int scanType;
    /**
     * site starts as the user's log site and may later become a comma-joined list of site names;
     * type stays "2" and is passed unchanged to every load.
     */
    String site, type, startDate, endDate;
    /**
     * Row index in dataList saved when a cancel is confirmed and read back in submitSuccess to
     * remove that row.
     */
    int currentPosition;
    /**
     * Given to the capture screen as its custom action and used as the receiver's filter, so mode
     * 1 scans arrive in ScanBroadCastReceiver.
     */
    private final static String CUSTOM_ACTION = "DispatchStockFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to run here, before the view is created, because onFragmentViewCreated
        // uses the presenter it sets.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // With no injected presenter, all setup is skipped: no listeners are attached and no data
        // is loaded.
        if (presenter == null)
            return;
        presenter.attachView(this);
        // EventBus throws when the same subscriber registers twice, so the check covers a view
        // that is recreated while this fragment instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        // init must run first because it creates the adapter that initListener attaches to;
        // initData starts the first load last, once the listeners are in place.
        init();
        initListener();
        initData();
    }

    /**
     * 初始化视图配置
     */
    private void init() {
        adapter = new TransportAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeResources(R.color.orange_dark));
        // Only pull-to-refresh is offered; the whole range comes back in one load.
        smartRefresh.setEnableLoadMore(false);
        tvTotal.setText(Html.fromHtml("已选择 <font color='#ff6600'>" + selectList.size() + "</font> 票货物"));
    }

    private void initListener() {
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text filters from searchList; emptying the box restores every
                // loaded entry. For example, typing "A" narrows the rows and deleting it brings
                // them all back.
                if (!editable.toString().isEmpty()) {
                    searchKey(editable.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes false because the refresh header already shows progress, so no second
                // loading indicator is shown.
                refreshData(false);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_cancel://入库
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content("您确认取消入库？")
                                .positiveText(R.string.ok).positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark).contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The position is saved only when the user confirms, right
                                        // before the request, so submitSuccess knows which row to
                                        // remove.
                                        currentPosition = position;
                                        presenter.cancelOrder(dataList.get(position).getOrderId(), dataList.get(position).getEndRegion());
                                    }
                                }).show();
                        break;
                    case R.id.cb_selector:
                    case R.id.rl_parent:
                        // Tapping either the checkbox or the row toggles the selection of the
                        // displayed entry at that position.
                        dataSelect(dataList, position);
                        break;
                    case R.id.bt_transport://运单转入运单编辑界面
                        // Sends this single order to the edit screen in add mode; request code 101
                        // makes onActivityResult reload the list on return.
                        ArrayList<String> preOrderIds = new ArrayList<>();
                        preOrderIds.add(dataList.get(position).getOrderId());
                        ARouter.getInstance().build("/program/modules/transportationmanage/order/edit/OrderEditActivity")
                                .withStringArrayList("param_arg0", preOrderIds)
                                .withInt("param_arg1", OrderEditActivity.STATUS_ADD)
                                .navigation(getActivity(), 101);
                        break;
                    case R.id.tv_express_number_ll:
                        String oCustContract = dataList.get(position).getOCustContract();
                        // Copies the contract number only when it is non-empty.
                        if (!oCustContract.isEmpty()) {
                            copy(oCustContract, getContext());
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        // The resource array is wrapped in a new ArrayList because Arrays.asList is fixed-size,
        // and entries are added and removed later.
        timeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bill_filter_time)));
        startDate = DateUtil.getTimeForThirty();
        endDate = DateUtil.getCurrentDate();
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // substring(5) drops the first five characters of each date for the short label on the
        // custom option.
        vDate.setSelfText(startDate.substring(5) + "/" + endDate.substring(5));
        // Selects option 3, the same index whose custom-range text onCallDatePicker replaces.
        vDate.setDefault(3);
        site = UserHelpers.getInstance().getUser().getLogSite();
        type = "2";
        scanTypeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.warehouse_scan_type)));
        // scanType is still 0 here, so the first scan-type label is shown.
        tv_scan_type.setText(scanTypeData.get(scanType));
        refreshData(true);
    }

    @OnClick(R.id.rl_filter)
    void scanTypeClick() {
        // The popup is anchored below the search row with the current type highlighted; picking an
        // item only changes scanType and its label and does not reload.
        spinnerPopuwindow = new SpinnerPopuwindow(context, ll_search, scanTypeData, scanType, rlFilter.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                scanType = position;
                tv_scan_type.setText(scanTypeData.get(position));
                spinnerPopuwindow.dismiss();
            }
        });
    }

    /**
     * 单选绑定
     */
    private void dataSelect(List<ReservationEntity> dataList, int position) {
        // A checked row is unchecked and every selectList entry with the same orderId is removed;
        // an unchecked row is checked and appended.
        if (dataList.get(position).isCheck()) {
            dataList.get(position).setCheck(false);
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getOrderId().equals(dataList.get(position).getOrderId())) {
                    selectList.remove(i);
                }
            }
        } else {
            dataList.get(position).setCheck(true);
            selectList.add(dataList.get(position));
        }
        // The whole list is redrawn and the count label updated after each toggle.
        adapter.notifyDataSetChanged();
        setDataStatistics();
    }

    void setDataStatistics() {
        tvTotal.setText(Html.fromHtml("已选择 <font color='#ff6600'>" + selectList.size() + "</font> 票货物"));
    }

    @OnClick({R.id.rb_today, R.id.rb_week, R.id.rb_mouth, R.id.rb_self})
    void onDate(View view) {
        // The three presets set both dates and reload right away; the custom option only opens the
        // picker, which reloads when it completes.
        switch (view.getId()) {
            case R.id.rb_today:
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                showLoading();
                refreshData(true);
                break;
            case R.id.rb_week:
                startDate = DateUtil.getMondayOfThisWeek();
                endDate = DateUtil.currentDatetime(DateUtil.sunday());
                showLoading();
                refreshData(true);
                break;
            case R.id.rb_mouth:
                startDate = DateUtil.getLastAndNextMonthDay(0);
                endDate = DateUtil.getLastAndNextMonthDay(1);
                showLoading();
                refreshData(true);
                break;
            case R.id.rb_self:
                onCallDatePicker(startDate, endDate);
                break;
        }
    }

    @OnClick(R.id.tv_site)
    void showSidePopuwindow(TextView textView) {
        // An empty site shows a single all-sites item; otherwise the current site string, even a
        // comma-joined one, is offered as one item.
        String[] item = site.equals("") ? new String[]{"全部网点"} : new String[]{site};
        int height = smartRefresh.getHeight();
        SidePopuwindow sidePopuwindow = new SidePopuwindow(getActivity(), rlFilter, height, 0, Arrays.asList(item), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SideEntity> listData = sidePopuwindow.getListData();
                // At least one site must be chosen; the names are joined with commas into site.
                // For example, picking A and B out of three gives site "A,B" and the label "A,B",
                // while picking all three gives the all-sites label.
                if (listData.size() > 0) {
                    List<String> spItemCode = new ArrayList<>();
                    for (SideEntity entity : listData) {
                        spItemCode.add(entity.getSpName());
                    }
                    site = StringUtils.ListToString(spItemCode, ",");
                    if (listData.size() == sidePopuwindow.getDataSize())
                        textView.setText("全部网点");
                    else
                        textView.setText(site);
                    sidePopuwindow.dismiss();
                    refreshData(true);
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    @OnClick(R.id.bt_batch_transport)
    void batchTransport() {
        // Nothing is sent when no entry is selected.
        if (selectList.size() == 0) {
            UIUtils.showMsg(getActivity(), "请选择您需要转运的单据！");
            return;
        }
        boolean isCustomerId = true;
        ArrayList<String> preOrderIds = new ArrayList<>();
        for (ReservationEntity entity : selectList) {
            // Every selected entry must have the same getShipCompany as the first one. For
            // example, for [X, X, Y] the third entry differs, so the message is shown and nothing
            // opens.
            if (entity.getShipCompany().equals(selectList.get(0).getShipCompany())) {
                preOrderIds.add(entity.getOrderId());
            } else {
                isCustomerId = false;
            }
        }
        if (isCustomerId == false) {
            UIUtils.showMsg(getActivity(), "客户ID不一致！请检查后转运");
            return;
        }
        // Uses the same route, arguments and request code 101 as the single-row transfer, with
        // every selected order id.
        ARouter.getInstance().build("/program/modules/transportationmanage/order/edit/OrderEditActivity")
                .withStringArrayList("param_arg0", preOrderIds)
                .withInt("param_arg1", OrderEditActivity.STATUS_ADD)
                .navigation(getActivity(), 101);
    }

    public void onCallDatePicker(String startDate, String endDate) {
        // The first child of the activity's content view is passed to the picker as its anchor.
        View content = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // Replaces the custom-range entry at index 3 with the new range, updates the short
                // label and both date fields, then reloads.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                vDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The qualified names are needed because the method parameters hide the fields of
                // the same name.
                TransportFragment.this.startDate = entity.getStartDate();
                TransportFragment.this.endDate = entity.getEndDate();
                refreshData(true);
            }
        });
        // The picker opens on the current range.
        datePicker.onShow(content, startDate, endDate, 0);
    }

    private void searchKey(String key) {
        // fromIterable subscribed without a scheduler runs synchronously, so dataList is refilled
        // before notifyDataSetChanged is called below.
        dataList.clear();
        Observable.fromIterable(searchList).filter(new Predicate<ReservationEntity>() {
            @Override
            public boolean test(ReservationEntity entity) throws Exception {
                // Case-sensitive substring match: an entry is kept if any of the five fields
                // contains the key. For example, the key "138" keeps entries whose phone contains
                // it.
                return entity.getShipCompany().contains(key) || entity.getEndRegion().contains(key) || entity.getShipper().contains(key) || entity.getOCustContract().contains(key) || entity.getShipPhone().contains(key);
            }
        }).subscribe(new Consumer<ReservationEntity>() {
            @Override
            public void accept(ReservationEntity entity) throws Exception {
                dataList.add(entity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void refreshData(boolean isLoading) {
        // isLoading only decides whether a loading indicator is shown; every load uses the current
        // date, site and type fields.
        if (isLoading)
            showLoading();
        presenter.loadListData(startDate, endDate, site, type);
    }

    public static void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The trimmed text is copied, but the message shows the text as passed in.
        cmb.setText(content.trim());
        UIUtils.showMsg(context, "复制成功(" + content + ")");
    }

    /**
     * POSTING delivers the event on the thread that posted it; only the warehouse-in refresh
     * action reloads this list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void notifyDataRefresh(EventBusEntity entity) {
        if (entity.getEntityType() == EventBusAction.ACTION_WAREHOUSE_IN_REFRESH) {
            refreshData(true);
        }
    }

    @OnClick(R.id.iv_scan)
    void onScan() {
        // The scan stops when the permission helper returns false.
        if (!new PermissionsUtils().popUpReminder(getActivity(), true, true, true, false, false, false))
            return;
        switch (scanType) {
            case 0: // 本地扫描
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 11 brings the scan back to onActivityResult.
                startActivityForResult(intent, 11);
                break;
            case 1: // 通览扫描
                Intent intent2 = new Intent(getActivity(), CaptureActivity.class);
                // Mode 1 starts without a result request; the capture screen sends its scans as
                // broadcasts with CUSTOM_ACTION.
                intent2.putExtra("scan_type", 1);
                intent2.putExtra("custom_action", CUSTOM_ACTION);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void loadSuccess(List<ReservationEntity> datetList) {
        smartRefresh.finishRefresh();
        // A successful load resets all three lists, so checks from the previous load are dropped.
        dataList.clear();
        searchList.clear();
        selectList.clear();
        if (datetList.size() > 0) {
            dataList.addAll(datetList);
            searchList.addAll(dataList);
        } else {
            showLoadEmpty();
        }
        // Applies the current search text again so that the rows shown stay filtered after a
        // reload.
        if (!TextUtils.isEmpty(searchBar.getSearchText())) {
            searchKey(searchBar.getSearchText());
        }
        adapter.notifyDataSetChanged();
        setDataStatistics();
    }

    @Override
    public void loadFail(String msg) {
        smartRefresh.finishRefresh();
        UIUtils.showMsg(getActivity(), msg);
        // A failed load also empties every list and resets the count, so rows from an earlier load
        // do not stay on screen.
        dataList.clear();
        searchList.clear();
        selectList.clear();
        adapter.notifyDataSetChanged();
        setDataStatistics();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), "取消入库成功！");
        // The row is read from dataList before it is removed by index: first it leaves the
        // selection if checked, then searchList, then dataList.
        if (dataList.get(currentPosition).isCheck()) {
            selectList.remove(dataList.get(currentPosition));
        }
        searchList.remove(dataList.get(currentPosition));
        dataList.remove(currentPosition);
        adapter.notifyDataSetChanged();
        setDataStatistics();
        // Posts a reservation refresh event so that other subscribers can reload.
        EventBusEntity<String> entity = new EventBusEntity<>();
        entity.setEntityType(EventBusAction.ACTION_RESERVATION_REFRESH);
        EventBus.getDefault().post(entity);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 11:
                // With no result intent, nothing is done.
                if (data == null)
                    return;
                // Only a mode 0 result is used: the scan_result extra goes through
                // AppUtils.onScanResultProcess and is set as the search text.
                if (scanType == 0) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String result = bundle.getString("scan_result");
                        searchBar.setSearchText(AppUtils.onScanResultProcess(result));
                    }
                }
                break;
            case 101:
                // Any return from the edit screen reloads, whatever the result code.
                refreshData(true);
                break;
        }
    }

    /**
     * A broadcast scan is matched against getOCustContract in the displayed list. An unknown
     * number or one that is already selected only shows a message; otherwise the first matching
     * entry is checked and added. For example, a first scan of a listed number raises the count by
     * one, and scanning it again shows the already-scanned message.
     */
    void processScanPreOrderResult(String result) {
        boolean isListContains = false;
        boolean has = false;
        for (ReservationEntity entity : dataList) {
            if (entity.getOCustContract().equals(result)) {
                isListContains = true;
                if (selectList.contains(entity)) {
                    has = true;
                }
            }
        }
        if (!isListContains) {
            UIUtils.showMsg(context, "扫描非转运快递单!");
            return;
        }
        if (has) {
            UIUtils.showMsg(context, "当前转运快递单已扫描!");
            return;
        }
        for (ReservationEntity entity : dataList) {
            if (entity.getOCustContract().equals(result)) {
                entity.setCheck(true);
                selectList.add(entity);
                UIUtils.showMsg(context, "快递单号:" + result + "扫描成功!");
                break;
            }
        }
        setDataStatistics();
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_transport;
    }

    private ScanBroadCastReceiver scanBroadCastReceiver;

    @Override
    public void onResume() {
        super.onResume();
        // The null check makes sure the receiver is created and registered only once, however
        // often onResume runs; it is unregistered in onDestroy, not in onPause.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new ScanBroadCastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(CUSTOM_ACTION);
            // From API 26 on, the registerReceiver overload that takes a flags argument is used.
            if (Build.VERSION.SDK_INT >= 26) {    // Android 8.0 以上
                getActivity().registerReceiver(scanBroadCastReceiver, filter, 2);
            } else {
                getActivity().registerReceiver(scanBroadCastReceiver, filter);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the EventBus subscription and the scan receiver stay active until onDestroy.
        EventBus.getDefault().unregister(this);
        if (scanBroadCastReceiver != null) {
            getContext().unregisterReceiver(scanBroadCastReceiver);
        }
    }

    class ScanBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again before scan_result is read and passed to
            // processScanPreOrderResult.
            if (CUSTOM_ACTION.equals(intent.getAction())) {
                String result = intent.getStringExtra("scan_result");
                processScanPreOrderResult(result);
            }
        }
    }
}
