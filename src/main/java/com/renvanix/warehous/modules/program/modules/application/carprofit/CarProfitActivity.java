/*
 * Shows a vehicle profit report as a table that can be filtered by date range, start site,
 * destination site and a local text search. Filter choices made in the FilterSelect bar update
 * startDate, endDate, bst and est, and each change calls presenter.loadData with all four values.
 * The presenter answers through showData or showLoadEmpty. showData keeps the full result in
 * searchList, and searchKey rebuilds list from it using the search bar text, so the panel shows
 * the searched subset of the last load.
 */
package com.renvanix.warehous.modules.program.modules.application.carprofit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.CarProfitEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.widget.permissionsite.PermissionSitePopuwndow;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description :  车辆利润报表
 */
public class CarProfitActivity extends BaseActivity<CarProfitPresenter> implements CarProfitContract.View {

    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;
    @BindView(R.id.v_search)
    SearchBar vSearch;

    /**
     * Filled from a string array resource by the view binding; setUpView copies it into timeData
     * and appends the custom-range row.
     */
    String[] timeList;         //日期数据
    List<String> timeData;     //日期数据
    /**
     * Row selected in the time spinner, passed back to SpinnerPopuwindow so it can show the
     * current choice.
     */
    int timeIndex;             //日期索引
    private PermissionSitePopuwndow permissionSitePopuwndow;

    /**
     * Rows currently shown in the panel; cleared and refilled by every search and load.
     */
    List<CarProfitEntity> list = new ArrayList<>();
    /**
     * Full result of the last load; searches filter from here so that clearing the text can
     * restore every row.
     */
    List<CarProfitEntity> searchList = new ArrayList<>();

    SpinnerPopuwindow spinnerPopuwindow;

    String startDate;//开始日期
    String endDate;//结束日期
    /**
     * An empty string means all sites; both pickers map the "全部网点" label to empty. bst may hold
     * several comma-separated sites, since selStartTime splits it.
     */
    String bst = "";//起始站点集合
    String est = "";//目的站点集合
    Permissions permissions;


    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Without an injected presenter the view is never attached.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        permissions = new Permissions(context);

        est = "";

        // Copied into an ArrayList because Arrays.asList is fixed-size, and the add below and the
        // remove in onCallDatePicker would otherwise throw.
        timeData = new ArrayList<>(Arrays.asList(timeList)); //日期数据
        startDate = DateUtil.getCurrentDate();       //默认开始时间
        endDate = DateUtil.getCurrentDate();         //默认结束时间

