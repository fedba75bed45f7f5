/*
 * Shows bills for short-haul loading inside the warehouse, lets the user pick some, and submits
 * them with destination and plate data supplied through getEntryData. The presenter fills the page
 * through refreshSuccess or loadSuccess. listData is the visible list, searchList the full loaded
 * backup, filterList the destination-filtered backup, and selectedData the picks, which
 * onShowSelectedItem rebuilds from the select flags on listData entries. The adapter shows
 * listData on tab 0 and selectedData on tab 1, and pageNum tracks the next page, rolled back when
 * a load fails.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.stock;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.ShortStockAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.utils.ComponentUtils;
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

/**
 * 库内短途运输提交页面
 */
public class ShortStockFragment extends BaseFragment<ShortStockPresenter> implements ShortStockContract.View {

    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;
    TextView tvDate;
    LinearLayout llSearch;
    SearchBar searchBar;
    TextView tvRight;
    TextView tvAll;
    Button btSubmit;
    TextView tvLeft;
    String[] timeList;
    int baseTextColor;
    int defaultColor;
    LinearLayout llBottom;

    private ShortStockAdapter adapter;
    private SpinnerPopuwindow spinnerPopuwindow;
    private Map<String, Object> fromData = new HashMap<>();

    private List<BillEntity> listData = new ArrayList<>();      //tab1数据集合
    private List<BillEntity> selectedData = new ArrayList<>();  //tab2数据集合
    private List<BillEntity> searchList = new ArrayList<>();    //搜索备份集合
    private List<BillEntity> filterList = new ArrayList<>();    //筛选备份集合

    /**
     * Built in initView from timeList, after which initData appends one more label; position 3 is
     * handled as the custom-range entry that the date picker callback replaces.
     */
    private List<String> timeData;  //时间分类集合

    private int tabType = 0;   //当前所在Tab
    /**
     * Selected popup position handed to SpinnerPopuwindow; it starts at 2 and follows each pick.
     */
    private int stockIndex = 2;    //选中当前时间集合
    private int height;
    private String startDate, endDate;

