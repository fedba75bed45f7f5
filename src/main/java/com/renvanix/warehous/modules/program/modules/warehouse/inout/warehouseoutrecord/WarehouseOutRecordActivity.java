/*
 * Lists stock-out records for a chosen date range and status, with pull-to-refresh, paging and
 * local text search, and lets the user run a status action on one record at a time. Every load
 * goes through refreshOrLoadData, which builds the query map and passes it to the presenter.
 * Results come back through refreshSuccess, which replaces the rows, or loadSuccess, which appends
 * them. dataList holds the rows on screen, while searchList keeps every loaded row so SearchKey
 * can refilter from it. A row action stores its position and target status before calling the
 * presenter, and submitSuccess applies that pending change once the call succeeds.
 */
package com.renvanix.warehous.modules.program.modules.warehouse.inout.warehouseoutrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.renvanix.warehous.modules.program.adapter.WarehouseOutRecordAdapter;
import com.renvanix.warehous.modules.program.entity.WarehouseOutRecordEntity;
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

/**
 * Describe: 出库记录
 */
public class WarehouseOutRecordActivity extends BaseActivity<WarehouseOutRecordPresenter> implements WarehouseOutRecordContract.View {


    /**
     * These views are assigned by the view binding class when the activity is bound, so they are
     * null before that.
     */
    SearchBar vSearch;
    RadioDateHorizontal vDate;
    TextView tvType;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;
    RelativeLayout rlFilter;


    /**
     * Filled from a string array resource by the view binding; initView copies it into
     * statusArray, the list the status popup shows.
     */
    String[] statusStrs;
    private WarehouseOutRecordAdapter adapter;
    /**
     * Rows the adapter shows; while a search is active this is a filtered subset of searchList.
     */
    private List<WarehouseOutRecordEntity> dataList = new ArrayList<>();
    /**
     * Every row loaded since the last refresh, kept so a search can refilter from the full set.
     */
    private List<WarehouseOutRecordEntity> searchList = new ArrayList<>();
    private List<String> statusArray = new ArrayList<>();
    /**
     * Sent as DateStart and DateEnd; changed by the date tags and by the custom date picker.
     */
    private String start_time, end_time;
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Position of the chosen entry in statusArray, sent as the Status parameter; it starts at 0,
     * the first entry.
     */
    private int statusType;
    /**
     * Page number of the last page loaded, starting at 1. Load-more asks for the next page and
     * raises it once that page arrives, pull-to-refresh resets it to 1, and an empty page also
     * resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * recordPosition, status and statusName describe the pending row change set when a dialog is
     * confirmed, and submitSuccess reads them; a status of 0 means remove the row rather than
     * update it.
     */
    private int recordPosition;
    private int status;
    private String statusName;
    /**
     * Selected position passed to the status popup so it opens on the current choice.
     */
    private int statusIndex;

    @Override
    protected void setUpModel() {
        // Injection has to come before any presenter use; if no presenter was provided, the view
        // is not attached.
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
        initData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_warehouse_out_record;
    }

    /**
     * Starts with today as both ends of the range and asks for page 1 behind a loading indicator.
     */
    private void initData() {
        showLoading();
        start_time = DateUtil.getCurrentDate();
        end_time = DateUtil.getCurrentDate();
        refreshOrLoadData(1);
    }

