/*
 * Lists bills in a pull-to-refresh list, filtered by date range, the bst and est site strings,
 * user name and keyword, lets the user pick bills, and prints the picked ones one after another on
 * a Bluetooth printer through PrinterManager. Filter changes, the search box and the refresh and
 * load-more gestures all go through loadOrRefreshBillList, which asks the presenter for a page;
 * refreshData replaces dataList and loadData appends to it. Picks are kept in selectedData
 * alongside each bill's select flag, and the right tab shows that list alone. Printing runs as a
 * chain: onPrinter connects, connected loads the first picked bill's details, showBillDetails
 * posts a delayed print message, and the handler prints that bill and loads the next, until the
 * last bill schedules the teardown message.
 */
package com.renvanix.warehous.modules.program.modules.application.batchprinter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.local.listener.onBatchPrinterListener;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.BatchPrinterAdapter;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.widget.permissionsite.PermissionSitePopuwndow;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchCustomerBar;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatchPrinterActivity extends BaseActivity<BatchPrinterPresenter> implements BatchPrinterContract.View, View.OnClickListener {

    FrameLayout flContent;
    FilterSelect filterSelect;
    SearchCustomerBar searchBar;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;
    LinearLayout llBottom;
    TextView tvAll;
    int baseTextColor;
    int defaultColor;
    TextView tvLeft;
    TextView tvRight;
    Button btSubmit;
    /**
     * Page number last requested, starting at 1; loadOrRefreshBillList resets it to 1 on refresh
     * and raises it by one on load more.
     */
    int pageIndex;
    /**
     * Rows per page, read in setUpView from the stored page-size setting, with 1000 when nothing
     * is stored.
     */
    int pageSize;
    private SidePopuwindow sidePopuwindow;
    private PermissionSitePopuwndow permissionSitePopuwndow;
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Bills loaded so far across all pages; the adapter shows this list on the left tab.
     */
    List<BillEntity> dataList = new ArrayList<>();
    /**
     * Picked bills in the order they were picked, at most one entry per FTID after each pick; the
     * batch print walks this list by selectPosition.
     */
    List<BillEntity> selectedData = new ArrayList<>();
    BatchPrinterAdapter adapter;
    String[] timeList;
    /**
     * Date spinner labels: the entries copied from timeList, then the custom range entry, which
     * the spinner and onCallDatePicker both expect at index 3.
     */
    List<String> timeData;
    public String startDate;
    public String endDate;
    public String bst = "";
    public String est = "";
    public String userName = "";
    public String keyWord = "";

    /**
     * Index into selectedData of the bill being printed; the handler advances it after each print,
     * and both the last-bill branch and the teardown message set it back to 0.
     */
    private int selectPosition;
    /**
     * True only between the printer's connected callback and the teardown message; showBillDetails
     * drops details that arrive while it is false, which stops the chain after a cancel.
     */
    private boolean batchRunning;
    public final int HANDLE_MSG_CODE_PRINTER = 100;//打印蓝牙打印数据
    public final int HANDLE_MSG_CODE_DESTROY = 101;//断开蓝牙打印
    /**
     * Date spinner position last chosen, passed back to the spinner so it opens on that choice.
     */
    int index = 0;
    /**
     * Popup height: the content height plus the bottom bar in onClick, while showSidePopuwindow
     * overwrites it with the content height alone.
     */
    int height;
    List<String> endSites;
    public Permissions permissions;

    private MaterialDialog progressDialog;

    /**
     * 0 while the left tab shows dataList, 1 while the right tab shows selectedData; item clicks
     * use it to pick which list the position indexes.
     */
    private int tabType = 0;
    /**
     * Delay in ms before the next print message; starts at 1500 and is reset to 1500 times the
     * page count the printer reports for each printed bill.
     */
    int pagenum = 1500;
    /**
     * Created on the thread that builds the activity, so print and teardown messages run one at a
     * time on the UI thread and can be delayed or removed as a group.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Prints one converted bill, then either loads the next picked bill's details,
                // which come back through showBillDetails, or ends the batch.
                case HANDLE_MSG_CODE_PRINTER: {
                    if (msg.obj != null) {
                        DataEntity entity = (DataEntity) msg.obj;
                        PrinterManager.getInstance().executeBillBatchPrinter(BatchPrinterActivity.this,
                                entity, new PrinterManager.PrinterBatchReceiverPageNumListener() {
                                    @Override
                                    public void pageNum(int page) {
                                        // The delay before the next bill is 1500 ms multiplied by
                                        // the page count the printer reports for this bill. Page
                                        // counts of 2 and then 3 give delays of 3000 and then
                                        // 4500 ms.
                                        pagenum = 1500 * page;
                                    }
                                });
                        // Advance before the progress update, so after the first of three bills
                        // the dialog shows 1 * 100 / 3 = 33% beside the second bill's FTID.
                        selectPosition++;
                        if (selectPosition < selectedData.size()) {
                            setProgressDialogInfo(selectedData.get(selectPosition).getFTID());
                            presenter.loadBillDetails(selectedData.get(selectPosition).getFTID());
                        } else {
                            // Runs before selectedData is cleared because setProgressDialogInfo
                            // divides by its size; with 3 bills it shows 3 * 100 / 3 = 100%.
                            setProgressDialogInfo(selectedData.get(selectedData.size() - 1).getFTID());
                            // 发送消息关闭蓝牙打印
                            handler.sendEmptyMessageDelayed(HANDLE_MSG_CODE_DESTROY, selectedData.get(selectedData.size() - 1).getQty() * 1500);
                            selectPosition = 0;
                            selectedData.clear();
                            // Once the batch is done, the button text loses its count and every
                            // loaded bill is unselected.
                            onShowSelectedItem();
                            onAllSelectStatusSwitch(false, true);
                        }

                    }
                }
                break;
                // Teardown, reached from the dialog's button or after the last bill: closes the
                // progress dialog and drops any queued print message, so no further bill goes out.
                case HANDLE_MSG_CODE_DESTROY: {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    handler.removeMessages(HANDLE_MSG_CODE_PRINTER);
                    handler.removeMessages(HANDLE_MSG_CODE_DESTROY);
                    batchRunning = false;
                    selectPosition = 0;
                }
                break;
            }
        }
    };

    public BatchPrinterActivity() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_batch_printer;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (null == presenter) return;
        this.presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        // Starts with no picks and closes any printer session still open before the screen builds
        // its state.
        selectedData.clear();
        searchBar.setScanVisible(View.VISIBLE);
        PrinterManager.getInstance().onDestroy(context);
        permissions = new Permissions(this);
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // Page size comes from the "s_p_other" store.
        pageSize = new StoreAuxiliary(context, "s_p_other").getInt(StoreConstants.KEY_PAGE_NUM, 1000);
        pageIndex = 1;
        this.endSites = BillUtils.getLimitEndSiteList(this,
                StoreConstants.KEY_SITE_END_PERMISSION);

        // The three permission checks go from the first to the last, and only the first one held
        // applies; every branch sets bst to the user's login site and est to the allowed end sites
        // joined by commas, and only the last one also limits results to the user's own name. With
        // none held, bst, est and userName stay empty.
        if (permissions.hasPermission(5500104L)) {
            //查看权限全部
            this.bst = UserHelpers.getInstance().getUser().getLogSite();
            this.est = endSites != null && endSites.size() > 0 ? StringUtils.ListToString(endSites, ",") : "";
            this.userName = "";
        } else if (permissions.hasPermission(5500103L)) {
            //查看权限部门
            this.bst = UserHelpers.getInstance().getUser().getLogSite();
            this.est = endSites != null && endSites.size() > 0 ? StringUtils.ListToString(endSites, ",") : "";
            this.userName = "";
        } else if (permissions.hasPermission(5500101L)) {
            //查看权限个人
            this.bst = UserHelpers.getInstance().getUser().getLogSite();
            this.est = endSites != null && endSites.size() > 0 ? StringUtils.ListToString(endSites, ",") : "";
            this.userName = UserHelpers.getInstance().getUser().getUserName();
        }
        // Appended after the timeList entries as the custom range label, holding today as both
        // start and end.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BatchPrinterAdapter(dataList);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);


        smartRefresh.setRefreshHeader(new MaterialHeader(getContext())
                .setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-down reloads page 1; pull-up asks for the next page.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadOrRefreshBillList(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadOrRefreshBillList(1);
            }
        });
        // Start-site label begins with the user's login site and end-site label with the all-sites
        // text, matching the bst and est set above.
        filterSelect.setItemClick(this);
        filterSelect.setTreeText(UserHelpers.getInstance().getUser().getLogSite());
        filterSelect.setFourText("全部网点");

        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the search text, typed or set, reloads from page 1 with the new
                // keyword.
                keyWord = s.toString();
                loadOrRefreshBillList(1);
            }
        });
        // Row and child-view clicks both toggle the same pick, in dataList on the left tab or in
        // selectedData on the right.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType) {
                    case 0: {
                        dataSelect(dataList, position);
                    }
                    break;
                    case 1: {
                        dataSelect(selectedData, position);
                    }
                    break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType) {
                    case 0: {
                        dataSelect(dataList, position);
                    }
                    break;
                    case 1: {
                        dataSelect(selectedData, position);
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        loadOrRefreshBillList(1);
    }

    /**
     * @param data 数据源
     * @param i    下标
     */
    private void dataSelect(List<BillEntity> data, int i) {
        // Unpicking clears the bill's flag and removes entries in selectedData with the same FTID;
        // on the right tab the list passed in is selectedData itself.
        if (data.get(i).isSelectStatus()) {
            data.get(i).setSelectStatus(false);
            for (int k = 0; k < selectedData.size(); k++) {
                if (selectedData.get(k).getFTID().equals(data.get(i).getFTID())) {
                    selectedData.remove(k);
                }
            }
        } else {
            BillEntity bill = data.get(i);
            bill.setSelectStatus(true);
            // Picking first drops any entry with the same FTID, walking backwards so removals do
            // not shift entries still to be checked, then appends the bill, so a bill shows up
            // once.
            for (int k = selectedData.size() - 1; k >= 0; k--) {
                if (selectedData.get(k).getFTID().equals(bill.getFTID())) {
                    selectedData.remove(k);
                }
            }
            selectedData.add(bill);
        }
        onShowSelectedItem();
        adapter.notifyDataSetChanged();
    }

    /**
     * 已选中的数量
     */
    private void onShowSelectedItem() {
        // Button shows the pick count, for example 3 picks give the label with 已选3.
        btSubmit.setText(selectedData.size() > 0 ? "批量打印（已选" + selectedData.size() + "）" : "批量打印");
    }

    /**
     * 全选/取消状态切换
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean notifyAdapter) {
        // Changes only the label when notifyAdapter is false; with true it also sets every loaded
        // bill's flag and rebuilds selectedData to hold either none or all of dataList.
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (notifyAdapter) {
            selectedData.clear();
            // fromIterable with no scheduler runs the consumer on the calling thread, so every
            // flag is set before addAll and the adapter refresh.
            Observable.fromIterable(dataList).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity billEntity) throws Exception {
                    billEntity.setSelectStatus(isAllSelectStatus);
                }
            });
            if (isAllSelectStatus) {
                selectedData.addAll(dataList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断当前全选状态
     *
     * @return 是否全选
     */
    private boolean isAllSelectStatus() {
        // Compares counts only and needs at least one pick, so an empty list counts as not all
        // selected and the switch goes to select-all.
        return selectedData.size() == dataList.size() && selectedData.size() != 0;
    }

    public void loadOrRefreshBillList(int pageType) {
        // 1 刷新，其他为加载更多
        pageIndex = (pageType == 1) ? 1 : ++pageIndex;
        // pageType is passed on with the filters so the presenter can tell a refresh from a load
        // more.
        presenter.loadBillData(startDate, endDate, bst, est
                , userName, pageIndex, pageSize, keyWord, pageType);
    }

    /**
     * 初始化数据，运费不可见时置零
     */
    private void initList() {
        // Sets FBasic and FTotal to 0 for every loaded bill whose payment
        // BillAuxiliary.isShowFreight rejects; it runs again over earlier pages after each load,
        // and a zeroed amount stays zero.
        Observable.fromIterable(dataList).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                billEntity.setFBasic(BillAuxiliary.isShowFreight(BatchPrinterActivity.this, billEntity.getPayment()) ? billEntity.getFBasic() : 0);
                billEntity.setFTotal(BillAuxiliary.isShowFreight(BatchPrinterActivity.this, billEntity.getPayment()) ? billEntity.getFTotal() : 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Height is taken before the switch so the date spinner sits above both the content area
        // and the bottom bar.
        height = flContent.getHeight() + llBottom.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1://日期筛选
                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect,
                        timeData, index, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        index = position;
                        // Position 3 is the custom range and opens the date picker with the
                        // current range; other positions whose label matches one of the three
                        // presets set the dates and reload page 1, then close the spinner.
                        if (position != 3) {
                            filterSelect.setOneText(timeData.get(position));
                            switch (timeData.get(position)) {
                                case "今日"://今日
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    showLoading();
                                    loadOrRefreshBillList(1);
                                    break;
                                case "昨日"://昨日
                                    startDate = DateUtil.getstartOfYesterday();
                                    endDate = DateUtil.getstartOfYesterday();
                                    showLoading();
                                    loadOrRefreshBillList(1);
                                    break;
                                case "近7日":
                                    startDate = DateUtil.getStartOfLast7Days();
                                    endDate = DateUtil.getCurrentDate();
                                    showLoading();
                                    loadOrRefreshBillList(1);
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {//自定义
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
                break;
            case R.id.lin_select_3://始发网点
                // Choosing start sites needs the same permission as the first branch in setUpView;
                // the end-site choice has no check.
                if (permissions.hasPermission(5500104L)) {
                    showSidePopuwindow(0);
                } else {
                    UIUtils.showMsg(this, getString(R.string.tips_no_permission));
                }
                break;
            case R.id.lin_select_4://目的网点
                showSidePopuwindow(1);
                break;
        }
    }

    /**
     * The left tab restores the full list with search, filters and paging; the right tab opens
     * only when something is picked and turns paging off, since selectedData is not paged.
     */
    void onTabSelect(View v) {
        switch (v.getId()) {
            case R.id.tv_selected_left: {
                tabType = 0;
                adapter.setNewData(dataList);
                searchBar.setVisibility(View.VISIBLE);
                filterSelect.setVisibility(View.VISIBLE);
                initTab(tvLeft);
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadMore(true);
                if (dataList.size() == 0) {
                    showLoadEmpty();
                }
            }
            break;
            case R.id.tv_selected_right: {
                if (selectedData.size() > 0) {
                    tabType = 1;
                    initTab(tvRight);
                    adapter.setNewData(selectedData);
                    searchBar.setVisibility(View.GONE);
                    filterSelect.setVisibility(View.GONE);
                    smartRefresh.setEnableRefresh(false);
                    smartRefresh.setEnableLoadMore(false);
                    showContent();
                } else {
                    UIUtils.showMsg(BatchPrinterActivity.this, "您还未选择运单！");
                }
            }
            break;
        }
    }

    private void initTab(TextView selectedTab) {
        // Clears both tabs before styling the chosen one, so only one ever looks selected.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        selectedTab.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        selectedTab.setTextColor(defaultColor);
    }

    /**
     * bst 首发网点
     * est 目的网点
     *
     * @param flag 0 始发网点，1 目的网点
     */
    private void showSidePopuwindow(final int flag) {
        String[] endSite;
        String[] startSite;
        height = flContent.getHeight();
        switch (flag) {
            case 0://始发网点
                // An empty bst gives an empty array, since splitting an empty string on "," would
                // give one empty site name.
                startSite = bst.equals("") ? new String[0] : bst.split(",");
                permissionSitePopuwndow = new PermissionSitePopuwndow(this,
                        filterSelect, height, 0, Arrays.asList(startSite), 0, StoreConstants.KEY_SITE_START_PERMISSION);
                permissionSitePopuwndow.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> siteNames = new ArrayList<>();
                        List<SideEntity> selectPermissionSite = permissionSitePopuwndow
                                .getListData();
                        if (selectPermissionSite.size() > 0) {
                            for (SideEntity sideEntity : selectPermissionSite) {
                                siteNames.add(sideEntity.getSpName());
                            }
                            // Picking every offered site shows the all-sites label, but bst still
                            // becomes the joined names; no pick leaves the popup open with a
                            // prompt.
                            if (selectPermissionSite.size() == permissionSitePopuwndow
                                    .getDataSize()) {
                                filterSelect.setTreeText("全部网点");
                            } else {
                                filterSelect.setTreeText(StringUtils.ListToString(siteNames, ","));
                            }
                            bst = StringUtils.ListToString(siteNames, ",");
                            showLoading();
                            loadOrRefreshBillList(1);
                            permissionSitePopuwndow.dismiss();
                        } else {
                            UIUtils.showMsg(BatchPrinterActivity.this, "请选择网点");
                        }
                    }
                });
                break;
            case 1:// 目的网点
                endSite = est.equals("") ? new String[0] : est.split(",");
                permissionSitePopuwndow = new PermissionSitePopuwndow(this, filterSelect, height, 0,
                        Arrays.asList(endSite), 0, StoreConstants.KEY_SITE_END_PERMISSION);
                permissionSitePopuwndow.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> siteNames = new ArrayList<>();
                        List<SideEntity> selectPermissionSite = permissionSitePopuwndow
                                .getListData();
                        if (selectPermissionSite.size() > 0) {
                            for (SideEntity sideEntity : selectPermissionSite) {
                                siteNames.add(sideEntity.getSpName());
                            }
                            // Picking every end site resets est to the allowed endSites list
                            // rather than the picked names, the same value setUpView uses; this
                            // path reloads without showLoading.
                            if (selectPermissionSite.size() == permissionSitePopuwndow
                                    .getDataSize()) {
                                filterSelect.setFourText("全部网点");
                                est = endSites != null && endSites.size() > 0 ? StringUtils.ListToString(endSites, ",") : "";
                            } else {
                                filterSelect.setFourText(StringUtils.ListToString(siteNames, ","));
                                est = StringUtils.ListToString(siteNames, ",");
                            }
                            loadOrRefreshBillList(1);
                            permissionSitePopuwndow.dismiss();
                        } else {
                            UIUtils.showMsg(BatchPrinterActivity.this, "请选择网点");
                        }
                    }
                });
                break;
        }
    }

    /**
     * 日期筛选
     */
    public void onCallDatePicker(String startDate, String endDate) {
        ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker.onCallDatePicker(this, startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                // Replaces the custom entry at index 3 with the picked range, keeping the spinner
                // labels and positions in line.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity
                        .getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date, so a value of the
                // form yyyy-MM-dd is shown as MM-dd.
                filterSelect.setOneText(dateEntity.getStartDate().substring(5) + "/" + dateEntity
                        .getEndDate().substring(5));
                BatchPrinterActivity.this.startDate = dateEntity.getStartDate();
                BatchPrinterActivity.this.endDate = dateEntity.getEndDate();
                showLoading();
                loadOrRefreshBillList(1);
            }
        });
    }

    /**
     * 设置批量打印进度提示
     *
     * @param billno 提单号
     */
    private void setProgressDialogInfo(String billno) {
        // Does nothing once the dialog is gone, for example after a cancel; the percent uses
        // integer division, so 2 of 3 shows 66%.
        if (progressDialog != null && progressDialog.isShowing()) {
            View contentView = progressDialog.getCustomView();
            ProgressBar progress = (ProgressBar) contentView.findViewById(R.id.v_progressbar);
            TextView tvProgress = (TextView) contentView.findViewById(R.id.tv_percentage);
            TextView tvBillno = (TextView) contentView.findViewById(R.id.tv_bill_no);
            tvBillno.setText(billno);
            tvProgress.setText(selectPosition * 100 / selectedData.size() + "%");
            progress.setProgress(selectPosition * 100 / selectedData.size());
        }
    }

    /**
     * 全选或者取消
     *
     * @param v
     */
    void onAllSelect(TextView v) {
        // Flips between picking all loaded bills and none, based on the state before the click.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    /**
     * 蓝牙打印
     */
    void onPrinter() {
        // Ends any earlier batch session before checking the picks, so even an empty pick leaves
        // no session open.
        PrinterManager.getInstance().destroyBillBatchPrinter(this);
        if (selectedData.size() == 0) {
            UIUtils.showMsg(this, "请选择需要打印的运单");
            return;
        }
        PrinterManager.getInstance().startBillBatchPrinter(this, new onBatchPrinterListener() {
            @Override
            public void start() {
                // The dialog's button posts teardown at once, which closes the dialog, drops
                // queued prints and clears batchRunning.
                progressDialog = UIUtils.showBatchPrinterDialog(BatchPrinterActivity.this, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        handler.sendEmptyMessageDelayed(HANDLE_MSG_CODE_DESTROY, 0);
                    }
                });
            }

            @Override
            public void connected() {
                // The chain starts here: mark the batch running, show 0% for the bill at
                // selectPosition, and load its details.
                batchRunning = true;
                setProgressDialogInfo(selectedData.get(selectPosition).getFTID());
                presenter.loadBillDetails(selectedData.get(selectPosition).getFTID());
            }

            @Override
            public void printed() {

            }
        });
    }

    @Override
    public void refreshData(List<BillEntity> datas) {
        // dataList is replaced but selectedData is kept, so picks from before the refresh stay in
        // the button count and the right tab.
        showContent();
        dataList.clear();
        smartRefresh.finishRefresh(true);
        if (datas.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(datas);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
            dataList.clear();
        }
        initList();
        onShowSelectedItem();
        // Resets only the select-all label; bill flags and selectedData are left as they are.
        onAllSelectStatusSwitch(false, false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(List<BillEntity> datas) {
        // An empty or null page ends paging with no more data; the page number keeps its raised
        // value.
        if (datas != null && datas.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            dataList.addAll(datas);
        } else {
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        initList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadBillFaild(String msg) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        dataList.clear();
        adapter.notifyDataSetChanged();
        // The list is cleared on any failure, but the empty view shows only for the no-data
        // message.
        if (msg.equals("无数据")) showLoadEmpty();
    }

    @Override
    public void showBillDetails(BillDetialEntity billDetialEntity, List<EntryEntity> entryEntities) {
        // Details that arrive after a cancel or teardown are dropped here, which ends the chain.
        if (!batchRunning) return;
        DataEntity printData = new PrinterAuxiliary<>(this).getConvertPrinter(billDetialEntity
                , entryEntities);
        // 蓝牙打印
        Message msg = new Message();
        msg.what = HANDLE_MSG_CODE_PRINTER;
        msg.obj = printData;
        // A page count of 0 would give no delay, so the default of 1500 ms is used instead.
        if (pagenum == 0) {
            pagenum = 1500;
        }
        // The delay comes from the page count of the bill printed before this one; the first bill
        // waits 1500 ms, or the last value from an earlier batch.
        handler.sendMessageDelayed(msg, pagenum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the printer session and drops queued messages so none run after the screen is
        // gone.
        PrinterManager.getInstance().destroyBillBatchPrinter(this);
        handler.removeMessages(HANDLE_MSG_CODE_PRINTER);
        handler.removeMessages(HANDLE_MSG_CODE_DESTROY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 returns a scan; its scan_result extra goes into the search bar, and no
        // extras leaves the search as it was.
        if (requestCode == 11) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanNo = bundle.getString("scan_result");
                searchBar.setSearchText(scanNo);
            }
        }
    }
}
