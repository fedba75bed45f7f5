/*
 * Shows a customer reconciliation table filtered by date range, customer type, sites and balance
 * type, and opens a per-customer detail screen when a row is tapped. setUpData builds the filter
 * lists and sets defaults: today's range, the first customer type, the user's own group and the
 * appended catch-all balance entry. It then wires the four filter buttons and fires the first
 * query. Each filter change updates the shared filter fields and calls presenter.loadData with all
 * current values. The presenter answers through showData, which stores the rows in listData and
 * fills the panel, and the row click handler reads the same fields so the detail screen gets the
 * filters in effect.
 */
package com.renvanix.warehous.modules.saas.modules.application.customerverify;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.greendao.DataDictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.CustomerVerifyEntity;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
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

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerVerifyActivity  extends BaseActivity<CustomerVerifyPresenter> implements CustomerVerifyContract.View{

    /**
     * Table widget holding the result rows; its current height also sizes every filter popup.
     */
    ExcelSmarkPanel esp_panel;
    FilterSelect filterSelect;
    SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Holds group names sent to the query; it starts as the user's own group and is replaced
     * wholesale by the site picker.
     */
    String[] sites;//查询的网点
    /**
     * Both bounds go unchanged to loadData and to the detail screen; the custom picker adds day
     * start and end times to them.
     */
    String startDate;//开始时间
    String endDate;//结束时间
    /**
     * Selected positions in timeData, typeData and balanceTypeData; timeIndex and typeIndex start
     * at 0, and paymentIndex is set to the last entry in setUpData.
     */
    int timeIndex;
    int typeIndex;
    int paymentIndex;
    /**
     * Filled from string-array resources by the view binding, then copied into the mutable lists
     * in setUpData.
     */
    String[] timeList;
    String[] typeList;
    /**
     * Mutable copies so the custom range row can be appended and later replaced.
     */
    List<String> timeData;
    List<String> typeData;
    /**
     * Balance types from the local dictionary plus an appended catch-all entry; balanceStrTypeData
     * holds their names in the same order, so one spinner position indexes both lists.
     */
    List<DataDictionaryEntity> balanceTypeData;
    List<String> balanceStrTypeData;

    /**
     * Every request sends page 1 with 50 rows; nothing here changes either value, and the panel's
     * refresh and load-more are turned off.
     */
    public int pageNum = 1;
    public int limit = 50;
    /**
     * Latest rows from showData, in the order the panel shows them, so a clicked row position
     * indexes this list directly.
     */
    List<CustomerVerifyEntity> listData;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }


    @Override
    protected void setUpData(Bundle savedInstanceState) {


        // Relies on the binding having filled timeList and typeList before this runs.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(typeList));
        balanceTypeData = getDefaultPays();
        balanceStrTypeData = new ArrayList<>();
        for (DataDictionaryEntity entity: balanceTypeData){
            balanceStrTypeData.add(entity.getName());
        }

        // Selects the entry getDefaultPays appends last, so the initial query covers all balance
        // types.
        paymentIndex = balanceTypeData.size()-1;

        startDate = DateUtil.getTimesmorning();// 开始时间
        endDate = DateUtil.getTimesnight();//结束时间
        // The initial site filter is the logged-in user's group name, the same text set on the
        // third button.
        sites = new String[]{ SassUserHepler.getInstance().getLogin().getT().getGroupName()};

        filterSelect.setTwoText(typeData.get(typeIndex));
        filterSelect.setTreeText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        filterSelect.setFourText(balanceTypeData.get(paymentIndex).getName());
        filterSelect.setParentBackground(R.color.white);
        // Appends the custom range row after the preset labels; its text embeds a font tag that
        // colors the separator.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        /**
         * 调整布局样式
         */
        LinearLayout lin_select_1 = filterSelect.getLin_select_1();
        // Weights 0.4, 0.6 and 0.8 give the time, type and balance buttons unequal shares of the
        // bar; the cast assumes each button's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_select_1.getLayoutParams();
        layoutParams.weight = 0.4f;
        lin_select_1.setLayoutParams(layoutParams);

        LinearLayout lin_select_2 = filterSelect.getLin_select_2();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) lin_select_2.getLayoutParams();
        layoutParams2.weight = 0.6f;
        lin_select_2.setLayoutParams(layoutParams2);

        LinearLayout lin_select_4 = filterSelect.getLin_select_4();
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) lin_select_4.getLayoutParams();
        layoutParams4.weight = 0.8f;
        lin_select_4.setLayoutParams(layoutParams4);

        // 设置筛选按钮点击事件
        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int height = esp_panel.getHeight();
                switch (v.getId()) {
                    // 选择时间按钮
                    case R.id.lin_select_1:
                        // The popup is kept in the field so the date picker callback can refresh
                        // its list and dismiss it later.
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, height
                                , new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;
                                // 非自定义时间
                                if (position != 3) {
                                    // Position 3 is treated as the custom row. The preset branch
                                    // matches the label text, so a label outside the three cases
                                    // updates the button and closes the popup without reloading.
                                    filterSelect.setOneText(timeData.get(position));
                                 switch (timeData.get(position)){
                                     case "今日":
                                     {
                                         startDate = DateUtil.getTimesmorning();
                                         endDate = DateUtil.getTimesnight();
                                         showLoading();
                                         presenter.loadData(startDate,endDate,typeData.get(typeIndex),sites,balanceTypeData.get(paymentIndex).getValue(),pageNum,limit);
                                     }
                                         break;
                                     case "本周":{
                                         startDate =DateUtil.getMondayOfThisWeekTimes();//当前周的周一
                                         endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());//当前周的周日
                                         showLoading();
                                         presenter.loadData(startDate,endDate,typeData.get(typeIndex),sites,balanceTypeData.get(paymentIndex).getValue(),pageNum,limit);
                                     }
                                         break;
                                     case "本月":{
                                         startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                                         endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                                         showLoading();
                                         presenter.loadData(startDate,endDate,typeData.get(typeIndex),sites,balanceTypeData.get(paymentIndex).getValue(),pageNum,limit);
                                     }
                                         break;
                                 }
                                    spinnerPopuwindow.dismiss();
                                } else {
                                    // 选择日期
                                    onCallDatePicker(startDate, endDate);
                                }
                            }
                        });
                        break;
                    // 选择客户类型按钮
                    case R.id.lin_select_2:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, height
                                , new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Reloads with the new type and the current dates, sites and
                                // balance type; pageNum stays 1.
                                showLoading();
                                typeIndex = position;
                                filterSelect.setTwoText(typeData.get(position));
                                presenter.loadData(startDate,endDate,typeData.get(typeIndex),sites,balanceTypeData.get(paymentIndex).getValue(),pageNum,limit);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                    // 选择网点
                    case R.id.lin_select_3:
                        // The site picker builds and dismisses its own popup instead of using
                        // spinnerPopuwindow.
                        showSidePopuwindow();
                        break;
                    // 选择付款类型
                    case R.id.lin_select_4:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, balanceStrTypeData, paymentIndex, height
                                , new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                showLoading();
                                // The position is valid for both lists because balanceStrTypeData
                                // mirrors balanceTypeData; the query sends the entry's value, not
                                // its display name.
                                paymentIndex = position;
                                filterSelect.setFourText(balanceStrTypeData.get(position));
                                presenter.loadData(startDate,endDate, typeData.get(typeIndex), sites, balanceTypeData.get(paymentIndex).getValue(), pageNum, limit);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;

                }
            }
        });

        // Columns and the row click listener are set up before the first query, so they are in
        // place when showData delivers rows.
        initExcel();
        showLoading();
        presenter.loadData(startDate,endDate,typeData.get(typeIndex),sites,balanceTypeData.get(paymentIndex).getValue(),pageNum,limit);
    }


    @Override
    protected void setUpView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    void init() {


    }

    void initExcel(){
        // Each column pairs a data key with its header text.
        List<ColumnEntity> mColumns = new ArrayList<>();
        mColumns.add(ExcelParamHepler.createColumn("pName", "客户名称", true));
        mColumns.add(ExcelParamHepler.createColumn("pMobile", "客户手机", true));
        mColumns.add(ExcelParamHepler.createColumn("totalMoneyYinShou", "应收金额", true));
        mColumns.add(ExcelParamHepler.createColumn("totalMoneyYiShou", "已收金额", true));
        mColumns.add(ExcelParamHepler.createColumn("yinShouJieYu", "应收结余", true));
        mColumns.add(ExcelParamHepler.createColumn("totalMoneyYinFu", "应付总金额", true));
        mColumns.add(ExcelParamHepler.createColumn("totalMoneyYiFu", "已付总金额", true));
        mColumns.add(ExcelParamHepler.createColumn("yinFuJieYu", "应付结余", true));
        mColumns.add(ExcelParamHepler.createColumn("moneyJieYu", "对账合计", true));
        mColumns.add(ExcelParamHepler.createColumn("collectionMoney", "代收合计", true));
        mColumns.add(ExcelParamHepler.createColumn("totalItem", "总票数", true));


        // pName is pinned as the left column; refresh and load-more are off, matching the single
        // fixed page that is requested.
        ExcelConfigure entity = new ExcelConfigure(CustomerVerifyEntity.class)
                .setPanelLeftField("pName")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(mColumns);
        esp_panel.setConfigure(entity);
        esp_panel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {

                // Passes the current filter set plus the clicked customer's name; the balance
                // entry's value is sent, not its label.
                Bundle bundle = new Bundle();
                bundle.putString("beginDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("type", typeData.get(typeIndex));
                bundle.putStringArray("sites",sites);
                bundle.putString("balanceStr",balanceTypeData.get(paymentIndex).getValue());
                bundle.putString("custName",listData.get(position).getpName());
                // Navigation is by route path, with the bundle under the key param_arg0.
                ARouter.getInstance()
                        .build("/saas/modules/application/customerverify/entry/CustomerVerifyEntryActivity")
                        .withBundle("param_arg0", bundle)
                        .navigation();
            }

            @Override
            public void clickLongItem(int position) {

            }
        });
        esp_panel.init();
    }

    /**
     * Reads every dictionary row with code BalanceType and appends a '全部' entry with value "100".
     * With no stored rows the list holds only that entry, so size-1 is never negative.
     */
    private List<DataDictionaryEntity> getDefaultPays(){
        QueryBuilder<DataDictionaryEntity> qb = GreenDaoManager.getInstance().getSession()
                .getDataDictionaryEntityDao().queryBuilder();
        qb.where(DataDictionaryEntityDao.Properties.DictionaryCode.eq("BalanceType"));
        List<DataDictionaryEntity> list = qb.list();
        DataDictionaryEntity entity = new DataDictionaryEntity();
        entity.setName("全部");
        entity.setValue("100");
        list.add(entity);
        return list;
    }

    private void showSidePopuwindow() {
        int height = esp_panel.getHeight();
        // Opens with the current sites preselected and the popup sized to the table height.
        final SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(this, filterSelect, height,0, Arrays.asList(sites),0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SassSideEntity> listData = sidePopuwindow.getListData();
                // An empty selection keeps the previous sites and shows a prompt instead of
                // querying.
                if (listData.size() > 0) {
                    List<String> idList = new ArrayList<>();
                    for (SassSideEntity entity : listData) {
                           idList.add(entity.getGroupName());
                    }
                    // Replaces the site filter with the chosen group names in the picker's order.
                    sites = (String[]) idList.toArray(new String[idList.size()]);

                    // 设置名称到按钮上
                    if (listData.size() == sidePopuwindow.getDataSize()) {
                        filterSelect.setTreeText("全部网点");
                    } else {
                        filterSelect.setTreeText(StringUtils.ListToString(idList, ","));
                    }

                    presenter.loadData(startDate,endDate,typeData.get(typeIndex),sites,balanceTypeData.get(paymentIndex).getValue(),pageNum,limit);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    /**
     * The parameters shadow the fields, so the callback writes through CustomerVerifyActivity.this
     * to update the shared range.
     */
    public void onCallDatePicker(String startDate, String endDate) {
        View decorView = getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        // The picker is anchored to the first child of the window's content view.
        View mContentView = contentView.getChildAt(0);

        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // Removing index 3 and appending keeps the custom row at index 3 only when
                // timeList supplies three preset labels, which the position check in the time
                // spinner also assumes.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();

                // 设置时间
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The stored bounds extend the picked dates to the first and last second of the
                // day, so the whole end day is included; the button text drops the first five
                // characters of each date.
                CustomerVerifyActivity.this.startDate = entity.getStartDate() + " 00:00:00";//开始时间
                CustomerVerifyActivity.this.endDate = entity.getEndDate() + " 23:59:59";//结束时间
                showLoading();
                presenter.loadData(CustomerVerifyActivity.this.startDate,CustomerVerifyActivity.this.endDate,typeData.get(typeIndex),sites,balanceTypeData.get(paymentIndex).getValue(),pageNum,limit);


            }
        });
        datePicker.onShow(mContentView, startDate, endDate, 0);
    }




    @Override
    public void showData(List<CustomerVerifyEntity> list) {
        // Keeps the list the panel shows so row clicks map to entries; each later query replaces
        // it.
        this.listData = list;
        esp_panel.setExcelContentData(list);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sass_customer_verify;
    }

}
