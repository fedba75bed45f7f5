/*
 * Lets the user pick bills for the delivery deliveryId from a paged list for a date range, then
 * submit them. The presenter loads pages and reports back through refreshSuccess, loadSuccess,
 * loadFaild and showError. Three lists share the state: listData is what the adapter shows,
 * searchList keeps every bill loaded since the last refresh for local search, and selectedData is
 * rebuilt from each bill's selectStatus flag. Each toggle, select-all or reload recounts the
 * selection and updates the submit and select-all labels, and a successful submit closes the
 * screen.
 */
package com.renvanix.warehous.modules.saas.modules.application.delivery.add;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.ArrangeDeliveryStockAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockContract;
import com.renvanix.warehous.modules.saas.modules.application.delivery.stock.ArrangeDeliveryStockPresenter;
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
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述:添加配载运单
 *
 */
public class AddArrangeDeliveryActivity extends BaseActivity<ArrangeDeliveryStockPresenter> implements ArrangeDeliveryStockContract.View{

    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.rv_stock_list)
    RecyclerView rvStockList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private ArrangeDeliveryStockAdapter adapter;
    /**
     * Backs the adapter directly; SearchKey and the load callbacks change it in place, so it must
     * stay the same list object.
     */
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Derived only by onShowSelectedItem from the flags in listData; onSubmitClick sends exactly
     * this list.
     */
    private List<BillEntity> selectedData = new ArrayList<>();
    /**
     * Every bill loaded since the last refresh, filtered or not; search reads from it and clearing
     * the text restores it.
     */
    private List<BillEntity> searchList = new ArrayList<>();
    /**
     * Set from the intent extra "param_arg2" by the ARouter injector and sent as a string when
     * submitting.
     */
    @Autowired(name = "param_arg2")
    int deliveryId;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Without a presenter the view is left detached and no requests can succeed.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        rvStockList.setLayoutManager(ComponentUtils.getLayoutManager(context,1));
    }

    /**
     * Date-time strings sent to the presenter; the custom-range picker reads the text before the
     * first space as the date.
     */
    private String startDate;
    private String endDate;
    /**
     * One-based page; refreshOrLoadData(1) resets it, and each load-more raises it before the
     * request.
     */
    private int pageNum = 1;
    @Override
    protected void setUpData(Bundle savedInstanceState) {

        adapter = new ArrangeDeliveryStockAdapter(listData);
        adapter.openLoadAnimation();
        rvStockList.setAdapter(adapter);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text filters searchList into listData; empty text restores every
                // loaded bill and recounts the selection.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString(), searchList);
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                    onShowSelectedItem();
                }
            }
        });

        tvDate.setDefault(RadioDateHorizontal.TODAY);//默认今天
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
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
                        // Opens the picker seeded with the date parts of the current range; the
                        // range is only changed when the picker completes.
                        onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                        break;
                }
            }
        });
        smartRefresh.setRefreshHeader(new MaterialHeader(this)
                .setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; loadFaild and showError lower it again if
                // the request fails.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row or on a child view both toggle the same bill.
                dataSelect(listData,position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dataSelect(listData,position);
            }
        });
        // First load covers today and goes through the refresh path.
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        refreshOrLoadData(1);
    }

    /**
     * Toggles one bill, recounts the selection, then updates only the select-all label (false
     * leaves the other flags alone) before redrawing.
     */
    private void dataSelect(List<BillEntity> Data,int position) {
        if (Data.get(position).isSelectStatus()) {
            Data.get(position).setSelectStatus(false);
        } else {
            Data.get(position).setSelectStatus(true);
        }
        // 显示选择的条数
        onShowSelectedItem();
        // 检测是否需要全部切换
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_all)
    void onAllSelect(TextView textView){
        // If every bill is selected this clears them all; otherwise it selects them all, and true
        // tells onAllSelectStatusSwitch to rewrite each flag.
        boolean allSelectStatus = isAllSelectStatus();
        onAllSelectStatusSwitch(!allSelectStatus, true);
        onShowSelectedItem();
    }

    @OnClick(R.id.bt_submit)
    void onSubmitClick(){
        // Nothing is sent when no bill is selected; a message asks for one instead.
        if (selectedData.size() > 0) {
            presenter.submitAddDelivery("" + deliveryId, selectedData);
        } else {
            UIUtils.showMsg(this, "请选择运单！");
        }
    }

    /**
     * Because selectedData is drawn from listData, equal sizes mean every shown bill is selected;
     * e.g. 3 of 3 gives true, while 0 of 0 gives false, so an empty list shows "全选".
     */
    private boolean isAllSelectStatus() {
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    /**
     * The Observable has no scheduler, so the list is rebuilt on this thread before the label is
     * set; e.g. two flagged bills give "提交配载（已选2）".
     */
    private void onShowSelectedItem(){
        selectedData.clear();
        Observable.fromIterable(listData)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity billEntity) throws Exception {
                        return billEntity.isSelectStatus();
                    }
                })
                .subscribe(new Consumer<BillEntity>() {
                    @Override
                    public void accept(BillEntity billEntity) throws Exception {
                        selectedData.add(billEntity);
                    }
                });
        String selectCount = selectedData.size() > 0 ? "提交配载（已选" + selectedData.size() + "）" : "提交配载";
        btSubmit.setText(selectCount);
    }

    /**
     * Shows "取消" when everything is selected and "全选" otherwise; flags change only when
     * isNeedSwitchAdapter is true.
     */
    private void onAllSelectStatusSwitch(final boolean allSelectStatus, boolean isNeedSwitchAdapter) {
        String textBt = allSelectStatus ? "取消" : "全选";
        tvAll.setText(textBt);
        if (isNeedSwitchAdapter) {
            Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity billEntity) throws Exception {
                    billEntity.setSelectStatus(allSelectStatus);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The picker is anchored to the first child of the content view.
     */
    public void onCallDatePicker(String startDatetimes, String endDatetimes) {
        View content = findViewById(android.R.id.content);
        ViewGroup decorView = (ViewGroup) content;
        View parentView = decorView.getChildAt(0);//获取该弹窗的父容器
        DatePicker datePicker = new DatePicker(AddArrangeDeliveryActivity.this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // The label drops the first five characters of each picked date.
                tvDate.setSelfText(dateEntity.getStartDate().substring(5)+"/"+dateEntity.getEndDate().substring(5));
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();
                // The range is widened to cover the whole of both days before reloading from page
                // 1.
                startDate = dateEntity.getStartDate() +" 00:00:00";
                endDate = dateEntity.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
        datePicker.onShow(parentView, startDatetimes, endDatetimes, 0);
    }

    /**
     * Matches the key, case-sensitively, against ship number, destination network and goods name;
     * data must not be listData, because listData is cleared before data is read.
     */
    public List<BillEntity> SearchKey(final String key, List<BillEntity> data) {
        listData.clear();
        Observable.fromIterable(data).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity billEntity) throws Exception {
                return billEntity.getShipNo().contains(key)
                        ||billEntity.getDestNetwork().contains(key)
                        ||billEntity.getGoodsName().contains(key);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                listData.add(billEntity);
            }
        });
        adapter.notifyDataSetChanged();
        return listData;
    }


    @Override
    public int getLayout() {
        return R.layout.activity_sass_add_stock;
    }

    /**
     * 数据请求
     *
     */
    private void refreshOrLoadData(int what) {
        // what 1 means refresh and resets to page 1, and what 2 means load more; the presenter
        // receives what as well.
        if (what == 1) pageNum = 1;
        presenter.loadArrangeDeliveryList(startDate, endDate, pageNum, what);
    }

    @Override
    public void refreshSuccess(List<BillEntity> data) {
        // A refresh replaces everything, so all three lists are cleared before the new page is
        // added.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(data);
            searchList.addAll(listData);
            adapter.setNewData(listData);
        } else {
            // An empty first page turns off load-more and shows the empty view.
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        // Selection and the select-all label are recomputed from the flags of the newly loaded
        // bills.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
    }

    @Override
    public void loadSuccess(List<BillEntity> data) {
        if (data.size() > 0) {
            smartRefresh.finishLoadMore();
            smartRefresh.setNoMoreData(false);
            // New bills go into both the shown list and the search source, so a later search
            // covers them.
            listData.addAll(data);
            searchList.addAll(data);
            adapter.setNewData(listData);
        } else {
            //没有更多数据
            pageNum = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadFaild(String errorMsg) {
        // Steps the page back so the next load-more asks again; e.g. page 3 fails and becomes 2,
        // then load-more requests 3 again.
        if (pageNum > 1) pageNum--;
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        // On failure the shown list is emptied, but searchList keeps what was loaded.
        listData.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        UIUtils.showMsg(this, errorMsg);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // Same page rollback as loadFaild, but the shown list is kept.
        if (pageNum > 1) pageNum--;
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getResources().getString(R.string.success));
        // Returns result code 200 to the caller before closing.
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String error) {
        super.submitFail(error);
        UIUtils.showMsg(this, error);
    }
}
