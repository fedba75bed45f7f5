/*
 * Shows turnover detail rows for a date range and a site in a table panel, with a filter bar above
 * it. After the view is created and the presenter attached, init sets both dates to today, takes
 * the login site, sets up the filter bar and table, and makes the first load. Later changes update
 * startDate, endDate or site and call presenter.loadData again with all three. These changes come
 * from a preset period, a custom range from the date picker, or a new site from the side popup.
 * Rows come back through showData, and the empty state clears the table.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.entry;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.listener.ExcelTitleListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.TurnOverEntryEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *     desc   : 流水明细
 * </pre>
 */

public class TurnOverEntryFragment extends BaseFragment<TurnOverEntryPresenter> implements TurnOverEntryContract.View {
    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    @BindArray(R.array.bill_filter_time_new)
    String[] timeList;

    //当前已选站点
    String site = "";
    /**
     * This is rebuilt on each click of the period slot. The date picker callback refreshes and
     * dismisses it, so the picker can only be reached after it exists.
     */
    SpinnerPopuwindow spinnerPopuwindow;
    /**
     * These two fields hold the range sent with every load. init sets them, and after that a
     * preset choice or a completed date picker changes them.
     */
    String startDate;
    String endDate;
    /**
     * Holds the period labels shown in the spinner: the timeList entries plus one custom-range
     * label, which init appends and the date picker replaces.
     */
    List<String> timeData;
    /**
     * The spinner row picked last, passed back into the next SpinnerPopuwindow.
     */
    int timeIndex;

    Permissions permissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects the presenter before the view exists; onFragmentViewCreated depends on it.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // If no presenter was injected, attach and init are both skipped, which leaves the filter
        // bar and table unset.
        if (presenter == null) return;
        presenter.attachView(this);
        init();
    }

    /**
     * Each column pairs a TurnOverEntryEntity field name with its header. Only GNo and FTDate also
     * pass the dp_150 dimension.
     */
    void initExcel() {
        List<ColumnEntity> column = new ArrayList<>();
        column.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        column.add(ExcelParamHepler.createColumn("GNo", "货号", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        column.add(ExcelParamHepler.createColumn("FTDate", "运单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        column.add(ExcelParamHepler.createColumn("Bst", "起始地", true));
        column.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        column.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        column.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        column.add(ExcelParamHepler.createColumn("FName", "品名", true));
        column.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        column.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        column.add(ExcelParamHepler.createColumn("Volume", "体积", true));
        column.add(ExcelParamHepler.createColumn("FCod", "代收货款", true));
        column.add(ExcelParamHepler.createColumn("FDDHK", "代垫货款", true));
        column.add(ExcelParamHepler.createColumn("FTotal", "总运费", true));
        column.add(ExcelParamHepler.createColumn("Payment", "结算方式", true));

        // FTID is the panel's left field. Refresh and load-more are off, so rows change only
        // through loadData and showData.
        ExcelConfigure excelConfigure = new ExcelConfigure(TurnOverEntryEntity.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(column);

        esp_panel.setConfigure(excelConfigure);
        esp_panel.init();
        // A long press on the title opens a column filter under the filter bar. The columns chosen
        // there replace the panel's columns.
        esp_panel.setTitleListener(new ExcelTitleListener() {
            @Override
            public void longClick() {
                ExcelFilter filter = new ExcelFilter(getActivity(), excelConfigure, new ExcelFilterListener() {
                    @Override
                    public void setColumn(List<ColumnEntity> column) {
                        esp_panel.setExcelColumn(column);
                    }
                });
                filter.showAsDropDown(filterSelect, esp_panel.getHeight());
            }
        });
    }


    void init() {
        permissions = new Permissions(getActivity());

        // The labels are copied into an ArrayList because Arrays.asList is fixed-size, and this
        // list is appended to here and edited by the date picker.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();

        site = UserHelpers.getInstance().getUser().getLogSite();
        filterSelect.setFiveText(site);

        filterSelect.setParentBackground(R.color.white);
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int height = esp_panel.getHeight();

                switch (v.getId()) {
                    case R.id.lin_select_1:
                        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), filterSelect, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;
                                // Position 3 opens the date picker instead of applying a preset.
                                // The spinner stays open until a range is completed there.
                                if (position != 3) {
                                    filterSelect.setOneText(timeData.get(position));
                                    // Presets are matched by their label text. A label that
                                    // matches none of the three cases still updates the slot text
                                    // and closes the spinner, but it does not reload.
                                    switch (timeData.get(position)) {
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, site);
                                            break;
                                        case "昨日":
                                            startDate = DateUtil.getstartOfYesterday();
                                            endDate = DateUtil.getstartOfYesterday();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, site);
                                            break;
                                        case "近7日":
                                            startDate = DateUtil.getStartOfLast7Days();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, site);
                                            break;
                                    }
                                    spinnerPopuwindow.dismiss();
                                } else {
                                    onCallDatePicker(startDate, endDate);
                                }
                            }
                        });

                        break;
                    case R.id.lin_select_5:
                        showSidePopuwindow();
                        break;

                }
            }
        });
        // The click handler above serves the period and site slots only and nothing writes slot 4, so it stays hidden.
        filterSelect.setlinSelect4(View.GONE);
        filterSelect.setTreeText(UserHelpers.getInstance().getUser().getLogSite());
        initExcel();
        // The first load is made without showLoading, while every later load calls showLoading
        // first.
        presenter.loadData(startDate, endDate, site);
    }

    /**
     * Opens the side popup with the current site as its only entry. On confirm with a non-empty
     * list, the first item's name becomes the site and the data reloads. With an empty list,
     * nothing happens and the popup stays open.
     */
    private void showSidePopuwindow() {
        List<String> workPerson = new ArrayList<>();
        workPerson.clear();
        workPerson.add(site);
        int height = esp_panel.getHeight();
        SidePopuwindow sidePopuwindow = new SidePopuwindow(getActivity(), filterSelect, height, 0, workPerson, 1);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sidePopuwindow.getListData().size() > 0) {
                    site = sidePopuwindow.getListData().get(0).getSpName();
                    filterSelect.setFiveText(site);
                    showLoading();
                    presenter.loadData(startDate, endDate, site);
                    sidePopuwindow.dismiss();
                }
            }
        });
    }


    /**
     * 调取日历控件
     */
    public void onCallDatePicker(String mStartData, String mEndData) {
        // The first child of the activity's content frame is used as the anchor for the picker.
        View content = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity result) {
                // This expects the custom-range label at index 3, the same position that opens the
                // picker. The new label is appended after the removal, so it takes that place
                // again.
                timeData.remove(3);
                timeData.add(result.getStartDate() + " <font color='#FF6600'>至</font> " + result.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date, so yyyy-MM-dd values
                // show as MM-dd/MM-dd in the slot.
                filterSelect.setOneText(result.getStartDate().substring(5) + "/" + result.getEndDate().substring(5));
                startDate = result.getStartDate();
                endDate = result.getEndDate();
                showLoading();
                presenter.loadData(startDate, endDate, site);
            }
        });
        datePicker.onShow(content, mStartData, mEndData, 0);
    }


    @Override
    public void showData(List<TurnOverEntryEntity> list) {
        // Replaces all table rows with the loaded list.
        esp_panel.setExcelContentData(list);
    }

    @Override
    public void showLoadEmpty() {
        super.showLoadEmpty();
        esp_panel.resetExcelContentData();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_turnover_entry;
    }
}
