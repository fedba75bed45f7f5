/*
 * Shows transport orders that have arrived at the logged-in user's group network, with
 * pull-to-refresh, paging and a local search. initData sets the time range and networks, then
 * refreshOrLoadData passes them to ReachPresenter, which calls back refreshSuccess for a refresh
 * or loadSuccess for a further page. Every loaded row goes into searchList, and dataList is either
 * a copy of those rows or the subset that matches the search text. Confirming a cancellation
 * removes the row and then reloads from a refresh.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reach;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.adapter.ReachAdapter;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.base.BaseArrivateFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists arrived transport orders. dataList is what the adapter shows. searchList keeps the rows
 * loaded since the last refresh so a search can filter them and later restore them.
 */
public class ReachFragment extends BaseArrivateFragment<ReachPresenter> implements ReachContract.View{

    ReachAdapter adapter;

    List<TransportOrderEntity> dataList=new ArrayList<>();
    List<TransportOrderEntity> searchList=new ArrayList<>();
    /**
     * Holds the current search text, and empty means no filter. loadSuccess reads it to decide
     * whether a new page is appended as it is or the filter is run again over every loaded row.
     */
    private String searchKey="";

    //操作item
    TransportOrderEntity adpterEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected here, before onFragmentViewCreated, which returns early and
        // loads nothing if presenter is still null.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (presenter==null)
            return;
        // The view is attached before the first request so the presenter's callbacks have a view
        // to report to.
        presenter.attachView(this);
        initData();
    }

    /**
     * Sets the default query and starts the first load as a refresh.
     */
    private void initData(){

        showLoading();

        // The range comes from DateUtil's morning and night values. An empty networks array makes
        // the presenter leave startNetworks out of the request, because it only sends non-empty
        // arrays.
        startDate=DateUtil.getTimesmorning();
        endDate=DateUtil.getTimesnight();
        //起始网络默认不用传
        networks=new String[0];
        //目的网络默认当前
        destNetWorks=new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};

        // Type 1 makes the presenter call refreshSuccess, which fills both lists.
        refreshOrLoadData(1);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is built on dataList itself, so the fragment changes that list in place and
        // then notifies the adapter.
        adapter=new ReachAdapter(dataList);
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
                // searchKey is stored on every change, including an empty one, so pages loaded
                // later know whether a filter is active.
                searchKey=editable.toString();
                if (!editable.toString().isEmpty()){
                    SearchKey(editable.toString());
                }else {
                    // An empty box restores every loaded row from searchList.
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                }

            }
        });

        //设置单个按钮监听器
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList, which is the filtered list while a search is active,
                // so it refers to the row as it is displayed.
                switch (view.getId()){

                    case R.id.bt_check:
                        // Opens the detail screen with the row's transport number as param_arg1.
                        ARouter.getInstance()
                                .build("/saas/modules/application/dispatch/arrivate/detail/VehicleDetailActivity")
                                .withString("param_arg1", dataList.get(position).getTransportNo())
                                .navigation();
                        break;
                    case R.id.bt_ok:
                        // Asks for confirmation first; nothing is sent unless the positive button
                        // is pressed.
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content(R.string.tips_cancle_arrival)
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The row is kept so that submitSuccess can remove it from
                                        // dataList without knowing its index.
                                        adpterEntity=dataList.get(position);
                                        presenter.submitCanceArrived(dataList.get(position).getTransportNo());

                                    }
                                }).show();

                        break;
                }
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void refreshOrLoadData(int refreshType) {
        // super runs before the map is built, so any change it makes to pageNum is what gets sent.
        super.refreshOrLoadData(refreshType);

        Map<String, Object> parme=  new HashMap<>();
        parme.put("startNetworks", networks);
        // The key spelling must match the one ReachPresenter reads, or the destination networks
        // are not sent.
        parme.put("destNewtworks",  destNetWorks);
        parme.put("startTime", startDate);
        parme.put("endTime",endDate);
        parme.put("pageIndex", pageNum);
        presenter.loadArrivedList(parme,refreshType);
    }

    @Override
    public void loadSuccess(List<TransportOrderEntity> dataList) {
        // A non-empty page keeps paging open. Example: 20 rows are loaded and key A matches 3 of
        // them; a next page of 20 with 2 more matches gives searchList 40 rows and dataList 5,
        // because SearchKey filters all of searchList again.
        if (dataList!=null&&dataList.size()>0){
                smartRefresh.setNoMoreData(false);
                smartRefresh.finishLoadMore(true);
                searchList.addAll(dataList);
                if (searchKey.isEmpty())
                    this.dataList.addAll(dataList);
                else
                    SearchKey(searchKey);
        }else {
            // An empty or null page ends paging and sets pageNum back to 1.
            pageNum=1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        // The count shows the displayed rows, not every loaded row.
        tvSize.setText("共" + this.dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<TransportOrderEntity> dataList) {
        // The search box is cleared before both lists are replaced.
        vSearch.setSearchText("");
        smartRefresh.finishRefresh(true);
        this.dataList.clear();
        searchList.clear();
        if (dataList.size()>0) {
            smartRefresh.setNoMoreData(false);
            this.dataList.addAll(dataList);
            // searchList holds the refreshed rows; loadSuccess adds later pages to it, so search
            // covers every loaded row.
            searchList.addAll(this.dataList);
        }else{
            // An empty refresh leaves both lists empty and shows the empty state.
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }

        tvSize.setText("共" + this.dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String msg) {
        // Both refresh and load-more are finished because this callback serves either kind of
        // request.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        UIUtils.showMsg(getActivity(),msg);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        // Only the displayed list is emptied; searchList keeps its rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(),getString(R.string.success));
        // The confirmed row is removed at once for feedback, then a refresh replaces both lists
        // with the server's current data.
        dataList.remove(adpterEntity);
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + dataList.size() + "条记录");
        refreshOrLoadData(1);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(),msg);
    }

    /**
     * Rebuilds dataList from all of searchList. With no subscribeOn, fromIterable emits on the
     * calling thread, so dataList is complete before notifyDataSetChanged runs.
     */
    private void SearchKey(String key) {
        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<TransportOrderEntity>() {
                    @Override
                    public boolean test(TransportOrderEntity entity) throws Exception {
                        // A row is kept when any of these five fields contains the key as a
                        // case-sensitive substring; the fields are not trimmed or lower-cased.
                        return entity.getDriverName().contains(key)
                                || entity.getLicenseNo().contains(key)
                                || entity.getStartNetwork().contains(key)
                                || entity.getDestNetwork().contains(key)
                                || entity.getTransportNo().contains(key);
                    }
                })
                .subscribe(new Consumer<TransportOrderEntity>() {
                    @Override
                    public void accept(TransportOrderEntity entity) throws Exception {
                        dataList.add(entity);
                    }
                });
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + dataList.size() + "条记录");
    }

}
