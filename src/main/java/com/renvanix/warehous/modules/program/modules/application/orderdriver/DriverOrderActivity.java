/*
 * Shows a list of driver dispatch orders for a chosen date range, and lets the user search it,
 * open load, unload or details screens, confirm a departure, or add a new dispatch. The shared
 * startDate, endDate and driver fields are passed to presenter.getVStartListByDriver on the first
 * load, on each preset range tap, on picker completion, on pull-to-refresh, after a successful
 * departure and when a started screen returns result 200. The presenter answers through
 * loadSuccess, loadFaild or showError. loadSuccess fills searchData with the full result, while
 * listData is what the adapter shows and each search rebuilds it. Item buttons index listData, so
 * positions follow the filtered rows.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.DriverOrderAdapter;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/program/modules/orderdriver/DriverOrderActivity")
public class DriverOrderActivity extends BaseActivity<DriverOrderPresenter> implements DriverOrderContract.View {

    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.rh_date)
    RadioDateHorizontal rhDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * startDate and endDate hold the range last requested; refresh, departure success and result
     * 200 reuse them, and the custom picker opens on them.
     */
    private String startDate;
    private String endDate;
    /**
     * Set once in setUpData and sent unchanged with every list request.
     */
    private String driver;
    /**
     * The displayed rows: either every loaded row or only those matching the search key; it is
     * changed in place and followed by an adapter refresh.
     */
    private List<ArrivateEntity> listData = new ArrayList<>();
    /**
     * Full copy of the last successful load; searches filter it and clearing the search text
     * copies it back into listData.
     */
    private List<ArrivateEntity> searchData = new ArrayList<>();
    private DriverOrderAdapter adapter;
    /**
     * Created in setUpData; the driver choice there and the unload and load buttons read it.
     */
    private Permissions permissions;

    @Override
    public int getLayout() {
        return R.layout.activity_driver_order;
    }

    @Override
    protected void setUpView() {
        setUpRight("新增派单");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        // listData is handed to the adapter here and is later cleared and refilled in place rather
        // than replaced.
        adapter = new DriverOrderAdapter(listData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        //进入下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
        rhDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        rhDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each preset recomputes the range, shows loading and queries at once; rb_self
                // only opens the picker, and its completion does the query.
                switch (view.getId()) {
                    case R.id.rb_today:
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.getVStartListByDriver(startDate, endDate, driver);
                        break;
                    case R.id.rb_week:
                        // Week range runs from Monday of the current week to that week's Sunday as
                        // formatted by currentDatetime.
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        showLoading();
                        presenter.getVStartListByDriver(startDate, endDate, driver);
                        break;
                    case R.id.rb_mouth:
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        showLoading();
                        presenter.getVStartListByDriver(startDate, endDate, driver);
                        break;
                    case R.id.rb_self:
                        // The current range is passed so the picker opens on it.
                        onCallDatePicker(startDate, endDate);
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
                // Non-empty text filters searchData into listData; empty text restores the full
                // last result, so deleting the key brings back every loaded row.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
                } else {
                    listData.clear();
                    listData.addAll(searchData);
                    adapter.setNewData(listData);
                }
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        // Pull-to-refresh repeats the current query without showLoading; loadSuccess, loadFaild
        // and showError stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getVStartListByDriver(startDate, endDate, driver);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A builder is made on each click, but only the bt_start case shows a dialog.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(DriverOrderActivity.this);
                builder.positiveColorRes(R.color.orange_dark).negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one);
                switch (view.getId()) {
                    // Unload receives the whole row under param_arg0, while load and details
                    // receive only its VID under param_arg1; every screen opened here uses request
                    // code 101.
                    case R.id.bt_unload:
                        // Unload and load both require permission 55002102 and show a message
                        // instead of navigating without it; start and details are not checked
                        // here.
                        if (permissions.hasPermission(55002102)) {
                            //卸货操作
                            ARouter.getInstance().build("/program/modules/orderdriver/unload/DriverOrderUnloadActivity")
                                    .withObject("param_arg0", listData.get(position))
                                    .navigation(DriverOrderActivity.this, 101);
                        } else {
                            UIUtils.showMsg(DriverOrderActivity.this, getString(R.string.perimiss_tip));
                        }
                        break;
                    case R.id.bt_dispatch:
                        if (permissions.hasPermission(55002102)) {
                            //装货操作装货，
                            ARouter.getInstance().build("/program/modules/orderdriver/load/unload/LoadActivity")
                                    .withString("param_arg1", listData.get(position).getVID())
                                    .navigation(DriverOrderActivity.this, 101);
                        } else {
                            UIUtils.showMsg(DriverOrderActivity.this, getString(R.string.perimiss_tip));
                        }
                        break;
                    case R.id.bt_start:
                        //发车操作  发车 确认发车
                        builder.title(R.string.tips_depart).content(R.string.tips_depart_confirm)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Runs when OK is pressed and reads the row at position at
                                        // that moment; the presenter shows submit loading and
                                        // reports through submitSuccess or submitFail.
                                        presenter.comfirmStartCar(listData.get(position).getVID(),
                                                UserHelpers.getInstance().getUser().getUserName());
                                    }
                                }).show();
                        break;
                    case R.id.bt_dateils:
                        //进入详情
                        ARouter.getInstance().build("/program/modules/orderdriver/details/DriverOrderDetailsActivity")
                                .withString("param_arg1", listData.get(position).getVID())
                                .navigation(DriverOrderActivity.this, 101);
                        break;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Must exist before the driver check below and before any unload or load click.
        permissions = new Permissions(this);
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        driver = "";
        // Without permission 55002101 the query is limited to the logged-in user's name; with it
        // Driver is sent as an empty string.
        if (!permissions.hasPermission(55002101)) {
            driver = UserHelpers.getInstance().getUser().getUserName();
        }
        // The first load uses today for both ends, matching the TODAY default set on rhDate.
        showLoading();
        presenter.getVStartListByDriver(startDate, endDate, driver);
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // If injection left no presenter, attaching is skipped; the presenter's callbacks reach
        // this activity through getView.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @OnClick(R.id.tv_right)
    void onRightClick() {
        // The add screen also uses request code 101, so a result code of 200 from it reloads the
        // list in onActivityResult.
        ARouter.getInstance().build("/program/modules/orderdriver/DriverOrderAddActivity")
                .navigation(this, 101);
    }

    @SuppressLint("CheckResult")
    private void SearchKey(final String key) {

        // With no loaded rows there is nothing to search: the box is cleared, a no-data message is
        // shown and listData is left as it is.
        if (searchData.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(DriverOrderActivity.this, getString(R.string.tips_no_data));
            return;
        }
        listData.clear();
        // fromIterable with no scheduler emits synchronously on this thread, so listData is
        // complete before notifyDataSetChanged below runs.
        Observable.fromIterable(searchData)
                .filter(new Predicate<ArrivateEntity>() {
                    @Override
                    public boolean test(ArrivateEntity entity) throws Exception {
                        // A row is kept when any of the five fields contains the key as a
                        // case-sensitive substring; for example, key "A1" keeps a row whose
                        // vehicle number contains "A1" even if no other field does.
                        return entity.getDriver().contains(key) || entity.getVechileno().contains(key)
                                || entity.getCID().contains(key) || entity.getVGName().contains(key)
                                || entity.getVSite().contains(key);
                    }
                }).subscribe(new Consumer<ArrivateEntity>() {
            @Override
            public void accept(ArrivateEntity entity) throws Exception {
                listData.add(entity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * 弹出日期选择
     */
    public void onCallDatePicker(String fromDate, String toDate) {
        // The picker is anchored to the first child of the content frame, which is the root of
        // this activity's layout.
        ViewGroup parent = findViewById(android.R.id.content);
        View rootView = parent.getChildAt(0);
        com.renvanix.warehous.widget.DatePicker picker = new com.renvanix.warehous.widget.DatePicker(this);
        picker.setCompleteListener(new com.renvanix.warehous.widget.DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                //进行搜索
                rhDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                presenter.getVStartListByDriver(startDate, endDate, driver);
            }
        });
        picker.onShow(rootView, fromDate, toDate, 0);
    }

    @Override
    public void loadSuccess(List<ArrivateEntity> entityList) {
        // Also runs after loads not started by pull-to-refresh, so every finished load leaves the
        // spinner off.
        swipeRefreshLayout.setRefreshing(false);
        // Both lists are reset together so searchData matches what is shown right after a load.
        listData.clear();
        searchData.clear();

        if (entityList.size() > 0) {
            listData.addAll(entityList);
            searchData.addAll(entityList);
        } else {
            // An empty result shows the empty state; the cleared list is still notified so old
            // rows disappear.
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String failStr) {
        // The previous rows stay in both lists; only the spinner stops and the message is shown.
        swipeRefreshLayout.setRefreshing(false);
        UIUtils.showMsg(this, failStr);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // A confirmed departure reloads the current range so the list shows the server's rows
        // after the change.
        presenter.getVStartListByDriver(startDate, endDate, driver);
        UIUtils.showMsg(this, getString(R.string.success));
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any screen started from here
        // that returns 200 triggers a reload with the current range and driver.
        if (resultCode == 200) {
            presenter.getVStartListByDriver(startDate, endDate, driver);
        }
    }
}
