/*
 * Lists vehicle-assignment records for a chosen date range in one of two modes held in type: "按车"
 * shows ArrangeCarEntity rows through ArrangeCarAdapter, and any other value shows
 * SendBilingEntity rows through ArrangeTicketAdapter. Date tabs, the custom date picker,
 * pull-to-refresh, the type popup and becoming visible all lead to a presenter load for the
 * current mode. The presenter answers through the Contract callbacks, which refill the lists and
 * notify the adapter. In car mode a search box filters a cached copy of the last result, rows open
 * a detail screen through ARouter, and a permission-checked, confirmed cancel calls deleteCar and
 * reloads on success.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.record;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ArrangeCarAdapter;
import com.renvanix.warehous.modules.program.adapter.ArrangeTicketAdapter;
import com.renvanix.warehous.modules.program.entity.ArrangeCarEntity;
import com.renvanix.warehous.modules.program.entity.SendBilingEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 配车记录
 */
public class ArrangeRecordFragment extends BaseFragment<ArrangeRecordPresenter> implements ArrangeRecordContract.View, View.OnClickListener {

    /**
     * These views and the timeList/stockFilter arrays are not assigned in this class; initData
     * reads both arrays, so they must be set before onFragmentViewCreated runs.
     */
    RecyclerView rvList;
    SearchBar searchBar;
    RadioDateHorizontal tvDate;
    TextView tvSize;

    String[] timeList;
    String[] stockFilter;

    LinearLayout llFooterTab1;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout flFilter;

    private ArrangeCarAdapter carAdapter;
    private ArrangeTicketAdapter ticketAdapter;
    /**
     * carList backs the car adapter and is what the screen shows, possibly filtered. cacheList
     * keeps the full last car result, so a search can filter it and an empty query can restore it.
     */
    private List<ArrangeCarEntity> carList = new ArrayList<>();
    private List<ArrangeCarEntity> cacheList = new ArrayList<>();
    private List<SendBilingEntity> ticketList = new ArrayList<>();

    private SpinnerPopuwindow spinnerPopuwindow;
    public int defaultColor;
    private List<String> timeData;
    private List<String> typeData;

    int index = 0;
    int stockIndex = 0;
    private String startDate;
    private String endDate;
    private String type;
    private Permissions permissions;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Dependency injection supplies presenter here; the other lifecycle hooks return early
        // while it is still null.
        fragmentComponent.inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the current mode each time the fragment becomes visible; this is skipped while
        // no presenter has been injected.
        if (getUserVisibleHint()) {
            if (presenter == null) return;
            initLoadData(type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();

        // Without a presenter the view is never attached, and neither initData nor initView runs.
        if (presenter == null) return;
        presenter.attachView(this);
        initData();
        initView();
    }

    private void initData() {
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(stockFilter));
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setChangeWeekAndMouthContent();
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // Appends a start–end label after the timeList entries; onCallDatePicker later removes
        // index 3 and appends a new label.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // The first load is always in car mode, which matches the setCarAdapter call in initView.
        type = "按车";
        initLoadData(type);
    }

