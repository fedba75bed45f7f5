/*
 * Shows a receivable/owed/payable report as a table, filtered by date range, type and a
 * comma-joined list of sites. Filter changes made in the filter bar update the shared fields
 * startDate, endDate, typeIndex or site, show the loading state and call presenter.loadData with
 * all four current values. The presenter answers through showData, showLoadEmpty or showError.
 * setUpView must run before setUpData, because it fills typeData and the dates that the first load
 * reads. The time spinner must be opened before the custom date picker, because the picker's
 * completion handler updates and dismisses that same spinnerPopuwindow.
 */
package com.renvanix.warehous.modules.program.modules.application.receiverpay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.ReceiverPayEntity;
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

/**
 * 收欠付报表
 */

public class ReceiverPayActivity extends BaseActivity<ReceiverPayPresenter> implements ReceiverPayContract.View {

    FilterSelect filterSelect;//筛选栏
    ExcelSmarkPanel esp_panel;//表格
    /**
     * Copy of timeList plus one range entry added at the end; it is a mutable list so the custom
     * range text can be swapped.
     */
    List<String> timeData;//时间筛选条件
    List<String> typeData;//收欠付条件
    /**
     * Index of the chosen time option; it starts at 0 and takes any tapped position, including the
     * custom one.
     */
    int timeIndex;
    /**
     * Index into typeData whose text is sent as the type parameter on every load, so typeList must
     * hold at least three entries.
     */
    int typeIndex = 2;//默认查全部
    /**
     * Reassigned each time the time or type spinner opens; the date picker callback uses it, so it
     * refers to the last spinner shown.
     */
    SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Sent to the server as it is, and split on commas again when the site picker opens.
     */
    String site = "";//网点名称组合
    String startDate;//开始时间
    String endDate;//结束时间
    /**
     * Filled from a string-array resource by the view binding, before setUpView copies it.
     */
    String[] timeList;//时间筛选条件
    String[] typeList;//收欠付条件
    Permissions permissions;

