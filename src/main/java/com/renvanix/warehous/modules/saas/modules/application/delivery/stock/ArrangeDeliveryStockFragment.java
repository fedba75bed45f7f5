/*
 * Shows a paged list of bills for a chosen date range, lets the user tick bills, and submits the
 * ticked ones as one delivery together with driver details. The presenter loads a page for
 * startDate and endDate. Results come back through refreshSuccess, which empties and refills the
 * lists, or loadSuccess, which appends to them. listData is the list the adapter shows, searchList
 * keeps the full loaded set that the search bar filters from, and selectedData is rebuilt from the
 * items' select flags after every change. Form values arrive as a Map over EventBus into fromData
 * and are sent with the totals on submit.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.stock;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.ArrangeDeliveryStockAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArrangeDeliveryStockFragment extends BaseFragment<ArrangeDeliveryStockPresenter> implements ArrangeDeliveryStockContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Holds the form map received in getFromData; submit needs non-empty driverName and licenseNo
     * entries, adds amount, weight and details, and the map is cleared after a successful submit.
     */
    private Map<String, Object> fromData = new HashMap<>();

    /**
     * Decides which list a tapped position indexes into, and initModel uses it to show or hide the
     * search bar and the select-all control.
     */
    private int tabType = 0; //0-全部 1-已选
    private ArrangeDeliveryStockAdapter adapter;
    /**
     * Handed to the adapter, so edits here change what is displayed once the adapter is notified;
     * while searching it holds only the matching bills.
     */
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Derived list rebuilt by onShowSelectedItem from listData's flags; it is not edited on its
     * own except when cleared on refresh.
     */
    private List<BillEntity> selectedData = new ArrayList<>();
    /**
     * Full set of loaded bills for the current range, used to restore listData when the search
     * text is emptied.
     */
    private List<BillEntity> searchList = new ArrayList<>();

    /**
     * Page to request next: reset to 1 on refresh, incremented before a load-more, and stepped
     * back when a load-more fails.
     */
    private int pageNum = 1;

    /**
     * Popup labels: the resource array plus one custom-range label appended in initData;
     * onCallDatePicker removes index 3 and appends, so the custom label is expected at index 3 and
     * at the end.
     */
    private List<String> timeData;
    String[] timeList;
    /**
     * Index the popup highlights, updated on every pick including the custom-range entry.
     */
    private int stockIndex = 2;
    private SpinnerPopuwindow spinnerPopuwindow;
    private String startDate, endDate;
    private int height;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registered before the presenter check, so form maps are received even when the method
        // returns early; unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        if (presenter == null) return;
        presenter.attachView(this);
        // initView creates timeData and the adapter that initClick and initData then use, so this
        // order must be kept or those calls hit null fields.
        initView();
        initClick();
        initData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initData() {
        showLoading();
        startDate = DateUtil.getLastAndNextMonthDayTimes(0);
        endDate = DateUtil.getLastAndNextMonthDayTimes(1);
        // Appends the custom-range label; a later custom pick replaces it in place.
        timeData.add(DateUtil.getCurrentDate() + " <font color='#FF6600'>至</font> " + DateUtil.getCurrentDate());
        refreshOrLoadData(1);
    }

    private void initView() {
        timeData = new ArrayList<>(Arrays.asList(timeList));
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, LinearLayoutManager.VERTICAL));
        adapter = new ArrangeDeliveryStockAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);

        // Filters run on searchList, not listData, so each keystroke searches the full loaded set
        // rather than the previous result.
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString(), searchList);
                } else {
                    // Empty text restores every loaded bill; select flags live on the bill
                    // objects, so ticks made while filtered survive and selectedData is
                    // recomputed.
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                    onShowSelectedItem();
                }
            }
        });

        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Increment happens before the request; loadDataError undoes it if the layout is
                // still loading when the load fails.
                pageNum = pageNum + 1;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshOrLoadData(1);
            }
        });
    }

    private void initClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item and child clicks are handled the same way: position indexes listData on tab
                // 0 and selectedData on tab 1, matching the list initModel gave the adapter.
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
     * Flips one flag, rebuilds selectedData, then updates only the select-all label (enable false
     * leaves other flags alone) before redrawing.
     */
    private void dataSelect(List<BillEntity> data, int position) {
        if (data.get(position).isSelectStatus())
            data.get(position).setSelectStatus(false);
        else
            data.get(position).setSelectStatus(true);
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_all)
    void onAllSelect(TextView view) {
        // With nothing loaded, a message is shown and no flags are touched.
        if (listData.size() == 0) {
            UIUtils.showMsg(getActivity(), "暂无数据!");
            return;
        }
        // Passes the opposite of the current state: with 3 of 3 selected it clears all, with 2 of
        // 3 it selects all; selectedData is rebuilt afterwards.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    /**
     * 是否全部选中
     */
    private boolean isAllSelectStatus() {
        // Compares against listData, so while searching it counts only visible bills; two empty
        // lists give false, so the label reads select-all.
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    /**
     * 收集选中项并更新提交按钮
     */
    private void onShowSelectedItem() {
        // Without a scheduler the Observable runs synchronously on this thread, so selectedData is
        // complete before the button text is set.
        selectedData.clear();
        Observable.fromIterable(listData).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity model) throws Exception {
                return model.isSelectStatus();
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity model) throws Exception {
                selectedData.add(model);
            }
        });
        // For example, 3 ticked bills put the count 3 inside the submit label; none gives the
        // plain label.
        btSubmit.setText(selectedData.size() > 0 ? "提交配载（已选" + selectedData.size() + "）" : "提交配载");
    }

    /**
     * 全选
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean enable) {
        // The label always follows the given state; only when enable is true are all flags in
        // listData overwritten and the list redrawn.
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (enable) {
            Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity model) throws Exception {
                    model.setSelectStatus(isAllSelectStatus);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    void onTabSelect(View string) {
        switch (string.getId()) {
            case R.id.tv_left:
                tableChange(0, tvLeft);
                break;
            case R.id.tv_right:
                // The selected tab opens only when at least one bill is ticked.
                if (selectedData.size() > 0)
                    tableChange(1, tvRight);
                else
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                break;
        }
    }

    /**
     * 重置表格UI
     */
    private void tableChange(int type, TextView tvPosition) {
        tabType = type;
        initTab(tvPosition);
        initModel();
    }

    private void initTab(TextView tv) {
        // Both tabs are reset before the chosen one gets the highlight background.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(getResources().getColor(R.color.orange_dark));
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(getResources().getColor(R.color.orange_dark));
        tv.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tv.setTextColor(getResources().getColor(R.color.orange_dark));
    }

    /**
     * 填充列表
     */
    private void initModel() {
        // Tab 1 shows selectedData and hides the search bar and select-all.
        adapter.setNewData(tabType == 0 ? listData : selectedData);
        llSearch.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_date)
    void onTimeSelect() {
        // Measured at click time, when the views have been laid out; the popup gets the list area
        // plus the bottom bar height.
        height = smartRefresh.getHeight() + llBottom.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(
                getActivity(),
                llSearch,
                timeData,
                stockIndex,
                height,
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        stockIndex = position;
                        // Any position other than 3 applies a preset chosen by its label text; a
                        // label matching none of the three cases sets no dates and starts no load.
                        if (position != 3) {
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
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            // Position 3 keeps the popup open and seeds the picker with the text
                            // before the first space of each bound.
                            onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                        }
                    }
                });
    }

    /**
     * 自定义时间
     */
    public void onCallDatePicker(String startD, String endD) {
        // The picker is anchored to the first child of the activity's content view.
        View dropView = ((ViewGroup)
                getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity model) {
                showLoading();
                // Replacing index 3 keeps the label list the same size and puts the new range
                // where position 3 picks it.
                timeData.remove(3);
                timeData.add(model.getStartDate() + " <font color='#FF6600'>至</font> " + model.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // Drops the first five characters of each date for the short label.
                tvDate.setText(model.getStartDate().substring(5) + "/" + model.getEndDate().substring(5));
                // Widens the picked days to their first and last second.
                startDate = model.getStartDate() + " 00:00:00";
                endDate = model.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
        datePicker.onShow(dropView, startD, endD, 0);
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick() {
        // Checks run in order (selection, driver name, plate), and the first failure shows its
        // message and stops.
        if (selectedData.size() == 0) {
            UIUtils.showMsg(getActivity(), "请选择运单！");
            return;
        }
        if (fromData.get("driverName") == null || fromData.get("driverName").toString().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入司机姓名！");
            return;
        } else if (fromData.get("licenseNo") == null || fromData.get("licenseNo").toString().isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择车牌！");
            return;
        } else {
            // Totals over the selected bills: amounts 2 and 3 with weights 1.5 and 2.0 give 5 and
            // 3.5.
            int amount = 0;
            double weight = 0;
            for (int i = 0; i < selectedData.size(); i++) {
                amount += selectedData.get(i).getAmount();
                weight += selectedData.get(i).getWeight();
            }
            fromData.put("amount", amount);
            fromData.put("weight", weight);

            // The map holds the selectedData list itself, so later changes to it show through the
            // map.
            fromData.put("details", selectedData);
            presenter.submitDelivery(fromData);
        }
    }


    /**
     * Any posted Map<String, Object> lands here on the poster's thread; an empty map is ignored,
     * while a non-empty one replaces fromData entirely.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, Object> data) {
        if (!data.isEmpty()) {
            fromData = data;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sass_arrange_stock;
    }

    /**
     * Type 1 restarts from page 1; any other value requests the current pageNum.
     */
    private void refreshOrLoadData(int loadType) {
        if (loadType == 1) pageNum = 1;
        presenter.loadArrangeDeliveryList(startDate, endDate, pageNum, loadType);
    }

    @Override
    public void loadSuccess(List<BillEntity> data) {
        // A non-empty page appends to both listData and searchList; an empty one marks the end and
        // resets pageNum to 1.
        if (data.size() > 0) {
            smartRefresh.finishLoadMore();
            smartRefresh.setNoMoreData(false);
            listData.addAll(data);
            searchList.addAll(data);
            adapter.setNewData(listData);
        } else {
            pageNum = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void refreshSuccess(List<BillEntity> data) {
        searchBar.setSearchText("");
        // All three lists are emptied before refilling, so ticks from the previous range are
        // dropped.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(data);
            searchList.addAll(listData);
            adapter.setNewData(listData);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        // Recomputes the selection and label for the new data, then returns to the all tab.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        tableChange(0, tvLeft);
    }

    @Override
    public void loadFaild(String desc) {
        loadDataError(desc);
        showLoadEmpty();
    }

    @Override
    public void showError(String desc) {
        super.showError(desc);
        loadDataError(desc);
    }

    private void loadDataError(String desc) {
        // submitDelivery's network failure also comes here; only a failed load-more steps back.
        if (smartRefresh.getState() == RefreshState.Loading && pageNum > 1) pageNum = pageNum - 1;
        listData.remove(listData);
        adapter.notifyDataSetChanged();
        // Both finish calls are made with false, so whichever of refresh or load-more is running
        // stops as failed.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        UIUtils.showMsg(getActivity(), desc);
    }

    /**
     * 提交成功
     */
    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        // Submitted bills leave both the full and shown lists, then the form is cleared and
        // selectedData rebuilt.
        searchList.removeAll(selectedData);
        listData.removeAll(selectedData);
        fromData.clear();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        // Sends the string "Clear" to other subscribers; getFromData takes only a Map, so it does
        // not receive it.
        EventBus.getDefault().post("Clear");
    }

    @Override
    public void submitFail(String desc) {
        super.submitFail(desc);
        UIUtils.showMsg(getActivity(), desc);
    }

    /**
     * Case-sensitive substring match on ship number, destination network or goods name; listData
     * is cleared first, so passing listData itself as the source would give no results.
     */
    public List<BillEntity> SearchKey(final String key, List<BillEntity> list) {
        listData.clear();
        Observable.fromIterable(list).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity bill) throws Exception {
                return bill.getShipNo().contains(key)
                        || bill.getDestNetwork().contains(key)
                        || bill.getGoodsName().contains(key);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity bill) throws Exception {
                listData.add(bill);
            }
        });
        adapter.notifyDataSetChanged();
        return listData;
    }
}
