/*
 * Shows a refreshable list of payment records, filtered by a time range, a date type and a set of
 * sites, and reloads the list whenever a filter changes. Each filter header opens a popup. A
 * selection there updates the matching field and the filter bar text, then calls loadData, which
 * sends startDate, endDate, site, dateType and the hosting activity's paymentType to the
 * presenter. The presenter answers through loadSuccess or loadFail, which refill the dataList
 * shown by the adapter. init sets the defaults and makes the first request only after the
 * presenter is attached, and an EventBus refresh event triggers another request.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.record;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.PaymentRecoveryRecordAdapter;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryRecordEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.PaymentRecoveryActivity;
import com.renvanix.warehous.utils.ComponentUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentRecoveryRecordFragment extends BaseFragment<PaymentRecoveryRecordPresenter> implements View.OnClickListener, PaymentRecoveryRecordContract.View {
    public int defaultColor;
    @BindView(R.id.v_filter)
    FilterSelect vFilter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set in onAttach, and read for paymentType when the adapter is built, when the date types are
     * chosen and on every request.
     */
    PaymentRecoveryActivity activity;
    SpinnerPopuwindow spinnerPopuwindow;
    SidePopuwindow sitePopWindow;
    PaymentRecoveryRecordAdapter adapter;
    protected int baseTextColor;
    /**
     * Time labels from times, plus one custom-range entry appended in init. The click handler
     * treats index 3 as that custom entry.
     */
    List<String> timeData;
    List<String> dateTypeData;
    /**
     * times and dateTypes are filled from string arrays by the view binding, so they must be bound
     * before init reads them.
     */
    String[] times;
    String startDate;
    String endDate;
    String dateType;
    String[] dateTypes;
    /**
     * Both indices start at 0, so the first label of each list is shown and used at first.
     */
    int dateTypeIndex;
    int timeIndex;
    /**
     * Comma-separated list of selected sites, sent as the Site value of each request.
     */
    String site;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place instead of being
     * replaced.
     */
    List<PaymentRecoveryRecordEntity> dataList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_payment_recovery_record;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is hosted by any other activity. Injection must run here
        // so the presenter exists before the view is created.
        this.activity = (PaymentRecoveryActivity) context;
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the view is neither set up nor loaded.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        // The view can be created again for the same fragment, and EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    private void init() {
        adapter = new PaymentRecoveryRecordAdapter(dataList, activity.paymentType);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(getContext(), 1));
        rvList.setAdapter(adapter);
        dateTypeData = new ArrayList<>();
        // Offers two date types: one of entries 2 to 5 chosen by payment type, then entry 0. For a
        // recovery payment type the list is dateTypes[2] followed by dateTypes[0].
        if (activity.paymentType.equals(getString(R.string.app_payment_recovery))) {
            dateTypeData.add(dateTypes[2]);
            dateTypeData.add(dateTypes[0]);
        } else if (activity.paymentType.equals(getString(R.string.app_payment_remit))) {
            dateTypeData.add(dateTypes[3]);
            dateTypeData.add(dateTypes[0]);
        }else if (activity.paymentType.equals(getString(R.string.app_payment_account))) {
            dateTypeData.add(dateTypes[4]);
            dateTypeData.add(dateTypes[0]);
        } else {
            dateTypeData.add(dateTypes[5]);
            dateTypeData.add(dateTypes[0]);
        }
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the add
        // below would throw.
        timeData = new ArrayList<>(Arrays.asList(times));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // The custom-range entry starts as today to today, with the separator wrapped in a colour
        // font tag for display.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        vFilter.setOneText(timeData.get(timeIndex));
        vFilter.setTreeText(dateTypeData.get(dateTypeIndex));
        vFilter.setFourText(UserHelpers.getInstance().getUser().getLogSite());
        vFilter.setItemClick(this);
        // All records arrive in one response, so only pull-to-refresh is enabled. It reloads
        // without the loading overlay because the header already shows progress.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // dateType and site must be set before the first loadData, because it reads both fields.
        dateType = dateTypeData.get(dateTypeIndex);
        site = UserHelpers.getInstance().getUser().getLogSite();
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_select_1:
                // A new popup is built on each click. It is kept in a field so the item listener
                // and the date picker can dismiss it.
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, timeData, timeIndex, smartRefresh.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        timeIndex = i;
                        // The custom entry leaves the popup open and opens the date picker. The
                        // popup is dismissed only when a range is completed.
                        if (timeIndex != 3) {
                            vFilter.setOneText(timeData.get(i));
                            // Labels are matched against fixed strings. A label matching none of
                            // them updates the text but makes no request.
                            switch (timeData.get(i)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    loadData(true);
                                    break;
                                case "昨日":
                                    // Both ends are set to the same day, so a single day is
                                    // queried.
                                    startDate = DateUtil.getstartOfYesterday();
                                    endDate = DateUtil.getstartOfYesterday();
                                    loadData(true);
                                    break;
                                case "近7日":
                                    // The range runs from the start of the last seven days up to
                                    // today, both ends inclusive.
                                    startDate = DateUtil.getStartOfLast7Days();
                                    endDate = DateUtil.getCurrentDate();
                                    loadData(true);
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
                break;
            case R.id.lin_select_3:
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, dateTypeData, dateTypeIndex, smartRefresh.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        dateTypeIndex = i;
                        dateType = dateTypeData.get(dateTypeIndex);
                        vFilter.setTreeText(dateType);
                        spinnerPopuwindow.dismiss();
                        loadData(true);
                    }
                });
                break;
            case R.id.lin_select_4:
                // An empty site string gives the popup an empty preselection instead of a single
                // blank entry.
                List<String> siteList = new ArrayList<>();
                if (!site.equals("")) {
                    siteList = Arrays.asList(site.split(","));
                }
                sitePopWindow = new SidePopuwindow(getActivity(), vFilter, smartRefresh.getHeight(), 0, siteList, 0);
                sitePopWindow.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> list = new ArrayList<>();
                        List<SideEntity> data = sitePopWindow.getListData();
                        // At least one site must be chosen. Otherwise a message is shown and the
                        // popup stays open.
                        if (data.size() > 0) {
                            List<String> siteList = new ArrayList<>();
                            for (SideEntity entity : data) {
                                siteList.add(entity.getSpName());
                            }
                            // When every site is selected the bar shows a single label, but site
                            // still holds the full comma-separated list.
                            if (data.size() == sitePopWindow.getDataSize()) {
                                vFilter.setFourText("全部网点");
                            } else {
                                vFilter.setFourText(StringUtils.ListToString(siteList, ","));
                            }
                            site = StringUtils.ListToString(siteList, ",");
                            loadData(true);
                            sitePopWindow.dismiss();
                        } else {
                            UIUtils.showMsg(getActivity(), "请选择网点");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Shows the date picker over the first child of the activity's content root, starting from the
     * given range.
     */
    public void onCallDatePicker(final String beginDate, final String endDate) {
        ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content);
        View childView = view.getChildAt(0);
        DatePicker picker = new DatePicker(getContext());
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                spinnerPopuwindow.dismiss();
                // Replaces the custom entry with the chosen range. Because the entry is the last
                // one at index 3, removing it and appending keeps it at that index.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                // substring(5) drops the first five characters of each date, keeping the bar label
                // short while timeData holds the full dates.
                vFilter.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                // Qualified because the parameter endDate shadows the field.
                PaymentRecoveryRecordFragment.this.endDate = entity.getEndDate();
                loadData(true);
            }
        });
        picker.onShow(childView, beginDate, endDate, 0);
    }

    /**
     * Reads the current filter fields each time, so every filter change only has to update its
     * field before calling this.
     */
    private void loadData(boolean isShowLoding) {
        if (isShowLoding) {
            showLoading();
        }
        presenter.loadData(startDate, endDate, site, dateType, activity.paymentType);
    }

    @Override
    public void loadSuccess(List<PaymentRecoveryRecordEntity> datas) {
        // The old rows are cleared first, so an empty result leaves no stale rows. The refresh
        // header is then closed as successful.
        dataList.clear();
        smartRefresh.finishRefresh(true);
        if (datas.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(datas);
        } else {
            // An empty result marks the list as having no more data and shows the empty state.
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String message) {
        smartRefresh.finishRefresh(false);
        dataList.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
    }


    /**
     * Events are delivered on the posting thread. Only the payment refresh action reloads the
     * list; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshData(EventBusEntity eventBusEntity) {
        if (eventBusEntity.getEntityType() == EventBusAction.ACTION_PAYMENT_REFRESH) {
            loadData(true);
        }
    }
}
