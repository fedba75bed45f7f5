/*
 * Shows the transport order list for the user's site, filtered by a date range and a search
 * keyword, and paged through a pull-to-refresh layout. Several triggers start a load: a date tab,
 * the custom date picker, search text, a pull, load more, the fragment becoming visible, or a
 * finished delete. Each one sets pageNum and the date fields, then calls refreshOrLoadData, which
 * builds the query map and hands it to the injected presenter. The presenter answers through
 * refreshSuccess, loadSuccess or loadFail, which rewrite the shared listData that the adapter
 * renders. Item buttons open the details or edit screens, or confirm and request a delete.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.TransportOrderAdapter;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.edit.OrderEditActivity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 运输单
 */

public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {
    SearchBar searchBar;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;

    /**
     * Backing list owned by the fragment and shared by reference with the adapter, so every change
     * here must be followed by notifyDataSetChanged.
     */
    private List<OrderEntity> listData = new ArrayList<>();
    TransportOrderAdapter adapter;
    RadioDateHorizontal rbDate;
    /**
     * Range sent as date1 and date2; initData sets it first, and the date tabs and the picker
     * replace it.
     */
    private String startDate,endDate;

    @Override
    public int getLayout() {
        return  R.layout.fragment_order;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills presenter, which must happen before attachView links this view to it.
        fragmentComponent.inject(this);
        if (null == presenter) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initView();
        initListener();
        initData();

    }

    private void initView() {
        adapter = new TransportOrderAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new MaterialHeader(context).setColorSchemeColors(context.getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(context));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next zero-based page: after a refresh pageNum is 0, so the first
                // load more sends pageindex 1, and the reply goes to loadSuccess through type 2.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts at page 0 and uses type 1, so the reply replaces the list
                // instead of appending to it.
                pageNum = 0;
                refreshOrLoadData(1);
            }
        });
    }

    private void initListener() {
        rbDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The today, week and month tabs each reset to page 0 and reload at once with a
                // loading indicator; the custom tab only opens the picker, seeded with the current
                // range, and the reload waits for the picker to complete.
                switch (v.getId()){
                    case R.id.rb_today:
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        pageNum = 0;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_week:
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        pageNum = 0;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_mouth:
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        pageNum = 0;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_self:
                        onCallDatePicker(startDate,endDate);
                        break;
                }
            }
        });
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change restarts the search: the list is cleared first so old rows
                // vanish before the reply arrives, and refreshOrLoadData reads the keyword from
                // the bar.
                pageNum = 0;
                listData.clear();
                adapter.notifyDataSetChanged();
                refreshOrLoadData(1);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.bt_details:
                        // Both the details and edit screens are started for a result with request
                        // code 101; details receives the whole entity, while edit receives the
                        // edit status and the order id.
                        ARouter.getInstance().build("/program/modules/transportationmanage/order/details/OrderDetailsActivity")
                                .withObject("param_arg0",listData.get(position))
                                .navigation(getActivity(), 101);
                        break;
                    case R.id.tv_change:
                        ARouter.getInstance().build("/program/modules/transportationmanage/order/edit/OrderEditActivity")
                                .withInt("param_arg1", OrderEditActivity.STATUS_EDIT)
                                .withString("param_arg2",listData.get(position).getOrderID())
                                .navigation(getActivity(), 101);
                        break;
                    case R.id.tv_delete:
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one);
                        builder.title(R.string.ship_title).content(R.string.tips_delete_bill).positiveText(R.string.ok)
                                .negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The order id is read when the user confirms, using the position
                                // captured at click time; the list reload happens later in
                                // deleteOrderSuccess.
                                presenter.deleteOrder(listData.get(position).getOrderID());
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    private void initData(){
        startDate = DateUtil.getTimeForThirty();
        endDate = DateUtil.getCurrentDate();
        // substring(5) drops the first five characters of each date for the custom tab label, so
        // both dates must be at least five characters long.
        rbDate.setSelfText(startDate.substring(5)+"/"+endDate.substring(5));
        rbDate.setDefault(3);
        // Only the range and page are set here, with no request; loads start from
        // setUserVisibleHint, the tabs, the search bar or a pull.
        pageNum = 0;


    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible with an injected presenter, it reloads page 0
        // with a loading indicator.
        if (getUserVisibleHint() && null != presenter) {
            pageNum = 0;
            showLoading();
            refreshOrLoadData(1);
        }
    }

    /**
     * 时间选择
     */
    public void onCallDatePicker(String    start, String end) {
        // The picker is anchored to this fragment's root view and opens on the range passed in; on
        // completion it updates the label, stores the new range and reloads page 0.
        View view = getView();
        DatePicker datePicker=new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                rbDate.setSelfText(entity.getStartDate().substring(5)+"/"+entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                pageNum = 0;
                refreshOrLoadData(1);
            }
        });
        datePicker.onShow(view,start,end,0);
    }

    /**
     * Zero-based page index sent as pageindex; every fresh load resets it to 0, and so does an
     * empty or failed load more.
     */
    private int pageNum;

    /**
     * @param method 1：刷新 2：加载更多
     */
    private void refreshOrLoadData(int method){
        // Builds the query from current state: the trimmed search text, the stored date range, the
        // logged-in user's site and pageNum. method is passed through as the load type, so the
        // presenter can route the reply to refreshSuccess or loadSuccess.
        String keyword = searchBar.getSearchText().trim();
        Map<String,Object> map = new HashMap<>();
        map.put("date1",startDate);
        map.put("date2",endDate);
        map.put("site", UserHelpers.getInstance().getUser().getLogSite());
        map.put("keyword",keyword);
        map.put("pageindex",pageNum);
        presenter.loadOrderList(map,method);
    }

    @Override
    public void loadSuccess(List<OrderEntity> listData) {
        smartRefresh.finishLoadMore();
        // A non-empty page is appended and re-enables load more. A null or empty page means the
        // end: pageNum returns to 0 and the footer shows no more data. For example, if pages 0 and
        // 1 returned rows and page 2 is empty, the rows from pages 0 and 1 stay and load more
        // stops.
        if (null!=listData&&listData.size()>0){
            smartRefresh.setNoMoreData(false);
            this.listData.addAll(listData);
        }else {
            pageNum = 0;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteOrderSuccess() {
        UiUtils.showMsg(context,"删除成功");
        // After a delete the list reloads from page 0, so the removed order disappears and paging
        // starts over.
        pageNum = 0;
        showLoading();
        refreshOrLoadData(1);
    }

    @Override
    public void loadFail(String msg, int type) {
        // A failed first page empties the list and shows the empty state; a failed later page
        // keeps the rows already shown, stops paging and resets pageNum.
        if (type== 1){
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishRefresh();
            listData.clear();
            adapter.notifyDataSetChanged();
            showLoadEmpty();
        }else {
            smartRefresh.finishLoadMore();
            pageNum = 0;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void refreshSuccess(List<OrderEntity> listData) {
        smartRefresh.finishRefresh();
        smartRefresh.setNoMoreData(false);
        // The list is cleared before filling, so a refresh does not mix old and new rows; an empty
        // reply shows the empty state instead.
        this.listData.clear();
        if (listData.size()>0){
            this.listData.addAll(listData);
        }else {
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }
}
