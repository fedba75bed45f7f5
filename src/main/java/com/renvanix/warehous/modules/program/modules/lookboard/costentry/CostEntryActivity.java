/*
 * Shows a spreadsheet-style panel of bill rows for a date range, operator, site and cost type
 * received as routing extras, and lets the user change those filters or search the loaded rows.
 * The first setUpData call, pull-to-refresh and every filter change all go through
 * presenter.loadData with the current five field values, and the presenter answers through
 * loadSuccess or loadFail. Loaded rows live in two lists: searchList keeps the whole last result
 * and dataList holds what the panel shows, so a search rebuilds dataList from searchList. Period
 * labels sit in timeData, where position 3 is treated as the custom date range.
 */
package com.renvanix.warehous.modules.program.modules.lookboard.costentry;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillExcelEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.widget.paramter.ParamterCheckWindow;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindArray;
import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @描述: 费用录入
 */

public class CostEntryActivity extends BaseActivity<CostEntryPresenter> implements CostEntryContract.View, View.OnClickListener {
    /**
     * Filter values arrive as intent extras under these keys; startDate and endDate are rewritten
     * later when the user picks another period.
     */
    @Autowired(name = "param_arg0")
    String startDate;
    @Autowired(name = "param_arg1")
    String endDate;
    @Autowired(name = "param_arg2")
    String userName;
    /**
     * Position of the selected period in timeData; the value 3 is handled as the custom date range
     * everywhere in this class.
     */
    @Autowired(name = "param_arg3")
    int index;
    @Autowired(name = "param_arg4")
    String site;
    @Autowired(name = "param_arg5")
    String type;
    @Autowired(name = "param_arg6")
    String typeName;

    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel espPanel;
    @BindView(R.id.search_bar)
    SearchBar searchBar;

