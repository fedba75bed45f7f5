/*
 * Shows one vehicle's bills grouped by unload stop, and drives the driver's mid-route unload and
 * final arrival actions. setUpData asks the presenter for the vehicle's bills. loadListSuccess
 * splits the route string into stop tabs, stores every bill in filterList and selects the first
 * tab, which copies the matching bills into dataList, the list the bill adapter shows. The bottom
 * button's text, visibility and clickability follow the selected tab and loadstatusValue, which
 * marks each stop "[未卸货]" or "[已卸货]". Unload and arrival confirmations go through the presenter,
 * and its success callbacks reload the list or close the screen.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.unload;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.DriverOrderUnloadAdapter;
import com.renvanix.warehous.modules.program.adapter.DriverOrderUnloadSiteAdapter;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.UnloadSiteEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class DriverOrderUnloadActivity extends BaseActivity<DriverOrderUnloadPrsenter> implements DriverOrderUnloadContract.View {
    @BindView(R.id.rv_site_list)
    RecyclerView rvSiteList;
    @BindView(R.id.rv_bill_list)
    RecyclerView rvBillList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bt_unload_arrange)
    Button btUnloadArrange;

    private DriverOrderUnloadAdapter unloadAdapter;
    private DriverOrderUnloadSiteAdapter siteAdapter;

    /**
     * Tabs shown by siteAdapter. They are rebuilt on every load, and at most one has its select
     * flag set.
     */
    private List<UnloadSiteEntity> siteList = new ArrayList<>();
    /**
     * Bills for the selected tab. It is cleared and refilled in place on each tab selection, and
     * bill item clicks index into it by position.
     */
    private List<VehicleDetailsEntity> dataList = new ArrayList<>();
    /**
     * Every bill from the last successful load. Tab selection filters from it and never changes
     * it.
     */
    private List<VehicleDetailsEntity> filterList = new ArrayList<>();
    private Permissions permissions;

    @Autowired(name = "param_arg0")
    ArrivateEntity arrivateEntity;
    /**
     * Title of the selected tab, or empty before any selection. It decides which dialog the bottom
     * button opens and which sign type querySuccess uses.
     */
    private String currentLogisteValue = "";
    /**
     * Per-stop unload state, matched by substring, for example "B[已卸货]" means stop B is done.
     */
    private String loadstatusValue = "";
    /**
     * Status sent with the last unload request. It becomes loadstatusValue only in submitXhSuccess
     * and is null otherwise.
     */
    private String pendingLoadstatusValue;
    /**
     * True when the route has more than two parts, for example "A-&gt;B-&gt;C" but not "A-&gt;B".
     */
    boolean isTwoSite = false;
    /**
     * Route stops after the origin. It is null until the first loadListSuccess.
     */
    private List<String> logsiteDatas;

    @Override
    protected void setUpModel() {
        // Injection fills presenter; if it stays null the view is not attached and later presenter
        // calls would fail.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        permissions = new Permissions(this);
        // arrivateEntity must already hold the launched entity here, because its load status is
        // read at once.
        loadstatusValue = arrivateEntity.getZTLoadStetus();
        LinearLayoutManager siteManager = new LinearLayoutManager(context);
        siteManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSiteList.setLayoutManager(siteManager);
        siteAdapter = new DriverOrderUnloadSiteAdapter(siteList);
        rvSiteList.setAdapter(siteAdapter);
        rvBillList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
        unloadAdapter = new DriverOrderUnloadAdapter(dataList);
        rvBillList.setAdapter(unloadAdapter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        // Pull to refresh clears the tab selection and reloads, and the load then selects the
        // first tab again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initSelect();
            }
        });

        unloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_sign:
                        // The permission is checked before the bill's FTID is queried; the answer
                        // arrives in querySuccess.
                        if (!permissions.hasPermission(55002104L)) {
                            UIUtils.showMsg(DriverOrderUnloadActivity.this, getString(R.string.tips_no_permission));
                            return;
                        }
                        presenter.queryFtid(dataList.get(position).getFTID());
                        break;
                    case R.id.bt_change:
                        if (!permissions.hasPermission(55002105L)) {
                            UIUtils.showMsg(DriverOrderUnloadActivity.this, getString(R.string.tips_no_permission));
                            return;
                        }
                        // Only onRadioCompleted acts: the picked entry's title is sent as the
                        // bill's new site, and changeSuccess then reloads.
                        BottomPopuwindow.showBottomPopu(DriverOrderUnloadActivity.this, "网点选择", 1, false, getResources().getDimensionPixelSize(R.dimen.dp_220), new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {
                                presenter.changeBillFtid(dataList.get(position).getFTID(), entity.getTitle());
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> dataEntity, boolean selcet, PopupWindow popupWindow) {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

        siteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every tab is cleared before the clicked one is flagged, then
                // the bills are filtered for its title.
                Observable.fromIterable(siteList).subscribe(new Consumer<UnloadSiteEntity>() {
                    @Override
                    public void accept(UnloadSiteEntity unloadSiteEntity) throws Exception {
                        unloadSiteEntity.setSelect(false);
                    }
                });
                siteList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                onSiteSelect(siteList.get(position).getTitle());
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The result arrives in loadListSuccess or loadListFail, both of which stop the refresh
        // spinner.
        showLoading();
        presenter.loadEntryList(arrivateEntity.getVID());
    }

    /**
     * Shared by refresh, unload success and change success, so each of them ends with a fresh load
     * and the first tab selected.
     */
    private void initSelect() {
        Observable.fromIterable(siteList).subscribe(new Consumer<UnloadSiteEntity>() {
            @Override
            public void accept(UnloadSiteEntity unloadSiteEntity) throws Exception {
                unloadSiteEntity.setSelect(false);
            }
        });
        siteAdapter.notifyDataSetChanged();
        presenter.loadEntryList(arrivateEntity.getVID());
    }

    /**
     * Used when the route has intermediate stops. The "整车直送" tab keeps bills whose end site is not
     * a route stop; any other tab keeps bills whose end site contains its title, so tab "B" also
     * matches "B2".
     */
    private void onSiteSelect(String site) {
        dataList.clear();
        Observable.fromIterable(filterList).filter(new Predicate<VehicleDetailsEntity>() {
            @Override
            public boolean test(VehicleDetailsEntity vehicleDetailsEntity) throws Exception {
                if (isLineSend(site)) {
                    return isMatchLineSend(vehicleDetailsEntity);
                } else {
                    return vehicleDetailsEntity.getLEndSite().contains(site);
                }
            }
        }).subscribe(new Consumer<VehicleDetailsEntity>() {
            @Override
            public void accept(VehicleDetailsEntity vehicleDetailsEntity) throws Exception {
                dataList.add(vehicleDetailsEntity);
            }
        });
        currentLogisteValue = site;
        // The direct tab hides the button. The final destination tab offers arrival and is grayed
        // when VStatus is 2; any other stop offers an unload.
        if (isLineSend(site)) {
            btUnloadArrange.setVisibility(View.GONE);
        } else {
            btUnloadArrange.setVisibility(View.VISIBLE);
            if (site.equals(arrivateEntity.getVEst())) {
                btUnloadArrange.setText("到达确认");
                if (arrivateEntity.getVStatus() == 2) {
                    btUnloadArrange.setClickable(false);
                    btUnloadArrange.setBackgroundResource(R.drawable.shape_radius_gray);
                } else {
                    btUnloadArrange.setClickable(true);
                    btUnloadArrange.setBackgroundResource(R.drawable.shape_radius_orange);
                }
            } else {
                // A stop whose status already contains "B[已卸货]" gets a gray, unclickable button.
                if (loadstatusValue.contains(site + "[已卸货]")) {
                    btUnloadArrange.setClickable(false);
                    btUnloadArrange.setBackgroundResource(R.drawable.shape_radius_gray);
                } else {
                    btUnloadArrange.setClickable(true);
                    btUnloadArrange.setBackgroundResource(R.drawable.shape_radius_orange);
                }
                // The count comes from the filtered list, for example three bills for B gives
                // "中途卸货(3)".
                btUnloadArrange.setText("中途卸货(" + dataList.size() + ")");
            }
        }
        unloadAdapter.notifyDataSetChanged();
    }

    /**
     * Used when the route has no intermediate stops. The filtering is the same, but the button
     * follows the vehicle's VType and VStatus rather than the tab.
     */
    private void onSiteSelectDelivery(String site) {
        dataList.clear();
        Observable.fromIterable(filterList).filter(new Predicate<VehicleDetailsEntity>() {
            @Override
            public boolean test(VehicleDetailsEntity vehicleDetailsEntity) throws Exception {
                if (isLineSend(site)) {
                    return isMatchLineSend(vehicleDetailsEntity);
                } else {
                    return vehicleDetailsEntity.getLEndSite().contains(site);
                }
            }
        }).subscribe(new Consumer<VehicleDetailsEntity>() {
            @Override
            public void accept(VehicleDetailsEntity vehicleDetailsEntity) throws Exception {
                dataList.add(vehicleDetailsEntity);
            }
        });
        currentLogisteValue = site;
        // VType is tested here, not the tab title, so a direct vehicle hides the button on every
        // tab.
        if (isLineSend(arrivateEntity.getVType())) {
            btUnloadArrange.setVisibility(View.GONE);
        } else {
            btUnloadArrange.setVisibility(View.VISIBLE);
            if (arrivateEntity.getVStatus() == 2) {
                btUnloadArrange.setText("已到达");
                btUnloadArrange.setClickable(false);
                btUnloadArrange.setBackgroundResource(R.drawable.shape_radius_gray);
            } else {
                btUnloadArrange.setText("到达确认");
                btUnloadArrange.setClickable(true);
                btUnloadArrange.setBackgroundResource(R.drawable.shape_radius_orange);
            }
        }
        unloadAdapter.notifyDataSetChanged();
    }

    /**
     * Null gives false; otherwise any string containing "整车直送" counts as direct delivery.
     */
    private boolean isLineSend(String site) {
        if (site == null) {
            return false;
        }
        return site.contains("整车直送");
    }

    // A bill is a direct delivery when its end site is not one of the route's stops
    private boolean isMatchLineSend(VehicleDetailsEntity vehicleDetailsEntity) {
        boolean isDirect = true;
        if (logsiteDatas.contains(vehicleDetailsEntity.getLEndSite())) {
            isDirect = false;
        } else {
            isDirect = true;
        }
        return isDirect;
    }

    /**
     * Three cases. With no intermediate stops and a non-direct vehicle, arrival is confirmed at
     * once. On the final destination tab, arrival is confirmed after checking the stops. On any
     * other tab, the current stop is unloaded.
     */
    @OnClick(R.id.bt_unload_arrange)
    void onUnloadOrArrange() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(DriverOrderUnloadActivity.this);
        dialog.positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one);
        if (!isTwoSite && !isLineSend(arrivateEntity.getVType())) {
            dialog.title(R.string.ship_title)
                    .content("确定已到达吗?")
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancle)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Arrival always reports the vehicle's VEst, whichever tab is
                            // selected.
                            presenter.submitArriveData(arrivateEntity.getVID(), arrivateEntity.getVEst());
                        }
                    }).show();
        } else {
            if (currentLogisteValue.equals(arrivateEntity.getVEst())) {
                dialog.title(R.string.ship_title)
                        .content("确定已到达吗?")
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancle)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Arrival is only allowed once every intermediate stop has been unloaded
                                boolean check = true;
                                for (int i = 0; i < siteList.size(); i++) {
                                    String siteTitle = siteList.get(i).getTitle();
                                    // A tab passes if it is the direct tab, the final destination
                                    // or already unloaded. For example, tabs [B, C] with VEst C
                                    // pass only once the status contains "B[已卸货]".
                                    if (siteTitle.equals("整车直送") || siteTitle.equals(arrivateEntity.getVEst()) || loadstatusValue.contains(siteTitle + "[已卸货]")) {
                                    } else {
                                        check = false;
                                        break;
                                    }
                                }
                                if (!check) {
                                    UIUtils.showMsg(context, "中途卸货未操作完成");
                                } else {
                                    presenter.submitArriveData(arrivateEntity.getVID(), arrivateEntity.getVEst());
                                }
                            }
                        }).show();
            } else {
                dialog.title(R.string.ship_title)
                        .content("确定要卸货吗?")
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancle)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // For example, "...B[未卸货]..." becomes "...B[已卸货]..." when B is the
                                // current tab. The request carries the new state, and the local
                                // copy takes it once the server confirms, so later tab selections
                                // show B as done.
                                String logsite = currentLogisteValue + "[未卸货]";
                                String newLogsite = currentLogisteValue + "[已卸货]";
                                String newStatus = loadstatusValue;
                                // If the stop's "[未卸货]" marker is absent, the status is sent
                                // unchanged.
                                if (newStatus.contains(logsite)) {
                                    newStatus = newStatus.replace(logsite, newLogsite);
                                }
                                // It is kept until success, so a failed request leaves
                                // loadstatusValue as it was.
                                pendingLoadstatusValue = newStatus;
                                presenter.pushDischargeCargo(arrivateEntity.getVID(), UserHelpers.getInstance().getUser().getUserName(), currentLogisteValue, newStatus);
                            }
                        }).show();
            }
        }
    }

    /**
     * Rebuilds filterList and siteList from scratch, so tabs and bills always match the latest
     * server answer.
     */
    @Override
    public void loadListSuccess(List<VehicleDetailsEntity> data) {
        filterList.clear();
        siteList.clear();
        swipeRefreshLayout.setRefreshing(false);

        String billtrack = arrivateEntity.getVestSite();
        // Spaces are removed, then the string is split on the literal "-&gt;". For example,
        // "A-&gt;B-&gt;C" gives [A, B, C], and index 0, the origin, is skipped. This leaves B and
        // C as tabs.
        String[] split = billtrack.replace(" ", "").split("-&gt;");
        logsiteDatas = new ArrayList<>();
        // Only routes of three or more parts produce stop tabs. A two-part route leaves siteList
        // and logsiteDatas empty.
        if (split.length > 2) {
            isTwoSite = true;
            for (int i = 0; i < split.length; i++) {
                if (i > 0) {
                    UnloadSiteEntity entity = new UnloadSiteEntity();
                    entity.setTitle(split[i]);
                    entity.setSelect(false);
                    siteList.add(entity);
                    logsiteDatas.add(split[i]);
                }
            }
        } else {
            isTwoSite = false;
        }
        // True when any bill ends outside the route stops. With an empty logsiteDatas any bill
        // counts, so a two-part route with bills gets one "整车直送" tab.
        boolean isDelivery = false;
        for (VehicleDetailsEntity entity : data) {
            if (!logsiteDatas.contains(entity.getLEndSite())) {
                isDelivery = true;
                break;
            }
        }
        // The direct tab is appended after the stop tabs, so it is never first when stops exist.
        if (isDelivery) {
            if (!siteList.contains("整车直送")) {
                UnloadSiteEntity entity = new UnloadSiteEntity();
                entity.setTitle("整车直送");
                entity.setSelect(false);
                siteList.add(entity);
            }
        } else {
            if (siteList.contains("整车直送")) {
                siteList.remove("整车直送");
            }
        }
        // An empty answer shows the empty state, and filterList stays empty, so any tab then shows
        // no bills.
        if (data.size() > 0) {
            filterList.addAll(data);
        } else {
            showLoadEmpty();
        }
        // The first tab is selected and filtered, through onSiteSelect when stops exist and
        // onSiteSelectDelivery otherwise.
        if (siteList.size() > 0) {
            siteList.get(0).setSelect(true);
            if (isTwoSite) {
                onSiteSelect(siteList.get(0).getTitle());
            } else {
                onSiteSelectDelivery(siteList.get(0).getTitle());
            }
        }
        siteAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadListFail(String errorMsg) {
        // Failure only stops the spinner and shows the message; the lists keep their previous
        // contents.
        swipeRefreshLayout.setRefreshing(false);
        UIUtils.showMsg(this, errorMsg);
    }

    /**
     * Answers pushDischargeCargo. The pending status is committed before the reload, so the
     * reselected tabs see the stop as unloaded.
     */
    @Override
    public void submitXhSuccess() {
        UIUtils.showMsg(context, "卸货成功！");
        if (pendingLoadstatusValue != null) {
            loadstatusValue = pendingLoadstatusValue;
            pendingLoadstatusValue = null;
        }
        initSelect();
    }

    @Override
    public void changeSuccess() {
        // Answers changeBillFtid; the bill may now belong to another tab, so everything is
        // reloaded.
        initSelect();
    }

    @Override
    public void querySuccess(SignEntity signEntity) {
        // Bills that are "已到达" or "已送货" open the sign screen as "自提签收". Other bills open it as
        // "直送签收" only on the direct tab; otherwise their status is shown. Request code 101 marks
        // the result.
        if (BillEntity.toStatusValue(signEntity.getStatus()).equals("已到达") || BillEntity.toStatusValue(signEntity.getStatus()).equals("已送货")) {
            ARouter.getInstance()
                    .build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                    .withSerializable("entity", signEntity)
                    .withString("signType", "自提签收")
                    .navigation(this, 101);
        } else {
            if (currentLogisteValue.equals("整车直送")) {
                ARouter.getInstance()
                        .build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                        .withSerializable("entity", signEntity)
                        .withString("signType", "直送签收")
                        .navigation(this, 101);
            } else {
                UIUtils.showMsg(DriverOrderUnloadActivity.this, "当前运单状态：" + BillEntity.toStatusValue(signEntity.getStatus()));
            }
        }
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(DriverOrderUnloadActivity.this, getString(R.string.success));
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String errorMsg) {
        super.submitFail(errorMsg);
        UIUtils.showMsg(this, errorMsg);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_driver_order_unload;
    }
}
