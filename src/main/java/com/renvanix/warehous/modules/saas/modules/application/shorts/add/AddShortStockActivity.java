/*
 * Screen that lists bills for a chosen date range, lets the user tick bills, and submits the
 * ticked ones under the transportNo taken from the intent. Each load goes through the presenter's
 * loadShortOrderList, and the result comes back through refreshSuccess, loadSuccess, loadFaild or
 * showError. Three lists share state: searchList holds every bill loaded since the last refresh,
 * listData is the shown subset after the search filter, and selectedData is rebuilt from the
 * select flags in listData. After each change the submit label, the select-all label and the
 * adapter are brought back in line with these lists.
 */
package com.renvanix.warehous.modules.saas.modules.application.shorts.add;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.DispatchStockAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockContract;
import com.renvanix.warehous.modules.saas.modules.application.shorts.stock.ShortStockPresenter;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：新增配载
 */
public class AddShortStockActivity extends BaseActivity<ShortStockPresenter> implements ShortStockContract.View {

    /**
     * Filled from the "param_arg1" intent extra by the router injector.
     */
    String startNetwork;//配载网点

    /**
     * Filled from the "param_arg2" intent extra and sent with the ticked bills when they are
     * submitted.
     */
    String transportNo;

    SearchBar searchBar;//搜索框

    RadioDateHorizontal tvDate;//时间筛选

    RecyclerView rvStockList;//列表

    SmartRefreshLayout smartRefresh;//刷新

    /**
     * 底部 提交配载
     */
    Button btSubmit;

    TextView tvAll;

    /**
     * The adapter is built on this same list, so it is cleared and refilled in place and the
     * adapter is then notified.
     */
    private List<BillEntity> listData = new ArrayList<>();//当前显示数据
    private List<BillEntity> selectedData = new ArrayList<>();//已选数据
    /**
     * Holds all pages loaded since the last refresh, unfiltered; the search reads from it, and an
     * empty key restores listData from it.
     */
    private List<BillEntity> searchList = new ArrayList<>();//搜索数据
    private DispatchStockAdapter adapter;
    /**
     * Start and end of the query range as date-time strings; the custom picker sets them to a date
     * plus " 00:00:00" or " 23:59:59".
     */
    private String startDate;
    private String endDate;
    /**
     * Kept so that loadSuccess can apply the same filter to later pages; empty means no filter.
     */
    private String searchKey = "";//搜索关键字

