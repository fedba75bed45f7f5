/*
 * Shows a turnover summary as a scrollable spreadsheet panel, with a four-part filter bar for time
 * range, summary type, start sites and end sites. Each filter change updates the fragment's shared
 * state (startDate, endDate, typeIndex, bst, est). It then asks the presenter to reload with all
 * five values, so every reload uses the latest value of every filter. The presenter must be
 * attached before init runs, because init ends by requesting the site list. showSiteData then
 * fills the end-site list and triggers the first data load. Results come back through showData or
 * showLoadEmpty, which fill or clear the panel.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.summary;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.entity.TurnOverSummaryEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.turnover.TurnActivity;
import com.renvanix.warehous.modules.program.widget.permissionsite.PermissionSitePopuwndow;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the contract's view; the presenter is set through the fragment component in onAttach
 * and used by every filter handler.
 */
public class TurnOverSummaryFragment extends BaseFragment<TurnOverSummaryPresenter> implements TurnOverSummaryContract.View {

    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    @BindView(R.id.filterSelect)
    FilterSelect filterSelect;

    /**
     * Labels for the time filter: the timeList entries plus one appended custom-range entry, which
     * the handlers expect at index 3.
     */
    List<String> timeData;
    /**
     * Labels for the type filter; the label at typeIndex is sent as the type argument of every
     * load.
     */
    List<String> typeData;

    SpinnerPopuwindow spinnerPopuwindow;

    /**
     * Positions last picked in the time and type popups, passed back to each popup when it is
     * rebuilt.
     */
    int timeIndex,typeIndex;
    /**
     * Date range sent with each load; both start as the current date.
     */
    String startDate,endDate;
    /**
     * Comma-separated start and end site names sent with each load; an empty string means the site
     * popups open with nothing preselected.
     */
    String bst = "",est = "";

    String[] timeList,typeList;

    /**
     * Kept as a field so the column picker opened by a header long press works on the same
     * configuration the panel was built with.
     */
    ExcelConfigure excelConfigure;

    Permissions permissions;

    private PermissionSitePopuwndow permissionSitePopuwndow;

    private TurnActivity turnActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so the presenter is already set when onFragmentViewCreated checks
        // it.
        fragmentComponent.inject(this);
        // The host must be a TurnActivity, or this cast throws ClassCastException.
        turnActivity = (TurnActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();

        // Without an injected presenter the screen stays uninitialised, since init and all the
        // filter handlers call it.
        if (presenter == null) {
            return;
        }

        // Attached before init because init ends with presenter.loadSite, whose result comes back
        // through this view.
        presenter.attachView(this);

        init();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_turnover_summary;
    }