    /**
     * Next page to request: reset to 1 on refresh, raised before a load-more request, and lowered
     * again by loadFaild or showError when above 1.
     */
    private int pageNum = 1;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter nothing is wired and no request is sent.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        // Order matters: initView creates timeData and the adapter, which initData and initClick
        // then use.
        initView();
        initData();
        initClick();
    }

    private void initData() {
        showLoading();
        // The first request covers the same range the 本月 option uses, from
        // getLastAndNextMonthDayTimes(0) to getLastAndNextMonthDayTimes(1).
        startDate = DateUtil.getLastAndNextMonthDayTimes(0);
        endDate = DateUtil.getLastAndNextMonthDayTimes(1);
        timeData.add(DateUtil.getCurrentDate() + " <font color='#FF6600'>至</font> " + DateUtil.getCurrentDate());
        refreshOrLoadData(1);
    }

    private void initView() {
        timeData = new ArrayList<String>(Arrays.asList(timeList));
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        adapter = new ShortStockAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a destination filter is active the search runs over filterList, otherwise
                // over searchList; with three filtered bills, for example, typing narrows only
                // those three. Clearing the text restores that backup list unchanged.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString(), filterList.size() > 0 ? filterList : searchList);
                } else {
                    listData.clear();
                    listData.addAll(filterList.size() > 0 ? filterList : searchList);
                    adapter.setNewData(listData);
                }
            }
        });

        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(defaultColor));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before requesting; a failed load lowers it again, so the same
                // page is asked for next time.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });
    }

    /**
     * Keeps the caller's map itself, not a copy, so later puts and the clear in submitSuccess act
     * on that same map. destNetwork must be present because toString is called on it; SearchKey
     * rewrites listData with the matches, and filterList keeps a copy of them.
     */
    public void getEntryData(Map<String, Object> data) {
        this.fromData = data;
        filterList.clear();
        filterList.addAll(SearchKey(fromData.get("destNetwork").toString(), searchList));
    }

    private void initClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // On tab 1 the adapter shows selectedData, whose entries are the same objects as
                // those in listData, so toggling there changes the flag that onShowSelectedItem
                // reads.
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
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
     * 选择数据
     */
    private void dataSelect(List<BillEntity> data, int position) {
        // Flips the flag, rebuilds selectedData from listData and updates the 全选 label without
        // touching other flags; a bill unticked on tab 1 therefore drops out of that list on
        // rebuild.
        if (data.get(position).isSelectStatus()) {
            data.get(position).setSelectStatus(false);
        } else {
            data.get(position).setSelectStatus(true);
        }
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选事件
     */
    void onAllSelect(TextView textView) {
        // With no rows there is nothing to toggle, so only a message is shown.
        if (listData.size() == 0) {
            UIUtils.showMsg(getActivity(), "暂无数据!");
            return;
        }
        // If every row is already selected this clears all flags, otherwise it sets them all;
        // selectedData is rebuilt afterwards from the new flags.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    /**
     * 提交事件
     */
    void onSubmit() {
        Object destNetwork = fromData.get("destNetwork");
        Object licenseNo = fromData.get("licenseNo");
        // Destination and plate come from getEntryData; the checks stop at the first missing
        // value, and at least one picked bill is required after that.
        if (destNetwork == null || destNetwork.toString().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择目的地！");
            return;
        } else if (licenseNo == null || licenseNo.toString().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择车牌号！");
            return;
        }
        if (selectedData.size() == 0) {
            UIUtils.showMsg(getActivity(), "请选择运单！");
            return;
        }
        // The live selectedData list goes into the map, not a copy.
        fromData.put("details", selectedData);
        presenter.submitInsertOrder(fromData);
    }

    /**
     * Tab切换事件,0为单据， 1为配载
     */
    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                tableChange(0, tvLeft);
                break;
            case R.id.tv_right:
                // The second tab opens only when at least one bill is picked.
                if (selectedData.size() > 0) {
                    tableChange(1, tvRight);
                } else {
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                }
                break;
        }
    }

    /**
     * tab切换
     *
     * @param type tab
     * @param tv   显示状态
     */
    private void tableChange(int type, TextView tv) {
        // tabType is set first because initModel reads it to choose the list and the visibility.
        this.tabType = type;
        initTab(tv);
        initModel();
    }

    /**
     * 时间切换点击事件
     */
    void onTimeSelect() {
        //此处的高度要确保当前所有控件的高度和
        height = smartRefresh.getHeight() + llBottom.getHeight();
        //绑定弹框
        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), llSearch, timeData, stockIndex, height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                stockIndex = position;  //记录当前选择的位置
                // Position 3 opens the date picker, seeded with the text before the first space of
                // each bound, and the popup stays open until the picker completes. Other labels
                // are matched by text; a label other than 今日, 本周 or 本月 only changes tvDate and
                // sends no request.
                if (position == 3) {
                    onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                } else {
                    showLoading();
                    tvDate.setText(timeData.get(position));
                    switch (timeData.get(position)) {
                        case "今日":
                            startDate = DateUtil.getTimesmorning();
                            endDate = DateUtil.getTimesnight();
                            refreshOrLoadData(1);
                            break;
                        case "本周":
                            startDate = DateUtil.getMondayOfThisWeekTimes();
                            endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                            refreshOrLoadData(1);
                            break;
                        case "本月":
                            startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                            endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                            refreshOrLoadData(1);
                            break;
                        default:
                            break;
                    }
                    spinnerPopuwindow.dismiss();
                }

            }
        });
    }

    private void initTab(TextView view) {
        // Both tabs are reset before the chosen one is highlighted, so only one looks selected.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);

        view.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        view.setTextColor(defaultColor);
    }

    private void initModel() {
        // The search bar and the 全选 text are hidden on tab 1, where only picked bills are listed.
        adapter.setNewData(tabType == 0 ? listData : selectedData);
        llSearch.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);    //搜索栏
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);       //全选文本
    }

    /**
     * 自定义时间选择
     */
    public void onCallDatePicker(String start, String end) {
        // The first child of the activity's content frame serves as the anchor view for the
        // picker.
        View decorView = getActivity().findViewById(android.R.id.content);
        View contentView = ((ViewGroup) decorView).getChildAt(0);
        DatePicker picker = new DatePicker(getActivity());
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // The custom entry at index 3 is removed and the chosen range is appended at the
                // end of the list.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date, which for a
                // yyyy-MM-dd value is the year and the dash.
                tvDate.setText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // Start and end are padded to the first and last second of the day, so both chosen
                // days are fully included.
                startDate = entity.getStartDate() + " 00:00:00";
                endDate = entity.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
        picker.onShow(contentView, start, end, 0);

    }

    /***
     * 判断是否已经全选
     */
    private boolean isAllSelectStatus() {
        // For example, 3 picked out of 3 rows gives true, while 0 of 0 gives false, so an empty
        // list shows 全选.
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    /**
     * 根据选中的Item更新提交文本
     */
    private void onShowSelectedItem() {
        selectedData.clear();
        // With no scheduler the RxJava chain runs synchronously, so selectedData is complete
        // before the button text is built; three picks give 提交配载（已选3）.
        Observable.fromIterable(listData).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity bean) throws Exception {
                return bean.isSelectStatus();
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity data) throws Exception {
                selectedData.add(data);
            }
        });

        btSubmit.setText(selectedData.size() > 0 ? ("提交配载（已选" + selectedData.size() + "）") : "提交配载");
    }

    /**
     * 全选开关
     */
    private void onAllSelectStatusSwitch(boolean isAllSelected, boolean isNewSelect) {
        tvAll.setText(isAllSelected ? "取消" : "全选");
        // Only an explicit 全选 tap writes the flag on every row; other callers just update the
        // label.
        if (isNewSelect) {
            Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity bean) throws Exception {
                    bean.setSelectStatus(isAllSelected);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    public List<BillEntity> SearchKey(String key, List<BillEntity> tempList) {
        // listData is cleared before filtering, so tempList must be a different list. A bill
        // matches on a case-sensitive substring test against its ship number, destination network
        // or goods name.
        listData.clear();
        Observable.fromIterable(tempList).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity bean) throws Exception {
                return bean.getShipNo().contains(key) || bean.getDestNetwork().contains(key) || bean.getGoodsName().contains(key);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity bean) throws Exception {
                listData.add(bean);
            }
        });
        adapter.notifyDataSetChanged();
        // Returns listData itself, so a caller that keeps the result must copy it, as getEntryData
        // does with addAll.
        return listData;
    }

    private void refreshOrLoadData(int type) {
        // A refresh restarts at page 1; the type value is handed to the presenter unchanged.
        if (type == 1) {
            pageNum = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", startDate);
        map.put("endTime", endDate);
        map.put("pageIndex", pageNum);
        presenter.loadShortOrderList(map, type);
    }

    @Override
    public void loadSuccess(List<BillEntity> entityList) {
        // A non-empty page is appended to both the visible list and the search backup; an empty
        // page marks the end and resets pageNum to 1.
        if (entityList.size() > 0) {
            smartRefresh.finishLoadMore();
            smartRefresh.setNoMoreData(false);
            listData.addAll(entityList);
            searchList.addAll(entityList);
            adapter.setNewData(listData);
        } else {
            pageNum = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();        //直接显示没有更多数据
        }
    }

    @Override
    public void loadFaild(String msg) {
        // Undoes the page raised by onLoadMore, stops both indicators and shows the empty state;
        // searchList is kept.
        if (pageNum > 1) pageNum--;
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();

        listData.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void refreshSuccess(List<BillEntity> entityList) {
        // A refresh drops the backup, the picks and the visible rows before adding the new first
        // page, then recomputes the button and 全选 label and returns to tab 0.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if (entityList.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(entityList);
            searchList.addAll(listData);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        tableChange(0, tvLeft);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        //单据列表将已配载的数据移除
        searchList.removeAll(selectedData);
        filterList.removeAll(selectedData);
        listData.removeAll(selectedData);
        // Clearing fromData also clears the map passed to getEntryData, since it is the same
        // object.
        fromData.clear();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        // Posts the plain string Clear on the default EventBus.
        EventBus.getDefault().post("Clear");    //刷新选择
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Same page rollback as loadFaild, but the listed rows are left in place.
        if (pageNum > 1) pageNum--;
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_short_stock;
    }

}
