/*
 * Shows a paged list of orders filtered by a date range and a search keyword, and lets the user
 * choose the range, search, pull down to refresh and pull up for more. Each trigger sets
 * startDate/endDate and pageNum, then calls refreshOrLoadData, which packs them with the trimmed
 * search text into a parameter map for the presenter along with a type code: 1 means start from
 * the first page and 2 means append. Results come back through the View callbacks, which rewrite
 * listData in place and then call notifyDataSetChanged. refreshOrLoadData dereferences presenter,
 * so it needs setUpModel to have injected one.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.OrderAdapter;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindDrawable(R.mipmap.btn_business_scan)
    Drawable drawableScan;

    /**
     * The current range, sent as date1 and date2; setUpData starts both at today, and each range
     * button or the picker overwrites them.
     */
    private String startDate, endDate;
    /**
     * The adapter's own backing list, handed to its constructor, so it is only ever mutated in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<OrderEntity> listData = new ArrayList<>();
    /**
     * Holds every row loaded so far, so SearchKey can filter listData locally and still have the
     * full set to filter again.
     */
    List<OrderEntity> searchList= new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Zero-based page index sent as pageindex. It is reset to 0 for every new query and when a
     * page comes back empty or fails, and incremented only by pull-up.
     */
    private int pageNum;
    @Override
    public int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void setUpModel() {
        // Injection must come first, since attachView and every later load go through the injected
        // presenter; without a presenter the view is never attached.
        activityComponent.inject(this);
        if (presenter == null){ return; }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

        iv_right.setImageDrawable(drawableScan);


        // The adapter and the result callbacks share listData.
        adapter = new OrderAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
        rvList.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After the first page (0), the first pull-up requests pageindex 1, the next 2,
                // and so on, with type 2 so rows are appended.
                pageNum += 1;
                OrderActivity.this.refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts at page 0 with type 1, so the list is replaced rather than
                // extended.
                pageNum = 0;
                OrderActivity.this.refreshOrLoadData(1);
            }
        });

        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.rb_self://自定义
                        // Custom range opens the picker seeded with the current dates; nothing is
                        // loaded until the picker completes.
                        onCallDatePicker(startDate, endDate);
                        break;
                    case R.id.rb_today://今天
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        // Every preset follows the same steps: set the range, go back to page 0
                        // and reload with type 1 so old rows are replaced.
                        pageNum = 0;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_week://本周
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime( DateUtil.sunday());
                        pageNum = 0;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_mouth://本月
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        pageNum = 0;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The first load asks for page 0 of today's orders.
        showLoading();
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        pageNum = 0;
        refreshOrLoadData(1);
    }


    @OnClick({R.id.tv_search})
    public void onSearchClick(){
        // A blank keyword only shows a prompt. Otherwise the keyword is combined with the current
        // date range and reloaded from page 0.
        if(vSearch.getSearchText().trim().isEmpty()){
            UIUtils.showMsg(OrderActivity.this, "请输入订单信息关键字");
            return;
        }
        pageNum = 0;
        showSubmitLoading();
        refreshOrLoadData(1);
    }


    public void onCallDatePicker(String startDate, String endDate){

        // The picker is anchored to the first child of the activity's content view, that is, the
        // root of the inflated layout.
        View onView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // The custom tab label is each date with its first five characters dropped, joined
                // by a slash; a date shorter than five characters would throw here.
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                OrderActivity.this.startDate = dateEntity.getStartDate();
                OrderActivity.this.endDate = dateEntity.getEndDate();
                pageNum = 0;
                refreshOrLoadData(1);
            }
        });
        datePicker.onShow(onView, startDate, endDate, 0);
    }

    private void refreshOrLoadData(int refreshDateType){
        // The keyword is sent even when empty, as an empty string.
        String key = vSearch.getSearchText().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("date1", startDate);
        params.put("date2", endDate);
        params.put("keyword", key);
        params.put("pageindex", pageNum);
        presenter.loadOrderList(params, refreshDateType);
    }

    @Override
    public void loadSuccess(List<OrderEntity> list) {
        // Load-more result. Rows are appended to both lists. A null or empty page counts as the
        // end: pageNum drops back to 0 and the footer switches to no-more-data, so further
        // pull-ups stop until a refresh re-enables them.
        smartRefresh.finishLoadMore();
        if (list != null && list.size() > 0){
            smartRefresh.setNoMoreData(false);//恢复上拉状态
            listData.addAll(list);
            searchList.addAll(list);
        }else {
            pageNum = 0;
            smartRefresh.setNoMoreData(true);//设置上拉没有更多数据
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String msg, int type) {
        // A type 1 failure empties the list and shows the empty view. Any other type keeps the
        // rows already shown and only closes the footer as having no more data. The message is
        // shown in both cases.
        if (type == 1){
            smartRefresh.setNoMoreData(false);//恢复上拉状态
            smartRefresh.finishRefresh();
            listData.clear();
            adapter.notifyDataSetChanged();
            showLoadEmpty();
        }else{
            smartRefresh.finishLoadMore();
            pageNum = 0;
            smartRefresh.setNoMoreData(true);//设置上拉没有更多数据
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void refreshSuccess(List<OrderEntity> list) {
        // Replaces both lists with the first page; list must be non-null because size() is called
        // on it. An empty page shows the empty view over the now-empty list.
        smartRefresh.finishRefresh();
        smartRefresh.setNoMoreData(false);//恢复上拉状态
        listData.clear();
        searchList.clear();

        if (list.size() > 0){
            listData.addAll(list);
            searchList.addAll(listData);
        }else{
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds listData from searchList, keeping rows whose order id, Est or OName contains key.
     * With no scheduler set, fromIterable runs synchronously on the calling thread, so the list is
     * complete before notifyDataSetChanged. An empty key matches every row, since contains("") is
     * true.
     */
    public void SearchKey(final String key){
        listData.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<OrderEntity>() {
                    @Override
                    public boolean test(OrderEntity orderEntity) throws Exception {
                        return orderEntity.getOrderID().contains(key) || orderEntity.getEst().contains(key) || orderEntity.getOName().contains(key);
                    }
                }).subscribe(new Consumer<OrderEntity>() {
            @Override
            public void accept(OrderEntity orderEntity) throws Exception {
                listData.add(orderEntity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the scanner only if the permission check passes; request code 11 must match the one
     * checked in onActivityResult.
     */
    public void onScan(View view){

        PermissionsUtils permissionsUtils = new PermissionsUtils();
        if (!permissionsUtils.popUpReminder(this,true, true, true, false
                ,false, false)){
            return;
        }
        startActivityForResult(new Intent(this, CaptureActivity.class), 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's result is handled. A null Intent, for example when the scan is
        // cancelled, is ignored. The "scan_result" extra is passed on as is and is null when the
        // extra is absent.
        if (requestCode == 11) {
            if (data == null) {
                return;
            } else {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String scanResult = bundle.getString("scan_result");
                    AppUtils.onScanResultProcess(scanResult);
                }
            }
        }


    }
}
