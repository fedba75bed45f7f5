/*
 * Shows a paged list of delivery records in one of two modes, ticket rows or vehicle rows, chosen
 * by stockIndex (0 means vehicles, any other value means tickets). The filter bar's three popups
 * change the date range, the query type and the mode. Each change goes back to page 1 through
 * refreshOrLoadData, which builds the request and calls the presenter. The presenter answers
 * through the contract callbacks, which fill ticketData or vehicleData and stop the refresh
 * layout's indicators; these are the same lists the two adapters hold. A row click can open a
 * cancel dialog, and its success callback removes the row that was remembered.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.record;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.DeliveryTicketAdapter;
import com.renvanix.warehous.modules.saas.adapter.DeliveryVehicleAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.DeliveryEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindArray;
import butterknife.BindView;

public class ArrangeDeliveryRecordFragment extends BaseFragment<ArrangeDeliveryRecordPresenter> implements ArrangeDliveryRecordContract.View, View.OnClickListener{
    @BindView(R.id.v_filter)
    FilterSelect vFilter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ll_footer_tab1)
    LinearLayout llFooterTab1;
    /**
     * timeType feeds two things: the query-type popup, through its copy timeTypeData, and the
     * queryType request value, both indexed by timeTypeIndex.
     */
    @BindArray(R.array.sass_arrange_time)
    String[] timeType;
    @BindArray(R.array.bill_filter_time)
    String[] timeList;
    @BindArray(R.array.arrange_record)
    String[] stockFilter;

    /**
     * These lists are built in initView before anything reads them and stay null until then.
     */
    private List<String> timeData;
    private List<String> timeTypeData;
    private List<String> typeData;

    /**
     * The adapters share these lists. The success callbacks change them in place and pass the same
     * instance to setNewData, so clearing one also clears the adapter's data.
     */
    List<BillEntity> ticketData = new ArrayList<>();
    List<DeliveryEntity> vehicleData = new ArrayList<>();

    private SpinnerPopuwindow spinnerPopuwindow;
    private DeliveryTicketAdapter ticketAdapter;
    private DeliveryVehicleAdapter vehicleAdapter;
    /**
     * This is the 1-based page sent as pageIndex. Each fresh load resets it to 1, a load-more
     * raises it by one, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * These are the request bounds as date-time strings. A custom range sets them to 00:00:00 and
     * 23:59:59 of the picked days, and onCallDatePicker splits them on the space to get the date
     * part.
     */
    private String startDate, endDate;
    /**
     * stockIndex starts at 1, so the first load is the ticket list. timeIndex 0 selects the first
     * time label shown in the filter.
     */
    int stockIndex = 1, timeIndex = 0, timeTypeIndex = 0;
    /**
     * Holds the row index confirmed in a cancel dialog. It is saved before submitting so that
     * submitSuccess knows which row to remove.
     */
    private int ticketAdapterPosition, vehicleAdapterPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so the presenter exists before onFragmentViewCreated runs.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter nothing is set up, because initView ends in a load that calls the
        // presenter.
        if (presenter == null) {
            return;
        }
        // The view must be attached first: initView starts a load through the presenter, and its
        // results come back to this view.
        presenter.attachView(this);
        initView();
    }

    /**
     * Sets the bounds to today and appends one extra today-to-today label to timeData. initView
     * must create timeData before this runs, or the add fails on null.
     */
    private void initData() {
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        timeData.add(DateUtil.getCurrentDate()+" <font color='#FF6600'>至</font> "+DateUtil.getCurrentDate());
    }

    private void initView() {
        // Arrays.asList alone gives a fixed-size list, and timeData needs add and remove for the
        // custom range, so each array is copied into an ArrayList.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        timeTypeData = new ArrayList<>(Arrays.asList(timeType));
        typeData = new ArrayList<>(Arrays.asList(stockFilter));
        vFilter.setTwoText(timeData.get(timeIndex));

        vFilter.setItemClick(this);
        // onClick serves the date type, period and plan slots only, so the other two stay hidden.
        vFilter.setlinSelect3(View.GONE);
        vFilter.setlinSelect4(View.GONE);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context,1));
        // initData sets the date bounds before setTicketAdapter issues the first load, which reads
        // them.
        initData();
        setTicketAdapter();
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-down reloads page 1; pull-up requests the next page and appends it.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Each popup is sized to cover the list plus the footer tab.
        int popHeight = smartRefresh.getHeight()+llFooterTab1.getHeight();
        switch (view.getId()){
            case R.id.lin_select_1://时间类型选择
                // A new popup is built on each click and kept in spinnerPopuwindow, so the item
                // callbacks and the date picker can update or dismiss it.
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, timeTypeData, timeTypeIndex, popHeight, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        timeTypeIndex = i;
                        vFilter.setOneText(timeTypeData.get(i));
                        showLoading();
                        refreshOrLoadData(1);
                        spinnerPopuwindow.dismiss();
                    }
                });
                break;
            case R.id.lin_select_2://时间选择

                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, timeData, timeIndex, popHeight, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        timeIndex = i;
                        // Index 3 is the custom-range slot: it opens the date picker and leaves
                        // the popup open. Any other index sets a preset range and closes the
                        // popup.
                        if (i != 3) {
                            showLoading();
                            vFilter.setTwoText(timeData.get(i));
                            // The switch uses the label text, not the index. A label that matches
                            // none of these three cases leaves the dates unchanged and sends no
                            // request, but the popup still closes.
                            switch (timeData.get(i)) {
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
                            // Only the date part of the current bounds is passed as the picker's
                            // starting range.
                            onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                        }
                    }
                });
                break;
            case R.id.lin_select_5://配车计划单选择
                // Index 0 selects vehicle mode and any other index selects ticket mode. Each
                // setter swaps the adapter and reloads page 1.
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, typeData, stockIndex, popHeight, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        showLoading();
                        stockIndex = i;
                        vFilter.setFiveText(typeData.get(i));
                        if (stockIndex == 0)
                            setVehicleAdapter();
                        else
                            setTicketAdapter();
                        spinnerPopuwindow.dismiss();
                    }
                });
                break;
        }
    }

    public void onCallDatePicker(String smallDate, String bigDate) {
        // The first child of the activity's content frame serves as the anchor the picker shows
        // against.
        ViewGroup vg = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View datePopView = vg.getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // Replaces the custom-range entry by removing index 3 and appending the new range
                // label, then pushes the list back into the open popup.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // The filter shows a short form of the range: each date without its first five
                // characters, joined by a slash.
                vFilter.setTwoText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                // Widens the picked days to whole days for the request.
                startDate = dateEntity.getStartDate()+" 00:00:00";
                endDate = dateEntity.getEndDate()+" 23:59:59";
                refreshOrLoadData(1);
            }
        });
        datePicker.onShow(datePopView, smallDate, bigDate, 0);
    }

    //刷新、加载数据操作
    private void refreshOrLoadData(int mode) {
        // Mode 1 is a fresh load from page 1. Mode 2 is a load-more, and the caller has already
        // advanced pageNum.
        if (mode == 1) pageNum = 1;
        Map<String,Object> params = new HashMap<>();
        params.put("startTime",startDate);
        params.put("endTime",endDate);
        params.put("pageIndex",pageNum);
        // networks is a one-element array holding the logged-in user's group name.
        params.put("networks",new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()});
        // Vehicle requests leave out queryType. Ticket requests send the raw array entry at
        // timeTypeIndex, which is the same label the query-type popup shows.
        if(stockIndex == 0){
            presenter.loadVehicleList(params,mode);
        }else{
            params.put("queryType",timeType[timeTypeIndex]);
            presenter.loadTicketList(params,mode);
        }
    }

    //配载单列表
    private void setVehicleAdapter(){
        // Vehicle mode hides the query-type slot, matching a request that sends no queryType.
        vFilter.setSelectOneVisibility(View.GONE);
        // The adapter is built once over vehicleData and reused on later switches to this mode.
        if (vehicleAdapter == null)
            vehicleAdapter = new DeliveryVehicleAdapter(vehicleData);
        rvList.setAdapter(vehicleAdapter);
        vehicleAdapter.notifyDataSetChanged();
        // Reloads from page 1 for the new mode. The listener below is registered again on every
        // switch.
        refreshOrLoadData(1);

        vehicleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.ll_item:
                        // Opens the details screen through ARouter and passes the row's entity as
                        // param_arg1.
                        ARouter.getInstance().build("/saas/modules/application/delivery/details/ArrangeDeliveryDetailsActivity").withObject("param_arg1",vehicleData.get(i)).navigation();
                        break;
                    case R.id.tv_cancle:
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content(R.string.tips_cancle_delivery)
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The position is recorded only on confirm, so
                                        // submitSuccess removes this row. The row's id goes to the
                                        // presenter as a string.
                                        vehicleAdapterPosition = i;
                                        int billCode = vehicleData.get(i).getId();
                                        presenter.submitCanceByVehicle(billCode+"");
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    //配载单详情列表
    private void setTicketAdapter(){
        // Ticket mode shows the query-type slot again, because its requests include queryType.
        vFilter.setSelectOneVisibility(View.VISIBLE);
        if (ticketAdapter == null)
            ticketAdapter = new DeliveryTicketAdapter(ticketData);
        rvList.setAdapter(ticketAdapter);
        ticketAdapter.notifyDataSetChanged();
        refreshOrLoadData(1);
        ticketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Any child click in a ticket row asks for confirmation to cancel. Confirming
                // saves the position and submits the row's ship number.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.ship_title)
                        .content(R.string.tips_cancle_delivery)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one)
                        .negativeText(R.string.cancle)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ticketAdapterPosition = i;
                                presenter.submitCanceByTicket(ticketData.get(i).getShipNo());
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void refreshOrLoadTicketSuccess(List<BillEntity> data, int mode) {
        switch (mode) {
            case 1:
                // Mode 1 replaces the list: it is cleared before the size check, and an empty page
                // sets no-more-data and shows the empty state.
                ticketData.clear();
                smartRefresh.finishRefresh();
                if (data.size() > 0) {
                    smartRefresh.setNoMoreData(false);
                    ticketData.addAll(data);
                    ticketAdapter.setNewData(ticketData);
                } else {
                    smartRefresh.setNoMoreData(true);
                    showLoadEmpty();
                }
                break;
            case 2:
                if (data.size() > 0) {
                    smartRefresh.setNoMoreData(false);
                    ticketData.addAll(data);
                    ticketAdapter.setNewData(ticketData);
                    smartRefresh.finishLoadMore();
                } else {
                    // Example: at pageNum 2 a pull-up makes it 3. If page 3 comes back empty,
                    // pageNum returns to 1 and the footer shows no more data; the next non-empty
                    // page clears that flag.
                    pageNum = 1;
                    smartRefresh.setNoMoreData(true);
                    smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    @Override
    public void refreshOrLoadVehicleSuccess(List<DeliveryEntity> data, int mode) {
        // Mirrors the ticket callback, using vehicleData and the vehicle adapter.
        switch (mode) {
            case 1:
                vehicleData.clear();
                smartRefresh.finishRefresh();
                if (data.size() > 0) {
                    smartRefresh.setNoMoreData(false);
                    vehicleData.addAll(data);
                    vehicleAdapter.setNewData(vehicleData);
                } else {
                    smartRefresh.setNoMoreData(true);
                    showLoadEmpty();
                }
                break;
            case 2:
                if (data.size() > 0) {
                    smartRefresh.setNoMoreData(false);
                    vehicleData.addAll(data);
                    vehicleAdapter.setNewData(vehicleData);
                    smartRefresh.finishLoadMore();
                } else {
                    pageNum = 1;
                    smartRefresh.setNoMoreData(true);
                    smartRefresh.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    @Override
    public void refreshOrLoadTicketFaild(String msg, int mode) {
        // Both indicators are stopped because the failure may come from either a refresh or a
        // load-more. The list is cleared only on a fresh load; a failed load-more keeps the rows
        // and steps pageNum back.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        if (mode == 2) {
            pageNum--;
        } else {
            ticketData.clear();
            ticketAdapter.notifyDataSetChanged();
            showLoadEmpty();
        }
        UIUtils.showMsg(getActivity(),msg);
    }

    @Override
    public void refreshOrLoadVehicleFaild(String msg, int mode) {
        // Same steps as the ticket failure path. Example: a failed load-more of page 4 sets
        // pageNum back to 3, so the next pull-up asks for page 4 again.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        if (mode == 2) {
            pageNum--;
        } else {
            vehicleData.clear();
            vehicleAdapter.notifyDataSetChanged();
            showLoadEmpty();
        }
        UIUtils.showMsg(getActivity(),msg);
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops both indicators so a generic error does not leave a spinner running.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }

    @Override
    public void submitSuccess(String deliverNo) {
        // The presenter's reply decides which list loses a row. A value equal to the first
        // arrange_record entry means a vehicle cancel; any other value means a ticket cancel.
        if(deliverNo.equals(getResources().getStringArray(R.array.arrange_record)[0])){
            //车单取消配载成功
            vehicleData.remove(vehicleAdapterPosition);
            vehicleAdapter.notifyDataSetChanged();
        }else{
            //删除tv_cancle 对应的条目
            ticketData.remove(ticketAdapterPosition);
            ticketAdapter.notifyDataSetChanged();
        }

        UIUtils.showMsg(getActivity(),getString(R.string.success));
    }

    @Override
    public void submitFail(String error) {
        super.submitFail(error);
        UIUtils.showMsg(getActivity(),error);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sass_arrange_record;
    }

}
