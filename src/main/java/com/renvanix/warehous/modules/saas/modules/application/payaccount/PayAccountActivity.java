/*
 * Shows payable-account records in a scrollable table that can be filtered by date range,
 * settlement status, network sites and payable type. Each filter choice updates shared fields
 * (startDate, endDate, status, sites, type) and then calls presenter.loadData with all of them, so
 * every reload carries the latest value of every filter. The presenter answers through showData,
 * which fills the table, or showLoadEmpty, which clears it. setUpData sets the defaults from
 * string resources and the logged-in user's group, and then makes the first load.
 */
package com.renvanix.warehous.modules.saas.modules.application.payaccount;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.PayAccountEntity;
import com.renvanix.warehous.modules.saas.entity.ReceiverAccountEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class PayAccountActivity extends BaseActivity<PayAccountPresenter> implements PayAccountContract.View {
    FilterSelect filterSelect;
    ExcelSmarkPanel esp_panel;

    SpinnerPopuwindow spinnerPopuwindow;
    /**
     * timeData holds the time options with one custom-range entry appended at the end. typeData
     * and statusData are rebuilt from the resource arrays in setUpData, which replaces these
     * initial empty lists.
     */
    List<String> timeData,typeData=new ArrayList<>(),statusData=new ArrayList<>();

    /**
     * sites holds the group names sent as the networks filter. It starts as the single group of
     * the logged-in user and is replaced by the side-popup selection.
     */
    String endDate, startDate, sites[];
    /**
     * Holds either an empty string, meaning no status filter, or a JSONArray with one status code,
     * as set by processPayStatus.
     */
    Object status;
    /**
     * type is sent as queryType. The three index fields remember which row each popup marks when
     * it is opened again.
     */
    int timeType,type,timeIndex,typeIndex,statusIndex;
    /**
     * Every loadData call in this class passes these values unchanged, so each request asks for
     * page 1 with at most 50 rows.
     */
    public int pageNum=1,limit=50;

    /**
     * PayAccountActivity_ViewBinding fills these from string resources. setUpData copies them into
     * lists, so they must be set before it runs.
     */
    String timeList[],typeArray[],statusArray[];

    @Override
    public int getLayout() {
        return R.layout.activity_receiver_account;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // The presenter is attached only if injection supplied one, because every later reload
        // goes through it.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The arrays are copied into ArrayLists because Arrays.asList returns a fixed-size list,
        // and timeData later has entries added and removed.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(typeArray));
        statusData = new ArrayList<>(Arrays.asList(statusArray));
        // The first load defaults to no status filter and to today as both range bounds.
        status = "";
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        sites=new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        filterSelect.setTwoText(statusData.get(0));
        // Runs the first type entry through processPayTypes so that type is set before the first
        // request. If that label matches no case, type stays 0.
        processPayTypes(typeData.get(0));
        filterSelect.setTreeText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        filterSelect.setFourText(typeData.get(0));
        filterSelect.setParentBackground(R.color.white);
        // Appends the default custom range, today to today, as the last time option. The font tag
        // colours the separator, and onCallDatePicker later replaces this entry.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);

        LinearLayout lin_select_1 = filterSelect.getLin_select_1();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lin_select_1.getLayoutParams();
        linearParams.weight = 0.4f;// 控件所占权重
        lin_select_1.setLayoutParams(linearParams); // 使layout中的属性生效

        LinearLayout lin_select_2 = filterSelect.getLin_select_2();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lin_select_2.getLayoutParams();
        params.weight = 0.6f;// 控件所占权重
        lin_select_2.setLayoutParams(params); // 使layout中的属性生效

        LinearLayout lin_select_4 = filterSelect.getLin_select_4();
        LinearLayout.LayoutParams deliveryParams = (LinearLayout.LayoutParams) lin_select_4.getLayoutParams();
        deliveryParams.weight = 0.8f;// 控件所占权重
        lin_select_4.setLayoutParams(deliveryParams); // 使layout中的属性生效

        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel height is read at click time and passed to whichever popup is opened.
                int height = esp_panel.getHeight();
                switch (view.getId()) {
                    case R.id.lin_select_1:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, height,
                                new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                                        timeIndex = postion;
                                        // Position 3 is treated as the custom-range entry. It
                                        // opens the date picker and leaves the popup open, so
                                        // onCallDatePicker can update the popup's list and dismiss
                                        // it.
                                        if (postion != 3) {
                                            filterSelect.setOneText(timeData.get(postion));
                                            // Only the three named labels reload: today, Monday
                                            // through Sunday of this week, and the bounds from
                                            // getLastAndNextMonthDay(0) and (1). Any other label
                                            // only updates the bar text and dismisses the popup.
                                            switch (timeData.get(postion)) {
                                                case "今日":

                                                    startDate = DateUtil.getCurrentDate();
                                                    endDate = DateUtil.getCurrentDate();
                                                    showLoading();
                                                    presenter.loadData(startDate,endDate,status,sites,type,pageNum,limit);
                                                    break;
                                                case "本周":

                                                    startDate = DateUtil.getMondayOfThisWeek();
                                                    endDate = DateUtil.currentDatetime(DateUtil.sunday());
                                                    showLoading();
                                                    presenter.loadData(startDate,endDate,status,sites,type,pageNum,limit);
                                                    break;
                                                case "本月":

                                                    startDate = DateUtil.getLastAndNextMonthDay(0);
                                                    endDate = DateUtil.getLastAndNextMonthDay(1);
                                                    showLoading();
                                                    presenter.loadData(startDate,endDate,status,sites,type,pageNum,limit);
                                                    break;
                                            }
                                            spinnerPopuwindow.dismiss();
                                        } else {
                                            onCallDatePicker(startDate, endDate);
                                        }
                                    }
                                });
                        break;
                    case R.id.lin_select_2:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, statusData, statusIndex, height,
                                new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                                        // processPayStatus rewrites this.status before the reload,
                                        // so the request combines the new status with the current
                                        // dates, sites and type.
                                        showLoading();
                                        statusIndex =postion;
                                        filterSelect.setTwoText(statusData.get(postion));
                                        processPayStatus(statusData.get(postion));
                                        presenter.loadData(startDate, endDate, status, sites,type, pageNum, limit);
                                        spinnerPopuwindow.dismiss();
                                    }
                                });
                        break;
                    case R.id.lin_select_4:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, height,
                                new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                                        // processPayTypes rewrites type before the reload. The
                                        // other filters keep their last values.
                                        showLoading();
                                        typeIndex = postion;
                                        filterSelect.setFourText(typeData.get(postion));
                                        processPayTypes(typeData.get(postion));
                                        presenter.loadData(startDate, endDate, status, sites,type, pageNum, limit);
                                        spinnerPopuwindow.dismiss();
                                    }
                                });
                        break;

                    case R.id.lin_select_3:
                        showSidePopuwindow();
                        break;
                }

            }
        });


        // The table columns are configured before the first load so that showData has columns to
        // fill.
        initExcel();
        showLoading();
        presenter.loadData(startDate, endDate, status, sites,type, pageNum, limit);

    }

    void initExcel() {
        List<ColumnEntity> baseColumnEntityList = new ArrayList<>();
        baseColumnEntityList.add(ExcelParamHepler.createColumn("shipNo", "运单号", true));
        baseColumnEntityList.add(ExcelParamHepler.createColumn("jsTotalMoney", "总金额", true));
        baseColumnEntityList.add(ExcelParamHepler.createColumn("jsMoney", "已结算金额", true));
        baseColumnEntityList.add(ExcelParamHepler.createColumn("jsStatusStr", "结算状态", true));
        baseColumnEntityList.add(ExcelParamHepler.createColumn("sfTypeStr", "应收类型", true));
        baseColumnEntityList.add(ExcelParamHepler.createColumn("goodsNo", "货号", true));
        baseColumnEntityList.add(ExcelParamHepler.createColumn("goodsName", "品名", true));
        baseColumnEntityList.add(ExcelParamHepler.createColumn("amount", "件数", true));
        baseColumnEntityList.add(ExcelParamHepler.createColumn("weight", "重量", true));
        baseColumnEntityList.add(ExcelParamHepler.createColumn("volume", "体积", true));
        // shipNo is pinned in the left column. Load-more and refresh are off, so this table
        // changes only through filter-driven reloads and showLoadEmpty.
        ExcelConfigure excelConfigure = new ExcelConfigure<ReceiverAccountEntity>(ReceiverAccountEntity.class).setPanelLeftField("shipNo")//excel panel 左侧显示字段 (数据实体类的对应字段)
                .setEnableLoadMore(false)//启用加载更多
                .setEnableRefresh(false)//启用刷新
                .setHideStatistics(false)//是否隐藏合计
                .setColumnData(baseColumnEntityList);
        esp_panel.setConfigure(excelConfigure);
        esp_panel.init();
    }

    private void showSidePopuwindow(){
        int height = esp_panel.getHeight();

        // The current sites are passed to the side popup when it opens.
        SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(PayAccountActivity.this, filterSelect, height, 0,
                Arrays.asList(sites), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SassSideEntity> listData = sidePopuwindow.getListData();
                // An empty selection keeps the old sites and shows a prompt instead of reloading.
                if (listData.size() > 0) {//左侧列表的网点选择
                    List<String> listTree = new ArrayList<>();
                    for (SassSideEntity entity : listData) {
                        listTree.add(entity.getGroupName());
                    }
                    //真正使用的网点
                    sites = listTree.toArray(new String[listTree.size()]);

                    // When every available site is selected, the bar shows the all-sites label
                    // instead of the comma-joined names.
                    if(listData.size()==sidePopuwindow.getDataSize()){
                        filterSelect.setTreeText("全部网点");
                    }else{
                        filterSelect.setTreeText(StringUtils.ListToString(listTree,","));
                    }

                    showLoading();
                    presenter.loadData(startDate, endDate, status, sites,type, pageNum, limit);

                    sidePopuwindow.dismiss();
                }else{
                    UIUtils.showMsg(context,"请选择网点");
                }
            }
        });
    }

    public void onCallDatePicker(String defaultStart, String defaultEnd) {//日期
        // The date picker is shown against the first child of the activity's content root.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View contentView = viewGroup.getChildAt(0);

        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                //在list末尾替换该日期
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // The bar text drops the first five characters of each date, giving a shortened
                // start/end pair, while the full dates are kept for the request.
                filterSelect.setOneText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();

                showLoading();
                presenter.loadData(startDate,endDate,status,sites,type,pageNum,limit);
            }
        });
        datePicker.onShow(contentView, defaultStart, defaultEnd, 0);
    }

    /**
     * Maps a status label to the request filter: 全部 becomes an empty string, and each other known
     * label becomes a one-element JSONArray (100, 200 or 101). An unknown label leaves status
     * unchanged.
     */
    void processPayStatus(String status){
        try {
            switch (status){
                case "全部":
                    this.status="";
                    break;
                case "已付款":
                    this.status=new JSONArray().put(100);
                    break;
                case "部分付款":
                    this.status=new JSONArray().put(200);
                    break;
                case "未付款":
                    this.status=new JSONArray().put(101);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a type label to the queryType code in type (全部 gives 100, 返款 gives 101, and so on) and
     * sets timeType alongside it. An unmatched label leaves both fields unchanged.
     */
    void processPayTypes(String statuz){
        switch (statuz){
            case "返款":
                type=101;
                timeType=100;
                break;
            case "垫付中转费":
                type=102;
                timeType=300;
                break;
            case "应付中转费":
                type=104;
                timeType=200;
                break;
            case "接货成本":
                type=103;
                timeType=100;
                break;
            case "送货成本":
                type=105;
                timeType=200;
                break;
            case "中转装货费":
                type=107;
                timeType=200;
                break;
            case "中转卸货费":
                type=106;
                timeType=200;
                break;
            case "中转送货费":
                type=108;
                timeType=200;
                break;
            case "中转其他费":
                type=109;
                timeType=200;
                break;
            case "自定义费用":
                type=110;
                timeType=100;
                break;
            case "全部":
                type=100;
                timeType=100;
                break;
        }
    }


    @Override
    public void showData(List<PayAccountEntity> list) {
        // Replaces the table rows with the list parsed by the presenter.
        esp_panel.setExcelContentData(list);
    }

    @Override
    public void showLoadEmpty() {
        // The table is cleared as well, so rows from an earlier filter do not stay visible after
        // an empty result.
        super.showLoadEmpty();
        esp_panel.resetExcelContentData();
    }
}