    @BindArray(R.array.bill_filter_time)
    String[] timeList;
    public ExcelConfigure excelConfigure;

    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Preset labels from timeList plus one appended custom-range label containing HTML font
     * markup; that last entry is replaced each time a new range is completed in the date picker.
     */
    private List<String> timeData;
    /**
     * Rows the panel currently shows; this same list instance is handed to the panel and refilled
     * on every load and search.
     */
    List<BillExcelEntity> dataList = new ArrayList<>();
    /**
     * Unfiltered copy of the last successful load, used as the source for searches and to restore
     * the table when the search text is emptied.
     */
    List<BillExcelEntity> searchList = new ArrayList<>();
    private Permissions permissions;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // A presenter still null after injection skips attachView here instead of failing.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // The custom-range label is appended after the preset labels, and later code treats
        // position 3 as this entry.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // For the custom range the header uses a compact form: substring(5) drops the first five
        // characters of each date, so with yyyy-MM-dd values it shows MM-dd/MM-dd; otherwise the
        // label at index is shown.
        filterSelect.setOneText(index == 3 ? startDate.substring(5) + "/" + endDate.substring(5) : timeData.get(index));
        filterSelect.setTreeText(userName);
        filterSelect.setFourText(site);
        // Clicks on the filter sections come back to this activity's onClick, which switches on
        // the view id.
        filterSelect.setItemClick(this);
        permissions = new Permissions(this);
        initExcel();
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text filters the rows; clearing the box puts the whole last result
                // back from searchList.
                if (!editable.toString().isEmpty())
                    SearchKey(editable.toString());
                else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    espPanel.setExcelContentData(dataList);
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Only this first load shows the loading view; pull-to-refresh relies on the panel's own
        // indicator, which loadSuccess ends with finishRefresh.
        showLoading();
        presenter.loadData(startDate, endDate, userName, site, type);
    }

    /**
     * 初始化表格
     */
    private void initExcel() {
        List<ColumnEntity> columnEntities = new ArrayList<>();
        ColumnEntity columnFTID = ExcelParamHepler.createColumn("FTID", "运单号", true);
        // The second column's field and title come from the type and typeName extras, so this
        // column follows the type the screen was opened with; type is also sent to the server as
        // its Type filter.
        ColumnEntity columnType = ExcelParamHepler.createColumn(type, typeName, true);
        // GNo and FTDate get a fixed width of the dp_150 dimension in pixels, while the other
        // columns use the helper's shorter form.
        ColumnEntity columnGno = ExcelParamHepler.createColumn("GNo", "货号", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true);
        ColumnEntity columnTime = ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true);
        ColumnEntity columnBst = ExcelParamHepler.createColumn("Bst", "始发地", true);
        ColumnEntity columnEst = ExcelParamHepler.createColumn("Est", "目的地", true);
        ColumnEntity columnLEndSite = ExcelParamHepler.createColumn("LEndSite", "终端网点", true);
        ColumnEntity columnCsige = ExcelParamHepler.createColumn("Csige", "收货人", true);
        ColumnEntity columnShipper = ExcelParamHepler.createColumn("Shipper", "发货人", true);
        ColumnEntity columnFName = ExcelParamHepler.createColumn("FName", "品名", true);
        ColumnEntity columnQty = ExcelParamHepler.createColumn("Qty", "件数", true);
        ColumnEntity columnWeight = ExcelParamHepler.createColumn("Weight", "重量", true);
        ColumnEntity columnVolume = ExcelParamHepler.createColumn("Volume", "体积", true);
        ColumnEntity columnPayment = ExcelParamHepler.createColumn("Payment", "结算方式", true);
        columnEntities.add(columnFTID);
        columnEntities.add(columnType);
        columnEntities.add(columnGno);
        columnEntities.add(columnTime);
        columnEntities.add(columnBst);
        columnEntities.add(columnEst);
        columnEntities.add(columnLEndSite);
        columnEntities.add(columnCsige);
        columnEntities.add(columnShipper);
        columnEntities.add(columnFName);
        columnEntities.add(columnQty);
        columnEntities.add(columnWeight);
        columnEntities.add(columnVolume);
        columnEntities.add(columnPayment);
        // The table is bound to BillExcelEntity, which is why loadSuccess converts rows to that
        // class; refresh is enabled and load-more is off, since each load fetches the whole range
        // at once.
        excelConfigure = new ExcelConfigure(BillExcelEntity.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setColumnData(columnEntities);
        //把配置放到表格面板设置数据
        espPanel.setConfigure(excelConfigure);
        espPanel.init();
        // The panel receives the dataList instance that later loads and searches refill.
        espPanel.setExcelContentData(dataList);
        espPanel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void refresh() {
                // Refresh reuses the current filter fields without showing the loading view.
                presenter.loadData(startDate, endDate, userName, site, type);
            }

            @Override
            public void loadMore() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Shared by both filter-window cases below, which place their window at the bottom of the
        // activity's content view.
        ViewGroup decorView = null;
        View contentView = null;
        double screenR = 0;
        switch (view.getId()) {
            case R.id.lin_select_1://时间
                // Opens the period list built from timeData, passing the current index and the
                // panel height.
                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, timeData, index, espPanel.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        // index changes at once, before any reload, including when the custom
                        // entry is chosen.
                        index = i;
                        if (i != 3) {
                            filterSelect.setOneText(timeData.get(i));
                            // Matching is by label text, so only labels equal to 今日 (today), 本周
                            // (this week) and 本月 (this month) set new dates and reload; any other
                            // label only updates the header and closes the list.
                            switch (timeData.get(i)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    showLoading();
                                    presenter.loadData(startDate, endDate, userName, site, type);

                                    break;
                                case "本周":
                                    startDate = DateUtil.getMondayOfThisWeek();
                                    endDate = DateUtil.currentDatetime(DateUtil.sunday());
                                    showLoading();
                                    presenter.loadData(startDate, endDate, userName, site, type);

                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDay(0);
                                    endDate = DateUtil.getLastAndNextMonthDay(1);
                                    showLoading();
                                    presenter.loadData(startDate, endDate, userName, site, type);

                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {//自定义时间跳转到选择时间
                            onCallDatePicker(startDate, endDate);
                        }

                    }
                });
                break;
            case R.id.lin_select_3://操作员
                ParamterCheckWindow paramterCheckWindow;
                // The operator filter opens when the user holds either permission code 58003 or
                // 58002; the site filter below needs 58003 alone.
                boolean isQuery = permissions.hasPermission(58003L) || permissions.hasPermission(58002L);
                if (isQuery) {
                    paramterCheckWindow = new ParamterCheckWindow(context, 1001, "操作员", userName, site, new ParamterCheckWindow.DataResultListener() {
                        @Override
                        public void result(Object data) {
                            showLoading();
                            // The window returns the chosen value as an Object that is cast to
                            // String before it replaces userName and the header text.
                            userName = (String) data;
                            filterSelect.setTreeText((String) data);
                            presenter.loadData(startDate, endDate, userName, site, type);
                        }
                    });
                    decorView = (ViewGroup) findViewById(android.R.id.content);
                    contentView = decorView.getChildAt(0);
                    screenR = 0.7;
                    // The window takes 70% of the screen height, e.g. 1400 px on a 2000 px screen,
                    // with the cast dropping any fraction.
                    paramterCheckWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * screenR));
                    paramterCheckWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                } else {
                    UiUtils.showMsg(context, "无全部操作员查询权限");
                }

                break;
            case R.id.lin_select_4://网点
                // Returning here instead of breaking has the same effect, as nothing runs after
                // the switch.
                if (!permissions.hasPermission(58003L)) {
                    UiUtils.showMsg(context, "无全部网点查询权限");
                    return;
                }
                String siteQuery = site;
                // This reuses the variable declared in the operator case, which is legal because
                // all cases share the switch's scope; the current site is passed for both text
                // arguments.
                paramterCheckWindow = new ParamterCheckWindow(context, 10, "网点", siteQuery, siteQuery, new ParamterCheckWindow.DataResultListener() {
                    @Override
                    public void result(Object data) {
                        showLoading();
                        site = (String) data;
                        filterSelect.setFourText((String) data);
                        presenter.loadData(startDate, endDate, userName, site, type);
                    }
                });
                decorView = (ViewGroup) findViewById(android.R.id.content);
                contentView = decorView.getChildAt(0);
                screenR = 0.7;
                paramterCheckWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * screenR));
                paramterCheckWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                break;

        }
    }

    /**
     * 搜索过滤数据
     *
     * @param key
     */
    public void SearchKey(final String key) {
        // dataList is emptied first, so whatever the outcome, the earlier filter result is gone.
        dataList.clear();
        // With nothing loaded there is nothing to filter, so the search text is reset and a
        // no-data tip is shown instead.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(CostEntryActivity.this, getString(R.string.tips_no_data));
            return;
        }
        // A row matches when any of FTID, Est, FName, Csige or Payment contains key,
        // case-sensitively, e.g. key AB matches XAB1 but not xab1; with no scheduler the chain
        // runs synchronously, so dataList is complete before the panel is updated below.
        Observable.fromIterable(searchList)
                .filter(new Predicate<BillExcelEntity>() {
                    @Override
                    public boolean test(BillExcelEntity entity) throws Exception {
                        if (entity.getFTID().contains(key) ||
                                entity.getEst().contains(key) ||
                                entity.getFName().contains(key) ||
                                entity.getCsige().contains(key) ||
                                entity.getPayment().contains(key)) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new Consumer<BillExcelEntity>() {
            @Override
            public void accept(BillExcelEntity billEntity) throws Exception {
                dataList.add(billEntity);
            }
        });
        espPanel.setExcelContentData(dataList);
    }

    /**
     * The parameters shadow the fields of the same name, so the listener writes the fields
     * explicitly through CostEntryActivity.this.
     */
    public void onCallDatePicker(String startDate, String endDate) {
        ViewGroup decorView = (ViewGroup) findViewById(android.R.id.content);
        View contentView = decorView.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                // This method is reached from the period list, which has already set
                // spinnerPopuwindow.
                spinnerPopuwindow.dismiss();
                // The old custom-range label at position 3 is removed and the new one appended,
                // keeping timeData the same length and the custom entry at position 3.
                timeData.remove(3);
                timeData.add(date.getStartDate() + " <font color='#FF6600'>至</font> " + date.getEndDate());
                filterSelect.setOneText(date.getStartDate().substring(5) + "/" + date.getEndDate().substring(5));
                CostEntryActivity.this.startDate = date.getStartDate();
                CostEntryActivity.this.endDate = date.getEndDate();
                presenter.loadData(CostEntryActivity.this.startDate, CostEntryActivity.this.endDate, userName, site, type);
            }
        });
        datePicker.onShow(contentView, startDate, endDate, 0);
    }

    @Override
    public void loadSuccess(List<BillEntity> list) {
        showContent();
        // Both lists are cleared before refilling, so a reload shows the whole new result even if
        // search text is still in the bar.
        dataList.clear();
        searchList.clear();
        if (list.size() > 0) {
            // BillEntity rows are converted to BillExcelEntity, the class the table was configured
            // with, and searchList gets the same row objects.
            dataList.addAll(GsonUtil.parseJsonArrayWithGson(list, BillExcelEntity.class));
            searchList.addAll(dataList);
            espPanel.setExcelContentData(dataList);
            espPanel.finishRefresh();
        } else {
            // With an empty result the panel is reset and the empty view shown, while the refresh
            // indicator is still ended.
            espPanel.resetExcelContentData();
            espPanel.finishRefresh();
            showLoadEmpty();
        }
    }

    @Override
    public void loadFail(String errMsg) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_cost_entry;
    }
}
