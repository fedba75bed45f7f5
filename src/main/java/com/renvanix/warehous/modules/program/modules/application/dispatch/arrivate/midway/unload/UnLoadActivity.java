/*
 * Lists the waybills loaded for one vehicle id, groups them by end site into a horizontal strip of
 * sites, and submits an unload for the selected site. setUpData asks the presenter to load the
 * list for the "vid" in bundleParam, and the presenter answers through loadListSuccess,
 * loadListFail or showError. loadListSuccess rebuilds three shared lists: siteList with one entry
 * per distinct end site, filterList with every waybill, and dataList with only the rows of the
 * selected site. Only the logged-in user's log site can be selected, and it is selected
 * automatically after each load. The submit button reads that selection, rewrites the load status
 * string and hands both to the presenter.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway.unload;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.UnLoadAdapter;
import com.renvanix.warehous.modules.program.adapter.UnloadSiteAdapter;
import com.renvanix.warehous.modules.program.entity.UnloadSiteEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 到站卸货/中转卸货
 */
public class UnLoadActivity extends BaseActivity<UnloadPresenter> implements UnloadContract.View {

    /**
     * 到达站点list
     */
    @BindView(R.id.rv_site_list)
    RecyclerView rvSiteList;
    /**
     * 运单list
     */
    @BindView(R.id.rv_bill_list)
    RecyclerView rvBillList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @Autowired(name = "param")
    Bundle bundleParam;

    /**
     * Set by the view binding from the orange_dark color and used as the pull-to-refresh spinner
     * color.
     */
    int defaultColor;

    /**
     * One entry per distinct end site of the last load, in first-seen order; the site adapter
     * shows this list, so it is changed in place and followed by notifyDataSetChanged.
     */
    private List<UnloadSiteEntity> siteList = new ArrayList<>();
    /**
     * Backing list of the waybill adapter, holding the rows of filterList for the selected site;
     * row click positions index into it.
     */
    private List<VehicleDetailsEntity> dataList = new ArrayList<>();
    /**
     * Every waybill from the latest successful load; it is never shown directly, only filtered
     * into dataList.
     */
    private List<VehicleDetailsEntity> filterList = new ArrayList<>();
    private UnLoadAdapter adapter;
    private UnloadSiteAdapter siteAdapter;
    /**
     * Set only in onDischargeCargo, from the site entry whose select flag is on.
     */
    private String currentLogisteValue;

