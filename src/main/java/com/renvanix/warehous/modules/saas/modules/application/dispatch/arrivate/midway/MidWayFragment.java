/*
 * Lists transport orders routed through one selected network, lets the user narrow them by
 * keyword, and offers row actions for details, stocking in and unload confirmation.
 * refreshOrLoadData packs the network, date range and page into a map for the presenter, which
 * answers through refreshSuccess or loadSuccess. Those callbacks fill two lists: searchList keeps
 * every loaded row, and dataList, which the adapter holds, keeps the rows that match the current
 * search text. Picking another network in the side panel replaces the selection and reloads from
 * the first page.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.midway;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.adapter.MidWayAdapter;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.base.BaseArrivateFragment;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;

import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MidWayFragment extends BaseArrivateFragment<MidWayPresenter> implements MidWayContract.View {

    /**
     * The adapter is built on this exact list, so it is changed in place and then followed by
     * notifyDataSetChanged; row positions from the adapter index into it.
     */
    List<TransportOrderEntity> dataList = new ArrayList<>();
    /**
     * Snapshot of the last refresh plus loaded pages, used as the source for keyword filtering.
     * refreshSuccess resets it and loadSuccess appends to it.
     */
    List<TransportOrderEntity> searchList = new ArrayList<>();
    /**
     * Current search text; empty means dataList mirrors searchList, otherwise dataList holds only
     * the matches.
     */
    private String searchKey = "";
    SassSidePopuwindow sidePopuwindow;
    MidWayAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection sets presenter; onFragmentViewCreated does nothing if it is still null.
        fragmentComponent.inject(this);
    }


    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        initData();
    }

    private void initData() {
        // startDate, endDate and networks are read by refreshOrLoadData, so they must be set
        // before the first load below.
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        // The initial selection is a single-entry array holding the logged-in group's name.
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        tvNetwork.setText(networks[0]);
        // Type 1 asks for a refresh, which the presenter answers with refreshSuccess.
        refreshOrLoadData(1);
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new MidWayAdapter(dataList);
        selectType = 1;
        rvList.setAdapter(adapter);
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKey = s.toString();
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    // Clearing the text restores every loaded row from searchList.
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position refers to dataList, which is the filtered list while a search is
                // active, so the row clicked is the order used.
                switch (view.getId()) {
                    case R.id.bt_dateils:
                        //详情
                        ARouter.getInstance().build("/saas/modules/application/dispatch/arrivate/detail/VehicleDetailActivity").withString("param_arg1", dataList.get(position).getTransportNo()).navigation();
                        break;
                    case R.id.bt_ok:
                        //入库
                        ARouter.getInstance().build("/saas/modules/application/add/AddDispatchStockActivity")
                                .withString("param_arg1", dataList.get(position).getStartNetwork())
                                .withString("param_arg2", dataList.get(position).getTransportNo())
                                .navigation(getActivity(), 101);
                        break;
                    case R.id.bt_check:
                        //确认卸货
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content("您确认是否进行卸载操作吗？")
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The unload is confirmed for the currently selected
                                        // network, not for a network taken from the order.
                                        presenter.submitUnloadConfirm(dataList.get(position).getTransportNo(), networks[0]);
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * 网点选择
     */
    @OnClick(R.id.tv_network)
    void onNetWorkSelect() {
        showSidePopuwindow();
    }

    /**
     * 加载侧滑框组件
     */
    private void showSidePopuwindow() {
        // Local copy of the current selection, passed to the panel as its list of networks.
        String[] networks = this.networks;
        // The panel's height covers the refresh area plus the footer tab.
        int height = smartRefresh.getHeight() + llFooterTab1.getHeight();
        sidePopuwindow = new SassSidePopuwindow(getActivity(), rlFilter, height, 0, Arrays.asList(networks), 1);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SassSideEntity> listData = sidePopuwindow.getListData();
                // Only the first selected entry is used, so the selection always becomes a single
                // network before reloading as a refresh.
                if (listData.size() > 0) {
                    showLoading();
                    MidWayFragment.this.networks = new String[]{listData.get(0).getGroupName()};
                    tvNetwork.setText(MidWayFragment.this.networks[0]);
                    refreshOrLoadData(1);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(getActivity(), "请选择网点");
                }
            }
        });
    }

    @Override
    public void refreshOrLoadData(int type) {
        // pageNum is read after the base call, so any paging change made there is what gets sent.
        super.refreshOrLoadData(type);
        Map<String, Object> map = new HashMap<>();
        // Stored as a String[]; the presenter casts it back to String[] and only sends it when
        // non-empty.
        map.put("routeNetworks", networks);
        map.put("startTime", startDate);
        map.put("endTime", endDate);
        map.put("pageIndex", pageNum);
        presenter.loadRoutedTransportOrderList(map, type);
    }

    @Override
    public void loadSuccess(List<TransportOrderEntity> list) {
        // A null or empty page counts as the end of the data.
        if (list != null && list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            // New rows always go into searchList; with a search active the whole searchList is
            // refiltered, so dataList keeps only matches instead of gaining raw rows.
            searchList.addAll(list);
            if (searchKey.isEmpty()) {
                dataList.addAll(list);
            } else {
                SearchKey(searchKey);
            }
        } else {
            // With nothing left, pageNum goes back to 1 and the footer shows that no more data
            // exists.
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        // The count shows dataList, so during a search it is the number of matches, not of loaded
        // rows.
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<TransportOrderEntity> mRefreshList) {
        // The search text is cleared before both lists are replaced, so the new first page shows
        // unfiltered.
        vSearch.setSearchText("");
        smartRefresh.finishRefresh(true);
        dataList.clear();
        searchList.clear();
        if (mRefreshList.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(mRefreshList);
            // Both lists start equal after a refresh; later pages are appended to searchList by
            // loadSuccess.
            searchList.addAll(dataList);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String msg) {
        // A server-side failure ends both the refresh and load-more indicators as failed but
        // leaves the shown rows as they were.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Only the shown rows are dropped; searchList keeps its rows, so clearing the search text
        // shows them again.
        dataList.clear();
        adapter.notifyDataSetChanged();
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void submitSuccess() {
        // A successful unload only shows a message; the list is not reloaded here.
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getString(R.string.success));
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }

    //关键字过滤
    private void SearchKey(String key) {
        // fromIterable with no scheduler runs on the calling thread, so dataList is refilled
        // before notifyDataSetChanged below.
        dataList.clear();
        Observable.fromIterable(searchList).filter(new Predicate<TransportOrderEntity>() {
            @Override
            public boolean test(TransportOrderEntity transportOrderEntity) throws Exception {
                // Case-sensitive substring match on any of five fields; for example key "A1"
                // matches an order whose licence number is "XA123".
                return transportOrderEntity.getDriverName().contains(key)
                        || transportOrderEntity.getLicenseNo().contains(key)
                        || transportOrderEntity.getStartNetwork().contains(key)
                        || transportOrderEntity.getDestNetwork().contains(key)
                        || transportOrderEntity.getTransportNo().contains(key);
            }
        }).subscribe(new Consumer<TransportOrderEntity>() {
            @Override
            public void accept(TransportOrderEntity transportOrderEntity) throws Exception {
                dataList.add(transportOrderEntity);
            }
        });
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + dataList.size() + "条记录");
    }
}
