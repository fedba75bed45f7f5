/*
 * Lists waybills for the user's site over a chosen date range, lets the driver pick them by tap,
 * by select-all or by barcode scan, and submits the picked ones as one comma-joined FTID string
 * together with vid. The presenter's loadStockData answers through showStockList or
 * showStockListFail, and submitData answers through requestSuccess or requestFaild. The rows are
 * shared across lists: searchList keeps the last load, listData is what the adapter shows on the
 * left tab and is rebuilt by searches, and selectedData holds the picked bills and backs the right
 * tab. Scan results arrive either through onActivityResult or through a broadcast receiver
 * registered in onResume, and both paths end in matchingScanBill.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.load;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.DispatchStockAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 装车点交
 */
public class LoadActivity extends BaseActivity<LoadPresenter> implements LoadContract.View {
    /**
     * Action the scan receiver filters on; it is also handed to the scan screen as custom_action
     * in the broadcast scan mode.
     */
    private static final String CUSTOM_ACTION = "LoadActivity";

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_oneText)
    TextView tvOneText;
    @BindView(R.id.tv_all_select)
    TextView tvAll;
    /**
     * Read from the param_arg1 route argument and sent with the joined FTIDs on submit.
     */
    @Autowired(name = "param_arg1")
    String vid;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Rows shown on the left tab; the adapter holds this same list object, so clearing, refilling
     * and notifying it updates the screen.
     */
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Picked bills in pick order; shown directly on the right tab, so changes to it change that
     * tab's rows.
     */
    private List<BillEntity> selectedData = new ArrayList<>();
    /**
     * Full copy of the last successful load; searches and the empty search box read from it.
     */
    private List<BillEntity> searchList = new ArrayList<>();
    /**
     * Searched instead of searchList whenever it has entries.
     */
    private List<BillEntity> filterList = new ArrayList<>();
    private DispatchStockAdapter dispatchStockAdapter;
    private ScanBroadCastReceiver scanBroadCastReceiver;

    private StoreAuxiliary storeAuxiliary;
    @BindView(R.id.tv_tab_left)
    TextView tvTabLeft;
    @BindView(R.id.tv_tab_right)
    TextView tvTabRight;
    @ColorInt
    int baseTextColor;
    @ColorInt
    int defaultColor;

    /**
     * 0 means the left tab showing listData, 1 the right tab showing selectedData; click handlers
     * use it to know which list a position belongs to.
     */
    private int tabType = 0;
    String[] timeList;
    /**
     * Spinner entries: the entries of timeList plus a custom range entry appended in setUpData,
     * which the date picker replaces.
     */
    List<String> timeData;
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Start and end of the current range, reused by every reload including pull-to-refresh.
     */
    private String date1, date2;
    private String site;//用户所属网点
    /**
     * Last chosen spinner position, handed back to the popup each time it is reopened.
     */
    int index = 0;
    int height;

    @Override
    protected void setUpModel() {
        // The presenter must be injected before attachView; if injection leaves it null, nothing
        // is attached.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        storeAuxiliary = new StoreAuxiliary(this, "s_p_app");
        setUpRight("扫描运单");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        // Built over listData itself, not a copy.
        dispatchStockAdapter = new DispatchStockAdapter(listData, DispatchStockAdapter.SHOWCHECK);
        rv_list.setAdapter(dispatchStockAdapter);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text filters the stored rows; clearing the box puts the whole stored
                // list back into listData.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString(), filterList.size() > 0 ? filterList : searchList);
                } else {
                    listData.clear();
                    listData.addAll(filterList.size() > 0 ? filterList : searchList);
                    dispatchStockAdapter.setNewData(listData);
                }
            }
        });
        //刷新的小箭头
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads with the current site and range; showStockList or showStockListFail
                // stops the refresh animation.
                presenter.loadStockData(site, date1, date2);
            }
        });
        dispatchStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position refers to whichever list the adapter currently shows, so the tab
                // decides which list is indexed.
                switch (tabType) {
                    case 0:
                        dataSelect(listData, position);
                        break;
                    case 1:
                        dataSelect(selectedData, position);
                        break;
                    default:
                        break;
                }

            }
        });

        // Child-view clicks toggle selection exactly like row clicks.
        dispatchStockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType) {
                    case 0:
                        dataSelect(listData, position);
                        break;
                    case 1:
                        dataSelect(selectedData, position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Starts with today as both ends of the range, matching the "今日" label.
        date1 = DateUtil.getCurrentDate();
        date2 = DateUtil.getCurrentDate();
        site = UserHelpers.getInstance().getUser().getLogSite();
        tvOneText.setText("今日");
        timeData = new ArrayList<>(Arrays.asList(timeList));
        showLoading();
        presenter.loadStockData(site, date1, date2);
        // The custom range entry is appended after the base entries, giving it the index the
        // spinner handler treats as the custom choice.
        timeData.add(date1 + " <font color='#FF6600'>至</font> " + date2);
    }

    /**
     * Toggles one bill's flag and its membership in selectedData. On the right tab the list is
     * selectedData itself, so deselecting removes the row from the shown list. The select-all
     * label is then recomputed with isCallBack false, which changes only its text.
     */
    private void dataSelect(List<BillEntity> list, int position) {
        if (list.get(position).isSelectStatus()) {
            list.get(position).setSelectStatus(false);
            selectedData.remove(list.get(position));
        } else {
            list.get(position).setSelectStatus(true);
            selectedData.add(list.get(position));
        }
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        dispatchStockAdapter.notifyDataSetChanged();
    }

    /**
     * Switches tab state, highlight and adapter data in one call; used after each load to return
     * to the left tab.
     */
    private void tableChange(int tabType, TextView tabView) {
        this.tabType = tabType;
        initTab(tabView);
        initModel();
    }

    private void initModel() {
        dispatchStockAdapter.setNewData(tabType == 0 ? listData : selectedData);
        searchBar.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    //时间筛选
    @OnClick(R.id.tv_oneText)
    void ontvOneText() {
        // Measured on each open so the popup fits the current content area.
        height = flContent.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(this, llHead, timeData,
                index, height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                LoadActivity.this.index = index;
                // Position 3 opens the date picker instead of a fixed range, and the popup stays
                // open until the picker completes.
                if (index != 3) {
                    tvOneText.setText(timeData.get(index));
                    // Chooses by label text; a label not matched here only updates tvOneText and
                    // closes the popup.
                    switch (timeData.get(index)) {
                        case "今日":
                            date1 = DateUtil.getCurrentDate();
                            date2 = DateUtil.getCurrentDate();
                            presenter.loadStockData(site, date1, date2);
                            break;
                        case "近7日":
                            date1 = DateUtil.getStartOfLast7Days();
                            date2 = DateUtil.getCurrentDate();
                            presenter.loadStockData(site, date1, date2);
                            break;
                        case "昨日":
                            date1 = DateUtil.getstartOfYesterday();
                            date2 = DateUtil.getstartOfYesterday();
                            presenter.loadStockData(site, date1, date2);
                            break;
                        default:
                            break;
                    }
                    spinnerPopuwindow.dismiss();
                } else {
                    onCallDatePicker(date1, date2);
                }
            }

        });
    }

    public void onCallDatePicker(final String date1, String date2) {
        // The first child of the content view is the anchor the picker is shown over.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // Drops the old custom entry and appends the new one; with four entries the new
                // one lands back at index 3.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                // Keeps each end of the range from its sixth character on, to fit the short label.
                tvOneText.setText(dateEntity.getStartDate().substring(5) + "/" +
                        dateEntity.getEndDate().substring(5));
                // Fields are set through LoadActivity.this because the parameters shadow them.
                LoadActivity.this.date1 = dateEntity.getStartDate();
                LoadActivity.this.date2 = dateEntity.getEndDate();
                presenter.loadStockData(site, LoadActivity.this.date1, LoadActivity.this.date2);
                // Null when the picker was opened without the spinner, since onCallDatePicker is
                // public.
                if (null != spinnerPopuwindow) {
                    spinnerPopuwindow.dismiss();
                }
            }
        });
        datePicker.onShow(rootView, date1, date2, 0);
    }

    /**
     * 是否已全选
     */
    private boolean isAllSelectStatus() {
        // With 5 rows shown and 5 picked this is true; with 0 and 0 it is false, so an empty list
        // never reads as all selected.
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    /**
     * 已选数据显示
     */
    private void onShowSelectedItem() {
        // With 3 picked the button reads "提交配载（已选3）"; with none it reads "提交配载".
        tvSubmit.setText(selectedData.size() > 0 ? "提交配载（已选" + selectedData.size() + "）" : "提交配载");
    }

    /**
     * Sets the label to "取消" when everything is selected. Only when isCallBack is true does it
     * rewrite every shown row's flag and rebuild selectedData from listData, so after a search,
     * select-all covers only the matched rows.
     */
    private void onAllSelectStatusSwitch(boolean status, boolean isCallBack) {
        tvAll.setText(status ? "取消" : "全选");
        if (isCallBack) {
            selectedData.clear();
            Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity billEntity) throws Exception {
                    billEntity.setSelectStatus(status);
                }
            });
            if (status) selectedData.addAll(listData);
            dispatchStockAdapter.notifyDataSetChanged();
        }
    }

    //全选
    @OnClick(R.id.tv_all_select)
    void onAllSelect(TextView textView) {
        // Inverts the current state: when all rows are picked this clears the selection, otherwise
        // it picks every shown row.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    //开启扫描
    @OnClick(R.id.right_tv)
    void onScan() {
        // Stops here if the permission prompt did not grant access.
        boolean isPermission = new PermissionsUtils().popUpReminder(this, true, true, true, false, false, false);
        if (!isPermission) return;
        // Depending on the stored KEY_DRIVER_SCAN flag, the scanner is started either with
        // CUSTOM_ACTION, the action the receiver registered in onResume listens for, or for a
        // result.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_DRIVER_SCAN, false)) {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("scan_type", 1);
            intent.putExtra("custom_action", CUSTOM_ACTION);
            startActivity(intent);
        } else {
            // Request code 11 is the one onActivityResult checks.
            startActivityForResult(new Intent(getContext(), CaptureActivity.class), 11);
        }
    }

    //提交数据
    @OnClick(R.id.tv_submit)
    void onSubmit() {
        if (selectedData.size() > 0) {
            // Joins FTIDs with commas and no trailing comma: picks with A1, B2, C3 give
            // "A1,B2,C3".
            String FTID = "";
            for (int i = 0; i < selectedData.size(); i++) {
                if (i < selectedData.size() - 1) {
                    FTID = FTID + selectedData.get(i).getFTID() + ",";
                } else {
                    FTID = FTID + selectedData.get(i).getFTID();
                }
            }
            presenter.submitData(FTID, vid);
        } else {
            UIUtils.showMsg(this, "请选择运单！");
        }
    }

    //tab
    @OnClick({R.id.tv_tab_left, R.id.tv_tab_right})
    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_left:
                tabType = 0;
                dispatchStockAdapter.setNewData(listData);
                searchBar.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right:
                // The right tab opens only when at least one bill is picked; otherwise the user is
                // warned and the tab stays unchanged.
                if (selectedData.size() > 0) {
                    tabType = 1;
                    initTab(tvTabRight);
                    dispatchStockAdapter.setNewData(selectedData);
                    searchBar.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                } else {
                    UIUtils.showMsg(this, "您还未选择运单！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears both tabs' styling first so that only the given tab ends up highlighted.
     */
    private void initTab(TextView tabView) {
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);
        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);
        tabView.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tabView.setTextColor(defaultColor);
    }

    /**
     * 扫描运单承接
     */
    public void matchingScanBill(String scanResult) {
        final String ftid = scanResult;
        // Array holder so the inner consumer can write the flag.
        final boolean[] isSearchSuccess = {false};
        // A code that is already picked is ignored without any message.
        if (isAlreadySelected(ftid)) return;
        // Matches by exact FTID only among the rows in listData, that is, the rows currently shown
        // after any search.
        Observable.fromIterable(listData).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity billEntity) throws Exception {
                return billEntity.getFTID().equals(ftid);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                isSearchSuccess[0] = true;
                billEntity.setSelectStatus(true);
                selectedData.add(billEntity);
            }
        });

        // The warning appears only when no shown row matched; the counter and rows are refreshed
        // either way.
        if (!isSearchSuccess[0]) {
            UIUtils.showMsg(this, "未扫描到运单！");
        }
        onShowSelectedItem();
        dispatchStockAdapter.notifyDataSetChanged();
    }

    /**
     * Reports whether any picked bill has the given FTID exactly.
     */
    private boolean isAlreadySelected(final String ftid) {//重复
        final boolean[] alreadySelected = {false};
        Observable.fromIterable(selectedData).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity billEntity) throws Exception {
                return billEntity.getFTID().equals(ftid);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                alreadySelected[0] = true;
            }
        });
        return alreadySelected[0];
    }

    //本地检索
    public List<BillEntity> SearchKey(final String keyword, List<BillEntity> originList) {
        // With nothing loaded, the box is cleared and a tip is shown instead of filtering.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return listData;
        }
        listData.clear();
        Observable.fromIterable(originList).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity wayBill) throws Exception {
                // Case-sensitive substring match on FTID, end site, model or name; any one match
                // keeps the row.
                return wayBill.getFTID().contains(keyword)
                        || wayBill.getLEndSite().contains(keyword)
                        || wayBill.getModel().contains(keyword)
                        || wayBill.getFName().contains(keyword);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity wayBill) throws Exception {
                listData.add(wayBill);
            }
        });
        dispatchStockAdapter.notifyDataSetChanged();
        return listData;
    }

    private void setStatistics() {
        // Sums quantity, weight and volume over the shown rows; bills with quantities 3 and 2 give
        // 5.0 in the quantity slot, because the total is a float.
        final float[] totals = new float[]{0, 0, 0};//总件数，总重量，总体积
        Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity waybill) throws Exception {
                totals[0] = totals[0] + waybill.getQty();
                totals[1] = (float) (totals[1] + waybill.getWeight());
                totals[2] = (float) (totals[2] + waybill.getVolume());
            }
        });
        // Prints ticket count, pieces, kilograms and cubic metres, for example "2票,5.0件,…".
        tvStatistics.setText(listData.size() + "票," + totals[0] + "件," + totals[1] + "公斤," + totals[2] + "方");
    }

    /**
     * 返回运单信息
     */
    @Override
    public void showStockList(List<BillEntity> list) {
        // Both lists are emptied before refilling, so an empty result leaves no stale rows;
        // statistics and labels are then recomputed from the new data.
        searchList.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if (list.size() > 0) {
            searchList.addAll(list);
            listData.addAll(list);
            dispatchStockAdapter.setNewData(listData);
        } else {
            showLoadEmpty();
        }
        setStatistics();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        // Every load ends on the left tab.
        tableChange(0, tvTabLeft);
    }

    @Override
    public void showStockListFail(String msg) {
        // Passing false stops the refresh animation and marks the refresh as failed.
        smartRefresh.finishRefresh(false);
        showLoadEmpty();
        UIUtils.showMsg(this, msg);
    }

    /**
     * 提交成功
     */
    @Override
    public void requestSuccess() {
        UIUtils.showMsg(this, getResources().getString(R.string.success));
        // Closes the screen after a successful submit.
        finish();
    }

    @Override
    public void requestFaild(String msg) {
        UIUtils.showMsg(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("scan_result");
                // The raw scan text is normalised by AppUtils.onScanResultProcess before it is
                // matched.
                matchingScanBill(AppUtils.onScanResultProcess(result));
            }
        }
    }

    /**
     * 取广播
     **/
    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps repeated onResume calls from registering a second receiver.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new ScanBroadCastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(CUSTOM_ACTION);
            // Android O and later use the overload that takes an export flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getContext().registerReceiver(scanBroadCastReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                getContext().registerReceiver(scanBroadCastReceiver, filter);
            }
        }
    }

    class ScanBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents with CUSTOM_ACTION are treated as scan results.
            if (CUSTOM_ACTION.equals(intent.getAction())) {
                String result = intent.getStringExtra("scan_result");
                matchingScanBill(AppUtils.onScanResultProcess(result));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onResume, if one was created.
        if (scanBroadCastReceiver != null) {
            unregisterReceiver(scanBroadCastReceiver);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_load;
    }
}
