/*
 * Shows a searchable list of stock bills that can be filtered. The presenter loads rows for a date
 * range, a site string and a type. showStockData copies those rows into Datalist, which the
 * adapter shows, and into searchList, the unfiltered copy that text search reads. The time, site
 * and type filters each change one of startDate, endDate, site or type, then reload with all four,
 * so the filters combine. Row buttons open the change or detail screens through ARouter, or
 * confirm a delete whose row index waits in Dposition until deleteSuccess. A custom range is
 * applied when a DateEntity arrives on the EventBus.
 */
package com.renvanix.warehous.modules.program.modules.application.stock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.StockAdapter;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.StockEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockActivity extends BaseActivity<StockPresenter> implements StockContract.View, View.OnClickListener {

    @BindView(R.id.search_bar)
    SearchBar searchbar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.bt_table)
    BottomTable<StockEntity> bt_table;
    @BindView(R.id.rv_bq_list)
    RecyclerView rv_bq_list;
    @BindArray(R.array.bill_filter_time_new)
    String[] timeList;
    @BindArray(R.array.stock_filter)
    String[] stockFilter;
    @BindString(R.string.ship_delete)
    String ship_delete;
    private SpinnerPopuwindow spinnerPopuwindow;
    private SidePopuwindow sidePopuwindow;
    private String startDate;
    private String endDate;
    private String site;
    private String type;
    private StatisticalAuxiliary auxiliary;
    int height;//当前View距离底部的高度
    int index = 0;//用于记录选择的时间类型
    /**
     * Index in Datalist of the row whose delete was confirmed; deleteSuccess removes that index
     * once the presenter reports success.
     */
    int Dposition;

    List<BTableEntity> list = new ArrayList<>();
    /**
     * Rows currently shown; the adapter is built on this same list object, so it is only cleared
     * and refilled in place, followed by notifyDataSetChanged.
     */
    List<StockEntity> Datalist = new ArrayList<>();
    List<String> timeData;//筛选时间列表
    List<String> typeData = new ArrayList<>();//筛选出发到达列表
    /**
     * Selected row of the type popup, passed to SpinnerPopuwindow the next time that popup opens,
     * as index is for the time popup.
     */
    int stockIndex = 0;
    StockAdapter stockAdapter;
    /**
     * Created in setUpData; the change and delete buttons check it before opening their dialogs.
     */
    public Permissions permissions;
    @Override
    protected void setUpModel() {
        // Injection must run before attachView, because presenter is only set by the injector; the
        // null check below skips attaching if injection left it unset.
        activityComponent.inject(this);
        // Registration enables onEventTimeMsg; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_stock;
    }

    @Override
    protected void setUpView() {
        filterSelect.setItemClick(this);
        searchbar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query filters searchList into Datalist; clearing the box restores
                // every row of the last load from searchList and rebuilds the bottom table.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    Datalist.clear();
                    Datalist.addAll(searchList);
                    stockAdapter.notifyDataSetChanged();
                    setBottomList(Datalist);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rv_bq_list.setLayoutManager(manager);
        stockAdapter = new StockAdapter(Datalist);
        stockAdapter.openLoadAnimation();
        rv_bq_list.setAdapter(stockAdapter);
        stockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_change: {
                        // Each action is gated by its own permission code; without it a message is
                        // shown and no dialog opens.
                        if (!permissions.hasPermission(5500105)) {
                            UIUtils.showMsg(StockActivity.this, getString(R.string.tips_no_permission));
                            return;
                        }
                        new MaterialDialog.Builder(StockActivity.this)
                                .title(R.string.ship_title)
                                .content(R.string.tips_change_bill)
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                        // The entity is the row object held in Datalist, so
                                        // setting its status to "0" also changes the shown row; it
                                        // is then sent to the change screen with request code 101,
                                        // which onActivityResult checks.
                                        StockEntity entity = Datalist.get(position);
                                        entity.setStatus(String.valueOf(0));
                                        ARouter.getInstance().build("/program/modules/application/bill/edit/BillChangeActivity")
                                                .withSerializable("param_arg0", entity)
                                                .navigation(StockActivity.this, 101);
                                    }
                                }).show();
                    }
                    break;
                    case R.id.tv_delete: {
                        if (!permissions.hasPermission(5500102)) {
                            UIUtils.showMsg(StockActivity.this, getString(R.string.tips_no_permission));
                            return;
                        }
                        new MaterialDialog.Builder(StockActivity.this).title(R.string.ship_delete)
                                .content(R.string.tips_delete_bill)
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The index is saved before the request because
                                        // deleteSuccess only receives a message and must know
                                        // which row to drop.
                                        Dposition = position;
                                        // The bill is identified by its FTID, and the app version
                                        // string is sent along with it.
                                        presenter.deleteData(Datalist.get(position).getFTID(), AppUtils.getVersion(StockActivity.this));
                                    }
                                }).show();
                    }
                    break;
                    case R.id.ll_item: {
                        // Tapping the row body opens the detail screen with only the FTID, not the
                        // whole entity.
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withString("param_arg0", Datalist.get(position).getFTID())
                                .navigation();
                    }
                    break;
                    default:
                        break;
                }
            }
        });
        //下拉刷新
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads with the current four filter values; showStockData or
                // showError ends the refresh animation.
                presenter.loadStockData(startDate, endDate, site, type);
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        permissions = new Permissions(this);
        auxiliary = new StatisticalAuxiliary(this);
        // timeData and typeData are mutable copies of the resource arrays, so a custom-range entry
        // can be appended and later replaced.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(stockFilter));
        // Defaults: start and end are both today, the site is the user's log site, and type is
        // "0".
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        site = UserHelpers.getInstance().getUser().getLogSite();
        filterSelect.setTreeText(site);
        type = "0";
        // The custom-range entry is appended after the resource entries as an HTML string with an
        // orange separator; onEventTimeMsg later replaces the entry at index 3 with the chosen
        // range.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // The loading view is shown before the first load; the result arrives in showStockData or
        // showError.
        showLoading();
        presenter.loadStockData(startDate, endDate, site, type);
    }

    @Override
    public void onClick(View v) {
        // Recomputed on every click from the refresh area plus the bottom table, and passed to the
        // popup being created.
        height = smartRefresh.getHeight() + bt_table.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1: {//筛选时间
                spinnerPopuwindow = new SpinnerPopuwindow(StockActivity.this, filterSelect, timeData, index,
                        height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        index = position;
                        // Position 3 is treated as the custom-range row: it opens the date picker
                        // and leaves the popup open, while other positions set the label, pick a
                        // date pair and dismiss.
                        if (position != 3) {
                            filterSelect.setOneText(timeData.get(position));
                            // The match is on the label text: "今日" sets both dates to
                            // DateUtil.getCurrentDate(), "昨日" sets both to
                            // DateUtil.getstartOfYesterday(), and "近7日" runs from
                            // DateUtil.getStartOfLast7Days() to today; any other label reloads
                            // nothing.
                            switch (timeData.get(position)) {
                                case "今日": {
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    showLoading();
                                    presenter.loadStockData(startDate, endDate, site, type);
                                }
                                break;
                                case "昨日": {
                                    startDate = DateUtil.getstartOfYesterday();
                                    endDate = DateUtil.getstartOfYesterday();
                                    showLoading();
                                    presenter.loadStockData(startDate, endDate, site, type);
                                }
                                break;
                                case "近7日": {
                                    startDate = DateUtil.getStartOfLast7Days();
                                    endDate = DateUtil.getCurrentDate();
                                    showLoading();
                                    presenter.loadStockData(startDate, endDate, site, type);
                                }
                                break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
            }
            break;
            // The site popup is rebuilt on each click from the current site string.
            case R.id.lin_select_3://筛选网点
                showSidePopuwindow();
                break;
            case R.id.lin_select_4: {//出发到达
                spinnerPopuwindow = new SpinnerPopuwindow(StockActivity.this, filterSelect, typeData, stockIndex,
                        height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        stockIndex = position;
                        filterSelect.setFourText(typeData.get(position));
                        showLoading();
                        // Only the exact label "发货库存" maps to type "0"; every other label maps to
                        // "1", and the load keeps the current dates and site.
                        if (typeData.get(position).equals("发货库存")) {
                            type = "0";
                            presenter.loadStockData(startDate, endDate, site, type);
                        } else {
                            type = "1";
                            presenter.loadStockData(startDate, endDate, site, type);
                        }
                        spinnerPopuwindow.dismiss();
                    }
                });
            }
            break;
            default:
                break;
        }
    }

    /**
     * Handles a custom range posted on the EventBus; it uses spinnerPopuwindow, so it depends on
     * the time popup having been created, as it is when the picker is opened from that popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimeMsg(DateEntity entiy) {
        timeData.remove(3);//先移除完成的自定义时间，在添加进去
        timeData.add(entiy.getStartDate() + " <font color='#FF6600'>至</font> " + entiy.getEndDate());
        spinnerPopuwindow.setListText(timeData);
        spinnerPopuwindow.dismiss();
        // substring(5) drops the first five characters of each date, so values in yyyy-MM-dd form
        // show as MM-dd/MM-dd.
        filterSelect.setOneText(entiy.getStartDate().substring(5)
                + "/" + entiy.getEndDate().substring(5));
        // The fields are updated before the reload so later refreshes and filter changes keep this
        // range.
        startDate = entiy.getStartDate();
        endDate = entiy.getEndDate();
        showLoading();
        presenter.loadStockData(startDate, endDate, site, type);
    }

    /**
     * Both lists are cleared first so stale rows never mix with a new load; a non-empty result
     * fills Datalist and copies it into searchList, while an empty one shows the empty state and a
     * message and leaves both lists empty.
     */
    @Override
    public void showStockData(List<StockEntity> list) {
        smartRefresh.finishRefresh(true);
        Datalist.clear();
        searchList.clear();
        if (list.size() > 0) {
            Datalist.addAll(list);
            searchList.addAll(Datalist);
        } else {
            showLoadEmpty();
            Datalist.clear();
            UIUtils.showMsg(StockActivity.this, getString(R.string.load_empty));
        }
        stockAdapter.notifyDataSetChanged();
        setBottomList(Datalist);
    }

    /**
     * Datalist.remove(Dposition) returns the entity at the index saved when the delete was
     * confirmed, and searchList.remove(Object) then removes that same entity by equals, so
     * clearing the search later cannot bring it back.
     */
    @Override
    public void deleteSuccess(String msg) {
        // The row leaves both the shown list and searchList.
        searchList.remove(Datalist.remove(Dposition));
        stockAdapter.notifyDataSetChanged();
        setBottomList(Datalist);
        UIUtils.showMsg(StockActivity.this, msg);
    }

    /**
     * Holds every row of the last load; SearchKey filters from it, and clearing the search copies
     * it back.
     */
    List<StockEntity> searchList = new ArrayList<>();

    public void SearchKey(final String key) {
        // With nothing loaded there is nothing to filter, so the box is emptied and a message
        // shown instead.
        if (searchList.size() == 0) {
            searchbar.setSearchText("");
            UIUtils.showMsg(StockActivity.this, getString(R.string.tips_no_data));
            return;
        }
        Datalist.clear();
        // Observable.fromIterable with no scheduler runs synchronously on this thread, so Datalist
        // is fully rebuilt before the bottom table and adapter are refreshed below.
        Observable.fromIterable(searchList).filter(new Predicate<StockEntity>() {
            @Override
            public boolean test(@io.reactivex.annotations.NonNull StockEntity postBean) throws Exception {
                // A row matches when the key is a case-sensitive substring of any of these seven
                // fields; for key "13", a row whose phone contains 13 matches even if no other
                // field does.
                return postBean.getFTID().contains(key) ||
                        postBean.getEst().contains(key) ||
                        postBean.getFName().contains(key) ||
                        postBean.getRemark().contains(key) ||
                        postBean.getLEndSite().contains(key) ||
                        postBean.getShipCompany().contains(key) ||
                        postBean.getCsigPhone().contains(key);
            }
        }).subscribe(new Consumer<StockEntity>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull StockEntity postBean) throws Exception {
                Datalist.add(postBean);
            }
        });
        setBottomList(Datalist);
        stockAdapter.notifyDataSetChanged();
    }

    public void onCallDatePicker(String startDate, String endDate) {
        // The first child of the content frame is the activity's root layout, used as the anchor
        // for the date picker, which starts from the current range.
        ViewGroup decorView = (ViewGroup) findViewById(android.R.id.content);
        View container = decorView.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.onShow(container, startDate, endDate, 0);
    }

    private void showSidePopuwindow() {
        // site holds a comma-separated list; for example, "A,B" gives two entries for the popup.
        String[] sites = site.split(",");
        height = smartRefresh.getHeight() + bt_table.getHeight();
        sidePopuwindow = new SidePopuwindow(StockActivity.this, filterSelect, height, 0, Arrays.asList(sites), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                List<SideEntity> listData = sidePopuwindow.getListData();
                // An empty selection is refused with a message, and the popup stays open.
                if (listData.size() > 0) {
                    List<String> arrays = new ArrayList<>();
                    for (SideEntity entity : listData) {
                        arrays.add(entity.getSpName());
                    }
                    // Selecting every site sends an empty site string and labels the filter
                    // "全部网点"; a partial choice, such as A and B out of five, sends "A,B" and shows
                    // the same text.
                    if (listData.size()== sidePopuwindow.getDataSize()) {
                        filterSelect.setTreeText("全部网点");
                        site="";
                    } else {
                        filterSelect.setTreeText(StringUtils.ListToString(arrays, ","));
                        site=StringUtils.ListToString(arrays, ",");
                    }
                    showLoading();
                    presenter.loadStockData(startDate, endDate, site, type);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(StockActivity.this, "请选择网点");
                }
            }
        });
    }

    /*** 设置table列表 */
    public void setBottomList(List<StockEntity> list) {
        // The column setup is read from StatisticalAuxiliary under the file_Statistical name and
        // the KEY_BILLQUERY key, and BottomTable builds its table from these rows with that setup
        // and the same keys.
        List<BTableEntity> billdata = auxiliary.getStaticalData(getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
        bt_table.createTabList(list, billdata, getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Any error stops the refresh animation and empties the list; the empty-state view is
        // shown only when the message is exactly "无数据".
        smartRefresh.finishRefresh();
        Datalist.clear();
        stockAdapter.notifyDataSetChanged();
        setBottomList(Datalist);
        if (msg.equals("无数据")) {
            showLoadEmpty();
        }
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(StockActivity.this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the change screen (request 101) with result code 200 reloads; other
        // results leave the list as it is.
        if (requestCode == 101 && resultCode == 200) {
            presenter.loadStockData(startDate, endDate, site, type);
        }
    }
}
