/*
 * Lists the waybill entries for one vehicle id and lets the user search, scan and open them. The
 * presenter loads the entries on start and on pull-to-refresh, and after a detail screen returns
 * code 200 to request 101. Two lists are kept: searchList holds the last full load, and dataList
 * is the list the adapter shows. Search rebuilds dataList from searchList, and every change also
 * redraws the bottom table. A tapped row or a scanned code that matches an entry opens either the
 * bill detail screen or the arrival screen.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.vehicledetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.VehicleDetailsAdapter;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class VehicleDetailsActivity extends BaseActivity<VehicleDetailsPresenter> implements VehicleDetailsContract.View {

    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.bt_table)
    BottomTable<VehicleDetailsEntity> bt_table;

    /**
     * The adapter gets the dataList instance itself, so the code refills that list in place and
     * then notifies the adapter.
     */
    private VehicleDetailsAdapter adapter;
    private List<VehicleDetailsEntity> dataList = new ArrayList<>();
    /**
     * Holds an unfiltered copy of the last successful load; search filters from it and a cleared
     * search restores from it.
     */
    private List<VehicleDetailsEntity> searchList = new ArrayList<>();
    private StatisticalAuxiliary auxiliary;

    @Autowired
    String vid;

    /**
     * 为 true 时点击运单始终进入运单详情
     */
    @Autowired(name = "param_arg0")
    boolean isReachModule;

    /**
     * Set by the view binding from a colour resource before setUpView runs, then used for the
     * refresh spinner.
     */
    int defaultColor;

    @Override
    public int getLayout() {
        return R.layout.activity_vehicle_details;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Without a presenter the view is never attached; the later calls to presenter would then
        // throw.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        auxiliary = new StatisticalAuxiliary(this);

        rvVehicleList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
        adapter = new VehicleDetailsAdapter(R.layout.adapter_bill_details_item, dataList);
        adapter.openLoadAnimation();
        rvVehicleList.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadEntryList(vid);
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
                // An empty search box restores every loaded entry. For example, deleting the last
                // character of "A1" copies all of searchList back into dataList.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);

                    setBottomList(dataList);
                    adapter.setNewData(dataList);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String path = "/program/modules/application/bill/detial/BillDetialActivity";

                // isReachModule set to true always opens bill detail. Otherwise, a nonzero
                // arrive-confirm type from the system settings opens the arrival screen, and type
                // 0 still opens bill detail.
                if (!isReachModule && UserHelpers.getInstance().getSystem().getAPPFTArriveComfrimType() != 0) {
                    path = "/program/modules/dispatch/arrivate/vehicledetails/billarrival/BillArrivalActivity";
                }

                // Position i indexes dataList, the filtered list on screen, so the FTID belongs to
                // the row that was tapped. Request code 101 is what onActivityResult checks before
                // it reloads.
                ARouter.getInstance().build(path)
                        .withString("param_arg0", dataList.get(i).getFTID())
                        .withString("param_arg1", vid)
                        .navigation(VehicleDetailsActivity.this, 101);
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The loading state is cleared by the presenter, which calls showContent once a response
        // arrives.
        showLoading();
        presenter.loadEntryList(vid);
    }

    /**
     * 根据关键字筛选界面数据
     *
     * @param key 搜索关键字
     */
    private void SearchKey(final String key) {
        // If nothing has been loaded there is nothing to filter, so the box is emptied and a
        // no-data tip is shown.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }

        dataList.clear();

        // fromIterable without a scheduler runs synchronously, so dataList is complete before
        // setBottomList and notifyDataSetChanged below. The match is a case-sensitive substring
        // test on four fields: key "A12" matches FTID "XA123" but not "xa123".
        Observable.fromIterable(searchList)
                .filter(new Predicate<VehicleDetailsEntity>() {
                    @Override
                    public boolean test(VehicleDetailsEntity bean) throws Exception {
                        if (bean.getFTID().contains(key) || bean.getEst().contains(key)
                                || bean.getFName().contains(key) || bean.getCsige().contains(key)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<VehicleDetailsEntity>() {
                    @Override
                    public void accept(VehicleDetailsEntity vehicleDetailsEntity) throws Exception {
                        dataList.add(vehicleDetailsEntity);
                    }
                });

        setBottomList(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 扫一扫
     */
    @OnClick(R.id.iv_scan)
    public void onScan(View v) {
        //检测权限
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // If the permission check does not pass, the scanner is not started.
        if (!permissionsUtils.popUpReminder(this, true, true, true, false, false, false)) {
            return;
        }

        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 11 marks a scan result in onActivityResult.
        startActivityForResult(intent, 11);
    }

    /**
     * Rebuilds the bottom table from the given list and the check list stored under KEY_BILLQUERY
     * in the statistics file.
     */
    public void setBottomList(List<VehicleDetailsEntity> list) {
        List<BTableEntity> checkList = auxiliary.getStaticalData(getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
        bt_table.createTabList(list, checkList, getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
    }

    @Override
    public void loadListSuccess(List<VehicleDetailsEntity> list) {
        dataList.clear();
        searchList.clear();
        // An empty result shows the empty state but still clears the bottom table and stops the
        // refresh spinner.
        if (list.size() > 0){
            dataList.addAll(list);
            // The full copy is taken here, so a later search starts from this load.
            searchList.addAll(dataList);
        }else {
            showLoadEmpty();
        }
        setBottomList(dataList);

        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String error) {
        swipeRefreshLayout.setRefreshing(false);
        // Both lists are cleared, so clearing the search text does not bring back the previous
        // result.
        dataList.clear();
        searchList.clear();
        adapter.notifyDataSetChanged();
        setBottomList(dataList);
        showLoadEmpty();

        UIUtils.showMsg(VehicleDetailsActivity.this,error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 200 on request 101 triggers a reload; any other result from the detail
        // screens leaves the list unchanged.
        if (resultCode == 200 && requestCode == 101) {
            //刷新页面
            presenter.loadEntryList(vid);
        } else if (requestCode == 11) {
            // 处理扫描结果

            if (null == data) return;
            Bundle bundle = data.getExtras();
            if (null == bundle) return;

            // Converts the raw scanner text into the waybill number to compare with each FTID.
            String ftid = AppUtils.onScanResultProcess(bundle.getString("scan_result"));
            //核实当前扫描信息
            boolean isClerk = false;

            // Scans against searchList, not the filtered dataList, so a waybill hidden by the
            // current search still matches. Each entry whose FTID is equal starts a navigation.
            for (VehicleDetailsEntity entity : searchList) {
                if (entity.getFTID().equals(ftid)) {
                    //扫码成功
                    isClerk = true;
                    
                    String path = "/program/modules/application/bill/detial/BillDetialActivity";
                    if (!isReachModule && UserHelpers.getInstance().getSystem().getAPPFTArriveComfrimType() != 0) {
                        path = "/program/modules/dispatch/arrivate/vehicledetails/billarrival/BillArrivalActivity";
                    }

                    ARouter.getInstance().build(path)
                            .withString("param_arg0", entity.getFTID())
                            .withString("param_arg1", vid)
                            .navigation(VehicleDetailsActivity.this, 101);
                }
            }

            // The message tells the user that the scanned waybill is not in the list and to scan
            // again.
            if (!isClerk) {
                UIUtils.showMsg(VehicleDetailsActivity.this, "扫描运单不在列表中，请重新扫描！");
            }
        }
    }
}