    @Override
    protected void setUpModel() {
        // The presenter is injected here; attachView links it to this activity so its callbacks
        // can reach showData.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        permissions = new Permissions(context);
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // add and remove done later.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // Both ends start at the current date, which is the range the first load in setUpData
        // requests.
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        typeData = new ArrayList<>(Arrays.asList(typeList));
        //设置用户网点
        site = UserHelpers.getInstance().getUser().getLogSite();
        // Label for the type filter before any choice is made, shown together with the default
        // typeIndex.
        filterSelect.setTwoText("全部");
        filterSelect.setFiveText(site);
        filterSelect.setParentBackground(R.color.white);
        // Appended after the fixed options, so the current range sits at the end of the list; with
        // a three-entry timeList this is position 3, the custom option.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Current table height, passed to whichever popup is opened.
                int esHight = esp_panel.getHeight();//弹出框高度
                switch (view.getId()) {
                    case R.id.lin_select_1:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, esHight, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                //筛选时间
                                timeIndex = position;
                                // Position 3 opens the date picker instead, and the spinner stays
                                // open until a range is completed.
                                if (position != 3) {
                                    filterSelect.setOneText(timeData.get(position));
                                    // Dates are chosen by the option's text, so an option whose
                                    // text matches no case updates the label and closes the
                                    // spinner without reloading.
                                    switch (timeData.get(position)) {
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                            break;
                                        case "昨日":
                                            // Yesterday is both the start and the end, which gives
                                            // a one-day range.
                                            startDate = DateUtil.getstartOfYesterday();
                                            endDate = DateUtil.getstartOfYesterday();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                            break;
                                        case "近7日":
                                            // The range ends today; its start comes from DateUtil.
                                            startDate = DateUtil.getStartOfLast7Days();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                            break;
                                    }
                                    spinnerPopuwindow.dismiss();
                                } else {//位置3为自定义
                                    // Opens the picker with the current range as its starting
                                    // values.
                                    onCallDatePicker(startDate, endDate);
                                }
                            }
                        });
                        break;

                    case R.id.lin_select_2:
                        // Any position is accepted; the chosen text becomes the type parameter,
                        // and the report reloads with the current dates and sites.
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, esHight, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                //筛选收欠付类型
                                showLoading();
                                typeIndex = position;
                                filterSelect.setTwoText(typeData.get(position));
                                presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                    case R.id.lin_select_5:
                        showSidePopuwindow();
                        break;
                }
            }
        });
        filterSelect.setTreeText(UserHelpers.getInstance().getUser().getLogSite());
        filterSelect.setFourText("全部网点");
        initExcel();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_receiver_pay;
    }

    void initExcel() {
        List<ColumnEntity> columnList = new ArrayList<>();
        // Each column key names a field of ReceiverPayEntity that the panel reads for that column.
        columnList.add(ExcelParamHepler.createColumn("Payment", "费用名称", true));
        columnList.add(ExcelParamHepler.createColumn("FMoney", "应收/应付", true));
        columnList.add(ExcelParamHepler.createColumn("PMoney", "已收/已付", true));
        columnList.add(ExcelParamHepler.createColumn("NMoney", "未收/未付", true));
        columnList.add(ExcelParamHepler.createColumn("FTCount", "总票数", true));
        columnList.add(ExcelParamHepler.createColumn("Qty", "总件数", true));
        columnList.add(ExcelParamHepler.createColumn("Weight", "总重量", true));
        // Payment is pinned on the left. Paging and pull-to-refresh are off, matching loadData,
        // which takes no page parameters. The statistics row stays visible.
        ExcelConfigure configure = new ExcelConfigure(ReceiverPayEntity.class)
                .setPanelLeftField("Payment")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columnList);
        esp_panel.setConfigure(configure);
        esp_panel.init();
    }

    /**
     * 选择多网点
     */
    private void showSidePopuwindow() {
        // The current site string is split on commas and handed to the popup as its list of names;
        // an empty site gives one empty name.
        String[] siteArray = site.split(",");//网点名称
        int esHight = esp_panel.getHeight();//弹出框高度
        SidePopuwindow sidePopuwindow = new SidePopuwindow(ReceiverPayActivity.this, filterSelect, esHight, 0, Arrays.asList(siteArray), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection keeps the popup open and shows a prompt instead of loading.
                if (sidePopuwindow.getListData().size() > 0) {
                    List<String> siteList = new ArrayList<>();
                    for (SideEntity entity : sidePopuwindow.getListData()) {
                        String wsName = entity.getSpName();
                        siteList.add(wsName);
                    }
                    // For example, choosing sites A and B yields "A,B", which is sent to the
                    // server and split again the next time the popup opens.
                    site = StringUtils.ListToString(siteList, ",");
                    // When every entry the popup offers is selected, the bar shows the all-sites
                    // label rather than the long joined list.
                    if (sidePopuwindow.getListData().size() == sidePopuwindow.getDataSize()) {
                        filterSelect.setFiveText("全部网点");
                    } else {
                        filterSelect.setFiveText(site);
                    }
                    showLoading();
                    presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    /**
     * 设置时间筛选
     *
     * @param start 开始日期
     * @param end   结束日期
     */
    public void onCallDatePicker(String start, String end) {
        // The first child of the content frame is the anchor view the picker is shown against.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View view = viewGroup.getChildAt(0);
        DatePicker dp = new DatePicker(context);
        dp.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // Index 3 holds the range text appended in setUpView or by an earlier pick;
                // removing it before appending keeps the list length unchanged.
                timeData.remove(3);//先把自定义移除
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                // spinnerPopuwindow is the time spinner that opened this picker, so it must
                // already be set here.
                spinnerPopuwindow.setListText(timeData);//更新列表
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters; for dates written with a
                // four-digit year and a separator, the label shows only the month and day of each
                // end.
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                showLoading();
                presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
            }
        });
        dp.onShow(view, start, end, 0);
    }

    @Override
    public void showData(List<ReceiverPayEntity> list) {
        // Replaces the table rows with the list parsed by the presenter.
        esp_panel.setExcelContentData(list);
    }

    @Override
    public void showLoadEmpty() {
        super.showLoadEmpty();
        // Clears rows left from an earlier load, so an empty result does not show old data.
        esp_panel.resetExcelContentData();
    }
}
