/*
 * Shows driving expense records in a spreadsheet-style panel, filtered by a date range and a set
 * of sites, and lets the user search, add, edit and delete them. setUpModel injects the presenter
 * and the auxiliary and attaches this view, setUpView builds the columns and listeners, and
 * setUpData starts the first load. Every reload path calls presenter.getDrivingExpensesList with
 * the shared startDate, endDate and site fields, and the presenter answers through loadSuccess,
 * loadFail, submitSuccess or submitFail. dataList holds the rows on screen, while searchList keeps
 * the full last-loaded set so that a search can narrow the rows and later restore them.
 */
package com.renvanix.warehous.modules.program.modules.application.drivingexpenses;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesEntity;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesParameterEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.DrivingExpensesAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SidePopuwindow;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DrivingExpensesActivity extends BaseActivity<DrivingExpensesPresenter> implements DrivingExpensesContract.View {

    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.v_date)
    RadioDateHorizontal vDate;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel espPanel;
    @Inject
    DrivingExpensesAuxiliary drivingExpensesAuxiliary;
    ExcelConfigure excelConfigure;
    /**
     * Rows currently shown in the panel. clickItem and clickLongItem index into it by panel
     * position, so it must stay in the same order as what the panel displays.
     */
    List<DrivingExpensesEntity> dataList = new ArrayList<>();
    /**
     * Full result of the last successful load; SearchKey filters from it, and clearing the search
     * text copies it back into dataList.
     */
    List<DrivingExpensesEntity> searchList = new ArrayList<>();

    /**
     * Row index picked in the delete dialog; submitSuccess reads it once the presenter confirms
     * the deletion.
     */
    int deletePosition;
    /**
     * Comma-separated site names sent with every query; after the site picker an empty string
     * means every site was chosen.
     */
    String site;
    String startDate;
    String endDate;

    Permissions permissions;

    @Override
    protected void setUpModel() {
        // Injection fills presenter, so it must run before attachView; if presenter is still null
        // afterwards, the view is never attached.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

        permissions = new Permissions(this);

        // The right header action opens the add screen through onAdd, which is bound to tv_right.
        setUpRight("新增");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        //设置默认网点
        tvSite.setText(UserHelpers.getInstance().getUser().getLogSite());

        // Fixed columns keyed by entity field names; the three time columns get a 150dp width, and
        // the others use the helper's default.
        List<ColumnEntity> columnEntities = new ArrayList<>();
        columnEntities.add(ExcelParamHepler.createColumn("CMID", "编号", true));
        columnEntities.add(ExcelParamHepler.createColumn("FPayStatus", "付款状态", true));
        columnEntities.add(ExcelParamHepler.createColumn("CMVID", "来源批次", true));
        columnEntities.add(ExcelParamHepler.createColumn("CMType", "来源类型", true));
        columnEntities.add(ExcelParamHepler.createColumn("CMAddTime", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columnEntities.add(ExcelParamHepler.createColumn("CMCarNo", "车牌", true));
        columnEntities.add(ExcelParamHepler.createColumn("CMDriver", "司机", true));
        columnEntities.add(ExcelParamHepler.createColumn("CMDriverTel", "司机电话", true));
        columnEntities.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        columnEntities.add(ExcelParamHepler.createColumn("ShipCompany", "发货单位", true));
        columnEntities.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        columnEntities.add(ExcelParamHepler.createColumn("CsigeCompany", "收货单位", true));
        columnEntities.add(ExcelParamHepler.createColumn("CMStartDate", "发车时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columnEntities.add(ExcelParamHepler.createColumn("CMArriveDate", "到达时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columnEntities.add(ExcelParamHepler.createColumn("Profit", "利润", true));
        columnEntities.add(ExcelParamHepler.createColumn("FTotal", "总费用", true));

        // Extra columns come from the auxiliary's parameter type 1 entries, keyed by parameter key
        // and appended after the fixed ones, so they always appear last.
        for(DrivingExpensesParameterEntity entity: drivingExpensesAuxiliary.getDataForParameterType(1)) {
            ColumnEntity columnEntity = ExcelParamHepler.createColumn(entity.getParameterKey(), entity.getParameterName(), true);
            columnEntities.add(columnEntity);
        }

        // Load-more is off and refresh is on, so pull-to-refresh is the only reload the panel
        // itself can trigger.
        excelConfigure = new ExcelConfigure(DrivingExpensesEntity.class)
                .setPanelLeftField("CMID")
                .setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setColumnData(columnEntities);

        espPanel.setConfigure(excelConfigure);
        espPanel.init();

        // The panel receives the same list instance; later code mutates dataList and calls
        // setExcelContentData again to redraw it.
        espPanel.setExcelContentData(dataList);
        espPanel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void refresh() {
                // Pull-to-refresh reuses the current filters without showLoading; loadSuccess,
                // loadFail or showError then calls finishRefresh to stop the indicator.
                presenter.getDrivingExpensesList(startDate, endDate, site);
            }

            @Override
            public void loadMore() {

            }
        });

        espPanel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {

                // Editing requires permission 55003003; without it only a message appears.
                // Otherwise the editor opens in update mode with the tapped row under request code
                // 101, so onActivityResult reloads the list after a 200 result.
                if(!permissions.hasPermission(55003003L)){//修改
                    UIUtils.showMsg(DrivingExpensesActivity.this, getString(R.string.tips_no_permission));
                    return;
                }

                //传递修改对象过去
                ARouter.getInstance()
                        .build("/program/modules/drivingexpenses/edit/EditDrivingExpensesActivity")
                        .withString("param_arg1", "update")
                        .withObject("param_arg2", dataList.get(position))
                        .navigation(DrivingExpensesActivity.this, 101);
            }

            @Override
            public void clickLongItem(int position) {


                // Deleting requires permission 55003004, and the action is confirmed in a dialog
                // first.
                if(!permissions.hasPermission(55003004L)){//删除
                    UIUtils.showMsg(DrivingExpensesActivity.this, getString(R.string.tips_no_permission));
                    return;
                }

                new MaterialDialog.Builder(DrivingExpensesActivity.this)
                        .title(R.string.ship_title)
                        .content("您确定要删除当前费用吗？")
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancle)
                        .negativeColor(getResources().getColor(R.color.black))
                        .positiveColor(getResources().getColor(R.color.black))
                        .contentColor(getResources().getColor(R.color.black))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                // The position is stored only after confirmation; the row is not
                                // removed here but in submitSuccess, after the server accepts the
                                // deletion.
                                deletePosition = position;

                                // The server deletion is keyed by the row's CMID and car number.
                                presenter.deleteItem(dataList.get(position).getCMID(), dataList.get(position).getCMCarNo());
                            }
                        }).show();
            }
        });

        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Non-empty text filters the rows through SearchKey, and cleared text restores
                // dataList from searchList, undoing any earlier filter.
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

    @Override
    protected void setUpData(Bundle savedInstanceState) {

        // Initial filters are the user's login site and today as both ends of the range, matching
        // the TODAY default set on the date control.
        site = UserHelpers.getInstance().getUser().getLogSite();
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        vDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's

        showLoading();

        presenter.getDrivingExpensesList(startDate, endDate, site);
    }

    @OnClick(R.id.cl_filter_button)
    void filterParameter(View view) {
        // The filter popup edits excelConfigure's columns. On confirm, the panel takes the new
        // columns and the data is reloaded with the current filters.
        ExcelFilter excelFilter = new ExcelFilter(DrivingExpensesActivity.this, excelConfigure, new ExcelFilterListener() {
            @Override
            public void setColumn(List<ColumnEntity> columnEntities) {

                espPanel.setExcelColumn(columnEntities);

                presenter.getDrivingExpensesList(startDate, endDate, site);
            }
        });
        excelFilter.showAsDropDown(view, espPanel.getHeight());
    }

    @OnClick(R.id.tv_site)
    void siteSelect(TextView textView) {

        int height = espPanel.getHeight();
        String[] selectedSites;

        // The current site string is split on commas to preselect sites in the popup. An empty
        // site, meaning all sites, preselects none.
        if (!TextUtils.isEmpty(site)) {
            selectedSites = site.split(",");
        } else {
            selectedSites = new String[]{};
        }

        //初始化网点选择框
        SidePopuwindow sidePopuwindow = new SidePopuwindow(DrivingExpensesActivity.this,
                clSearch, height, 0, Arrays.asList(selectedSites), 1);

        //确认选择后刷新数据
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ArrayList<>();

                List<SideEntity> spList = sidePopuwindow.getListData();

                // An empty selection keeps the popup open and shows a prompt instead of loading.
                if (spList.size() > 0) {

                    List<String> list = new ArrayList<>();

                    for (SideEntity cardEntity : spList) {
                        list.add(cardEntity.getSpName());
                    }
                    // When every site is picked, the label shows all sites and site becomes ""
                    // rather than a list of names. Otherwise both take the comma-joined names, so
                    // picking A and B gives "A,B".
                    if (spList.size() == sidePopuwindow.getDataSize()) {
                        textView.setText("全部网点");
                        site = "";
                    } else {
                        textView.setText(StringUtils.ListToString(list, ","));
                        site = StringUtils.ListToString(list, ",");
                    }

                    //开始加载数据
                    showLoading();

                    presenter.getDrivingExpensesList(startDate, endDate, site);

                    sidePopuwindow.dismiss();

                } else {
                    UIUtils.showMsg(DrivingExpensesActivity.this, "请选择网点");
                }
            }
        });
    }

    @OnClick({R.id.rb_today, R.id.rb_week, R.id.rb_mouth, R.id.rb_self})
    void onDate(View view) {
        //根据单选按钮id确定要查询的日期
        switch (view.getId()) {
            // Each preset case sets both ends of the range, shows loading and reloads with the
            // current site.
            case R.id.rb_today://今日

                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();

                showLoading();

                presenter.getDrivingExpensesList(startDate, endDate, site);
                break;
            case R.id.rb_week://本周

                // Week range runs from this week's Monday to its Sunday.
                startDate = DateUtil.getMondayOfThisWeek();
                endDate = DateUtil.currentDatetime(DateUtil.sunday());

                showLoading();

                presenter.getDrivingExpensesList(startDate, endDate, site);

                break;
            case R.id.rb_mouth://本月

                // Month range comes from DateUtil.getLastAndNextMonthDay, called with 0 for the
                // start and 1 for the end.
                startDate = DateUtil.getLastAndNextMonthDay(0);
                endDate = DateUtil.getLastAndNextMonthDay(1);

                showLoading();

                presenter.getDrivingExpensesList(startDate, endDate, site);

                break;
            case R.id.rb_self://自定义

                // The custom range only opens the picker, seeded with the current range; loading
                // happens in the picker's callback.
                onCallDatePicker(startDate, endDate);

                break;
        }
    }

    @OnClick(R.id.tv_right)
    void onAdd() {

        // Adding requires permission 55003002. The editor then opens in add mode with the same
        // request code 101 as editing, so either path reloads the list on return.
        if(!permissions.hasPermission(55003002L)){
            UIUtils.showMsg(this, getString(R.string.tips_no_permission));
            return;
        }

        ARouter.getInstance()
                .build("/program/modules/drivingexpenses/edit/EditDrivingExpensesActivity")
                .withString("param_arg1", "add")
                .navigation(this, 101);
    }

    private void SearchKey(final String key) {
        // With nothing loaded, the search box is reset and a no-data message appears instead of
        // filtering.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }

        // dataList is cleared and refilled by the Observable chain; with no scheduler set it runs
        // on the calling thread, so setExcelContentData below already sees the filtered rows.
        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<DrivingExpensesEntity>() {
                    @Override
                    public boolean test(DrivingExpensesEntity entity) throws Exception {
                        // A row is kept if any of the six fields contains key, case-sensitively;
                        // for example, key "12" matches a CMID of "A123".
                        if (entity.getCMID().contains(key)
                                || entity.getCMEst().contains(key)
                                || entity.getShipper().contains(key)
                                || entity.getShipCompany().contains(key)
                                || entity.getCsige().contains(key)
                                || entity.getCsigeCompany().contains(key)) {
                            return true;
                        }
                        return false;
                    }
                }).subscribe(new Consumer<DrivingExpensesEntity>() {
            @Override
            public void accept(DrivingExpensesEntity entity) throws Exception {
                dataList.add(entity);
            }
        });
        espPanel.setExcelContentData(dataList);
    }

    public void onCallDatePicker(String starT, String endT) {
        DatePicker.onCallDatePicker(DrivingExpensesActivity.this, starT, endT, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {

                showLoading();

                // The picked range replaces both fields, so later refreshes, site changes and
                // filter changes reuse it.
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();

                // Each date loses its first five characters, and the two remainders are joined
                // with a slash for the custom button's label.
                vDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                //开始加载数据
                presenter.getDrivingExpensesList(startDate, endDate, site);
            }
        });
    }

    /**
     * 加载成功
     */
    @Override
    public void loadSuccess(List<DrivingExpensesEntity> list) {
        showContent();
        dataList.clear();
        searchList.clear();
        dataList.addAll(list);

        // A pay status of "0" becomes unpaid and any other value becomes paid. This runs before
        // searchList is filled, so both lists share the relabeled objects.
        for(DrivingExpensesEntity entity : dataList){
            entity.setFPayStatus(entity.getFPayStatus().equals("0")?"未付款":"已付款");
        }

        // searchList gets the full result only after relabeling, so restoring it after a search
        // shows the same labels.
        searchList.addAll(dataList);
        espPanel.setExcelContentData(dataList);
        espPanel.finishRefresh();
    }

    /**
     * 加载失败
     */
    @Override
    public void loadFail(String message) {
        UIUtils.showMsg(this, message);
        espPanel.finishRefresh();
        // On failure the panel is emptied; searchList keeps the previous load, so clearing the
        // search text shows those rows again.
        dataList.clear();
        espPanel.setExcelContentData(dataList);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        espPanel.finishRefresh();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, "删除成功！");
        // Removes the row at deletePosition from dataList and the same object from searchList,
        // keeping a filtered view and the full set in step without a reload.
        searchList.remove(dataList.remove(deletePosition));
        espPanel.setExcelContentData(dataList);
    }

    @Override
    public void submitFail(String message) {
        super.submitFail(message);
        UIUtils.showMsg(this, message);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_driving_expenses;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the editor returns result 200 for request 101, which both add and edit
        // use.
        if (resultCode == 200) {
            if (requestCode == 101) {
                showLoading();
                presenter.getDrivingExpensesList(startDate, endDate, site);
            }
        }
    }
}
