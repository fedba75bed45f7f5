/*
 * Shows a list of sign records filtered by a date range, a record type and one or more sites, with
 * local text search, a detail screen for each row and a cancel action that asks for confirmation.
 * Each filter change updates the startDate, endDate, type and site fields, then calls
 * presenter.loadSignRecord with all four. Results come back through requestListSuccess or
 * requestListFail, which refill the displayed dataList and the searchList backup and rebuild the
 * bottom totals table. The search box filters searchList into dataList without a new request. A
 * cancel stores the row index in Dposition so that submitSuccess can drop that row before
 * reloading.
 */
package com.renvanix.warehous.modules.program.modules.application.signrecord;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.SignRecordAdapter;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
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

/**
 * Acts as the View side of SignRecordContract and also as the click listener for the filter bar
 * slots; onClick dispatches on the view id.
 */
public class SignRecordActivity extends BaseActivity<SignRecordPresenter> implements SignRecordContract.View, View.OnClickListener {
    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.v_filter)
    FilterSelect vFilter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Base period labels; setUpData copies them into timeData and appends a custom range entry.
     */
    @BindArray(R.array.bill_filter_time_new)
    String[] timeList;
    /**
     * Record type labels; the saved stockIndex picks one for both the filter text and the type
     * sent to the presenter.
     */
    @BindArray(R.array.sign_record)
    String[] stockFilter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.v_bottom)
    BottomTable<SignEntity> vBottom;
    private SignRecordAdapter adapter;
    private SidePopuwindow sidePopuwindow;
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * The rows shown by the adapter. This same list instance is passed to SignRecordAdapter, so it
     * is only changed in place and then followed by notifyDataSetChanged, never reassigned.
     */
    private List<SignEntity> dataList = new ArrayList<>();
    /**
     * Copy of the last successful load; SearchKey filters it, and an emptied search box restores
     * it.
     */
    private List<SignEntity> searchList = new ArrayList<>();
    private List<String> timeData;
    private List<String> typeData;
    private StoreAuxiliary storeAuxiliary;
    /**
     * Current query parameters shared by every loadSignRecord call: both dates start as today,
     * site as the logged-in user's site, and type as the typeData entry at stockIndex.
     */
    private String startDate, endDate, type, site;
    private Permissions permissions;
    private StatisticalAuxiliary auxiliary;
    /**
     * Refresh spinner colour, filled by the view binding from the orange_dark colour resource.
     */
    int defaultColor;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // If injection supplied no presenter, the view is not attached.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        storeAuxiliary = new StoreAuxiliary(this, "s_p_other");
        // Restores the last chosen type index, default 0, saved under KEY_SIGN_RECORD_TYPE in the
        // s_p_other store; setUpData later reads typeData at this index.
        stockIndex = storeAuxiliary.getInt(StoreConstants.KEY_SIGN_RECORD_TYPE, 0);
        permissions = new Permissions(this);
        auxiliary = new StatisticalAuxiliary(this);
        vFilter.setItemClick(this);
        // onClick serves the period, type and site slots only, so the other two stay hidden.
        vFilter.setlinSelect3(View.GONE);
        vFilter.setlinSelect4(View.GONE);
        // Slots two and five show the restored type and the user's login site before any data
        // arrives.
        vFilter.setTwoText(stockFilter[stockIndex]);
        vFilter.setFiveText(UserHelpers.getInstance().getUser().getLogSite());
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the current query unchanged.
                presenter.loadSignRecord(startDate, endDate, type, site);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        adapter = new SignRecordAdapter(context, R.layout.adapter_sign_record, dataList);
        rvList.setAdapter(adapter);
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty key filters searchList; clearing the box restores the full last
                // result.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Passes the tapped row's entity as param_arg0; adapter.getData() is the
                        // displayed list, so filtered results map to the right row.
                        ARouter.getInstance().build("/program/modules/application/sign/detial/SignDetialActivity")
                                .withSerializable("param_arg0", (SignEntity) adapter.getData().get(position)).navigation();
                        break;
                    case R.id.tv_cancel:
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(SignRecordActivity.this);
                        builder.positiveColorRes(R.color.orange_dark);
                        builder.negativeColorRes(R.color.orange_dark);
                        builder.contentColorRes(R.color.black_level_one);
                        builder.title(R.string.ship_title)
                                .content(R.string.tips_cancle_sign)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Kept for submitSuccess, which removes this row from
                                        // dataList; the position indexes the displayed list, which
                                        // is also what dataList.get(position) reads here.
                                        Dposition = position;
                                        presenter.CancelSign(type, dataList.get(position).getFTID());
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // These are mutable copies because timeData gets a custom range entry appended and later
        // replaced.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(stockFilter));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        site = UserHelpers.getInstance().getUser().getLogSite();
        // Appends the custom range entry, today to today, with font markup around the separator;
        // onCallDatePicker replaces the entry at index 3 with each picked range.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        type = typeData.get(stockIndex);
        showLoading();
        // Initial load with today's range, the restored type and the login site.
        presenter.loadSignRecord(startDate, endDate, type, site);
    }

    /**
     * height is the spinner popup height, recomputed on each click; index and stockIndex are the
     * selected period and type positions, used to mark the current choice when a popup opens.
     */
    int height, index = 0, stockIndex = 0;

    /**
     * 菜单栏点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The popup height is the sum of the list area and bottom table heights, measured at click
        // time.
        height = swipeRefreshLayout.getHeight() + vBottom.getHeight();
        switch (view.getId()) {
            //时间选择
            case R.id.lin_select_1:
                spinnerPopuwindow = new SpinnerPopuwindow(this, vFilter, timeData, index, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        index = position;
                        // Position 3 opens the date picker instead of loading. The popup stays
                        // open until onCompleted dismisses it.
                        if (position != 3) {
                            showLoading();
                            vFilter.setOneText(timeData.get(position));
                            // Matches on the label text, not the position, so a label that fits
                            // none of the three cases only updates the filter text and index, with
                            // no request.
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    presenter.loadSignRecord(startDate, endDate, type, site);
                                    break;
                                case "昨日":
                                    // Yesterday uses the same date for both ends, a one-day range;
                                    // the last-7-days case below ends today.
                                    startDate = DateUtil.getstartOfYesterday();
                                    endDate = DateUtil.getstartOfYesterday();
                                    presenter.loadSignRecord(startDate, endDate, type, site);
                                    break;
                                case "近7日":
                                    startDate = DateUtil.getStartOfLast7Days();
                                    endDate = DateUtil.getCurrentDate();
                                    presenter.loadSignRecord(startDate, endDate, type, site);
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
                break;
            //运单类型
            case R.id.lin_select_2:
                spinnerPopuwindow = new SpinnerPopuwindow(this, vFilter, typeData, stockIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        showLoading();
                        // Saves the new index so the next visit starts on this type, then reloads
                        // with it.
                        stockIndex = position;
                        type = typeData.get(position);
                        vFilter.setTwoText(typeData.get(position));
                        storeAuxiliary.saveInt(StoreConstants.KEY_SIGN_RECORD_TYPE, stockIndex);
                        presenter.loadSignRecord(startDate, endDate, type, site);
                        spinnerPopuwindow.dismiss();
                    }
                });
                break;
            //站点选择
            case R.id.lin_select_5:
                // Changing the site needs the permission with id 5500401; without it only a
                // message is shown.
                if (permissions.hasPermission(5500401L)) {
                    showSidePopuwindow();
                } else {
                    UIUtils.showMsg(SignRecordActivity.this, getString(R.string.tips_no_permission));
                }
                break;
        }
    }


    /**
     * 日期选择，支持日期区间匹配
     *
     * @param startDate
     * @param endDate
     */
    public void onCallDatePicker(String startDate, String endDate) {
        // Anchors the picker on the first child of the content frame, which is the activity's own
        // root layout.
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(SignRecordActivity.this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // Replaces the custom entry at index 3 with the picked range, keeping the list
                // size, so the spinner lists the new range next time.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date, and the slot shows
                // the two shortened ends joined by a slash.
                vFilter.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The parameters shadow the fields, so the explicit qualifier is needed to store
                // the picked range.
                SignRecordActivity.this.startDate = entity.getStartDate();
                SignRecordActivity.this.endDate = entity.getEndDate();
                presenter.loadSignRecord(SignRecordActivity.this.startDate, SignRecordActivity.this.endDate, type, site);
            }
        });
        datePicker.onShow(rootView, startDate, endDate, 0);

    }

    /**
     * 显示侧滑站点选择
     */
    private void showSidePopuwindow() {
        List<String> list = new ArrayList<>();
        list.clear();
        // The side popup starts with only the current site in its list.
        list.add(site);
        // Uses only the list area's height, unlike the spinner popups, which also include the
        // bottom table.
        sidePopuwindow = new SidePopuwindow(this, vFilter, swipeRefreshLayout.getHeight(), 0, list, 1);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                List<SideEntity> listData = sidePopuwindow.getListData();
                // An empty selection leaves site unchanged and keeps the popup open.
                if (listData.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (SideEntity entity : listData) {
                        list.add(entity.getSpName());
                    }
                    // ListToString is given a single space as separator; the same result is shown
                    // in slot five and sent as site.
                    vFilter.setFiveText(StringUtils.ListToString(list, " "));
                    site = StringUtils.ListToString(list, " ");
                    showLoading();
                    presenter.loadSignRecord(startDate, endDate, type, site);
                    sidePopuwindow.dismiss();
                }
            }
        });
    }


    /**
     * 根据输入内容进行搜索
     *
     * @param key
     */
    private void SearchKey(String key) {
        // With no loaded data there is nothing to search, so the box is cleared and a no-data
        // message is shown.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(SignRecordActivity.this, getString(R.string.tips_no_data));
            return;
        }
        dataList.clear();
        // With no scheduler, the chain runs synchronously on this thread, so dataList is complete
        // before notifyDataSetChanged. A row is kept when the key is a substring of any of the
        // nine fields; String.contains is case-sensitive.
        Observable.fromIterable(searchList)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity entity) throws Exception {
                        return entity.getFTID().contains(key) ||
                                entity.getEst().contains(key) ||
                                entity.getFName().contains(key) ||
                                entity.getShipper().contains(key) ||
                                entity.getShipTel().contains(key) ||
                                entity.getShipPhone().contains(key) ||
                                entity.getCsige().contains(key) ||
                                entity.getCsigPhone().contains(key) ||
                                entity.getCsigTel().contains(key);
                    }
                }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                dataList.add(signEntity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Prepares the rows and column settings for the bottom totals table. Each row gets an
     * abnormalMovement value: getFCarrySS when the payment contains 提付 or FCarry is above 0,
     * otherwise getFTotal. showFreight stays true only while BillAuxiliary.isShowFreight accepts
     * each row's payment; after the first false it is no longer consulted. The result shows or
     * hides the FBasic and FTotal columns. An empty list leaves showFreight true.
     */
    public void setBottomList(List<SignEntity> list) {
        // Column settings come from the stored statistics config under KEY_BILLQUERY.
        List<BTableEntity> data = auxiliary.getStaticalData(getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
        boolean showFreight = true;
        for (int k = 0; k < list.size(); k++) {
            if (showFreight) {
                showFreight = BillAuxiliary.isShowFreight(getContext(), list.get(k).getPayment());
            }
            if (list.get(k).getPayment().contains("提付") || list.get(k).getFCarry() > 0) {
                list.get(k).setAbnormalMovement(list.get(k).getFCarrySS());
            } else {
                list.get(k).setAbnormalMovement(list.get(k).getFTotal());
            }
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getParamKey().equals("FBasic")) {
                data.get(i).setShow(showFreight);
            }
            if (data.get(i).getParamKey().equals("FTotal")) {
                data.get(i).setShow(showFreight);
            }
        }
        // The same list, now carrying abnormalMovement, goes to the table.
        vBottom.createTabList(list, data, getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
    }

    @Override
    public void requestListSuccess(List<SignEntity> list) {
        swipeRefreshLayout.setRefreshing(false);
        // Both lists are cleared before refilling, so a reload never appends to old rows.
        // searchList gets its own copy, so search can clear dataList without losing the result.
        dataList.clear();
        searchList.clear();
        setBottomList(list);
        if (list.size() > 0) {
            dataList.addAll(list);
            searchList.addAll(dataList);
        } else {
            // An empty result shows the empty state, but the empty list has still gone to the
            // bottom table.
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestListFail(String error) {
        swipeRefreshLayout.setRefreshing(false);
        // On failure both lists are emptied and the table is rebuilt from the empty dataList, so
        // the totals never show old rows.
        dataList.clear();
        searchList.clear();
        setBottomList(dataList);
        adapter.notifyDataSetChanged();
        showLoadEmpty();
    }

    /**
     * Row index of the last confirmed cancel; the dialog callback sets it and submitSuccess reads
     * it.
     */
    private int Dposition;
    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // Removes the cancelled row at once, then reloads with the current query. The reload also
        // refreshes searchList, which holds the removed row until then.
        dataList.remove(Dposition);
        adapter.notifyDataSetChanged();
        showLoading();
        presenter.loadSignRecord(startDate, endDate, type, site);
    }

    @Override
    public void submitFail(String error) {
        super.submitFail(error);
        // Shows the presenter's error text after the base handling.
        UIUtils.showMsg(SignRecordActivity.this, error);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign_record;
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the refresh spinner so a failed pull-to-refresh does not keep spinning.
        swipeRefreshLayout.setRefreshing(false);
    }

}
