/*
 * Shows stock-in orders for the signed-in user's warehouse over a chosen date range, and hands the
 * tapped order back to the caller as the activity result. setUpData reads the user's ForeignID and
 * today's date. refreshOrLoadData then packs the range and page into a map for the presenter,
 * which answers through refreshSuccess for a refresh, loadSuccess for a further page, or loadFail
 * and showError. dataList is what the adapter shows, while searchList keeps every row fetched
 * since the last refresh so the search box can filter from it and restore it. Pull-to-refresh, the
 * date tabs and the picker restart at page 1, and load-more moves to the next page.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousing.warehousingorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.WarehousingOrderAdapter;
import com.renvanix.warehous.modules.program.entity.WarehousingOrderEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehousingOrderActivity extends BaseActivity<WarehousingOrderPresenter> implements WarehousingOrderContract.View {

    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.rh_date)
    RadioDateHorizontal rhDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Rows on screen and the list the adapter was built with; each change to it is followed by
     * notifyDataSetChanged or setNewData so the list redraws.
     */
    private List<WarehousingOrderEntity> dataList = new ArrayList<>();
    /**
     * All rows loaded since the last refresh, never filtered; SearchKey filters from it, and an
     * empty search copies it back into dataList.
     */
    private List<WarehousingOrderEntity> searchList = new ArrayList<>();

    private WarehousingOrderAdapter adapter;
    private String ForeignID;
    /**
     * Range sent as DateStart and DateEnd; it is set by the date tabs and the picker and is kept
     * across paging.
     */
    private String start_time;
    private String end_time;
    /**
     * Page sent as PageIndex: 1 after each refresh, raised before a load-more and lowered again
     * when that request fails.
     */
    private int pageIndex;

    @Override
    protected void setUpModel() {
        // Injects the presenter, then attaches this view so its callbacks can reach the screen.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        ForeignID = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID();

        start_time = DateUtil.getCurrentDate();
        end_time = DateUtil.getCurrentDate();

        refreshOrLoadData(1);
    }

    private void initView() {
        adapter = new WarehousingOrderAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.orange_dark));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so after page 1 the next load-more asks for page 2;
                // loadFail and showError step it back if the call fails.
                pageIndex++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });
        rhDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        rhDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed ranges reload page 1 at once; rb_self only opens the picker, and the
                // range changes only when the picker completes.
                switch (v.getId()) {
                    case R.id.rb_today:
                        start_time = DateUtil.getCurrentDate();
                        end_time = DateUtil.getCurrentDate();
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_week:
                        start_time = DateUtil.getMondayOfThisWeek();
                        end_time = DateUtil.currentDatetime(DateUtil.sunday());
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_mouth:
                        start_time = DateUtil.getLastAndNextMonthDay(0);
                        end_time = DateUtil.getLastAndNextMonthDay(1);
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_self:
                        onCallDatePicker(start_time,end_time);
                        break;
                    default:
                        break;
                }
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
                // While a filter is shown, refresh and load-more are off so rows from the server
                // are not mixed into the filtered list.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                    smartRefreshLayout.setEnableRefresh(false);
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                    smartRefreshLayout.setEnableRefresh(true);
                    smartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes dataList, so while searching the filtered row is the one
                // returned; the cast needs the entity to be Serializable.
                intent.putExtra("param_arg0", (Serializable) dataList.get(position));
                setResult(200, intent);
                finish();
            }
        });
    }

    /**
     * Opens the picker on the activity's root content view, seeded with the current range; on
     * completion it stores the new range, labels the rb_self tab and reloads page 1.
     */
    public void onCallDatePicker(String date1, String date2) {
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker picker = new DatePicker(this);
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                rhDate.setSelfText(date.getStartDate().substring(5) + "/" + date.getEndDate().substring(5));
                start_time = date.getStartDate();
                end_time = date.getEndDate();
                refreshOrLoadData(1);
            }
        });
        picker.onShow(view, date1, date2, 0);
    }

    /**
     * Rebuilds dataList from the rows in searchList whose order ID, partner name or supplier name
     * contains key; String.contains makes the match case-sensitive. fromIterable with no scheduler
     * runs filter and subscriber on this thread, so dataList is complete before the adapter is
     * notified.
     */
    private void SearchKey(String key) {
        // Nothing fetched to search: the box is cleared, a message is shown and the current list
        // is left as it is.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, "无法搜索到数据！");
            return;
        }
        dataList.clear();
        final String finalKey = key;
        Observable.fromIterable(searchList)
                .filter(new Predicate<WarehousingOrderEntity>() {
                    @Override
                    public boolean test(@NonNull WarehousingOrderEntity entity) throws Exception {
                        return entity.getOrderInID().contains(finalKey) || entity.getPartnerName().contains(finalKey) || entity.getSupplierName().contains(finalKey);
                    }
                }).subscribe(new Consumer<WarehousingOrderEntity>() {
            @Override
            public void accept(@NonNull WarehousingOrderEntity entity) throws Exception {
                dataList.add(entity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehousing_order;
    }


    /**
     * Type 1 refreshes from page 1, and type 2 sends the current pageIndex. The presenter passes
     * the type back to pick refreshSuccess or loadSuccess, and it reads the map by these exact
     * keys.
     */
    private void refreshOrLoadData(int type) {
        if (type == 1) pageIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("ForeignID", ForeignID);
        params.put("DateStart", start_time);
        params.put("DateEnd", end_time);
        params.put("PageIndex", pageIndex);
        presenter.loadOrderList(params, type);
    }

    @Override
    public void loadSuccess(List<WarehousingOrderEntity> data) {
        if (data != null && data.size() > 0) {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.finishLoadMore(true);
            dataList.addAll(data);
            searchList.addAll(data);
        } else {
            //加载无数据
            pageIndex = 0;
            // An empty page ends paging: the footer stops and shows that no more data exists until
            // a refresh clears the flag.
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            smartRefreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<WarehousingOrderEntity> data) {
        smartRefreshLayout.finishRefresh(true);
        dataList.clear();
        searchList.clear();
        if (data.size() > 0) {
            smartRefreshLayout.setNoMoreData(false);
            dataList.addAll(data);
            searchList.addAll(data);
            // Search text still shown: the new rows are filtered by it as well.
            if (!vSearch.getSearchText().isEmpty()) {
                SearchKey(vSearch.getSearchText());
            }
        } else {
            smartRefreshLayout.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        UiUtils.showMsg(this, msg);
        // Only a page above 1 is stepped back, so it never drops below 1; a failed load-more from
        // page 2 to 3 leaves it at 2.
        if (pageIndex > 1) pageIndex--;
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        if (pageIndex > 1) pageIndex--;
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }
}