    /**
     * Builds the column list in display order, each column binding a TurnOverSummaryEntity field
     * name to a header title, and hands it to the panel through an ExcelConfigure.
     */
    void initExcel() {
        List<ColumnEntity> columnEntityList = new ArrayList<>();
        columnEntityList.add(ExcelParamHepler.createColumn("FTDate","发生日期",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FBasic","基本运费",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FCash","现付",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FCarry","提付",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FBack","回单付",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FMonth","月结",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FCoddel","货款扣",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FTChangeZJ","运费异动增加",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FTChangeJS","运费异动减少",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FTTotal","运费总收入",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FRebate","返款",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FFAdvance","垫付中转费",true));
        columnEntityList.add(ExcelParamHepler.createColumn("TranCB","中转成本",true));
        columnEntityList.add(ExcelParamHepler.createColumn("TranOtherMoney","中转其他费",true));
        columnEntityList.add(ExcelParamHepler.createColumn("LRecGoodsMoney","接货成本",true));
        columnEntityList.add(ExcelParamHepler.createColumn("SHFTMoney","送货成本",true));
        columnEntityList.add(ExcelParamHepler.createColumn("TotalCB","总费用成本",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FCod","代收货款",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FField1","代收费",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FDelive","送货费",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FISafe","保险费",true));
        columnEntityList.add(ExcelParamHepler.createColumn("CCountFT","总票数",true));
        columnEntityList.add(ExcelParamHepler.createColumn("CQty","总件数",true));
        columnEntityList.add(ExcelParamHepler.createColumn("CWeight","总重量",true));
        columnEntityList.add(ExcelParamHepler.createColumn("CVolume","总体积",true));
        columnEntityList.add(ExcelParamHepler.createColumn("FSSDevMoney","实收送货费",true));

        // FTDate is the left pinned column, and its header is retitled when the type filter
        // changes. Paging and pull refresh are off, so new rows only arrive through filter
        // changes.
        excelConfigure = new ExcelConfigure(TurnOverSummaryEntity.class)
                .setPanelLeftField("FTDate")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columnEntityList);

        esp_panel.setConfigure(excelConfigure);
        // The configuration is applied before init so the panel is built with the columns above.
        esp_panel.init();

        // A long press on the header opens a column picker anchored under the filter bar; the
        // columns it returns replace the panel's visible columns.
        esp_panel.setTitleListener(new ExcelTitleListener() {
            @Override
            public void longClick() {
                ExcelFilter excelFilter = new ExcelFilter(getActivity(), excelConfigure, new ExcelFilterListener() {
                    @Override
                    public void setColumn(List<ColumnEntity> mColumnEntityList) {
                        esp_panel.setExcelColumn(mColumnEntityList);
                    }
                });
                excelFilter.showAsDropDown(filterSelect,esp_panel.getHeight());
            }
        });
    }

    /**
     * Sets the default filter state, lays out the filter bar and wires its four selectors, then
     * builds the panel and requests the site list, which leads to the first data load.
     */
    void init() {
        permissions = new Permissions(getActivity());

        // Copied into ArrayLists because Arrays.asList is fixed-size, and the custom-range entry
        // is later added and removed.
        timeData = new ArrayList<String>(Arrays.asList(timeList));

        typeData = new ArrayList<String>(Arrays.asList(typeList));

        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();

        // Start sites default to the user's logged-in site; end sites stay empty until
        // showSiteData fills them.
        bst = UserHelpers.getInstance().getUser().getLogSite();
        est = "";

        filterSelect.setTwoText("按天");
        filterSelect.setParentBackground(R.color.white);

        // The custom-range label puts an HTML font tag around the separator word between the two
        // dates.
        String current_date = startDate + " <font color='#FF6600'>至</font> " + endDate;
        timeData.add(current_date);

        LinearLayout lin_select_1 = filterSelect.getLin_select_1();
        LinearLayout.LayoutParams lin_select_1_params = (LinearLayout.LayoutParams) lin_select_1.getLayoutParams();
        // The weight is set on the existing params and the params are assigned back, so the layout
        // picks up the new weight.
        lin_select_1_params.weight = 0.4f;
        lin_select_1.setLayoutParams(lin_select_1_params);

        LinearLayout lin_select_2 = filterSelect.getLin_select_2();
        LinearLayout.LayoutParams lin_select_2_params = (LinearLayout.LayoutParams) lin_select_2.getLayoutParams();
        lin_select_2_params.weight = 0.4f;
        lin_select_2.setLayoutParams(lin_select_2_params);

        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel height is passed to each popup built below.
                int height = esp_panel.getHeight();

                switch (v.getId()) {
                    case R.id.lin_select_1:

                        // The time popup; its listener reads timeData and typeIndex when clicked,
                        // so it sees changes made after the popup was built.
                        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(),filterSelect,timeData,
                                timeIndex,height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;

                                // Index 3 is the custom-range entry: it opens the date picker and
                                // leaves this popup open, and the picker's completion handler
                                // closes it. Other positions map to a fixed range by their label
                                // and reload.
                                if (position != 3) {
                                    filterSelect.setOneText(timeData.get(position));
                                    // Matching is on label text, so a label outside these three
                                    // cases updates the filter text and closes the popup without
                                    // changing the dates or reloading.
                                    switch (timeData.get(position)) {
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();

                                            showLoading();
                                            presenter.loadData(typeData.get(typeIndex),startDate,endDate,bst,est);
                                            break;
                                        case "昨日":
                                            startDate = DateUtil.getstartOfYesterday();
                                            endDate = DateUtil.getstartOfYesterday();

                                            showLoading();
                                            presenter.loadData(typeData.get(typeIndex),startDate,endDate,bst,est);
                                            break;
                                        case "近7日":
                                            // The seven-day range runs from DateUtil's start day
                                            // up to the current date.
                                            startDate = DateUtil.getStartOfLast7Days();
                                            endDate = DateUtil.getCurrentDate();

                                            showLoading();
                                            presenter.loadData(typeData.get(typeIndex),startDate,endDate,bst,est);
                                            break;
                                    }
                                    spinnerPopuwindow.dismiss();
                                } else {
                                    onCallDatePicker(startDate,endDate);
                                }
                            }
                        });

