/*
 * Shows a paged list of transport orders for a chosen date range and lets the user depart, cancel
 * or delete an order. Filter tags, pull-to-refresh and load-more all go through refreshOrLoadData,
 * which packs the range, page and networks into a map for the presenter. The presenter answers
 * through refreshSuccess, which replaces the list, or loadSuccess, which appends to it. Row
 * buttons store the tapped index in item before asking the presenter to act, and submitSuccess or
 * deleteSuccess later update that same row. The presenter must be attached before the first load,
 * and onFragmentViewCreated ensures this.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.record;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.renvanix.warehous.modules.saas.adapter.DispatchRecordAdapter;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindArray;
import butterknife.BindView;

/**
 * 派车记录
 */
public class DispatchRecordFragment extends BaseFragment<DispatchRecordPresenter> implements DispatchRecordContract.View, View.OnClickListener {

    @BindView(R.id.rh_date)
    RadioDateHorizontal rhDate;
    @BindView(R.id.rv_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private List<TransportOrderEntity> dataList = new ArrayList<>();
    private DispatchRecordAdapter adapter;
    @BindArray(R.array.bill_filter_time)
    String[] timeList;
    /**
     * Current filter range, sent as startTime and endTime with every request; the custom picker
     * writes each as a date, a space and a time.
     */
    private String startDate;
    private String endDate;
    /**
     * Starts at 1 and goes back to 1 on every refresh and when a load-more returns no rows.
     */
    private int pageNum = 1;
    private String network;
    /**
     * Single-element array holding the login's group name, set in initData and sent as
     * startNetworks.
     */
    private String[] startNetworks;
    /**
     * Never assigned in this class, so it stays null and the presenter leaves destNewtworks out of
     * the request.
     */
    private String[] destNewtworks;
    List<String> timeData;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Index into dataList of the row whose button was last tapped; submitSuccess and deleteSuccess
     * act on this index.
     */
    private int item;

    @Override
    public int getLayout() {
        return R.layout.fragment_sass_dispatch_record;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the hint changes, and whenever the fragment is visible it reloads page
        // one with the current filter.
        if (getUserVisibleHint()) {
            refreshOrLoadData(1);
        }
    }


    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter the view is left uninitialised and nothing is loaded. attachView
        // must come before initData, because initData starts a request whose callbacks report to
        // the attached view.
        if (presenter == null) {
            return;
        } else {
            presenter.attachView(this);
        }
        initView();
        initData();
    }

    private void initData() {
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        network = SassUserHepler.getInstance().getLogin().getT().getGroupName();
        startNetworks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        refreshOrLoadData(1);
    }

