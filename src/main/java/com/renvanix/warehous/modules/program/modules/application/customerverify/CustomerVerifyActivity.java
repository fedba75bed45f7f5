/*
 * Shows a customer verification summary as a spreadsheet-style panel, filtered by four selectors:
 * time range, verification type, site list and payment type. Every filter change updates one of
 * the fields startDate, endDate, typeIndex, site or paymentIndex and then calls presenter.loadData
 * with all five current values, so a load always reflects the whole filter state. The presenter
 * answers through showData or showLoadEmpty, both of which store the rows in listData and push
 * them to the panel. Clicking a row opens the entry screen through ARouter, passing the same
 * filters plus that row's customer name.
 */
package com.renvanix.warehous.modules.program.modules.application.customerverify;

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
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.CustomerVerifyEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindArray;
import butterknife.BindView;

public class CustomerVerifyActivity extends BaseActivity<CustomerVerifyPresenter> implements CustomerVerifyContract.View   {

    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    @BindView(R.id.filterSelect)
    FilterSelect filterSelect;

    @BindArray(R.array.time_dec)
    String[] timeList;
    /**
     * Mutable copy of the time labels; position 3 is treated as the custom-range entry, so the
     * code relies on time_dec holding three labels before the one appended in setUpView.
     */
    List<String> timeData;
    int timeIndex;

    @BindArray(R.array.customer_verify_dec)
    String[] typeList;
    List<String> typeData;
    int typeIndex;

    @BindArray(R.array.payment_dec)
    String[] paymentList;
    List<String> paymentData;
    int paymentIndex;

    SpinnerPopuwindow spinnerPopuwindow;

    String startDate;
    String endDate;
    /**
     * Comma-separated site names; it starts as the user's log site and is rewritten by the site
     * popup.
     */
    String site = "";

    Permissions permissions ;

