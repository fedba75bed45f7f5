/*
 * Shows a paged list of return-to-factory receipt records, filtered by a time range and a set of
 * network names. The date tabs, the custom date picker, the site popup, pull-to-refresh and
 * load-more all update the shared startDate, endDate, networks and pageIndex fields, then call
 * refreshOrLoadData. That method passes those fields to the injected presenter. The presenter
 * answers through refreshSuccess, which replaces dataList, or loadSuccess, which appends to it, or
 * loadFail. The adapter is built over dataList, so each of these callbacks changes that list in
 * place and then notifies the adapter.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.ReceiptRecordAdapter;
import com.renvanix.warehous.modules.saas.entity.ReceiptRecordEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FactoryReceiptRecordFragment extends BaseFragment<FactoryReceiptRecordPresenter> implements FactoryReceiptRecordContract.View, View.OnClickListener {

    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;

    @BindView(R.id.rl_sign_filter)
    RelativeLayout rlSignFilter;


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private ReceiptRecordAdapter adapter;

    /**
     * Stored as "day time" strings. The custom-range tab splits them on " " to get the day part
     * for the picker.
     */
    private String startDate, endDate;
    /**
     * Names of the network groups sent with each request. It starts as the logged-in user's own
     * group and is replaced by whatever the site popup selects.
     */
    private String[] networks;
    /**
     * Pages start at 1. Load-more increments this before requesting, every refresh path resets it
     * to 1, and loadFail steps it back by one.
     */
    private int pageIndex = 1;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    private List<ReceiptRecordEntity> dataList = new ArrayList<>();

    public FactoryReceiptRecordFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before the view exists. onFragmentViewCreated skips all setup if
        // the presenter is still null.
        fragmentComponent.inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // startDate is set only in initData. Until then a visibility change loads nothing, and
        // after that each time the fragment becomes visible it reloads page 1.
        if (getUserVisibleHint() && presenter != null && startDate != null) {
            pageIndex = 1;
            refreshOrLoadData(1);
        }
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (null == presenter)
            return;

        presenter.attachView(this);
        initView();
        initData();
    }

    private void initData() {
        showLoading();

        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();

        // Sends only the user's own group at first. The site label set in initView shows that same
        // name.
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        refreshOrLoadData(1);
    }

    private void initView() {

        tvSite.setText(SassUserHepler.getInstance().getLogin().getT().getGroupName());

        adapter = new ReceiptRecordAdapter(dataList);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        rvList.setAdapter(adapter);
        tvDate.setOnTagClick(this);
        // Today is marked selected to match the range initData sets. setDefault itself does not
        // trigger a load.
        tvDate.setDefault(RadioDateHorizontal.TODAY);//默认今天

        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request. If the request fails, loadFail rolls it
                // back, so the same page is asked for on the next load-more.
                pageIndex++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                refreshOrLoadData(1);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_receipt_record;
    }

    @OnClick({R.id.tv_site})
    void onSiteClick() {
        // The popup receives the current networks as its list argument.
        final SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(getActivity(), rlSignFilter, smartRefresh.getHeight(), 0, Arrays.asList(networks), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SassSideEntity> listData = sidePopuwindow.getListData();
                // An empty selection is refused with a message, and the popup stays open.
                if (listData.size() > 0) {
                    List<String> data = new ArrayList<>();

                    for (SassSideEntity sassSideEntity : listData) {
                        data.add(sassSideEntity.getGroupName());
                    }

                    // If every entry in the popup is chosen, the label reads as all sites instead
                    // of listing every name. The request still sends each chosen name.
                    if (listData.size() == sidePopuwindow.getDataSize()) {
                        tvSite.setText("全部网点");
                    } else {
                        tvSite.setText(StringUtils.ListToString(data, ","));
                    }

                    networks = data.toArray(new String[data.size()]);
                    showLoading();
                    pageIndex = 1;
                    refreshOrLoadData(1);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(getActivity(), "请选择网点");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_today:
                showLoading();
                pageIndex = 1;
                startDate = DateUtil.getTimesmorning();
                endDate = DateUtil.getTimesnight();
                refreshOrLoadData(1);
                break;
            case R.id.rb_week:
                showLoading();
                pageIndex = 1;
                startDate = DateUtil.getMondayOfThisWeekTimes();
                endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                refreshOrLoadData(1);
                break;
            case R.id.rb_mouth:
                showLoading();
                pageIndex = 1;
                startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                refreshOrLoadData(1);
                break;
            case R.id.rb_self:
                // The picker opens on the day parts of the current range, whichever tab set it.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
        }
    }

    public void onCallDatePicker(String startDate, String endDate) {
        DatePicker.onCallDatePicker(getActivity(), startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                pageIndex = 1;
                // Each date has its first five characters dropped before the two are joined with
                // "/" for the tab label.
                tvDate.setSelfText(date.getStartDate().substring(5) + "/" + date.getEndDate().substring(5));
                // The chosen days are widened to whole days, starting at 00:00:00 and ending at
                // 23:59:59.
                FactoryReceiptRecordFragment.this.startDate = date.getStartDate() + " 00:00:00";
                FactoryReceiptRecordFragment.this.endDate = date.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }

    // type 1 refreshes the list, any other value appends the next page
    private void refreshOrLoadData(int type) {
        presenter.loadData(startDate, endDate, pageIndex, networks, type);
    }


    @Override
    public void loadSuccess( List<ReceiptRecordEntity> data) {
        // A non-empty page is appended and load-more is re-enabled. An empty page marks the end of
        // the data.
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(data);
            adapter.notifyDataSetChanged();
            smartRefresh.finishLoadMore();
        } else {
            // At the end of the data the index goes back to 1, and the footer is switched to its
            // no-more-data state.
            pageIndex = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void refreshSuccess(List<ReceiptRecordEntity> data) {
        // The list is cleared before it is checked, so an empty result leaves the list blank and
        // shows the empty state.
        dataList.clear();
        smartRefresh.finishRefresh();
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(data);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String message) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // This undoes a load-more increment but never goes below 1. For example, if loading page 3
        // fails, pageIndex returns to 2 and the next load-more asks for 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        UIUtils.showMsg(getActivity(), message);
    }
}
