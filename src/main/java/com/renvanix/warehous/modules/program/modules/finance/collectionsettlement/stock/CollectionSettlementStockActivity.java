/*
 * Lists waybills for one settlement type and lets the user narrow them by date range, site and a
 * text search. The user ticks rows and the ticked ones are sent back to the calling screen. The
 * type from the intent sets the title, the header of the money column and the Type filter sent
 * with every load. Loads go through the presenter and come back in loadSuccess or loadFail.
 * searchList keeps the whole reply and dataList holds the rows on show; both hold the same entity
 * objects, so a tick set through either list is seen by the other.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement.stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.CollectionEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchCustomerBar;
import com.renvanix.warehous.widget.SidePopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class CollectionSettlementStockActivity extends BaseActivity<CollectionSettlementStockPresenter> implements CollectionSettlementStockContract.View {

    @BindView(R.id.vDate)
    RadioDateHorizontal vDate;
    @BindView(R.id.tvSite)
    TextView tvSite;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel espPanel;
    /**
     * init uses this for the title and the money column header, and refreshData sends it as Type,
     * so it has to be filled before setUpView runs.
     */
    @Autowired(name = "param_arg0")
    String type; //操作类型
    /**
     * Rows currently on show. Item positions reported by the panel index into this list, and every
     * change is pushed to the panel again with setExcelContentData.
     */
    List<CollectionEntity> dataList = new ArrayList<>();

    String startDate; //开始时间
    String endDate; //结束时间
    String site; //始发站

    @BindView(R.id.tvTotal)
    TextView tvTotal; //已选记录
    @BindView(R.id.cbAll)
    CheckBox cbAll; //全选
    @BindView(R.id.searchBar)
    SearchCustomerBar searchBar;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    ExcelConfigure excelConfigure;
    /**
     * Filled only by loadSuccess and never filtered; searches start from it, and the selection
     * count is read from it.
     */
    List<CollectionEntity> searchList = new ArrayList<>(); //搜索集合

    @Override
    public int getLayout() {
        return R.layout.activity_collction_settlement_stock;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        init();
        initListener();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The defaults are the user's login site and today as both ends of the range, which
        // matches the today button marked below.
        site = UserHelpers.getInstance().getUser().getLogSite();
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        vDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        showLoading();
        refreshData();
    }

    /**
     * 初始化
     */
    private void init(){
        searchBar.setScanVisible(View.VISIBLE);
        tv_title.setText(type+"结算");
        tvSite.setText(UserHelpers.getInstance().getUser().getLogSite());//默认登录网点
        List<ColumnEntity> columnEntityList = new ArrayList<>();
        columnEntityList.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        // The service does not fill StatusValue; loadSuccess fills it from Status before the rows
        // are shown.
        columnEntityList.add(ExcelParamHepler.createColumn("StatusValue", "运单状态", true));
        columnEntityList.add(ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150),0,true));
        columnEntityList.add(ExcelParamHepler.createColumn("FVMoney", type, true)); //列名使用传入的type
        columnEntityList.add(ExcelParamHepler.createColumn("FRebate", "返款", true));
        columnEntityList.add(ExcelParamHepler.createColumn("FAdvance", "垫付", true));
        columnEntityList.add(ExcelParamHepler.createColumn("Payment", "结算方式", true));
        columnEntityList.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        columnEntityList.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        columnEntityList.add(ExcelParamHepler.createColumn("LEndSite", "终端网点", true));
        columnEntityList.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        columnEntityList.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        columnEntityList.add(ExcelParamHepler.createColumn("FName", "品名", true));
        columnEntityList.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        columnEntityList.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        columnEntityList.add(ExcelParamHepler.createColumn("Volume", "体积", true));
        // Load-more is off, which matches the empty loadMore callback below, and pull-to-refresh
        // ends in refreshData.
        excelConfigure = new ExcelConfigure(CollectionEntity.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(false)
                .setEnableRefresh(true)
                .setColumnData(columnEntityList)
                .setModel(1);
        espPanel.setConfigure(excelConfigure);
        espPanel.init();
        espPanel.setExcelContentData(dataList);
    }

    /**
     * 初始化监听
     */
    private void initListener(){
        //刷新
        espPanel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void refresh() {
              // Reloads with the current dates, site and type; loadSuccess or loadFail then ends
              // the refresh animation.
              refreshData();
            }

            @Override
            public void loadMore() {

            }
        });

        //选择监听
        espPanel.setItemSelectListener((position, isCheck) -> {
            // position indexes the shown list, which may be a search result. The tick lands on the
            // shared entity, and updateTotalSize counts it from the full list.
            dataList.get(position).setCheck(isCheck);
            updateTotalSize();
        });

        //搜索监听
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters afresh from the full list. Clearing the text puts every
                // loaded row back with its tick kept.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    espPanel.setExcelContentData(dataList);
                }
            }
        });
    }

    /**
     * 更新选择数量
     */
    private List<CollectionEntity> updateTotalSize(){
        // Copies each shown row's tick onto the row with the same FTID in the full list, then
        // counts and returns the ticked rows of the full list. Example: 5 rows are loaded, a
        // search shows 2 and both are ticked; the count is 2 and the select-all box is cleared
        // because 2 is not 5.
        List<CollectionEntity> selectList = new ArrayList<>();
        //标记选中状态
        int selectSize = 0;
        for (CollectionEntity entity : searchList) {
            for (CollectionEntity shownEntity : dataList) {
                if (entity.getFTID().equals(shownEntity.getFTID())){
                    entity.setCheck(shownEntity.isCheck());
                }
            }
            if (entity.isCheck()) {
                selectList.add(entity);
                selectSize++;
            }
        }
        tvTotal.setText(Html.fromHtml("已选记录（<font color='#FF6600'>"+ selectSize +"</font>）"));
        // With nothing loaded, the select-all box stays unticked.
        cbAll.setChecked(selectSize > 0 && selectSize == searchList.size());
        return selectList;
    }

    /**
     * 条件筛选
     */
    @OnClick(R.id.tv_filter)
    void filterParameter(View view){
        // The popup changes which columns are visible, and its choice reaches the panel through
        // setColumn.
        ExcelFilter excelFilter = new ExcelFilter(this, excelConfigure, new ExcelFilterListener() {
            @Override
            public void setColumn(List<ColumnEntity> columns) {
                espPanel.setExcelColumn(columns);
            }
        });
        excelFilter.showAsDropDown(view, espPanel.getHeight());
    }

    /**
     * 日期筛选
     */
    @OnClick({R.id.rb_today, R.id.rb_week, R.id.rb_mouth, R.id.rb_self})
    void onDate(View view){
        // Each preset button sets both ends of the range and reloads at once. The custom button
        // only opens the picker, and loading waits until a range has been chosen.
        switch (view.getId()) {
            case R.id.rb_today:
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                showLoading();
                refreshData();
                break;
            case R.id.rb_week:
                startDate = DateUtil.getMondayOfThisWeek();
                endDate = DateUtil.currentDatetime(DateUtil.sunday());
                showLoading();
                refreshData();
                break;
            case R.id.rb_mouth:
                startDate = DateUtil.getLastAndNextMonthDay(0);
                endDate = DateUtil.getLastAndNextMonthDay(1);
                showLoading();
                refreshData();
                break;
            case R.id.rb_self:
                onCallDatePicker(startDate, endDate);
                break;
        }
    }

    /**
     * 全选
     */
    @OnClick(R.id.cbAll)
    void selectAll(){
        // The box has already toggled when the click arrives, so its new state is the one applied,
        // and only to the shown rows. Example: a search shows 2 of 5 rows; ticking the box marks
        // those 2, and updateTotalSize then clears the box again because 2 is not 5.
        boolean isCheck = cbAll.isChecked();
        for (CollectionEntity entity : dataList) {
            entity.setCheck(isCheck);
        }
        espPanel.setExcelContentData(dataList);
        updateTotalSize();
    }

    /**
     * 确认选择运单
     */
    @OnClick(R.id.tv_confirm)
    void onSelectBill(){
        // The list comes from the full result, so rows ticked before a search narrowed the view
        // are returned as well.
        List<CollectionEntity> selectList = updateTotalSize();
        if (selectList.size() == 0){
            UIUtils.showMsg(this, "您还未选择运单！");
            return;
        }
        Intent intent = new Intent();
        // The caller receives the ticked entities as JSON text under param_arg1.
        intent.putExtra("param_arg1", GsonUtil.toJsonContent(selectList));
        CollectionSettlementStockActivity.this.setResult(200, intent);
        finish();
    }

    /**
     * 刷新列表
     */
    private void refreshData(){
        // Every load sends the same five keys; Site is empty after all sites are chosen in
        // siteSelect.
        Map<String,Object> form = new HashMap<>();
        form.put("DateType","");
        form.put("StartDate", startDate);
        form.put("EndDate", endDate);
        form.put("Site", site);
        form.put("Type", type);
        presenter.loadStockData(form);
    }

    /**
     * 日历选择
     */
    public void onCallDatePicker(String startDate, String endDate){
        DatePicker.onCallDatePicker(this, startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // The parameters shadow the date fields, so the fields are set through the outer
                // instance.
                CollectionSettlementStockActivity.this.startDate = dateEntity.getStartDate();
                CollectionSettlementStockActivity.this.endDate = dateEntity.getEndDate();
                // Drops the first five characters of each date to keep the label short.
                vDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                refreshData();
            }
        });
    }

    /**
     * 选择网点
     * @param textView
     */
    @OnClick(R.id.tvSite)
    void siteSelect(TextView textView){
        int height = espPanel.getHeight();
        // The popup offers the sites in the current site value split on commas; an empty value
        // gives an empty list.
        String[] siteArray = new String[]{};
        if (!TextUtils.isEmpty(site)){
            siteArray = site.split(",");
        }
        SidePopuwindow sidePopuwindow = new SidePopuwindow(this, clSearch, height, 0, Arrays.asList(siteArray),1);
        sidePopuwindow.OnPushData(v -> {
            //获取选中的网点
            List<String> listTree = new ArrayList<String>();
            List<SideEntity> listdata = sidePopuwindow.getListData();
            // Choosing nothing keeps the popup open with a prompt. Choosing as many sites as the
            // popup holds counts as all sites and sends an empty Site: with 3 offered and 3
            // ticked, the label reads all sites. A smaller choice is sent comma-joined.
            if (listdata.size() > 0) {
                List<String> siteNames = new ArrayList<String>();
                for (SideEntity entity : listdata) {
                    siteNames.add(entity.getSpName());
                }
                if (listdata.size() == sidePopuwindow.getDataSize()) {
                    textView.setText("全部网点");
                    site = "";
                } else {
                    textView.setText(StringUtils.ListToString(siteNames, ","));
                    site = StringUtils.ListToString(siteNames, ",");
                }
                showLoading();
                refreshData();
                sidePopuwindow.dismiss();
            } else {
                UIUtils.showMsg(CollectionSettlementStockActivity.this, "请选择网点");
            }
        });
    }

    /**
     * 搜索数据
     */
    private void SearchKey(String key) {
        // With nothing loaded there is nothing to match, so the text is cleared and a no-data
        // message is shown instead.
        if (searchList.size() == 0){
            searchBar.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }
        dataList.clear();
        // fromIterable with no scheduler runs synchronously, so dataList is complete before the
        // panel is updated below. A row matches when any of the six text fields contains the key
        // as a case-sensitive substring.
        Observable.fromIterable(searchList)
                .filter(new Predicate<CollectionEntity>() {
                    @Override
                    public boolean test(CollectionEntity iFinanceOrder) throws Exception {
                        return iFinanceOrder.getFTID().contains(key) ||
                                iFinanceOrder.getEst().contains(key) ||
                                iFinanceOrder.getShipper().contains(key) ||
                                iFinanceOrder.getShipCompany().contains(key) ||
                                iFinanceOrder.getCsige().contains(key) ||
                                iFinanceOrder.getCsigeCompany().contains(key);
                    }
                }).subscribe(new Consumer<CollectionEntity>() {
            @Override
            public void accept(CollectionEntity iFinanceOrder) throws Exception {
                dataList.add(iFinanceOrder);
            }
        });
        espPanel.setExcelContentData(dataList);
    }

    @Override
    public void loadSuccess(List<CollectionEntity> list) {
        showContent();
        dataList.clear();
        searchList.clear();
        dataList.addAll(list);
        for (CollectionEntity entity : dataList){
            // The status column reads StatusValue, which is derived here from the Status code
            // through BillEntity.
            entity.setStatusValue(BillEntity.toStatusValue(entity.getStatus()));
        }
        searchList.addAll(dataList);
        espPanel.setExcelContentData(dataList);
        espPanel.finishRefresh();
    }

    @Override
    public void loadFail(String msg) {
        // Stops the loading and refresh indicators, shows the message and empties the table.
        showContent();
        espPanel.finishRefresh();
        UIUtils.showMsg(this, msg);
        dataList.clear();
        espPanel.setExcelContentData(dataList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            //扫码返回
            case 11:
                // A return without data leaves the search as it is; otherwise the scan_result
                // string becomes the search text.
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String result = bundle.getString("scan_result");
                    searchBar.setSearchText(result);
                }
                break;
        }
    }
}