                        break;
                    case R.id.lin_select_2:

                        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(),filterSelect,typeData,
                                typeIndex,height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A type change reloads with the current dates and sites; apart
                                // from the data, only the left column header changes.
                                showLoading();

                                typeIndex = position;

                                filterSelect.setTwoText(typeData.get(position));

                                // Types at positions 3 and 4 group rows by site and position 5 by
                                // line, so the FTDate header is retitled to match; every other
                                // type labels it as the occurrence date.
                                switch (typeIndex) {
                                    case 3:
                                    case 4:
                                        esp_panel.setExcelCustomColumnTitle("FTDate","网点");
                                        break;
                                    case 5:
                                        esp_panel.setExcelCustomColumnTitle("FTDate","线路");
                                        break;
                                    default:
                                        esp_panel.setExcelCustomColumnTitle("FTDate","发生日期");
                                        break;
                                }

                                presenter.loadData(typeData.get(typeIndex),startDate,endDate,bst,est);
                                spinnerPopuwindow.dismiss();
                            }
                        });

                        break;
                    case R.id.lin_select_3:
                        // Picking start sites needs the permission checked here; without it, only
                        // a message is shown.
                        if (permissions.hasPermission(5600101L)) {
                            selStartTime();
                        }else {
                            UIUtils.showMsg(context,getString(R.string.tips_no_permission));
                        }
                        break;
                    case R.id.lin_select_4:

                        // The fourth selector edits end sites; argument 1 selects the est branch
                        // of showSidePopuwindow.
                        showSidePopuwindow(1);

                        break;
                }
            }
        });

        // The start-site label shows the logged-in site, matching the default bst.
        filterSelect.setTreeText(UserHelpers.getInstance().getUser().getLogSite());
        filterSelect.setFourText("全部网点");

        initExcel();

        // The first data load happens in showSiteData once this request returns.
        presenter.loadSite();
    }


    /**
     * Opens a multi-select site popup. startEnd 0 preselects from bst and writes bst back on
     * confirm. Any other value writes est, but only 1 also preselects from est. Confirming reloads
     * with the new list.
     */
    private void showSidePopuwindow(int startEnd) {
        String[] selectedSites;
        selectedSites = new String[]{};
        int curIndex;
        switch (startEnd) {
            case 0://start sites
                // An empty list gives no preselection; splitting "" would instead yield one empty
                // name.
                if (!bst.equals("")) {
                    selectedSites = bst.split(",");
                }
                curIndex = 0;
                break;
            case 1://end sites
                if (!est.equals("")) {
                    selectedSites =  est.split(",");

                }
                curIndex = 0;
                break;
            default:
                selectedSites = new String[]{};
                curIndex = 0;
                break;
        }

        int height = esp_panel.getHeight();

        SidePopuwindow sidePopuwindow = new SidePopuwindow(getActivity(), filterSelect, height,  0, Arrays.asList(selectedSites), curIndex);

        int finalStartEnd = startEnd;
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SideEntity> listData = new ArrayList<SideEntity>();
                listData = sidePopuwindow.getListData();

                // An empty selection is refused with a prompt, and the popup stays open.
                if (listData.size() > 0) {

                    List<String> siteNames = new ArrayList<>();
                    for (SideEntity sideEntity : listData) {
                        siteNames.add(sideEntity.getSpName());
                    }

                    switch (finalStartEnd) {
                        case 0:
                            // When every available site is picked, the label shows the all-sites
                            // text, but the list that is sent still names each site.
                            if (listData.size() == sidePopuwindow.getDataSize()) {
                                filterSelect.setTreeText("全部网点");
                            } else {
                                filterSelect.setTreeText(StringUtils.ListToString(siteNames,","));
                            }
                            bst = StringUtils.ListToString(siteNames,",");

                            break;
                        default:
                            if (listData.size() == sidePopuwindow.getDataSize()) {
                                filterSelect.setFourText("全部网点");
                            } else {
                                filterSelect.setFourText(StringUtils.ListToString(siteNames,","));
                            }
                            est = StringUtils.ListToString(siteNames,",");

                            break;
                    }

                    presenter.loadData(typeData.get(typeIndex),startDate,endDate,bst,est);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(context,"请选择网点");
                }
            }
        });
    }

    /**
     * Opens the start-site popup built with the start-site permission key, preselecting names from
     * bst. Confirming replaces bst, updates the label and reloads, with the same empty and
     * all-selected rules as showSidePopuwindow.
     */
    public void selStartTime() {
        int startIndex = 0;
        String[] selectedSites = new String[]{};

        // Unlike the other popups, this one is sized from the filter bar height rather than the
        // panel height.
        int height = filterSelect.getHeight();

        if (!bst.equals("")) {
            selectedSites =  bst.split(",");
        }

        permissionSitePopuwndow = new PermissionSitePopuwndow(getActivity(), filterSelect, height, 0,Arrays.asList(selectedSites), startIndex, StoreConstants.KEY_SITE_START_PERMISSION);

        permissionSitePopuwndow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SideEntity> listData = new ArrayList<SideEntity>();
                listData = permissionSitePopuwndow.getListData();

                if (listData.size() > 0) {
                    List<String> siteNames = new ArrayList<>();

                    for (SideEntity sideEntity : listData) {
                        siteNames.add(sideEntity.getSpName());
                    }
                    if (listData.size() == permissionSitePopuwndow.getDataSize()) {
                        filterSelect.setTreeText("全部网点");
                    } else {
                        filterSelect.setTreeText(StringUtils.ListToString(siteNames,","));
                    }
                    bst = StringUtils.ListToString(siteNames,",");

                    presenter.loadData(typeData.get(typeIndex),startDate,endDate,bst,est);

                    permissionSitePopuwndow.dismiss();
                } else {
                    UIUtils.showMsg(context,"请选择网点");
                }
            }
        });

    }

    /**
     * Shows a date range picker over the activity's root content view, starting at start and end.
     * On completion it replaces the custom-range entry, refreshes and closes the time popup, and
     * reloads with the chosen range.
     */
    public void onCallDatePicker(String start, String end) {
        ViewGroup contentViewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View contentView = contentViewGroup.getChildAt(0);

        DatePicker datePicker = new DatePicker(getActivity());

        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                //自定义数据替换
                timeData.remove(3);

                // The old custom-range entry at index 3 was removed just above and the new one is
                // appended; this keeps it at index 3 only while timeData has exactly three fixed
                // entries.
                String current_date = dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate();
                timeData.add(current_date);
                // spinnerPopuwindow is still the time popup here, since the picker is only
                // launched from its position 3.
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();

                // substring(5) drops the first five characters of each date, so a year-first value
                // in yyyy-MM-dd form shows as MM-dd, and the two are joined with a slash.
                filterSelect.setOneText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));

                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();

                showLoading();
                presenter.loadData(typeData.get(typeIndex),startDate,endDate,bst,est);
            }
        });

        datePicker.onShow(contentView,start,end,0);
    }

    @Override
    public void showData(List<TurnOverSummaryEntity> list) {

        // Rows can arrive with the arrow in FTDate escaped as -&gt;, and each such row is
        // rewritten in place to ->. With no scheduler set, the subscription runs synchronously, so
        // every row is fixed before the panel receives the list.
        Observable.fromIterable(list).subscribe(new Consumer<TurnOverSummaryEntity>() {
            @Override
            public void accept(TurnOverSummaryEntity turnOverSummaryEntity) throws Exception {
                if (turnOverSummaryEntity.getFTDate().contains("-&gt;")) {
                    turnOverSummaryEntity.setFTDate(turnOverSummaryEntity.getFTDate().replace("-&gt;","->"));
                }
            }
        });

        esp_panel.setExcelContentData(list);
    }

    @Override
    public void showSiteData(List<SiteEntity> list) {
        // Every site name from the presenter becomes the end-site list, so the first load covers
        // all sites, matching the all-sites end label set in init.
        List<String> listSendCode = new ArrayList<>();
        for (SiteEntity sideEntity : list) {
            listSendCode.add(sideEntity.getSpName());
        }
        est = StringUtils.ListToString(listSendCode,",");
        presenter.loadData(typeData.get(typeIndex),startDate,endDate,bst,est);
    }

    @Override
    public void showLoadEmpty() {
        // Clears the old rows so an empty result does not leave the previous table showing.
        super.showLoadEmpty();

        esp_panel.resetExcelContentData();
    }
}