    /**
     * Rows of the most recent load; row clicks index into it, so it must be set by showData or
     * showLoadEmpty before any click.
     */
    List<CustomerVerifyEntity> listData;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // If injection leaves no presenter, the view is not attached.
        if(presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        //权限控制
        permissions = new Permissions(context);

        // Copied into an ArrayList because the Arrays.asList view is fixed-size and this list is
        // appended to here and edited later in onCallDatePicker.
        timeData = new ArrayList<>(Arrays.asList(timeList));

        typeData = new ArrayList<>(Arrays.asList(typeList));


        paymentData = new ArrayList<>(Arrays.asList(paymentList));
        // Payment defaults to the last entry of payment_dec, while time and type start at index 0.
        paymentIndex = paymentData.size() - 1;

        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();

        site = UserHelpers.getInstance().getUser() .getLogSite();
        filterSelect.setTwoText(typeData.get(typeIndex));
        filterSelect.setTreeText(site);
        filterSelect.setFourText(paymentData.get(paymentIndex));
        filterSelect.setParentBackground(R.color.white);

        // Appends the custom-range label at index 3: start and end dates joined by a separator
        // wrapped in an HTML font tag, which starts out as today to today.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);

        LinearLayout lin_select_1 = filterSelect.getLin_select_1();
        LinearLayout.LayoutParams lin_one = (LinearLayout.LayoutParams) lin_select_1.getLayoutParams();
        // Selectors 1, 2 and 4 get weights 0.4, 0.6 and 0.8; selector 3 keeps its layout weight.
        lin_one.weight = 0.4f;
        lin_select_1.setLayoutParams(lin_one);

        LinearLayout lin_select_2 = filterSelect.getLin_select_2();
        LinearLayout.LayoutParams lin_two = (LinearLayout.LayoutParams) lin_select_2.getLayoutParams();
        lin_two.weight = 0.6f;
        lin_select_2.setLayoutParams(lin_two);

        LinearLayout lin_select_4 = filterSelect.getLin_select_4();
        LinearLayout.LayoutParams lin_four = (LinearLayout.LayoutParams) lin_select_4.getLayoutParams();
        lin_four.weight = 0.8f;
        lin_select_4.setLayoutParams(lin_four);

        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel height is passed to each popup so it can size itself against the table
                // area.
                int height = esp_panel.getHeight();
                switch (v.getId()){
                    case R.id.lin_select_1:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // timeIndex is updated even for the custom entry, so reopening the
                                // popup highlights it while the date picker is still open.
                                timeIndex = position;
                                if(position != 3){
                                    // Only the three labels matched below reload; any other label
                                    // changes the header text and closes the popup but keeps the
                                    // old dates and data.
                                    filterSelect.setOneText(timeData.get(position));

                                    switch (timeData.get(position)){
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();

                                            showLoading();
                                            presenter.loadData(typeData.get(typeIndex), startDate, endDate, site, paymentData.get(paymentIndex));
                                            break;
                                        case "昨日":
                                            startDate = DateUtil.getstartOfYesterday();
                                            // Yesterday is a single-day range, so both ends use
                                            // the same date.
                                            endDate = DateUtil.getstartOfYesterday();

                                            showLoading();
                                            presenter.loadData(typeData.get(typeIndex), startDate, endDate, site, paymentData.get(paymentIndex));
                                            break;
                                        case "近7日":
                                            startDate = DateUtil.getStartOfLast7Days();
                                            endDate = DateUtil.getCurrentDate();

                                            showLoading();
                                            presenter.loadData(typeData.get(typeIndex), startDate, endDate, site, paymentData.get(paymentIndex));
                                            break;


                                    }
                                    // The popup closes only for preset entries; for the custom
                                    // entry it stays open until onCompleted dismisses it.
                                    spinnerPopuwindow.dismiss();
                                }else
                                    //自定义日期范围
                                    onCallDatePicker(startDate, endDate);
                            }
                        });
                        break;

                    case R.id.lin_select_2:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                showLoading();

                                typeIndex = position;
                                filterSelect.setTwoText(typeData.get(position));

                                // Types 0 and 1 title the FTCust column with one label and types 2
                                // and 3 with another; any higher index keeps the current title.
                                switch (typeIndex){
                                    case 0:
                                    case 1:
                                        esp_panel.setExcelCustomColumnTitle("FTCust", "客户名称");
                                        break;

                                    case 2:
                                    case 3:
                                        esp_panel.setExcelCustomColumnTitle("FTCust", "客户单位");
                                        break;
                                }

                                presenter.loadData(typeData.get(typeIndex), startDate, endDate, site, paymentData.get(paymentIndex));
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;

                    case R.id.lin_select_3:
                        // Opening the site filter requires this permission code; without it only a
                        // no-permission message is shown and site stays unchanged.
                        if(permissions.hasPermission(5600501L)) {
                            showSidePopuwindow();
                        }else
                            UIUtils.showMsg(CustomerVerifyActivity.this, getString(R.string.tips_no_permission));
                        break;

                    case R.id.lin_select_4:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, paymentData, paymentIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                showLoading();

                                paymentIndex = position;
                                filterSelect.setFourText(paymentData.get(position));

                                presenter.loadData(typeData.get(typeIndex), startDate, endDate, site, paymentData.get(paymentIndex));
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                }
            }
        });

        // The panel is configured after the filter bar so the type selector's column-title change
        // applies to an initialised panel.
        initExcel();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        // First load uses today's date for both ends, type index 0, the user's site and the last
        // payment entry.
        presenter.loadData(typeData.get(typeIndex), startDate, endDate, site, paymentData.get(paymentIndex));
    }

    /**
     * Builds the nine table columns, keyed by CustomerVerifyEntity field names, with FTCust as the
     * left field; refresh and load-more are turned off, so rows arrive only through showData and
     * showLoadEmpty.
     */
    void initExcel(){
        List<ColumnEntity> columnData = new ArrayList<>();
        columnData.add(ExcelParamHepler.createColumn("FTCust", "客户名称", true));
        columnData.add(ExcelParamHepler.createColumn("FTTotal", "总金额", true));
        columnData.add(ExcelParamHepler.createColumn("YTotal", "已收金额", true));
        columnData.add(ExcelParamHepler.createColumn("NTotal", "应收金额", true));
        columnData.add(ExcelParamHepler.createColumn("YFTotal", "已付金额", true));
        columnData.add(ExcelParamHepler.createColumn("NFTotal", "应付金额", true));
        columnData.add(ExcelParamHepler.createColumn("BalanceTotal", "结余", true));
        columnData.add(ExcelParamHepler.createColumn("FTCount", "总票数", true));
        columnData.add(ExcelParamHepler.createColumn("IsSettlement", "是否结算", true));

        ExcelConfigure configure = new ExcelConfigure(CustomerVerifyEntity.class)
                .setPanelLeftField("FTCust")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columnData);
        esp_panel.setConfigure(configure);
        esp_panel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
                // The bundle repeats the active filters so the entry screen can query the same
                // range, type, site and payment, narrowed to the clicked row's customer.
                Bundle bundle = new Bundle();
                bundle.putString("beginDate", startDate);
                bundle.putString("endDate", endDate);
                bundle.putString("type", typeData.get(typeIndex));
                bundle.putString("site", site );
                bundle.putString("payment", paymentData.get(paymentIndex));
                bundle.putString("custName", listData.get(position).getFTCust());

                ARouter.getInstance().build("/program/modules/application/customerverify/CustomerVerifyEntryActivity")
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
     * Offers the sites from the current site value, not a fixed list, so after selecting "A" out
     * of "A,B" the next popup lists only A. Confirming with at least one site rejoins the selected
     * names with commas into site and reloads; confirming with none shows a prompt and keeps the
     * popup open.
     */
    private void showSidePopuwindow() {
        String[] area = site.split(",");
        int height= esp_panel.getHeight();
        SidePopuwindow sidePopuwindow = new SidePopuwindow(this, filterSelect, height, 0, Arrays.asList(area), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SideEntity> list = sidePopuwindow.getListData();
                if(list.size() >0) {
                    List<String> areaList = new ArrayList<>();
                    for(SideEntity item : list){
                        areaList.add(item.getSpName());
                    }
                    site = StringUtils.ListToString(areaList, ",");

                    // When every listed site is picked the header shows an all-sites label instead
                    // of the joined names.
                    if(list.size() == sidePopuwindow.getDataSize())
                        filterSelect.setTreeText("全部网点");
                    else
                        filterSelect.setTreeText(site);

                    presenter.loadData(typeData.get(typeIndex), startDate, endDate, site, paymentData.get(paymentIndex));
                    sidePopuwindow.dismiss();
                }else{
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    /**
     * 日期选择popupwindow
     */
    public void onCallDatePicker(String start, String end) {
        //获取顶层view
        ViewGroup decorView = (ViewGroup) findViewById(android.R.id.content);
        View topView = decorView.getChildAt(0);

        DatePicker datePicker = new DatePicker(context);

        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                // Replaces the custom-range label in place: removing index 3 and appending puts
                // the new label back at index 3, which assumes the list holds exactly four labels.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate()+" <font color='#FF6600'>至</font> "+dateEntity.getEndDate());
                // spinnerPopuwindow here is the time popup still open from the custom entry, so
                // its list is refreshed before it closes.
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();

                // substring(5) drops the first five characters of each date, so a yyyy-MM-dd date
                // shows as MM-dd in the header.
                filterSelect.setOneText(dateEntity.getStartDate().substring(5)+"/"+dateEntity.getEndDate().substring(5));

                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();

                showLoading();
                presenter.loadData(typeData.get(typeIndex), startDate, endDate, site, paymentData.get(paymentIndex));
            }
        });
        datePicker.onShow(topView, start, end, 0);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_customer_verify;
    }

    @Override
    public void showData(List<CustomerVerifyEntity> list) {
        // The list is stored by reference, so it is the same object the panel receives and row
        // clicks read.
        listData = list;
        esp_panel.setExcelContentData(listData);
    }

    @Override
    public void showLoadEmpty() {
        super.showLoadEmpty();
        // Clears the existing list in place, or creates one on first use, so listData is never
        // null after an empty result and row clicks never see stale rows.
        if (listData == null)
            listData = new ArrayList<>();
        else
            listData.clear();
        esp_panel.setExcelContentData(listData);
    }
}