    /**
     * Page sent to the server. A refresh resets it to 1, load-more raises it before the request,
     * and a failed load lowers it again.
     */
    private int pageNum = 1;//页码

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // If injection left no presenter, the view is not attached.
        if (null == presenter) {
            return;
        } else {
            presenter.attachView(this);
        }
    }


    @Override
    protected void setUpView() {

        rvStockList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The adapter wraps listData itself, so later in-place edits show once the adapter is
        // notified.
        adapter = new DispatchStockAdapter(listData);
        adapter.openLoadAnimation();
        rvStockList.setAdapter(adapter);

        //输入搜索
        searchBar.OnSearchListen(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable et) {
                // The key is saved before filtering so that pages loaded later are filtered the
                // same way.
                searchKey = et.toString();
                if (!et.toString().isEmpty()) {
                    SearchKey(et.toString(), searchList);
                } else {
                    // An empty key shows every loaded bill again; the select flags stay on the
                    // bills, so the selection is recomputed from them.
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                    onShowSelectedItem();
                }
            }
        });

        //时间选择 筛选
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Today, week and month set a fixed range and reload from page 1; the custom
                // option opens the picker and reloads only when the picker completes.
                switch (v.getId()) {
                    case R.id.rb_today:
                        startDate = DateUtil.getTimesmorning();
                        endDate = DateUtil.getTimesnight();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_week:
                        startDate = DateUtil.getMondayOfThisWeekTimes();
                        endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_mouth:
                        startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                        endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_self:
                        // split(" ")[0] keeps the text before the first space, which is the date
                        // without its time.
                        onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                        break;
                }
            }
        });

        //刷新和加载
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; loadFaild and showError lower it again so
                // a retry asks for the same page.
                pageNum = pageNum + 1;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });

        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataSelect(listData, position);
            }


        });
        // A click on a child view of a row toggles the selection the same way a row click does.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dataSelect(listData, position);
            }
        });

        /**
         * 默认加载时间为今天的数据
         */
        showLoading();
        // The first load covers today, which matches the default tag set above.
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        refreshOrLoadData(1);

    }

    /**
     * Flips one bill's flag and rebuilds selectedData. It then updates the select-all label
     * without touching any flags (false), and redraws.
     */
    private void dataSelect(List<BillEntity> listData, int position) {
        if (listData.get(position).isSelectStatus()) {
            listData.get(position).setSelectStatus(false);
        } else {
            listData.get(position).setSelectStatus(true);
        }
        onShowSelectedItem();
        // Example: with 3 bills shown and 2 ticked, ticking the third makes selectedData 3, equal
        // to listData 3, so the label switches to cancel.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选
     */
    void onAllSelect(TextView tvAll) {
        // Passing true sets every shown bill to the opposite of the current all-selected state, so
        // 4 of 4 ticked become 0 ticked; selectedData is then rebuilt.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    /**
     * 提交配载
     */
    void onSubmitClick() {
        // Only ticked bills in the shown list are sent, because selectedData is rebuilt from
        // listData.
        if (selectedData.size() > 0) {
            presenter.submitAddOrder(transportNo, selectedData);
        } else {
            UIUtils.showMsg(this, "请选择运单！");
        }

    }

    private boolean isAllSelectStatus() {
        // True only when every shown bill is ticked; the non-zero check keeps an empty list from
        // counting as all selected.
        return selectedData.size() == listData.size() && selectedData.size() != 0;

    }

    /**
     * 显示选择的配送单
     */
    private void onShowSelectedItem() {
        // fromIterable with no scheduler runs synchronously, so selectedData is complete before
        // the button label is set below.
        selectedData.clear();
        Observable.fromIterable(listData).filter(bean -> bean.isSelectStatus()).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity simpleServiceEntity) throws Exception {
                selectedData.add(simpleServiceEntity);
            }
        });
        btSubmit.setText(selectedData.size() > 0 ? ("提交配载（已选" + selectedData.size() + "）") : "提交配载");
    }

    /**
     * 切换全选/取消
     */
    private void onAllSelectStatusSwitch(boolean isAllSelectStatus, boolean isLoadData) {
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        // Only the select-all button passes true; other callers only bring the label in line with
        // the current flags.
        if (isLoadData) {
            Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity simpleServiceEntity) throws Exception {
                    simpleServiceEntity.setSelectStatus(isAllSelectStatus);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 弹出时间选择器
     */
    public void onCallDatePicker(String startTime, String endTime) {
        // The picker is anchored to the first child of the content view, the root of the
        // activity's layout.
        ViewGroup group = (ViewGroup) findViewById(android.R.id.content);
        View rootView = group.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // substring(5) drops the first five characters of each date to make the short
                // label.
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();
                // These assignments override the two above and widen the range to cover whole
                // days.
                startDate = dateEntity.getStartDate() + " 00:00:00";
                endDate = dateEntity.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
        datePicker.onShow(rootView, startTime, endTime, 0);
    }


    /**
     * Refills listData with the bills from searchList whose ship number, destination network or
     * goods name contains the key. String.contains is case-sensitive. The same listData object is
     * returned.
     */
    public List<BillEntity> SearchKey(String et, List<BillEntity> searchList) {
        listData.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity simpleBillEntity) throws Exception {
                        return simpleBillEntity.getShipNo().contains(et) || simpleBillEntity.getDestNetwork().contains(et) || simpleBillEntity.getGoodsName().contains(et);
                    }
                })
                .subscribe(new Consumer<BillEntity>() {
                               @Override
                               public void accept(BillEntity simpleBillEntity) throws Exception {
                                   listData.add(simpleBillEntity);
                               }
                           }
                );

        adapter.notifyDataSetChanged();
        return listData;
    }

    private void refreshOrLoadData(int type) {
        // Type 1 restarts at page 1; type 2 keeps the pageNum that onLoadMore has already raised.
        if (type == 1) pageNum = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        params.put("pageIndex", pageNum);
        presenter.loadShortOrderList(params, type);
    }

    @Override
    public void refreshSuccess(List<BillEntity> billEntities) {
        // A refresh drops every earlier page and selection before it takes the new first page.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        // An empty first page marks that there is no more data, which stops load-more, and shows
        // the empty state.
        if (billEntities.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(billEntities);
            searchList.addAll(listData);
            adapter.setNewData(listData);
        } else {
            smartRefresh.setNoMoreData(true);
            adapter.notifyDataSetChanged();
            showLoadEmpty();
        }
        // The selection and the select-all label are recomputed from the new bills' flags.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);

    }

    @Override
    public void loadSuccess(List<BillEntity> billEntities) {
        // A new page is added to searchList, then either appended to listData or, when a key is
        // set, listData is rebuilt by filtering every loaded bill.
        if (billEntities.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore();
            searchList.addAll(billEntities);
            if (searchKey.isEmpty()) {
                listData.addAll(billEntities);
                adapter.setNewData(listData);
            } else {
                SearchKey(searchKey, searchList);
            }
        } else {
            // An empty page resets pageNum to 1 and ends load-more.
            pageNum = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadFaild(String msg) {
        // Lowers the page so the failed page is requested again; page 1 never goes lower.
        if (pageNum > 1) pageNum = pageNum - 1;
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        listData.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Same page rollback as in loadFaild, so a repeated load-more asks for the failed page
        // again.
        if (pageNum > 1) pageNum = pageNum - 1;
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getResources().getString(R.string.success));
        // Returns result code 200 to the caller before the screen closes.
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);


    }

    @Override
    public int getLayout() {
        return R.layout.activity_sass_add_stock;
    }

}