    private void initView() {
        permissions=new Permissions(getActivity());
        tvDate.setOnTagClick(this);
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the current mode for the same range; the success and fail
                // callbacks stop the spinner.
                if(type.equals("按车")) presenter.loadCarList(startDate, endDate);
                else presenter.loadFTList(startDate, endDate);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        setCarAdapter();
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query filters cacheList into carList. Clearing the box copies the
                // whole cache back, so the full last result returns without a new request.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    carList.clear();
                    carList.addAll(cacheList);
                    carAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void SearchKey(String key) {
        // With no cached results there is nothing to filter, so the box is reset and a no-data
        // toast is shown.
        if (cacheList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }
        carList.clear();
        // No scheduler is set, so filter and subscribe run synchronously and carList is complete
        // before notifyDataSetChanged. Matching is a case-sensitive substring test on id, plate,
        // driver, site and phone; for key "88", a row whose phone contains "88" is kept even if no
        // other field matches.
        Observable.fromIterable(cacheList)
                .filter(new Predicate<ArrangeCarEntity>() {
                    @Override
                    public boolean test(ArrangeCarEntity o) throws Exception {
                        return o.getSHID().contains(key) ||
                                o.getSHCarNo().contains(key) ||
                                o.getSHDriver().contains(key) ||
                                o.getSHSite().contains(key) ||
                                o.getSHTel().contains(key);
                    }
                })
                .subscribe(new Consumer<ArrangeCarEntity>() {
                    @Override
                    public void accept(ArrangeCarEntity responseBodyEntity) throws Exception {
                        carList.add(responseBodyEntity);
                    }
                });
        carAdapter.notifyDataSetChanged();
    }

    int height;

    @Override
    public void onClick(View view) {
        // Height of the list area plus the footer, recorded on each date-tab click and passed to
        // the type popup in onType; it stays 0 until the first click.
        height = swipeRefreshLayout.getHeight() + llFooterTab1.getHeight();
        switch (view.getId()) {
            // The month and week tabs set startDate from DateUtil.getInterValDate with 30 and 7
            // and endDate to the current date. The custom tab only opens the picker and loads once
            // a range is chosen.
            case R.id.rb_mouth:
                showLoading();
                startDate = DateUtil.getInterValDate(30);
                endDate = DateUtil.getCurrentDate();
                initLoadData(type);
                break;
            case R.id.rb_week:
                showLoading();
                startDate = DateUtil.getInterValDate(7);
                endDate = DateUtil.getCurrentDate();
                initLoadData(type);
                break;
            case R.id.rb_today:
                showLoading();
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                initLoadData(type);
                break;
            case R.id.rb_self:
                onCallDatePicker(startDate, endDate);
                break;
        }
    }

    void onType(TextView textView) {
        // Each call builds a new popup. Choosing an item updates stockIndex, type and the label,
        // requests data, then swaps the adapter. The ticket callbacks notify ticketAdapter, which
        // is null until setTicketAdapter has run.
        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), flFilter, typeData, stockIndex, height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoading();
                stockIndex = position;
                type = typeData.get(position);
                textView.setText(typeData.get(position));
                initLoadData(type);
                if (type.equals("按车")) setCarAdapter();
                else setTicketAdapter();
                spinnerPopuwindow.dismiss();
            }
        });
    }

    /**
     * 弹出日期选择框
     */
    public void onCallDatePicker(String startDate, String endDate) {
        DatePicker.onCallDatePicker(getActivity(), startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                // Drops the item at index 3 and appends a label for the new range, so timeData
                // keeps its length.
                timeData.remove(3);
                timeData.add(date.getStartDate() + " <font color='#FF6600'>至</font> " + date.getEndDate());
                // substring(5) drops the first five characters of each date; for yyyy-MM-dd
                // strings that leaves MM-dd, so the tab reads MM-dd/MM-dd.
                tvDate.setSelfText(date.getStartDate().substring(5) + "/" + date.getEndDate().substring(5));
                // Qualified with the outer instance because the method parameters of the same
                // names hide the fields.
                ArrangeRecordFragment.this.startDate = date.getStartDate();
                ArrangeRecordFragment.this.endDate = date.getEndDate();
                initLoadData(type);
            }
        });
    }

    private void initLoadData(String type) {
        if (type.equals("按车")) presenter.loadCarList(startDate, endDate);
        else presenter.loadFTList(startDate, endDate);
    }

    private void setCarAdapter() {
        // Each call makes a fresh adapter over the shared carList, so switching back to car mode
        // shows whatever carList holds from the last car load or search.
        carAdapter = new ArrangeCarAdapter(carList);
        rvList.setAdapter(carAdapter);
        carAdapter.notifyDataSetChanged();
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        ARouter.getInstance()
                                .build("/program/modules/application/arrange/details/ArrangeTrainDetailsActivity")
                                .withString("vid", carList.get(position).getSHID())
                                .navigation();
                        break;
                    case R.id.tv_cancle:
                        // Cancelling needs the permission code checked through Permissions;
                        // without it a toast appears and no dialog opens.
                        if(!permissions.hasPermission(55002605L)){
                            UIUtils.showMsg(getActivity(),getString(R.string.tips_no_permission));
                            return;
                        }
                        final String shid = carList.get(position).getSHID();
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content("您确定要取消当前车次吗？")
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .negativeColor(getResources().getColor(R.color.black))
                                .positiveColor(getResources().getColor(R.color.black))
                                .contentColor(getResources().getColor(R.color.black))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The trip ID is taken from the row when it is tapped,
                                        // so a later list reload cannot change it.
                                        presenter.deleteCar(shid);
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * Ticket rows get a child-click listener that does nothing.
     */
    private void setTicketAdapter() {
        ticketAdapter = new ArrangeTicketAdapter(ticketList);
        rvList.setAdapter(ticketAdapter);
        ticketAdapter.notifyDataSetChanged();
        ticketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void requestFTListSuccess(List<SendBilingEntity> tickets) {
        swipeRefreshLayout.setRefreshing(false);
        // The count comes from the received list's size, so 5 items gives 共5条记录. The list is
        // cleared first so that an empty result leaves no stale rows behind showLoadEmpty.
        tvSize.setText("共" + tickets.size() + "条记录");
        ticketList.clear();
        if (tickets.size() > 0) ticketList.addAll(tickets);
        else showLoadEmpty();
        ticketAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestCatListSuccess(List<ArrangeCarEntity> cars) {
        swipeRefreshLayout.setRefreshing(false);
        tvSize.setText("共" + cars.size() + "条记录");
        // Both lists are replaced together so the search cache matches the latest car result
        // rather than a filtered view.
        carList.clear();cacheList.clear();
        if (cars.size() > 0) {
            carList.addAll(cars);cacheList.addAll(cars);}
        else {
            showLoadEmpty();
        }
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestFTListFail(String error) {
        swipeRefreshLayout.setRefreshing(false);
        ticketList.clear();
        showLoadEmpty();
        ticketAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestCarListFail(String error) {
        // Clears the shown rows and stops the refresh spinner; the error text itself is not
        // displayed.
        swipeRefreshLayout.setRefreshing(false);
        carList.clear();
        showLoadEmpty();
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public void submitSuccess() {
        // Reloads car mode for the current range after the base handling, whatever type is
        // selected.
        super.submitSuccess();
        presenter.loadCarList(startDate, endDate);
    }

    @Override
    public void submitFail(String message) {
        super.submitFail(message);
        // Shows the failure message as a toast after the base handling.
        UIUtils.showMsg(getActivity(), message);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_arrange_record;
    }
}