    @Override
    protected void setUpModel() {
        // The presenter is injected before attachView; the null check skips attaching if injection
        // left it unset.
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSiteList.setLayoutManager(layoutManager);
        siteAdapter = new UnloadSiteAdapter(siteList, this);
        rvSiteList.setAdapter(siteAdapter);
        siteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any site other than the user's log site shows a message and leaves the
                // current selection and rows unchanged.
                if (!siteList.get(position).getTitle().equals(UserHelpers.getInstance().getUser().getLogSite())) {
                    UIUtils.showMsg(UnLoadActivity.this, "只能操作当前网点运单！");
                    return;
                }
                // All flags are cleared first so that exactly one site is selected after the tap.
                initSelect();
                siteList.get(position).setSelect(true);
                siteAdapter.notifyDataSetChanged();
                onSiteSelect(siteList.get(position).getTitle());
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBillList.setLayoutManager(linearLayoutManager);
        adapter = new UnLoadAdapter(dataList);
        rvBillList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen by route path with the FTID of the tapped row; position
                // indexes dataList because it is the adapter's list.
                ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                        .withString("param_arg0", dataList.get(position).getFTID()).navigation();
            }
        });

        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the same vehicle id; loadListSuccess, loadListFail and showError each
                // stop the spinner.
                presenter.loadEntryList(bundleParam.getString("vid"));
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The loading state is cleared by showContent once the presenter gets a response, or
        // through showError on failure.
        showLoading();
        presenter.loadEntryList(bundleParam.getString("vid"));
    }

    @OnClick(R.id.bt_submit)
    void onDischargeCargo() {
        // Submitting is refused when the selected site has no waybills.
        if (dataList.size() == 0) {
            UIUtils.showMsg(UnLoadActivity.this, "没有运单，当前无无法卸货");
            return;
        }
        // fromIterable over a list with no scheduler runs synchronously, so currentLogisteValue is
        // set before the next line reads it.
        Observable.fromIterable(siteList).filter(new Predicate<UnloadSiteEntity>() {
            @Override
            public boolean test(UnloadSiteEntity o) throws Exception {
                return o.isSelect();
            }
        }).subscribe(new Consumer<UnloadSiteEntity>() {
            @Override
            public void accept(UnloadSiteEntity entity) throws Exception {
                currentLogisteValue = entity.getTitle();
            }
        });
        String userName = UserHelpers.getInstance().getUser().getUserName();
        String loadStatus = bundleParam.getString("LoadStatus");
        // Marks only the selected site as unloaded: with site A and LoadStatus "A[未卸货]B[未卸货]" the
        // result is "A[已卸货]B[未卸货]"; with an empty or missing status the result is just "A[已卸货]".
        if (!TextUtils.isEmpty(loadStatus)) {
            loadStatus = loadStatus.replace(currentLogisteValue + "[未卸货]", currentLogisteValue + "[已卸货]");
        } else {
            loadStatus = currentLogisteValue + "[已卸货]";
        }
        // The presenter answers through submitSuccess or submitFail.
        presenter.pushDischargeCargo(bundleParam.getString("vid"), userName, currentLogisteValue, loadStatus);
    }

    /**
     * Clears the select flag on every site and redraws the strip; callers set the new selection
     * afterwards.
     */
    private void initSelect() {
        Observable.fromIterable(siteList).subscribe(new Consumer<UnloadSiteEntity>() {
            @Override
            public void accept(UnloadSiteEntity unloadSiteEntity) throws Exception {
                unloadSiteEntity.setSelect(false);
            }
        });
        siteAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds dataList from filterList with rows whose end site equals the given title. This is
     * an exact match, not a substring match. The count label is updated to match.
     */
    private void onSiteSelect(final String site) {
        // site.equals is used, so a row whose end site is null never matches.
        dataList.clear();
        Observable.fromIterable(filterList).filter(new Predicate<VehicleDetailsEntity>() {
            @Override
            public boolean test(VehicleDetailsEntity entity) throws Exception {
                return site.equals(entity.getLEndSite());
            }
        }).subscribe(new Consumer<VehicleDetailsEntity>() {
            @Override
            public void accept(VehicleDetailsEntity entity) throws Exception {
                dataList.add(entity);
            }
        });
        // For example, three matching rows give the label "共 3 票".
        tvSize.setText("共 " + dataList.size() + " 票");
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_un_load;
    }

    @Override
    public void loadListSuccess(List<VehicleDetailsEntity> entityList) {
        // All lists and the count are cleared so that a refresh replaces the earlier load instead
        // of appending to it.
        siteList.clear();
        filterList.clear();
        dataList.clear();
        tvSize.setText("共 0 票");
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        // distinct keyed on end site keeps the first waybill of each site in input order; end
        // sites A, B, A, C give the site strip A, B, C.
        Observable.fromIterable(entityList).distinct(new Function<VehicleDetailsEntity, String>() {
            @Override
            public String apply(VehicleDetailsEntity entity) throws Exception {
                return entity.getLEndSite();
            }
        }).subscribe(new Consumer<VehicleDetailsEntity>() {
            @Override
            public void accept(VehicleDetailsEntity tmpEntity) throws Exception {
                UnloadSiteEntity entity = new UnloadSiteEntity();
                entity.setTitle(tmpEntity.getLEndSite());
                entity.setSelect(false);
                siteList.add(entity);
            }
        });

        // An empty result shows the empty state; siteList is then empty too, so no site gets
        // selected below.
        if (entityList.size() > 0) {
            filterList.addAll(entityList);
        } else {
            showLoadEmpty();
        }

        if (siteList.size() > 0) {
            // Site titles are distinct, so at most one entry matches the user's log site; if none
            // matches, dataList stays empty and the label stays at 0.
            for (int i = 0; i < siteList.size(); i++) {
                if (siteList.get(i).getTitle().equals(UserHelpers.getInstance().getUser().getLogSite())) {
                    siteList.get(i).setSelect(true);
                    onSiteSelect(siteList.get(i).getTitle());
                }
            }
        }

        // Redraws the strip after the select flag has been set.
        siteAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadListFail(String msg) {
        tvSize.setText("共0条记录");
        swipeRefreshLayout.setRefreshing(false);
        dataList.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        UIUtils.showMsg(UnLoadActivity.this, msg);
    }

    @Override
    public void submitSuccess() {
        // Clears the loading state, returns RESULT_OK to the caller and closes the screen.
        super.submitSuccess();
        showContent();
        UIUtils.showMsg(this, getResources().getString(R.string.success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void showError(String message) {
        // Clears the shown rows but leaves siteList and filterList as they were.
        super.showError(message);
        showContent();
        swipeRefreshLayout.setRefreshing(false);
        dataList.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        UIUtils.showMsg(UnLoadActivity.this, message);
    }
}