        // The start site defaults to the user's log site, the same text shown in the bar by
        // setTreeText below.
        bst = UserHelpers.getInstance().getUser().getLogSite();
        filterSelect.setParentBackground(R.color.white);
        // The custom-range row uses HTML markup for the coloured separator and sits after the
        // preset rows; onCallDatePicker replaces it after each pick.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate); //自定义时间

        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel height is passed to the popup so it can size itself against the table
                // area.
                final int localHeight = esp_panel.getHeight();
                switch (view.getId()) {
                    case R.id.lin_select_1:   //时间
                        //时间筛选
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, localHeight, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;
                                // Position 3 is treated as the custom-range row: it opens the date
                                // picker instead of loading, and the spinner stays open until the
                                // picker completes.
                                if (position != 3) {
                                    filterSelect.setOneText(timeData.get(position));
                                    // Rows are matched by their label text, so a preset label that
                                    // differs from these literals only updates the bar text and
                                    // loads nothing. For example, "近7日" sets start to
                                    // DateUtil.getStartOfLast7Days() and end to the current date.
                                    switch (timeData.get(position)) {
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, bst, est);
                                            break;
                                        case "昨日":
                                            startDate = DateUtil.getstartOfYesterday();//昨天
                                            endDate = DateUtil.getstartOfYesterday();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, bst, est);
                                            break;
                                        case "近7日":
                                            startDate = DateUtil.getStartOfLast7Days();  //7天
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, bst, est);
                                            break;
                                    }
                                    spinnerPopuwindow.dismiss();
                                } else {
                                    onCallDatePicker(startDate, endDate);
                                }
                            }
                        });
                        break;
                    case R.id.lin_select_3: //起始地
                        // The start-site picker opens only when Permissions grants this code;
                        // otherwise the no-permission message is shown.
                        if (permissions.hasPermission(5600301L)) {
                            selStartTime();
                        } else {
                            UIUtils.showMsg(context, getString(R.string.tips_no_permission));
                        }
                        break;
                    case R.id.lin_select_4:  //目的地
                        // The destination picker has no permission check and uses the single-site
                        // SidePopuwindow.
                        showSidePopuwindow(1);
                        break;
                }
            }
        });

        filterSelect.setTreeText(UserHelpers.getInstance().getUser().getLogSite());
        filterSelect.setFourText("全部网点");

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text filters searchList; empty text restores the whole last load
                // without a new request.
                if (!editable.toString().isEmpty()) {
                    //搜索筛选后的基础数据
                    searchKey(editable.toString());
                } else {
                    list.clear();
                    list.addAll(searchList);
                    esp_panel.setExcelContentData(list);
                }
            }
        });

        // The panel is configured here, before setUpData triggers the first load.
        initExcel();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        // The first load uses the current date for both ends, the user's log site as start and all
        // destinations.
        presenter.loadData(startDate, endDate, bst, est);
    }

    /**
     * Builds the column set and panel settings: each column pairs a data key with a header, and
     * only the time column gets an explicit width from dp_150. VechileNo is pinned on the left,
     * refresh and load-more are off, and the totals row is shown.
     */
    void initExcel() {
        List<ColumnEntity> defaultBigFieldsWidth = new ArrayList<>();

        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("VechileNo", "车牌号", true));       //车牌号
        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("Driver", "司机", true));          //司机
        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("VDate", "时间",
                getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));       //时间
        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("VBst", "始发地", true));           //始发地
        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("VEst", "目的地", true));           //目的地
        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("RealWt", "配载重量", true));       //配载重量
        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("VQty", "配载件数", true));         //配载件数
        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("Profit", "毛利", true));           //毛利润
        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("FTTotal", "运费总收入", true));    //运费总收入
        defaultBigFieldsWidth.add(ExcelParamHepler.createColumn("SumCB", "成本", true));            //成本

        ExcelConfigure configure = new ExcelConfigure(CarProfitEntity.class)
                .setPanelLeftField("VechileNo")        //左侧固定字段
                .setEnableLoadMore(false)              //关闭上拉加载功能
                .setEnableRefresh(false)               //关闭下拉刷新功能
                .setHideStatistics(false)              //显示尾部合计栏
                .setColumnData(defaultBigFieldsWidth);

        esp_panel.setConfigure(configure);
        esp_panel.init();
    }

    /**
     * 网点选择(0起始 1目的)
     */
    private void showSidePopuwindow(final int type) {
        String[] sites;
        if (type == 0) {      //起始
            // An empty filter maps back to the all-sites label so the popup can show it as the
            // current choice.
            String siteName = bst.equals("") ? "全部网点" : bst;
            sites = new String[]{siteName};
        } else if (type == 1) {      //目的
            String siteName = est.equals("") ? "全部网点" : est;
            sites = new String[]{siteName};
        } else {
            sites = null;
        }

        final int localHeight = esp_panel.getHeight();
        final SidePopuwindow sidePopuwindow = new SidePopuwindow(this, filterSelect, localHeight, 0,
                Arrays.asList(sites), type == 0 ? 1 : 2);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first selected entry is used; an empty selection shows a prompt and
                // leaves the popup open.
                if (sidePopuwindow.getListData().size() > 0) {
                    String check = sidePopuwindow.getListData().get(0).getSpName();
                    if (type == 0) {
                        filterSelect.setTreeText(check);
                        bst = "全部网点".equals(check) ? "" : check;
                    } else {
                        filterSelect.setFourText(check);
                        est = "全部网点".equals(check) ? "" : check;
                    }

                    // Reloads with both site filters, so the filter not being edited is kept.
                    presenter.loadData(startDate, endDate, bst, est);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    /**
     * 开始网点选择
     */
    public void selStartTime() {
        String[] siteNames;

        final int localHeight = filterSelect.getHeight();
        // Splitting on commas lets each site in bst be preselected; empty bst gives an empty list
        // rather than a list holding one empty string.
        if (!bst.equals("")) {
            siteNames = bst.split(",");
        } else {
            siteNames = new String[0];
        }

        // Site choices are tied to the KEY_SITE_START_PERMISSION key, in mode 1 as for start sites
        // in showSidePopuwindow.
        permissionSitePopuwndow = new PermissionSitePopuwndow(this, filterSelect, localHeight,
                0, Arrays.asList(siteNames), 1, StoreConstants.KEY_SITE_START_PERMISSION);
        //筛选确定
        permissionSitePopuwndow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (permissionSitePopuwndow.getListData().size() > 0) {
                    String check = permissionSitePopuwndow.getListData().get(0).getSpName();
                    filterSelect.setTreeText(check);
                    bst = "全部网点".equals(check) ? "" : check;

                    presenter.loadData(startDate, endDate, bst, est);
                    permissionSitePopuwndow.dismiss();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    /**
     * 调用日期筛选
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    public void onCallDatePicker(String startDate, String endDate) {
        // The first child of the content view is used as the anchor for the picker.
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                // This pairs with the position-3 check in the spinner: the custom row is expected
                // at index 3, and removing it and then appending keeps it last.
                timeData.remove(3);     //移除自定义时间
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate()); //重新添加自定义时间数据
                //时间Panel重新赋值
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date, so a value shaped
                // like yyyy-MM-dd shows as MM-dd.
                filterSelect.setOneText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                //数据重新加载
                CarProfitActivity.this.startDate = dateEntity.getStartDate();
                CarProfitActivity.this.endDate = dateEntity.getEndDate();
                showLoading();
                presenter.loadData(CarProfitActivity.this.startDate, CarProfitActivity.this.endDate, bst, est);
            }
        });
        datePicker.onShow(view, startDate, endDate, 0);
    }

    /**
     * 关键字搜索
     *
     * @param key 关键字
     */
    private void searchKey(final String key) {
        // Observable.fromIterable with no scheduler emits on the calling thread, so list is
        // complete before setExcelContentData runs. A row matches when its driver or plate
        // contains the key, case-sensitively; an empty key matches every row.
        list.clear();
        Observable.fromIterable(searchList).filter(new Predicate<CarProfitEntity>() {
            @Override
            public boolean test(CarProfitEntity entity) throws Exception {
                return (entity.getDriver().contains(key) ||
                        entity.getVechileNo().contains(key));
            }
        }).subscribe(new Consumer<CarProfitEntity>() {
            @Override
            public void accept(CarProfitEntity entity) throws Exception {
                list.add(entity);
            }
        });
        esp_panel.setExcelContentData(list);
    }

    @Override
    public void showData(List<CarProfitEntity> list) {
        // The parameter shadows the field, hence this.list. The re-applied search keeps any text
        // already typed in effect on the new data.
        searchList.clear();
        this.list.clear();
        this.list.addAll(list);
        searchList.addAll(list);
        //搜索筛选
        searchKey(vSearch.getSearchText());
    }

    @Override
    public void showLoadEmpty() {
        super.showLoadEmpty();
        // Clears the table rows so a failed or empty query does not keep showing the previous
        // result.
        esp_panel.resetExcelContentData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_car_profit;
    }

}
