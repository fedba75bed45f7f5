/*
 * Runs a screen where bills are picked for loading onto a vehicle. Stock for the logged-in site
 * and a chosen date range comes from the presenter into showStockList. That method keeps the full
 * result in searchList, narrows it by the destination and pass sites received over EventBus into
 * filterList, and shows the outcome through listData, the list the adapter is built on. Row taps,
 * the select-all button and scanned ids build selectedData, which keeps its picks across reloads
 * by matching FTID. Submitting checks the form data and sends the selected ids to the presenter;
 * on success it sends SMS for those bills and finishes the activity.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.add.stock;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.DispatchStockAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.PassLineEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * Two tabs share one adapter: tab 0 shows listData and tab 1 shows selectedData, and tabType
 * records which one the adapter holds so that click positions are read from the right list.
 */
public class DriverOrderStockFragment extends BaseFragment<DriverOrderStockPresenter> implements DriverOrderStockContract.View {

    /**
     * Position of the chosen row in the date popup, passed back to the popup so it reopens on that
     * row.
     */
    int index = 0;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.search_bar)
    SearchBar searchBar;

    /*头部*/
    @BindView(R.id.tv_one_text)
    TextView tvOneText;

    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.tv_submit)
    Button tvSubmit;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindArray(R.array.dispatch_time)
    String[] timeList;

    /**
     * Height of flContent, measured each time the date popup opens and handed to the popup.
     */
    int height;
    private SpinnerPopuwindow spinnerPopuwindow;
    private String date1, date2;
    /**
     * Date popup rows: the timeList entries followed by one custom-range entry whose separator
     * carries an inline font tag.
     */
    List<String> timeData;
    private String site;

    /*统计数据*/
    private Map<String, String> fromData = new HashMap<>();

    private DispatchStockAdapter dispatchStockAdapter;

    /**
     * Rows the adapter shows on tab 0; loads and searches clear and refill this same list object.
     */
    private List<BillEntity> listData = new ArrayList<>();//全部列表
    /**
     * Bills the user has picked, in pick order; also the adapter's data on tab 1.
     */
    private List<BillEntity> selectedData = new ArrayList<>();//已选列表
    /**
     * Full result of the last load, the search base when no destination filter produced rows.
     */
    private List<BillEntity> searchList = new ArrayList<>();//搜索列表
    /**
     * Bills of the last load matching the destination or a pass site; when non-empty it replaces
     * searchList as the search base.
     */
    private List<BillEntity> filterList = new ArrayList<>();//过滤列表
    /**
     * FTIDs of selectedData, rebuilt on each submit.
     */
    private List<String> selectFtids = new ArrayList<>();
    /**
     * 0 while the full list is shown, 1 while only selected bills are shown.
     */
    private int tabType = 0;

    @BindColor(R.color.colorWhite)
    int baseTextColor;

    @BindColor(R.color.colorAccent)
    int defaultColor;

    @Override
    public int getLayout() {
        return R.layout.fragment_driver_order_stock;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registration happens before the presenter check, so it holds even when setup is skipped;
        // onDestroyView unregisters. initView must run before initClick, which attaches listeners
        // to the adapter that initView creates.
        EventBus.getDefault().register(this);
        if (presenter == null) return;
        presenter.attachView(this);
        initView();
        initData();
        initClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills in the presenter that onFragmentViewCreated checks.
        fragmentComponent.inject(this);
    }

    /**
     * 加载视图变量等初始化信息
     */
    private void initData() {
        //获取全部货物列表
        date1 = DateUtil.getCurrentDate();
        // Both ends start at today, so the first load covers one day and the custom popup row
        // starts as that same range.
        date2 = DateUtil.getCurrentDate();
        site = UserHelpers.getInstance().getUser().getLogSite();
        tvOneText.setText("今日");
        timeData = new ArrayList<>(Arrays.asList(timeList));
        showLoading();
        presenter.loadStockData(site, date1, date2);
        // Appended after the timeList entries; this is the row the date picker later replaces.
        timeData.add(date1 + " <font color='#FF6600'>至</font> " + date2);
    }

    /**
     * 加载界面UI
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        // The adapter is built on listData itself, so refilling listData and notifying is enough
        // to redraw.
        dispatchStockAdapter = new DispatchStockAdapter(listData, DispatchStockAdapter.SHOWCHECK);
        rv_list.setAdapter(dispatchStockAdapter);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches run over filterList when the destination filter produced rows,
                // otherwise over the whole last load. Clearing the text restores listData from
                // that same source.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString(), filterList.size() > 0 ? filterList : searchList);
                } else {
                    listData.clear();
                    listData.addAll(filterList.size() > 0 ? filterList : searchList);
                    dispatchStockAdapter.setNewData(listData);
                }
            }
        });

        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads with the current site and date range; showStockList ends the refresh
                // animation.
                presenter.loadStockData(site, date1, date2);
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        dispatchStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions refer to whichever list the adapter holds, so tabType picks the same
                // list here.
                switch (tabType) {
                    case 0:
                        dataSelect(listData, position);
                        break;
                    case 1:
                        dataSelect(selectedData, position);
                        break;
                }
            }
        });

        // Child views of a row toggle selection the same way as the row itself.
        dispatchStockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType) {
                    case 0:
                        dataSelect(listData, position);
                        break;
                    case 1:
                        dataSelect(selectedData, position);
                        break;
                }
            }
        });
    }

    /**
     * 切换条目选中状态
     */
    private void dataSelect(List<BillEntity> listData, int position) {
        // The parameter hides the listData field; it is the list shown on the current tab.
        // Deselecting on tab 1 removes the bill from selectedData, which is also the list on
        // screen, so the row disappears after the notify.
        if (listData.get(position).isSelectStatus()) {
            listData.get(position).setSelectStatus(false);
            selectedData.remove(listData.get(position));
        } else {
            listData.get(position).setSelectStatus(true);
            selectedData.add(listData.get(position));
        }
        onShowSelectedItem();
        // The label is recomputed but rows are left as they are, since the second argument is
        // false.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        dispatchStockAdapter.notifyDataSetChanged();
    }


    /**
     * 分类切换
     */
    private void tableChange(int pos, TextView tab) {
        // showStockList uses this to return to tab 0 after every load.
        tabType = pos;
        initTab(tab);
        initModel();
    }

    /**
     * 初始化界面
     */
    private void initModel() {
        dispatchStockAdapter.setNewData(tabType == 0 ? listData : selectedData);
        searchBar.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 全选状态判断
     */
    private boolean isAllSelectStatus() {
        // Every shown row must be selected, and an empty list never reads as all selected.
        return selectedData.containsAll(listData) && listData.size() != 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示已选数量
     */
    private void onShowSelectedItem() {
        // The selected count is shown inside the label; with no selection the label carries no
        // count.
        tvSubmit.setText(selectedData.size() > 0 ? "提交配载（已选" + selectedData.size() + "）" : "提交配载");
    }

    /**
     * 全选按钮效果开关
     *
     * @param isAllSelect true 判断全选手动下发选中
     */
    private void onAllSelectStatusSwitch(boolean selectType, boolean isAllSelect) {
        // selectType is the state to show and, when applying, to set: true labels the button as
        // cancel and marks every shown row.
        tvAll.setText(selectType ? "取消" : "全选");
        if (isAllSelect) {
            // Removing the shown rows first keeps selectedData free of duplicates when they are
            // added back; picks not in listData stay selected. Example: 3 shown rows with 1
            // selected, select-all removes that 1, marks all 3 and adds all 3.
            selectedData.removeAll(listData);
            Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity billEntity) throws Exception {
                    billEntity.setSelectStatus(selectType);
                }
            });
            if (selectType) {
                selectedData.addAll(listData);
            }
            dispatchStockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击时间选择按钮
     */
    @OnClick(R.id.tv_one_text)
    void ontvOneText() {
        // The popup is rebuilt on each tap with the current content height and the last chosen
        // row.
        height = flContent.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), llHead, timeData, index, height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                // The callback parameter hides the index field, hence the qualified assignment.
                DriverOrderStockFragment.this.index = index;
                // Position 3 opens the date picker instead; the popup stays open until the picker
                // completes and dismisses it.
                if (index == 3) {
                    onCallDatePicker(date1, date2);
                } else {
                    tvOneText.setText(timeData.get(index));
                    // Rows are matched by their text. Any other text only updates the label and
                    // closes the popup, with no reload.
                    switch (timeData.get(index)) {
                        case "今日":
                            date1 = DateUtil.getCurrentDate();
                            date2 = DateUtil.getCurrentDate();
                            presenter.loadStockData(site, date1, date2);
                            break;
                        case "昨日":
                            date1 = DateUtil.getstartOfYesterday();
                            date2 = DateUtil.getstartOfYesterday();
                            presenter.loadStockData(site, date1, date2);
                            break;
                        case "近7日":
                            date1 = DateUtil.getStartOfLast7Days();
                            date2 = DateUtil.getCurrentDate();
                            presenter.loadStockData(site, date1, date2);
                            break;
                    }
                    spinnerPopuwindow.dismiss();
                }
            }
        });
    }

    /**
     * 自定义时间区域
     */
    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is anchored on the first child of the activity's content view.
        ViewGroup contentView = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View view = contentView.getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity timeEntity) {
                showLoading();
                // Removes the row at position 3 and appends the new range at the end, using the
                // same font-tagged separator as initData.
                timeData.remove(3);
                timeData.add(timeEntity.getStartDate() + " <font color='#FF6600'>至</font> " + timeEntity.getEndDate());
                // The label drops the first five characters of each date to stay short.
                tvOneText.setText(timeEntity.getStartDate().substring(5) + "/" + timeEntity.getEndDate().substring(5));
                date1 = timeEntity.getStartDate();
                date2 = timeEntity.getEndDate();
                presenter.loadStockData(site, date1, date2);
                // Null until the time popup has been opened once.
                if (spinnerPopuwindow != null) {
                    spinnerPopuwindow.dismiss();
                }
            }
        });
        datePicker.onShow(view, startDate, endDate, 0);
    }


    /**
     * 判断是否继续
     */
    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // VEst and Vechileno come from the map delivered by getFromData; both must be non-empty
        // before any bill is checked.
        if (fromData.get("VEst") == null || fromData.get("VEst").isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择目的地！");
            return;
        }
        if (fromData.get("Vechileno") == null || fromData.get("Vechileno").isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择车牌！");
            return;
        }
        if (selectedData.size() > 0) {
            for (int i = 0; i < selectedData.size(); i++) {
                // Each selected bill's LEndSite must appear as a substring of PassSite or of VEst.
                // Example: PassSite A->B and VEst C accept end sites B and C but reject D.
                if (!fromData.get("PassSite").contains(selectedData.get(i).getLEndSite()) && !fromData.get("VEst").contains(selectedData.get(i).getLEndSite())) {
                    UIUtils.showMsg(getActivity(), "您选择的终端网点或途径网点不一致！");
                    return;
                }
            }
            v_load.setDetailText("正在提交中...");
            // Cleared first because selectFtids is reused between submits.
            selectFtids.clear();
            Observable.fromIterable(selectedData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity billEntity) throws Exception {
                    selectFtids.add(billEntity.getFTID());
                }
            });
            // The whole form map is sent along with the ids.
            presenter.pushDispatchinfo(fromData, selectFtids);
        } else {
            UIUtils.showMsg(getActivity(), "请选择运单！");
        }
    }

    /**
     * 全选按钮点击事件
     */
    @OnClick(R.id.tv_all)
    void onAllSelect(TextView v) {
        // Clears the shown rows if all are selected, otherwise selects them all, then updates the
        // submit count.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    void onTabSelect(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                tabType = 0;
                dispatchStockAdapter.setNewData(listData);
                searchBar.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                smartRefresh.setEnableRefresh(true);
                initTab(tvLeft);
                break;
            case R.id.tv_right:
                // The selected tab opens only when something is picked. Refresh is turned off
                // there, as a reload ends in tableChange(0, ...) and would switch back to the full
                // list; the left tab turns it on again.
                if (selectedData.size() > 0) {
                    tabType = 1;
                    initTab(tvRight);
                    dispatchStockAdapter.setNewData(selectedData);
                    searchBar.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                } else {
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                }
                smartRefresh.setEnableRefresh(false);
                break;
        }
    }

    private void initTab(TextView tab) {
        // Both tabs are reset to the plain style first, so only the given tab stays highlighted.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        tab.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tab.setTextColor(defaultColor);
    }

    /**
     * Selects a scanned bill by FTID. An FTID already in selectedData is ignored; otherwise every
     * listData row with that FTID is marked and added, and a message appears when none matches.
     * Only rows currently in listData are searched, so a bill hidden by the filter or by a search
     * counts as not found.
     */
    public void matchingScanBill(String ftid) {
        // An array, so the anonymous consumer can set the flag from inside.
        final boolean[] isSelect = {false};
        if (isAlreadySelected(ftid)) return;
        Observable.fromIterable(listData).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity billEntity) throws Exception {
                return billEntity.getFTID().equals(ftid);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                isSelect[0] = true;
                billEntity.setSelectStatus(true);
                selectedData.add(billEntity);
            }
        });
        if (!isSelect[0]) {
            UIUtils.showMsg(getActivity(), "未扫描到运单！");
        }
        onShowSelectedItem();
        dispatchStockAdapter.notifyDataSetChanged();
    }

    /**
     * 过滤已有列表
     */
    private boolean isAlreadySelected(String ftid) {
        // True when any selected bill has this FTID.
        final boolean[] alreadySelected = {false};
        Observable.fromIterable(selectedData).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(final BillEntity billEntity) throws Exception {
                return billEntity.getFTID().equals(ftid);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                alreadySelected[0] = true;
            }
        });
        return alreadySelected[0];
    }

    /*获取统计信息*/
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> map) {
        // Delivered on the posting thread. A map with an empty VEst is ignored; otherwise it
        // replaces fromData and the stock is reloaded so that showStockList applies the new
        // destination filter.
        if (!map.get("VEst").equals("")) {
            fromData = map;
            showLoading();
            presenter.loadStockData(site, date1, date2);
        }
    }

    /**
     * 返回全部数据列表
     */
    @Override
    public void showStockList(List<BillEntity> list) {
        // Both lists are emptied before the size check, so an empty result leaves the list blank.
        searchList.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if (list.size() > 0) {
            searchList.addAll(list);
            // Runs before filtering, so selected bills in the new result are marked and
            // selectedData refers to the new objects.
            carrySelection(list);
            // With form data present, rows reach listData only through the destination filter
            // below; without it, the whole result is shown.
            if (!fromData.isEmpty()) {
                if (!fromData.get("VEst").equals("")) {
                    String[] passSites = {};
                    filterList.clear();
                    // Keys are the destination plus every "->" segment of PassSite that does not
                    // contain it. With VEst "C" and PassSite "A->B->C", the keys are C, A and B. A
                    // bill matching more than one key is added only once.
                    filterList.addAll(filterList(fromData.get("VEst"), searchList));
                    // A blank PassSite leaves only the destination as a key.
                    passSites = !TextUtils.isEmpty(fromData.get("PassSite").trim()) ? fromData.get("PassSite").split("->") : passSites;
                    for (String passSite : passSites) {
                        if (!passSite.contains(fromData.get("VEst"))) {
                            for (BillEntity billEntity : filterList(passSite, searchList)) {
                                if (!filterList.contains(billEntity)) {
                                    filterList.add(billEntity);
                                }
                            }
                        }
                    }
                    // An empty filter result shows the empty state, but the adapter is still reset
                    // below.
                    if (filterList.size() == 0) {
                        showLoadEmpty();
                    }
                    listData.addAll(filterList);
                }
            } else {
                listData.addAll(list);
            }
            dispatchStockAdapter.setNewData(listData);
        } else {
            showLoadEmpty();
        }
        // After every successful load, both labels are recomputed and the screen returns to the
        // full-list tab.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        tableChange(0, tvLeft);
    }

    @Override
    public void showStockListFail(String msg) {
        // Passing false ends the refresh as failed.
        smartRefresh.finishRefresh(false);
        showLoadEmpty();
        UIUtils.showMsg(getActivity(), msg);
    }

    /**
     * 搜索数据列表
     */
    public List<BillEntity> SearchKey(final String key, List<BillEntity> list) {
        // Matches the key as a substring of FTID, LEndSite, Model or FName across the given list
        // and rewrites listData in place. With no loaded data it clears the search text, shows a
        // tip and returns listData unchanged.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return listData;
        }
        listData.clear();
        Observable.fromIterable(list).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity billEntity) throws Exception {
                return billEntity.getFTID().contains(key) || billEntity.getLEndSite().contains(key) || billEntity.getModel().contains(key) || billEntity.getFName().contains(key);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                listData.add(billEntity);
            }
        });
        // A notify is enough because the adapter holds listData itself.
        dispatchStockAdapter.notifyDataSetChanged();
        return listData;
    }

    /**
     * 过滤列表
     */
    private List<BillEntity> filterList(final String key, List<BillEntity> list) {
        // Same substring match as SearchKey but without Model, returning a new list and leaving
        // listData alone. Example: key B keeps a bill whose LEndSite is B1 as well as one whose
        // LEndSite is B.
        List<BillEntity> stationData = new ArrayList<>();
        Observable.fromIterable(list).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity billEntity) throws Exception {
                return billEntity.getFTID().contains(key) || billEntity.getLEndSite().contains(key) || billEntity.getFName().contains(key);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                stationData.add(billEntity);
            }

        });
        //过滤网点
        return stationData;
    }

    /**
     * Each new bill whose FTID is already in selectedData is marked and put into that slot of
     * selectedData, so later remove and containsAll calls compare against the instances now on
     * screen. Example: old bill X is selected and a reload returns a new X; selectedData then
     * holds the new X.
     */
    private void carrySelection(List<BillEntity> list) {
        for (BillEntity billEntity : list) {
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).getFTID().equals(billEntity.getFTID())) {
                    billEntity.setSelectStatus(true);
                    selectedData.set(i, billEntity);
                    break;
                }
            }
        }
    }

    /**
     * Sends one batch SMS request with the FTIDs of all selected bills and the vehicle message
     * type.
     */
    void sendMessage() {
        List<String> sms = new ArrayList<>();
        for (BillEntity billEntity : selectedData) {
            sms.add(billEntity.getFTID());
        }
        SmsUtil.sendBatchMessage(context, sms, SmsApplication.MSG_TYPE_VEHICLE);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // Messages go out before the lists change, while selectedData still holds the submitted
        // bills. Those bills are then dropped from every list, the form map is cleared, Clear is
        // posted over EventBus, and the activity finishes with result 200.
        sendMessage();
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        searchList.removeAll(selectedData);
        filterList.removeAll(selectedData);
        listData.removeAll(selectedData);
        fromData.clear();
        dispatchStockAdapter.notifyDataSetChanged();
        onShowSelectedItem();
        EventBus.getDefault().post("Clear");
        getActivity().setResult(200);
        getActivity().finish();
    }

    @Override
    public void loadPressLineSuccess(List<PassLineEntity> listData) {

    }

    @Override
    public void requestSuccess() {

    }

    @Override
    public void requestFaild(String msg) {

    }

}
