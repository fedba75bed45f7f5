/*
 * Shows a paged list of short-haul transport orders for a chosen date range, with pull-to-refresh,
 * load-more, local keyword search and per-row confirm or cancel of arrival. setUpData wires the
 * list, date tags, search box and refresh layout, then requests page 1 for today.
 * refreshOrLoadData builds the query, and the presenter answers through refreshSuccess,
 * loadSuccess or loadFaild. The adapter shows dataList, while searchList holds every loaded row
 * and feeds search. startDate, endDate and pageNum persist between calls, so refresh and load-more
 * reuse the current range.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.arrivate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.ShortArrivateRecordAdapter;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortArrivateRecordActivity extends BaseActivity<ShortArrivateRecordPresenter> implements
        ShortArrivateRecordContract.View, View.OnClickListener {


    @BindView(R.id.v_search)
    SearchBar vSearch;//搜索
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;//日期
    @BindView(R.id.rv_list)
    RecyclerView rvList;//列表
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;//下拉刷新、加载更多
    @BindView(R.id.tv_size)
    TextView tvSize;//总计

    /**
     * The adapter holds this same list object, so every update clears or adds to it in place and
     * then notifies the adapter; reassigning the field would leave the adapter on the old list.
     */
    List<TransportOrderEntity> dataList = new ArrayList<>();
    /**
     * Unfiltered copy used as the source for local search and for restoring the list when the
     * search box is cleared. refreshSuccess fills it and loadSuccess appends to it.
     */
    List<TransportOrderEntity> searchList = new ArrayList<>();
    ShortArrivateRecordAdapter adapter;
    String startDate, endDate;//开始时间、结束时间
    /**
     * One-based page index sent as pageIndex: a refresh resets it to 1, load-more increments it
     * before the request, and loadFaild steps it back after a failed load-more.
     */
    int pageNum = 1;
    int adpterItem;//记录操作的位置

    @Override
    protected void setUpModel() {
        // Injection must run before attachView so the presenter exists; if none was injected, the
        // view is left unattached.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void setUpData(Bundle instanceState) {
        adapter = new ShortArrivateRecordAdapter(dataList);
        rvList.setAdapter(adapter);

        // Today, week, month and custom tags report to this activity's onClick, which swaps the
        // date range and reloads.
        tvDate.setOnTagClick(this);//监听
        tvDate.setDefault(RadioDateHorizontal.TODAY);//默认今天
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text re-filters from searchList on each change; clearing the box
                // copies searchList back so the full loaded list returns.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    // 为空时恢复原列表数据
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                    tvSize.setText("共" + dataList.size() + "条记录");
                }
            }
        });
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));//下拉样式
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance the page before the request so refreshOrLoadData sends the next index;
                // type 2 makes the presenter call loadSuccess, which appends.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_check://查看
                        ARouter.getInstance()
                                .build("/saas/modules/application/dispatch/arrivate/detail/VehicleDetailActivity")
                                .withString("param_arg1", dataList.get(position).getTransportNo())
                                .navigation();
                        break;
                    case R.id.bt_ok:
                        // The row's status text picks both the dialog prompt and, on confirm, the
                        // request: "已发车" asks to confirm arrival, any other status asks to cancel
                        // it.
                        String info = dataList.get(position).getStatusStr().equals("已发车") ? getString(R.string.tips_confirm_arrival) :
                                getString(R.string.tips_cancle_arrival);
                        new MaterialDialog.Builder(ShortArrivateRecordActivity.this)
                                .title(R.string.ship_title)
                                .content(info)
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        //处理
                                        adpterItem = position;
                                        // Same status test as the prompt: "已发车" sends a confirm,
                                        // otherwise a cancel; the outcome comes back through
                                        // submitSuccess or submitFail.
                                        if (dataList.get(position).getStatusStr().equals("已发车")) {
                                            presenter.submitShortArriveConfirm(dataList.get(position).getTransportNo());

                                        } else {
                                            presenter.submitArrviedCance(dataList.get(position).getTransportNo());
                                        }

                                    }
                                })
                                .show();
                        break;
                }
            }
        });
        // Start on today's full-day range to match the tag selected by setDefault above, then load
        // page 1.
        showLoading();
        startDate = DateUtil.getTimesmorning();//默认今天
        endDate = DateUtil.getTimesnight();
        refreshOrLoadData(1);//请求默认值
    }

    //下拉刷新、加载更多
    public void refreshOrLoadData(int type) {
        // Type 1 is a refresh and restarts at page 1; type 2 keeps the already incremented
        // pageNum. Example: after pages 1 to 3 are loaded, a pull-down sends pageIndex 1 and the
        // reply replaces the list.
        if (type == 1) pageNum = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        params.put("pageIndex", pageNum);
        presenter.loadArriveShortList(params, type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_today://今天
                startDate = DateUtil.getTimesmorning();
                endDate = DateUtil.getTimesnight();
                showLoading();
                refreshOrLoadData(1);
                break;
            case R.id.rb_self://自选
                // Passes only the text before the first space of each bound, dropping the time
                // part that onCallDatePicker appends, so the picker opens on the current range.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
            case R.id.rb_mouth://本月
                startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                showLoading();
                refreshOrLoadData(1);
                break;
            case R.id.rb_week://本周
                startDate = DateUtil.getMondayOfThisWeekTimes();
                endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                showLoading();
                refreshOrLoadData(1);
                break;
            default:
                break;
        }
    }

    //自选时间
    public void onCallDatePicker(String startDate1, String endDate1) {

        DatePicker.onCallDatePicker(this, startDate1, endDate1, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity item) {
                showLoading();
                // The tag label becomes both picked dates with their first five characters
                // removed, joined by a slash.
                tvDate.setSelfText(item.getStartDate().substring(5) + "/" + item.getEndDate().substring(5));
                // Appending start-of-day and end-of-day times makes the range include the whole of
                // both picked days.
                startDate = item.getStartDate() + " 00:00:00";
                endDate = item.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);//请求默认值
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sass_short_arrivate;
    }

    // 本地筛选车次、网点
    private void SearchKey(String key) {
        // Rebuilds dataList from searchList; without a scheduler the RxJava chain runs
        // synchronously, so dataList is complete before the adapter is notified below.
        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<TransportOrderEntity>() {
                    @Override
                    public boolean test(TransportOrderEntity contactEntity) throws Exception {
                        // A row matches when the key is a case-sensitive substring of driver name,
                        // plate, start or destination network, or transport number.
                        return contactEntity.getDriverName().contains(key)//司机姓名
                                || contactEntity.getLicenseNo().contains(key)//车牌号
                                || contactEntity.getStartNetwork().contains(key)//始发网点
                                || contactEntity.getDestNetwork().contains(key)//目的网点
                                || contactEntity.getTransportNo().contains(key);//车次号
                    }
                })
                .subscribe(new Consumer<TransportOrderEntity>() {
                    @Override
                    public void accept(TransportOrderEntity contactEntity) throws Exception {
                        dataList.add(contactEntity);
                    }
                });
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + dataList.size() + "条记录");
    }

    @Override
    public void loadSuccess(List<TransportOrderEntity> mEntities) {
        // A non-empty page is appended to both lists so search also covers it; the no-more-data
        // flag is cleared in case an earlier load set it.
        if (mEntities != null && mEntities.size() > 0) {
            smartRefresh.setNoMoreData(false);//此处在处理有可能商户先前选择没有更多数据信息
            smartRefresh.finishLoadMore(true);
            dataList.addAll(mEntities);
            searchList.addAll(mEntities);
        } else {
            // An empty or null page resets pageNum to 1 and marks the footer as having no more
            // data.
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();//下拉加载到最后
            smartRefresh.setNoMoreData(true);//设置真正无数据
        }
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<TransportOrderEntity> mEntities) {
        // Stop the refresh indicator first, then replace both lists; they are cleared even when
        // the reply is empty.
        smartRefresh.finishRefresh(true);
        dataList.clear();
        searchList.clear();
        if (mEntities.size() > 0) {
            smartRefresh.setNoMoreData(false);//此处在处理有可能商户先前选择没有更多数据信息
            dataList.addAll(mEntities);
            searchList.addAll(dataList);
        } else {
            smartRefresh.setNoMoreData(true);//设置真正无数据
            showLoadEmpty();
        }
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String msg) {
        // Undo the increment done in onLoadMore so the next load-more asks for the same page.
        // Example: page 3 fails, pageNum becomes 2, and the next load-more sends 3 again; after a
        // failed refresh it stays at 1.
        if (pageNum > 1) pageNum--;
        // Both indicators are finished because the failure may come from either a refresh or a
        // load-more.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        // Called by the presenter when the list request fails in transport; besides the base
        // handling it stops whichever indicator is running, leaving pageNum unchanged.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        // Reload page 1 so the changed row shows its new status; the count set next reflects the
        // list before that reply, and refreshSuccess sets it again.
        refreshOrLoadData(1);//刷新
        tvSize.setText("共" + dataList.size() + "条记录");
    }

    @Override
    public void submitFail(String message) {
        super.submitFail(message);
        UIUtils.showMsg(this, message);
    }
}
