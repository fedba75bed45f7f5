/*
 * Shows capital entries in a table panel, filtered by period, entry type and site. Injection in
 * onAttach supplies the presenter. Once the view exists, init builds the filter lists from string
 * arrays bound onto the fragment, sets up the table columns and asks the presenter to load. Every
 * filter change updates the shared fields startDate, endDate, typeIndex and site, then calls
 * presenter.loadData with all four. The presenter answers through showData, loadFail or
 * showLoadEmpty, which refill or clear the panel.
 */
package com.renvanix.warehous.modules.program.modules.application.capital.entry;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.CapitalEntity;
import com.renvanix.warehous.modules.program.entity.CapitalTotalEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.capital.CapitalContract;
import com.renvanix.warehous.modules.program.modules.application.capital.CapitalPresenter;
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

public class CapitalEntryFragment extends BaseFragment<CapitalPresenter> implements CapitalContract.View {

    FilterSelect filterSelect;
    ExcelSmarkPanel esp_panel;
    //时间段
    String[] timeList;
    String startDate;
    String endDate;
    /**
     * Period options for the first popup: the resource labels, followed by one appended
     * custom-range entry whose text holds font markup.
     */
    List<String> timeData;
    /**
     * Selected position in timeData, starting at 0; position 3 opens the date picker instead of
     * choosing a preset.
     */
    int timeIndex;
    //类型
    String[] typeList;
    List<String> typeData;
    /**
     * Starting at 2 means the first load uses the third entry of the type array, not the first.
     */
    int typeIndex = 2;


    //网点
    String site = "";


    Permissions permissions;

    //下拉选择弹窗
    SpinnerPopuwindow spinnerPopuwindow;