    private void initView() {
        // The right-hand title button opens the add screen through onRight.
        setUpRight("新增");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        statusArray = new ArrayList<String>(Arrays.asList(statusStrs));
        // The adapter holds this same dataList instance, so the code changes the list in place and
        // then calls notifyDataSetChanged rather than replacing it.
        adapter = new WarehouseOutRecordAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Load-more passes type 2, which asks for the page after pageIndex; refresh passes type 1,
        // which restarts at page 1.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });

        vDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        // Each preset tag sets the range and reloads from page 1; the custom tag only opens the
        // picker, and its reload happens in the picker's completion callback.
        vDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.rb_today:
                        start_time = DateUtil.getCurrentDate();
                        end_time = DateUtil.getCurrentDate();
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_week:
                        // The week range runs from this week's Monday to its Sunday.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty query filters the rows already loaded and turns off refresh and
                // load-more, so no server page is mixed into a filtered list; clearing the query
                // reloads page 1 and turns paging back on.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog style is shared by both action buttons; each case sets its own
                // content and positive action.
                MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(WarehouseOutRecordActivity.this);
                mBuilder.positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancle);
                // The position is kept on confirm so submitSuccess knows which row the server call
                // was about.
                switch (view.getId()) {
                    case R.id.bt_examine:
                        // For a row with status 1 this sends action 2 and marks the row with
                        // status 2; for any other status it sends action 4 and marks the row with
                        // status 3.
                        mBuilder.content(dataList.get(position).getStatus() == 1 ? "是否审核？" : "是否确认出库？").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                recordPosition = position;
                                if (dataList.get(position).getStatus() == 1) {
                                    status = 2;
                                    statusName = "已审核";
                                    presenter.stockOutMulti(2, new String[]{dataList.get(position).getStockOutID()});
                                } else {
                                    status = 3;
                                    statusName = "已完成";
                                    presenter.stockOutMulti(4, new String[]{dataList.get(position).getStockOutID()});
                                }

                            }
                        }).show();
                        break;
                    case R.id.bt_delete:
                        // Status 1 sends action 1 and sets the pending status to 0, so
                        // submitSuccess removes the row; any other status sends action 3 and sets
                        // the row back to status 1.
                        mBuilder.content(dataList.get(position).getStatus() == 1 ? "是否删除数据？" : "是否进行反审核？").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                recordPosition = position;
                                status = dataList.get(position).getStatus();
                                if (dataList.get(position).getStatus() == 1) {
                                    status = 0;
                                    presenter.stockOutMulti(1, new String[]{dataList.get(position).getStockOutID()});
                                } else {
                                    status = 1;
                                    statusName = "未审核";
                                    presenter.stockOutMulti(3, new String[]{dataList.get(position).getStockOutID()});
                                }
                            }
                        }).show();
                        break;
                    case R.id.bt_dateils:
                        // The details screen is opened first, and the row is posted as a sticky
                        // event so it stays available for that screen to receive after it
                        // registers.
                        ARouter.getInstance().build("/program/modules/warehouse/inout/warehouseoutdetails/WarehouseOutDetailsActivity").navigation();
                        EventBusEntity eventBusEntity = new EventBusEntity();
                        eventBusEntity.setEntityType(EventBusAction.ACTION_WAREHOUSE_OUT_DETAILS);
                        eventBusEntity.setData(dataList.get(position));
                        EventBus.getDefault().postSticky(eventBusEntity);
                        break;
                }
            }
        });
    }

    /**
     * Reached by a click on the type label. The popup drops below the filter bar at the list's
     * height; picking an entry stores its position as both the popup selection and the Status
     * filter, updates the label and reloads page 1.
     */
    void onStatusSelect() {
     int  dropHeight= rvList.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(this, rlFilter, statusArray, statusIndex ,dropHeight,new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                statusIndex = position;
                spinnerPopuwindow.dismiss();
                statusType = position;
                tvType.setText(statusArray.get(position));
                showLoading();
                refreshOrLoadData(1);
            }
        });

    }

    /**
     * Request code 101 brings control back to onActivityResult, which reloads the list.
     */
    void onRight() {
        ARouter.getInstance().build("/program/modules/warehouse/archives/inout/WarehouseoutActivity").navigation(this, 101);

    }


    /**
     * Type 1 resets pageIndex and requests page 1; type 2 requests pageIndex + 1 without changing
     * pageIndex, which only advances in loadSuccess. For example, after a refresh pageIndex is 1,
     * so load-more requests page 2; if that returns rows pageIndex becomes 2 and the next
     * load-more requests page 3. The load type goes to the presenter along with the map.
     */
    private void refreshOrLoadData(int loadType) {
        if (loadType == 1) pageIndex = 1;
        Map<String, Object> param = new HashMap<>();
        param.put("Status", statusType);
        param.put("ForeignID", UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID());
        param.put("DateStart", start_time);
        param.put("DateEnd", end_time);
        param.put("PageIndex", loadType == 2 ? pageIndex + 1 : pageIndex);
        presenter.loadRecord(param, loadType);
    }

    public void onCallDatePicker(String startDate, String endDate) {
        // The first child of the content view serves as the anchor for the picker.
        View topView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker picker = new DatePicker(this);
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // The tag label shows both dates with their first five characters dropped, joined
                // by a slash.
                vDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                start_time = dateEntity.getStartDate();
                end_time = dateEntity.getEndDate();
                refreshOrLoadData(1);
            }
        });
        // The picker opens with the current range as its starting values.
        picker.onShow(topView, startDate, endDate, 0);
    }


    /**
     * Matches are case-sensitive substrings of the stock-out ID, partner name or customer name,
     * read from searchList and written into dataList. With nothing loaded, the search text is
     * cleared and a message is shown instead. The Observable has no scheduler, so it runs
     * synchronously and dataList is complete before notifyDataSetChanged.
     */
    private void SearchKey(String key) {
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, "无法搜索到数据！");
            return;
        }
        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<WarehouseOutRecordEntity>() {
                    @Override
                    public boolean test(WarehouseOutRecordEntity entity) throws Exception {
                        return entity.getStockOutID().contains(key) || entity.getPartnerName().contains(key)
                                || entity.getCustomerName().contains(key);
                    }
                }).subscribe(new Consumer<WarehouseOutRecordEntity>() {
            @Override
            public void accept(WarehouseOutRecordEntity entity) throws Exception {
                dataList.add(entity);
            }
        });
        adapter.notifyDataSetChanged();
    }


    @Override
    public void loadSuccess(List<WarehouseOutRecordEntity> list) {
        // An empty page ends load-more with no more data and sets pageIndex back to 1; a page with
        // rows is appended to both lists and advances pageIndex.
        if (list == null || list.size() <= 0) {
            pageIndex = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        } else {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            pageIndex++;
            dataList.addAll(list);
            searchList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<WarehouseOutRecordEntity> list) {
        // Refresh replaces rather than appends: both lists are cleared before the new rows go in,
        // and an empty result shows the empty state and blocks load-more.
        smartRefresh.finishRefresh(true);
        dataList.clear();
        searchList.clear();
        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(list);
            searchList.addAll(list);
            // Search text still shown: the new rows are filtered by it as well.
            if (!vSearch.getSearchText().isEmpty()) {
                SearchKey(vSearch.getSearchText());
            }
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void loadFail(String msg) {
        // Both refresh and load-more are finished as failed, whichever one started the request, so
        // neither indicator keeps running.
        UiUtils.showMsg(this, msg);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void showError(String msg) {
        // Like loadFail, this stops both refresh and load-more indicators after the base error
        // handling.
        super.showError(msg);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void submitSuccess() {
        // recordPosition indexes dataList. With status 0 the row is removed from dataList and the
        // same object from searchList. Otherwise its status and name are updated in place, and
        // searchList sees the change too because both lists hold the same entity objects.
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        if (status == 0) {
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
        // Any returning activity result reloads page 1, whatever its request and result codes.
        refreshOrLoadData(1);
    }

}