    private void initView() {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before the
        // custom-range label, built from today's date twice, is added.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        timeData.add(DateUtil.getCurrentDate() + " <font color='#FF6600'>至</font> " + DateUtil.getCurrentDate());
        rvRecordList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        // The adapter is built on dataList, so the success callbacks change that list in place and
        // then notify the adapter.
        adapter = new DispatchRecordAdapter(dataList);
        rvRecordList.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request so that type 2 asks for the next
                // page; loadDataError steps it back if that request fails.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshOrLoadData(1);
            }
        });
        rhDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        rhDate.setOnTagClick(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
                dialog.positiveColorRes(R.color.orange_dark).negativeColorRes(R.color.orange_dark).contentColorRes(R.color.black_level_one);
                // Saved before any dialog opens, so the later success callback updates the row
                // that was tapped.
                item = position;
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Tapping the row opens the entry screen through ARouter, passing the
                        // order object and a route path string as its two arguments.
                        ARouter.getInstance().build("/saas/modules/application/vehicleentry/DispatchEntryActivity").withObject("param_arg0", dataList.get(position)).withString("param_arg1", "/saas/modules/application/dispatch/DispatchActivity").navigation();
                        break;
                    case R.id.tv_cancle:
                        // On a departed order (status 2) this button cancels the departure, and
                        // success sets the status back to NO_DEPARTURE. On an order not yet
                        // departed (status 1) the same button deletes it, and success removes the
                        // row. Any other status does nothing.
                        if (dataList.get(position).getStatus() == DispatchRecordPresenter.DEPARTING) {
                            dialog.title(R.string.ship_title).content(R.string.tips_depart_cancle).positiveText(R.string.ok).negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    presenter.submitCanceTransport(new String[]{dataList.get(position).getTransportNo()});
                                }
                            }).show();
                        } else if (dataList.get(position).getStatus() == DispatchRecordPresenter.NO_DEPARTURE) {
                            dialog.title(R.string.ship_title).content(R.string.tips_depart_vehicle).positiveText(R.string.ok).negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    presenter.submitDeleteTransport(dataList.get(position).getTransportNo());
                                }
                            }).show();
                        }
                        break;
                    case R.id.tv_ok:
                        // Confirm acts only on orders not yet departed. After a successful depart
                        // the row's status becomes DEPARTING, so this button stops acting and the
                        // cancel button switches to cancelling.
                        if (dataList.get(position).getStatus() == DispatchRecordPresenter.NO_DEPARTURE) {
                            dialog.title(R.string.ship_title).content(R.string.tips_depart_confirm).positiveText(R.string.ok).negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    presenter.submitDepartTransport(dataList.get(position).getTransportNo());
                                }
                            }).show();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills presenter here in onAttach, which Android runs before the fragment's view is
        // created, so presenter is set before onFragmentViewCreated checks it.
        fragmentComponent.inject(this);
    }

    /**
     * type 1 is a refresh and resets pageNum; any other type keeps the page already advanced by
     * onLoadMore. For example, after two load-mores pageNum is 3, and a pull-to-refresh then sends
     * page 1 again. The map keys are the names the presenter reads back.
     */
    private void refreshOrLoadData(int type) {
        if (type == 1) pageNum = 1;
        Map<String, Object> args = new HashMap<>();
        args.put("startTime", startDate);
        args.put("endTime", endDate);
        args.put("page", pageNum);
        args.put("startNetworks", startNetworks);
        args.put("destNewtworks", destNewtworks);
        presenter.loadTransportOrder(args, type);
    }

    @Override
    public void onClick(View view) {
        // Each preset tag shows loading, replaces the range and reloads from page one. The custom
        // tag only opens the picker, and its reload happens when the picker completes.
        switch (view.getId()) {
            case R.id.rb_today://当天
                showLoading();
                this.startDate = DateUtil.getTimesmorning();
                this.endDate = DateUtil.getTimesnight();
                refreshOrLoadData(1);
                break;
            case R.id.rb_week://本周
                showLoading();
                this.startDate = DateUtil.getMondayOfThisWeekTimes();
                this.endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                refreshOrLoadData(1);
                break;
            case R.id.rb_mouth://近一个月
                showLoading();
                this.startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                this.endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                refreshOrLoadData(1);
                break;
            case R.id.rb_self://自定义
                // split(" ")[0] keeps the text before the first space, the date part, so the
                // picker opens on the current range.
                onCallDatePicker(this.startDate.split(" ")[0], this.endDate.split(" ")[0]);
                break;
        }
    }

    public void onCallDatePicker(String start, String end) {
        DatePicker.onCallDatePicker(getActivity(), start, end, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dataTime) {
                showLoading();
                // The label drops the first five characters of each chosen date.
                rhDate.setSelfText(dataTime.getStartDate().substring(5) + "/" + dataTime.getEndDate().substring(5));
                // Runs from the start of the first day to the last second of the last day, so both
                // chosen days are fully included.
                startDate = dataTime.getStartDate() + " 00" + ":00"+ ":00";
                endDate = dataTime.getEndDate() + " 23" + ":59"+ ":59";
                refreshOrLoadData(1);
            }
        });
    }

    @Override
    public void loadSuccess(List<TransportOrderEntity> dataList) {
        // A non-empty page is appended and load-more stays enabled; a null or empty page ends
        // load-more with the no-more-data footer. The count covers the whole accumulated list, not
        // just this page.
        if (dataList != null && dataList.size() > 0) {
            smartRefresh.setNoMoreData(false);
            this.dataList.addAll(dataList);
            smartRefresh.finishLoadMore();
        } else {
            pageNum = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + this.dataList.size() + "条记录");
    }

    @Override
    public void loadFaild(String error) {
        loadDataError(error);
        UIUtils.showMsg(getActivity(), error);
    }

    @Override
    public void refreshSuccess(List<TransportOrderEntity> dataList) {
        smartRefresh.finishRefresh();
        // The old rows are cleared before the new first page is added. An empty result shows the
        // empty state and disables load-more.
        this.dataList.clear();
        if (dataList.size() > 0) {
            this.dataList.addAll(dataList);
            smartRefresh.setNoMoreData(false);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.setNewData(this.dataList);
        tvSize.setText("共" + this.dataList.size() + "条记录");
    }

    @Override
    public void submitSuccess(int status) {
        // The status comes from the presenter: DEPARTING after a depart, and NO_DEPARTURE after a
        // cancel.
        dataList.get(item).setStatus(status);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        // item is an int, so this calls remove by index and drops the tapped row.
        dataList.remove(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String message) {
        // Shows the presenter's message, taken from the server reply or the network failure, after
        // the base handling.
        super.submitFail(message);
        UIUtils.showMsg(getActivity(), message);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Reached when the list request fails at the network level; the refresh and load-more
        // indicators and the page number are reset through loadDataError.
        loadDataError(getString(R.string.net_error));
    }

    private void loadDataError(String errorMsg) {
        dataList.remove(dataList);
        // Undoes the increment made by onLoadMore, so the next load-more asks for the same page
        // again. For example, a failed request for page 3 leaves pageNum at 2, and the next pull
        // asks for 3. Page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.notifyDataSetChanged();
        // Both indicators are finished as failed, because either a refresh or a load-more may be
        // running.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }
}