    /**
     * Rows last passed to showData; loadFail empties it.
     */
    List<CapitalEntity> dataList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_capital_entry;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onFragmentViewCreated reads presenter.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // With no injected presenter, the view is never set up and nothing loads.
        if (presenter == null) {
            return;
        }
        // The view must be attached before init, because init ends with a loadData call whose
        // results come back through this view.
        presenter.attachView(this);
        init();
    }

    void initExcel() {
        List<ColumnEntity> columns = new ArrayList<>();
        columns.add(ExcelParamHepler.createColumn("FVID", "凭证号", true));
        columns.add(ExcelParamHepler.createColumn("LType", "来源类型", true));
        columns.add(ExcelParamHepler.createColumn("FVType", "凭证类型", true));
        columns.add(ExcelParamHepler.createColumn("Income", "金额", true));
        // Only the record-time column gets an explicit pixel width, taken from dp_150.
        columns.add(ExcelParamHepler.createColumn("FVDate", "记账时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columns.add(ExcelParamHepler.createColumn("FDirection", "方向", true));
        columns.add(ExcelParamHepler.createColumn("KType", "科目", true));
        columns.add(ExcelParamHepler.createColumn("LID", "来源单号", true));
        columns.add(ExcelParamHepler.createColumn("FVSite", "记账网点", true));

        // Refresh and load-more are off, so rows change only when this fragment calls loadData and
        // the presenter answers. FVID is set as the panel's left field.
        ExcelConfigure configure = new ExcelConfigure(CapitalEntity.class)
                .setPanelLeftField("FVID")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columns);
        esp_panel.setConfigure(configure);
        esp_panel.init();
        // Row taps and long presses are accepted but do nothing.
        esp_panel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int rowPos) {

            }

            @Override
            public void clickLongItem(int rowPos) {

            }
        });
    }

    void init() {
        permissions = new Permissions(context);
        //时间
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        typeData = new ArrayList<>(Arrays.asList(typeList));
        // The login site string seeds the site filter; showSidePopuwindow splits it on commas, so
        // it can hold several names.
        site = UserHelpers.getInstance().getUser().getLogSite();
        filterSelect.setTwoText("全部");
        filterSelect.setParentBackground(R.color.white);
        // The click handler below serves the period, type and site slots only, so the other two stay hidden.
        filterSelect.setlinSelect3(View.GONE);
        filterSelect.setlinSelect4(View.GONE);
        // Appended after the resource labels as the custom-range entry; the font tag colours only
        // the separator.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);

        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int height = esp_panel.getHeight();
                switch (v.getId()) {
                    case R.id.lin_select_1:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;
                                // Any position except 3 is a preset, and the label text, not the
                                // position, decides the dates. A label other than the three
                                // matched below changes the shown text and closes the popup, but
                                // keeps the old dates and loads nothing. Position 3 leaves the
                                // popup open and opens the picker on the current range.
                                if (position != 3) {
                                    filterSelect.setOneText(timeData.get(position));
                                    switch (timeData.get(position)) {
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                            break;
                                        case "昨日":
                                            // Both bounds take the same value, so the range covers
                                            // one day.
                                            startDate = DateUtil.getstartOfYesterday();
                                            endDate = DateUtil.getstartOfYesterday();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                            break;
                                        case "近7日":
                                            // The seven-day range ends at the current date.
                                            startDate = DateUtil.getStartOfLast7Days();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, typeData.get(typeIndex), site);
                                            break;
                                        default:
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
                        // Any type choice reloads at once with the current dates and site.
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                    default:
                        break;
                }
            }
        });
        // The site label starts as the raw login site string, not an all-sites label.
        filterSelect.setFiveText(UserHelpers.getInstance().getUser().getLogSite());
        initExcel();
        showLoading();
        // First load: the current date for both bounds, the type at index 2, and the login site.
        presenter.loadData(startDate, endDate, typeData.get(typeIndex),site);
    }


    /**
     * Opens the site picker seeded with the names in site. On confirm, site is rebuilt from the
     * chosen entries' getSpName values, joined with ",". If the chosen count equals the popup's
     * getDataSize, the label reads as all sites; otherwise it shows the joined names. For example,
     * choosing A and B out of five sets site from those two names. An empty choice shows a prompt,
     * keeps the popup open and loads nothing.
     */
    private void showSidePopuwindow() {
        String[] split = site.split(",");
        int height = esp_panel.getHeight();
        SidePopuwindow sidePopuwindow = new SidePopuwindow(getActivity(), filterSelect, height, 0, Arrays.asList(split), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sidePopuwindow.getListData().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (SideEntity data : sidePopuwindow.getListData()) {
                        list.add(data.getSpName());
                    }
                    site = StringUtils.ListToString(list, ",");
                    if (sidePopuwindow.getListData().size() == sidePopuwindow.getDataSize()) {
                        filterSelect.setFiveText("全部网点");
                    } else {
                        filterSelect.setFiveText(site);
                    }
                    presenter.loadData(startDate, endDate, typeData.get(typeIndex),site);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }


    /**
     * Shows the date picker over the first child of the activity's content view, starting at the
     * given range. The parameters shadow the fields, so the callback writes the chosen range
     * through CapitalEntryFragment.this. On completion it removes index 3 of timeData and appends
     * the new range text, pushes the list to the period popup that opened the picker, closes that
     * popup and reloads.
     */
    public void onCallDatePicker(String startDate, String endDate) {
        ViewGroup view = getActivity().findViewById(android.R.id.content);
        View rootView = view.getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // Each date keeps only its characters from the sixth on, giving a shorter
                // start/end label.
                filterSelect.setOneText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                CapitalEntryFragment.this.startDate = dateEntity.getStartDate();
                CapitalEntryFragment.this.endDate = dateEntity.getEndDate();
                showLoading();
                presenter.loadData(CapitalEntryFragment.this.startDate, CapitalEntryFragment.this.endDate, typeData.get(typeIndex),site);
            }
        });
        datePicker.onShow(rootView, startDate, endDate, 0);
    }

    /**
     * Dictionary results are not used by this view.
     */
    @Override
    public void loadDictionarySuccess(List<DictionaryEntity> data) {

    }

    /**
     * Total results are not used by this view.
     */
    @Override
    public void loadTotalSuccess(List<CapitalTotalEntity> data) {

    }

    @Override
    public void showData(List<CapitalEntity> data) {
        dataList.clear();
        // The list passed in becomes dataList and is handed to the panel as its rows.
        dataList = data;
        esp_panel.setExcelContentData(data);
    }

    @Override
    public void loadFail(String msg) {
        // The failure message is not shown; the table is simply emptied.
        dataList.clear();
        esp_panel.resetExcelContentData();
    }

    @Override
    public void showLoadEmpty() {
        // Besides the base empty-state handling, the panel's earlier rows are cleared so they
        // don't stay on screen.
        super.showLoadEmpty();
        esp_panel.resetExcelContentData();
    }
}
