/*
 * Shows a paged list of stock-in records filtered by status and date range, and lets the user
 * search, delete, audit or confirm single records. Every filter change goes through
 * refreshOrLoadData, which builds the request map and hands it to the presenter. Results come back
 * through the contract's View callbacks. dataList holds the rows on screen and searchList every
 * loaded row, so a text search can filter locally without a request. Row actions store the row
 * index and target status in fields that submitSuccess applies once the action succeeds.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehousingrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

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
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.WarehousingRecordAdapter;
import com.renvanix.warehous.modules.program.entity.WarehousingRecordEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WarehousingRecordActivity extends BaseActivity<WarehousingRecordPresenter> implements WarehousingRecordContract.View {

    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.v_date)
    RadioDateHorizontal vDate;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;

    @BindArray(R.array.warehouse_record_status)
    String[] statusStrs;


    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Rows currently shown. The adapter is built on this list, and each change here is followed by
     * notifyDataSetChanged.
     */
    private List<WarehousingRecordEntity> dataList = new ArrayList<>();
    /**
     * Every row loaded since the last refresh, whatever the search text; SearchKey filters from it
     * into dataList.
     */
    private List<WarehousingRecordEntity> searchList = new ArrayList<>();
    private List<String> statusArray = new ArrayList<>();
    /**
     * Highlighted entry of the status popup; it is set to the same position as statusType on each
     * selection.
     */
    private int statusIndex;
    private WarehousingRecordAdapter adapter;
    /**
     * Pages start at 1. Load-more asks for the next page and increments this once that page
     * arrives, and pull-to-refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Sent as the Status parameter; it starts at 0, the first entry of the status array.
     */
    private int statusType;
    /**
     * Date range sent as DateStart and DateEnd; initData sets both to today's date before the
     * first request.
     */
    private String start_time;
    private String end_time;
    /**
     * recordPosition, status and statusName describe a pending row update: they are set when a
     * dialog is confirmed and read by submitSuccess, where status 0 means the row is removed
     * instead of updated.
     */
    private int recordPosition;
    private int status;
    private String statusName;

    @Override
    protected void setUpModel() {
        // The view is attached only when injection supplied a presenter.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehousing_record;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        showLoading();
        // The range must be set before refreshOrLoadData reads it; it matches the Today option
        // selected in initView.
        start_time = DateUtil.getCurrentDate();
        end_time = DateUtil.getCurrentDate();
        refreshOrLoadData(1);
    }

    private void initView() {
        setUpRight("新增");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        // Copies the bound resource array into a list for the status popup.
        statusArray = new ArrayList<String>(Arrays.asList(statusStrs));

        adapter = new WarehousingRecordAdapter(dataList);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Both gestures go through refreshOrLoadData: type 1 restarts at page 1, type 2 asks for
        // the page after pageIndex.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });
        vDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        vDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each preset range reloads page 1 behind a loading indicator; the custom option
                // only opens the picker, and its request waits until a range is picked.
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
                        onCallDatePicker(start_time, end_time);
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
                // A non-empty query filters searchList locally and turns off both gestures, so
                // paging cannot append rows that skip the filter; clearing the text reloads page 1
                // from the server and turns them back on.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                    smartRefresh.setEnableRefresh(false);
                    smartRefresh.setEnableLoadMore(false);
                } else {
                    refreshOrLoadData(1);
                    smartRefresh.setEnableRefresh(true);
                    smartRefresh.setEnableLoadMore(true);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // One builder carries the shared button styling; each case below adds the message
                // and the positive action.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(WarehousingRecordActivity.this);
                builder.positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancle);
                // The position is saved on confirm so submitSuccess can update this row later. It
                // is an index, not an ID, so dataList must not change before the response arrives.
                switch (view.getId()) {
                    case R.id.bt_delete:
                        // The row's status picks both the question and the request: status 1 sends
                        // stockInMulti type 1 and marks the row for removal with status 0, any
                        // other status sends type 3 and sets status 1.
                        builder.content(dataList.get(position).getStatus() == 1 ? "是否删除数据？" : "是否进行反审核？")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        recordPosition = position;
                                        if (dataList.get(position).getStatus() == 1) {
                                            status = 0;// 执行删除
                                            presenter.stockInMulti(1, new String[]{dataList.get(position).getStockInID()});
                                        } else {
                                            status = 1;// 反审核 变为待审核
                                            statusName = "未审核";
                                            presenter.stockInMulti(3, new String[]{dataList.get(position).getStockInID()});
                                        }

                                    }
                                }).show();
                        break;
                    case R.id.bt_examine:
                        // Status 1 sends type 2 and sets status 2; any other status sends type 4
                        // and sets status 3. The matching status name is stored for submitSuccess.
                        builder.content(dataList.get(position).getStatus() == 1 ? "是否审核？" : "是否确认入库？")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        recordPosition = position;
                                        if (dataList.get(position).getStatus() == 1) {
                                            status = 2;// 状态设置为已审核
                                            statusName = "已审核";
                                            presenter.stockInMulti(2, new String[]{dataList.get(position).getStockInID()});
                                        } else {
                                            status = 3;// 已入库
                                            statusName = "已入库";
                                            presenter.stockInMulti(4, new String[]{dataList.get(position).getStockInID()});
                                        }

                                    }
                                }).show();
                        break;
                    case R.id.bt_dateils:
                        // The row travels as a sticky event, which EventBus keeps for subscribers
                        // that register later, so the details screen opened next can still receive
                        // it.
                        EventBusEntity busEntity = new EventBusEntity();
                        busEntity.setEntityType(EventBusAction.ACTION_WAREHOUSE_IN_DETAILS);
                        busEntity.setData(dataList.get(position));
                        EventBus.getDefault().postSticky(busEntity);
                        ARouter.getInstance().build("/program/modules/warehouse/inout/warehousingdetails/WarehousingDetailsAcitity").navigation();
                        break;
                }

            }
        });
    }

    void onStatusSelect() {
        // The popup takes the list's current height and is anchored to the filter bar.
        int popupHeight = rvList.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(this, rlFilter, statusArray, statusIndex, popupHeight, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // statusIndex keeps the highlight for the next opening, statusType goes into the
                // next request; the label shows the chosen name and page 1 is reloaded.
                statusIndex = position;
                spinnerPopuwindow.dismiss();
                statusType = position;
                tvType.setText(statusArray.get(position));
                showLoading();
                refreshOrLoadData(1);
            }
        });

    }

    void onRight() {
        // Request code 101; onActivityResult reloads page 1 when this screen comes back.
        ARouter.getInstance().build("/program/modules/warehouse/archives/inout/WarehousingActivity")
                .navigation(this, 101);
    }

    private void refreshOrLoadData(int type) {
        // Only a refresh resets the counter; load-more leaves it unchanged here and asks for
        // pageIndex + 1.
        if (type == 1) pageIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("Status", statusType);
        params.put("ForeignID", UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID());
        params.put("DateStart", start_time);
        params.put("DateEnd", end_time);
        // Example: after a refresh pageIndex is 1, so load-more requests page 2; a non-empty reply
        // raises pageIndex to 2, and the next load-more requests page 3.
        params.put("PageIndex", type == 2 ? pageIndex + 1 : pageIndex);
        // type is passed on unchanged so the presenter can tell a refresh from a load-more.
        presenter.loadRecord(params, type);
    }

    public void onCallDatePicker(String start_time, String end_time) {
        // The picker is shown over the first child of the content view, the root of this
        // activity's layout.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity bean) {
                showLoading();
                // The custom tab label is each date without its first five characters, joined by a
                // slash, so picked dates must be at least that long.
                vDate.setSelfText(bean.getStartDate().substring(5)+ "/" + bean.getEndDate().substring(5));
                WarehousingRecordActivity.this.start_time = bean.getStartDate();
                WarehousingRecordActivity.this.end_time = bean.getEndDate();
                refreshOrLoadData(1);
            }
        });
        // The current range is passed in, so the picker starts from the dates in use.
        datePicker.onShow(rootView, start_time, end_time, 0);
    }

    private void SearchKey(final String key) {
        // With nothing loaded there is nothing to filter: the search text is cleared and a message
        // shown instead.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, "无法搜索到数据！");
            return;
        }
        dataList.clear();
        // A row matches when its record ID, partner name or supplier name contains the key
        // (case-sensitive). With no scheduler given, fromIterable and subscribe run synchronously,
        // so dataList is fully rebuilt before the adapter is notified.
        Observable.fromIterable(searchList).filter(new Predicate<WarehousingRecordEntity>() {
            @Override
            public boolean test(WarehousingRecordEntity data) throws Exception {
                return data.getStockInID().contains(key)
                        || data.getPartnerName().contains(key)
                        || data.getSupplierName().contains(key);
            }
        }).subscribe(new Consumer<WarehousingRecordEntity>() {
            @Override
            public void accept(WarehousingRecordEntity data) throws Exception {
                dataList.add(data);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadSuccess(List<WarehousingRecordEntity> dataList) {
        // A non-empty page is appended to both lists and advances pageIndex; an empty or null page
        // ends paging and marks no more data.
        if (dataList != null && dataList.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            pageIndex++;
            this.dataList.addAll(dataList);
            searchList.addAll(dataList);
        } else {
            pageIndex = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<WarehousingRecordEntity> dataList) {
        smartRefresh.finishRefresh(true);
        // A refresh replaces both lists rather than appending to them.
        this.dataList.clear();
        this.searchList.clear();
        if (dataList.size() > 0) {
            smartRefresh.setNoMoreData(false);
            this.dataList.addAll(dataList);
            searchList.addAll(dataList);
            // Search text still shown: the new rows are filtered by it as well.
            if (!vSearch.getSearchText().isEmpty()) {
                SearchKey(vSearch.getSearchText());
            }
        } else {
            smartRefresh.setNoMoreData(true);
            // With no rows the empty state is shown and load-more is marked finished.
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        // A failure may come from either gesture, so both the load-more and refresh indicators are
        // stopped as failed.
        UiUtils.showMsg(this, msg);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void showError(String msg) {
        // Same handling as loadFail, after the base class has dealt with the message.
        super.showError(msg);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        // Deletion removes the row from dataList by index, then the same object from searchList.
        // Other actions change the entity in place; searchList holds the same objects, so the
        // change also survives clearing a search.
        if (status == 0) {// 表示是删除   从数据集合中删除该条数据
            searchList.remove(dataList.remove(recordPosition));
        } else {
            dataList.get(recordPosition).setStatus(status);
            dataList.get(recordPosition).setStatusName(statusName);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 for any request or result code, including a cancelled return.
        refreshOrLoadData(1);
    }
}
