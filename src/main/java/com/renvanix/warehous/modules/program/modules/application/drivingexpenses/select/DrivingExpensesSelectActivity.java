/*
 * A picker screen that loads either bill rows or car rows for a date range and a set of sites,
 * shows them in an `ExcelSmarkPanel` table, and returns the tapped row as JSON. The mode comes
 * from comparing `sourceType` with the seventh entry of the `driving_expenses_select_type` array.
 * That one comparison picks the columns, the row class, the left key field, the title and which
 * presenter loader `loadData` calls. Date buttons, the site popup, pull-to-refresh and the custom
 * date picker all change `startDate`, `endDate` or `site` and then call `loadData`. The presenter
 * answers through the four `load*` callbacks, which refill `dataList` and `searchList`, and the
 * search bar filters between those two lists.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesBillEntity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesCarEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SidePopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrivingExpensesSelectActivity extends BaseActivity<DrivingExpensesSelectPresenter> implements DrivingExpensesSelectContract.View {
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    /**
     * excel
     */
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel espPanel;

    /**
     * Built in `init` from the mode and handed to the panel. It fixes the row class the panel
     * expects, so `dataList` must only hold instances of that class.
     */
    ExcelConfigure excelConfigure;

    /**
     * Rows the panel shows right now. `clickItem` indexes into this list, so it has to stay in the
     * same order as the table the user sees.
     */
    List dataList = new ArrayList();
    /**
     * Full result of the last load. Searching filters it into `dataList`, and clearing the search
     * copies it back unchanged.
     */
    List searchList = new ArrayList<>();


    /**
     * Filled from the "param_arg1" extra during ARouter injection. It is compared with
     * `sourceTypes[6]` to choose bill mode; any other value means car mode and is also passed to
     * the presenter as the `source` argument.
     */
    @Autowired(name = "param_arg1")
    String sourceType;

    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.v_date)
    RadioDateHorizontal vDate;
    /**
     * site
     */
    String site;
    /**
     * `startDate` and `endDate` hold the range sent to the presenter, in whatever string form
     * `DateUtil` and `DatePicker` return. `site` holds a comma-separated list of site names, and
     * an empty string means every site.
     */
    String startDate;
    String endDate;

    /**
     * If injection leaves `presenter` null, the view is not attached. Later `loadData` calls would
     * still go to that null `presenter`.
     */
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (null == presenter) {
            return;
        }
        presenter.attachView(this);
    }

    /**
     * Bound by the view binding from the string array resource. Index 6 must exist, because every
     * mode check reads `sourceTypes[6]`.
     */
    @BindArray(R.array.driving_expenses_select_type)
    String[] sourceTypes;


    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The user's login site string is the first site filter, so the first load covers exactly
        // the sites the label shows.
        site = UserHelpers.getInstance().getUser().getLogSite();
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        vDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        loadData();
    }


    /**
     * Depends on `sourceType` and `sourceTypes` both being set already: both come from injection
     * and binding, and no default is applied here.
     */
    private void init() {
        tvSite.setText(UserHelpers.getInstance().getUser().getLogSite());
        tv_title.setText(sourceType.equals(sourceTypes[6]) ? "选择运单" : "选择车辆");
        List<ColumnEntity> excelTitleEntitys = sourceType.equals(sourceTypes[6]) ? createFtExcelData() : createCarExcelData();
        // The left field ("FTID" or "VID") has to match the first column added by
        // `createFtExcelData` or `createCarExcelData`. The panel is only refreshed by pulling
        // down; load-more is switched off, so the empty `loadMore` below is never expected to do
        // work.
        excelConfigure = new ExcelConfigure(sourceType.equals(sourceTypes[6]) ? DrivingExpensesBillEntity.class : DrivingExpensesCarEntity.class)
                .setPanelLeftField(sourceType.equals(sourceTypes[6])?"FTID":"VID")
                .setEnableLoadMore(false)
                .setEnableRefresh(true).setColumnData(excelTitleEntitys);
        // The configure object must be set before `init()`, because `init` builds the panel from
        // it.
        espPanel.setConfigure(excelConfigure);
        espPanel.init();
        // Pull-to-refresh reloads with the current dates and site without calling `showLoading`.
        // The success and fail callbacks both end the refresh spinner through `finishRefresh`.
        espPanel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void refresh() {
                loadData();
            }

            @Override
            public void loadMore() {

            }
        });
        // `index` refers to `dataList`, so after a search the tapped row is the filtered row at
        // that position, not the row at that position in `searchList`.
        espPanel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int index) {
                Intent intent = new Intent();
                // The row goes back as JSON under "param_arg2" with result code 200. The caller
                // has to read that code and parse the JSON back into the row class of the chosen
                // mode.
                intent.putExtra("param_arg2", GsonUtil.toJsonContent(dataList.get(index)));
                setResult(200, intent);
                finish();
            }

            @Override
            public void clickLongItem(int index) {
            }
        });
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text filters again from the full `searchList`. Emptying the box
                // copies `searchList` back into `dataList` in order, without a reload.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    espPanel.setExcelContentData(dataList);
                }
            }
        });
    }


    /**
     * Description:运单表格列
     */

    private List<ColumnEntity> createFtExcelData() {
        // Column keys must match field names of `DrivingExpensesBillEntity` as the panel reads
        // them. The two date-like columns get a fixed width from `dp_150`; the rest use the
        // panel's default width.
        List<ColumnEntity> excelTitleEntities = new ArrayList<>();
        excelTitleEntities.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("GNo", "货号", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("LRecCarNo", "车牌号", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("LRecDriver", "司机姓名", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FName", "品名", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("Volume", "体积", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FBasic", "基本运费", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FCash", "现付", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FCarry", "提付", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FBack", "回单付", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FMonth", "月结", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FTotal", "总金额", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FCode", "代收货款", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("ShipTel", "发货方电话", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("ShipPhone", "发货方手机", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("CsigTel", "收货方电话", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("CsigPhone", "收货方手机", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("BackType", "回单要求", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FCoddle", "货扣款", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FRebate", "返款", true));
        return excelTitleEntities;
    }

    /**
     * Car mode columns, keyed to `DrivingExpensesCarEntity` fields. The first key, "VID", is the
     * panel's left field.
     */
    private List<ColumnEntity> createCarExcelData() {
        List<ColumnEntity> excelTitleEntities = new ArrayList<>();
        excelTitleEntities.add(ExcelParamHepler.createColumn("VID", "车次", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("VDate", "发车时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("VechileNo", "车牌", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("Driver", "司机", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("DriTel", "司机电话", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("VBst", "始发地", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("VEst", "目的地", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("VSite", "制单网点", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("FVTotal", "运费", true));
        excelTitleEntities.add(ExcelParamHepler.createColumn("VRemark", "备注", true));
        return excelTitleEntities;
    }


    /**
     * The three preset buttons set both ends of the range, show loading and reload. The custom
     * button only opens the picker, which reloads after the user picks dates.
     */
    @OnClick({R.id.rb_today, R.id.rb_week, R.id.rb_mouth, R.id.rb_self})
    void onDate(View view) {
        switch (view.getId()) {
            case R.id.rb_today:
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                showLoading();
                loadData();
                break;
            case R.id.rb_week:
                startDate = DateUtil.getMondayOfThisWeek();
                endDate = DateUtil.currentDatetime(DateUtil.sunday());
                showLoading();
                loadData();
                break;
            case R.id.rb_mouth:
                // The month range takes its start from `getLastAndNextMonthDay(0)` and its end
                // from `getLastAndNextMonthDay(1)`.
                startDate = DateUtil.getLastAndNextMonthDay(0);
                endDate = DateUtil.getLastAndNextMonthDay(1);
                showLoading();
                loadData();
                break;
            case R.id.rb_self:
                onCallDatePicker(startDate, endDate);
                break;
        }
    }

    @OnClick(R.id.tv_site)
    void siteSelect(TextView textView) {
        // The popup is sized to the table's current height and lists the sites split from `site`.
        // Once "all sites" has been chosen, `site` is "" and the popup gets an empty list.
        int height = espPanel.getHeight();
        String[] noSites = new String[]{};
        // Example: a site string of "A,B,C" gives three entries. An empty or null string gives
        // none.
        String[] sites = TextUtils.isEmpty(site) ? noSites : site.split(",");
        SidePopuwindow sidePopuwindow = new SidePopuwindow(this, textView, height, 0, Arrays.asList(sites), 1);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> siteStrings = new ArrayList<>();
                List<SideEntity> siteEntities = sidePopuwindow.getListData();
                // An empty selection leaves the filter unchanged and keeps the popup open, showing
                // a prompt instead.
                if (siteEntities.size() > 0) {
                    List<String> siteNames = new ArrayList<>();
                    for (SideEntity sideEntity : siteEntities) {
                        siteNames.add(sideEntity.getSpName());
                    }
                    // If every listed site is picked, `site` becomes "" (all sites) rather than
                    // the joined names. Example: picking A and C out of A, B, C sets `site` to
                    // "A,C"; picking all three sets `site` to "".
                    if (siteEntities.size() == sidePopuwindow.getDataSize()) {
                        textView.setText("全部网点");
                        site = "";
                    } else {
                        textView.setText(StringUtils.ListToString(siteNames, ","));
                        site = StringUtils.ListToString(siteNames, ",");
                    }
                    showLoading();
                    loadData();
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(DrivingExpensesSelectActivity.this, "请选择网点");
                }
            }
        });
    }

    /**
     * Opens the picker seeded with the current range. Only a completed pick changes `startDate`
     * and `endDate`.
     */
    public void onCallDatePicker(String startTime, String endTime) {
        DatePicker.onCallDatePicker(this, startTime, endTime, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();
                // Cuts the first five characters from each date and joins the remainders with "/"
                // for the custom button's label.
                vDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                loadData();
            }
        });
    }


    /**
     * The only place that starts a request. Both loaders get the current range and `site`; only
     * the car loader also gets `sourceType`.
     */
    private void loadData() {
        if (!sourceType.equals(sourceTypes[6])) {
            presenter.loadCarList(startDate, endDate, site, sourceType);
        } else {
            presenter.loadFTList(startDate, endDate, site);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_driving_expenses_select;
    }


    /**
     * Description:搜索
     */
    private <T> void SearchKey(String key) {
        // With nothing loaded, the search text is reset and a no-data tip is shown, and `dataList`
        // is left as it was.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }
        // The filter runs synchronously over an in-memory list, so `dataList` is complete before
        // the panel is updated below.
        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<T>() {
                    @Override
                    public boolean test(T t) throws Exception {
                        // Matches are case-sensitive substring checks on a few text fields per row
                        // type; a row is kept if any of those fields contains the key. Example:
                        // the key "12" keeps a bill whose FTID or shipper phone contains "12".
                        if (t instanceof DrivingExpensesBillEntity) {
                            DrivingExpensesBillEntity cartonEntity = (DrivingExpensesBillEntity) t;
                            return cartonEntity.getFTID().contains(key)
                                    || cartonEntity.getBst().contains(key)
                                    || cartonEntity.getEst().contains(key)
                                    || cartonEntity.getShipPhone().contains(key)
                                    || cartonEntity.getShipper().contains(key)
                                    || cartonEntity.getCsige().contains(key);
                        } else if (t instanceof DrivingExpensesCarEntity) {
                            DrivingExpensesCarEntity cartonEntity = (DrivingExpensesCarEntity) t;
                            return cartonEntity.getVID().contains(key)
                                    || cartonEntity.getDriver().contains(key)
                                    || cartonEntity.getDriTel().contains(key)
                                    || cartonEntity.getVBst().contains(key)
                                    || cartonEntity.getVEst().contains(key);
                        }
                        // Rows of any other class always pass the filter.
                        return true;
                    }
                })
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        dataList.add(t);
                    }
                });
        espPanel.setExcelContentData(dataList);
    }


    /**
     * Replaces both lists, with `searchList` copied from `dataList` after it is filled, so a new
     * load drops any active filter from the table. The search bar text itself is not touched here.
     */
    @Override
    public void loadFtSuccess(List<DrivingExpensesBillEntity> orderEntities) {
        showContent();
        dataList.clear();
        searchList.clear();
        dataList.addAll(orderEntities);
        searchList.addAll(dataList);
        espPanel.setExcelContentData(dataList);
        espPanel.finishRefresh();
    }

    @Override
    public void loadCarSuccess(List<DrivingExpensesCarEntity> orderEntities) {
        showContent();
        dataList.clear();
        searchList.clear();
        dataList.addAll(orderEntities);
        searchList.addAll(dataList);
        espPanel.setExcelContentData(dataList);
        espPanel.finishRefresh();
    }

    /**
     * On failure, both lists are emptied, so neither the table nor a later search shows rows from
     * an earlier range.
     */
    @Override
    public void loadFtFail(String msg) {
        UIUtils.showMsg(this, msg);
        dataList.clear();
        searchList.clear();
        espPanel.setExcelContentData(dataList);
        espPanel.finishRefresh();
    }

    @Override
    public void loadCarFail(String msg) {
        UIUtils.showMsg(this, msg);
        dataList.clear();
        searchList.clear();
        espPanel.setExcelContentData(dataList);
        espPanel.finishRefresh();
    }
}
