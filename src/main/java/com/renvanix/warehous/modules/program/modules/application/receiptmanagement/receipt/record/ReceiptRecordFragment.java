/*
 * Shows a filterable, pull-to-refresh list of receipt records for the receipt type set in the host
 * ReceiptActivity. Filter state (date range, site, date type) lives in fields. Each trigger (first
 * display, becoming visible, pull-down, site pick, date button or custom range) updates the fields
 * it changes and then calls presenter.getHdList with all of them. The presenter answers through
 * loadSuccess or loadFail, which stop the refresh header and rewrite the list the adapter draws
 * from. The presenter is injected in onAttach and attached in onFragmentViewCreated before the
 * first request.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.record;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ReceiptRecordAdapter;
import com.renvanix.warehous.modules.program.entity.ReceiptRecordEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.ReceiptActivity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SidePopuwindow;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ReceiptRecordFragment extends BaseFragment<ReceiptRecordPresenter> implements ReceiptRecordContract.View {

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

    /**
     * Host activity, also the source of the receiptType sent with each request. It is set by a
     * cast in onAttach, so attaching to any other activity throws ClassCastException.
     */
    private ReceiptActivity activity;

    private ReceiptRecordAdapter adapter;
    /**
     * The adapter keeps this same list instance, so results are copied into it in place rather
     * than replacing the field.
     */
    private List<ReceiptRecordEntity> dataList = new ArrayList<>();

    /**
     * These are the current filter values, reused by every request path. initData sets them to a
     * seven-day range and the user's login site.
     */
    private String startDate;
    private String endDate;
    private String site;
    //时间类型：寄回时间、接收时间或返厂时间
    private String dateType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs first so the presenter is set before any later lifecycle or visibility
        // callback uses it.
        this.fragmentComponent.inject(this);
        activity = (ReceiptActivity) context;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_retrun_receipt_record;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter the method returns before the views are set up, and no data is
        // loaded.
        if (presenter == null) {
            return;
        } else {
            // Attaching before the first request lets the presenter's getView() return this
            // fragment when the response arrives.
            presenter.attachView(this);
        }
        // initView must run before initData because it sets dateType, which the first request
        // sends.
        initView();
        initData();
    }

    //页面可见时刷新列表
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onAttach, while presenter and activity are still null, so
        // the checks skip the request then. Later visible hints reload the list with the current
        // filters.
        if (getUserVisibleHint() && presenter != null && activity != null) {
            presenter.getHdList(startDate, endDate, site, dateType, activity.receiptType);
        }
    }

    private void initView() {
        adapter = new ReceiptRecordAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        // The date type is chosen by comparing receiptType with two string resources, and any
        // other value takes the last branch. receiptType must be non-null, since equals is called
        // on it.
        if (activity.receiptType.equals(getString(R.string.app_retrun_receipt))) {
            dateType = "寄回时间";
        } else if (activity.receiptType.equals(getString(R.string.app_receive_receipt))) {
            dateType = "接收时间";
        } else {
            dateType = "返厂时间";
        }
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {//设置下拉刷新触发事件
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads with whatever filters are current, without calling
                // showLoading.
                presenter.getHdList(startDate, endDate, site, dateType, activity.receiptType);
            }
        });
        tvDate.setChangeWeekAndMouthContent();
        tvDate.setDefault(1);
    }


    private void initData() {
        // The default range runs from seven days back to today, the same range the week button
        // sets.
        startDate = DateUtil.getInterValDate(7);
        endDate = DateUtil.getCurrentDate();
        // The site starts as the logged-in user's site and is put in the label so the active
        // filter is visible.
        site = UserHelpers.getInstance().getUser().getLogSite();
        tvSite.setText(site);
        showLoading();
        presenter.getHdList(startDate, endDate, site, dateType, activity.receiptType);
    }


    /*
     * 站点
     * */
    @OnClick(R.id.tv_site)
    void onSiteClick() {
        List<String> siteList = new ArrayList<>();
        siteList.clear();
        // The popup is seeded with only the current site value.
        siteList.add(site);
        SidePopuwindow sidePopuwindow = new SidePopuwindow(getActivity(), rlSignFilter, smartRefresh.getHeight(), 0, siteList, 1);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SideEntity> list = new ArrayList<SideEntity>();
                list = sidePopuwindow.getListData();
                // With nothing chosen the click does nothing: no request is sent and the popup
                // stays open.
                if (list.size() > 0) {
                    List<String> sites = new ArrayList<>();
                    for (SideEntity entity : list) {
                        sites.add(entity.getSpName());
                    }
                    // Several chosen site names are joined with a space into one string, which is
                    // both shown and sent as the single Site value.
                    tvSite.setText(StringUtils.ListToString(sites, " "));
                    site = StringUtils.ListToString(sites, " ");
                    showLoading();
                    presenter.getHdList(startDate, endDate, site, dateType, activity.receiptType);
                    sidePopuwindow.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.rb_today, R.id.rb_week, R.id.rb_mouth, R.id.rb_self})
    void onDateClick(View view) {
        // Each preset rewrites both ends of the range and reloads, while site and dateType stay as
        // they are.
        switch (view.getId()) {
            case R.id.rb_today:
                showLoading();
                // Today uses the current date for both ends, so the range covers a single day.
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                showLoading();
                presenter.getHdList(startDate, endDate, site, dateType, activity.receiptType);
                break;
            case R.id.rb_week:
                showLoading();
                startDate = DateUtil.getInterValDate(7);
                endDate = DateUtil.getCurrentDate();
                showLoading();
                presenter.getHdList(startDate, endDate, site, dateType, activity.receiptType);
                break;
            case R.id.rb_mouth:
                showLoading();
                // The month range starts 30 days back, where the week range starts 7 days back.
                startDate = DateUtil.getInterValDate(30);
                endDate = DateUtil.getCurrentDate();
                showLoading();
                presenter.getHdList(startDate, endDate, site, dateType, activity.receiptType);
                break;
            case R.id.rb_self:
                // Stored dates may carry a time after a space, so only the text before the first
                // space goes to the picker. No request is sent until the picker completes.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
        }
    }

    /*
     * 自定义时间插件
     *
     * */
    public void onCallDatePicker(String start, String end) {
        DatePicker.onCallDatePicker(getActivity(), start, end, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // The label drops the first five characters of each end, so yyyy-MM-dd values
                // appear as MM-dd/MM-dd.
                tvDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The picked dates replace the stored range before the reload, so later refreshes
                // reuse them.
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                presenter.getHdList(startDate, endDate, site, dateType, activity.receiptType);
            }
        });
    }

    /**
     * Stops the refresh header and empties the shared list in place. It then fills the list with
     * the results, or shows the empty state when there are none, and notifies the adapter so stale
     * rows disappear in both cases.
     */
    @Override
    public void loadSuccess(List<ReceiptRecordEntity> list) {
        smartRefresh.finishRefresh();
        dataList.removeAll(dataList);
        if (list.size() > 0) {
            dataList.addAll(list);
        } else {
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String errorMsg) {
        // Marks the refresh as failed and shows the empty state. dataList is not cleared, so the
        // previous rows stay in the adapter.
        smartRefresh.finishRefresh(false);
        showLoadEmpty();
    }
}
