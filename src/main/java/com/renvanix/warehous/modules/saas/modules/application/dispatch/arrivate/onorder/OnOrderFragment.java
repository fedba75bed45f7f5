/*
 * Shows a paged, searchable list of transport orders and lets the user confirm one order's arrival
 * or open its detail. On view creation it attaches itself to the injected OnOrderPresenter and
 * requests page 1. The presenter answers through refreshSuccess for a refresh and through
 * loadSuccess for later pages. Two lists are kept: searchList gathers every loaded row, and
 * dataList backs the adapter and holds either all of those rows or only the ones matching the
 * typed search key. Confirming arrival submits the chosen row's transport number; on success the
 * row is removed and page 1 is reloaded.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.onorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.adapter.OnOrderAdapter;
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

public class OnOrderFragment extends BaseArrivateFragment<OnOrderPresenter> implements OnOrderContract.View {


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs in onAttach so the presenter is set before the view exists; onFragmentViewCreated
        // returns early if it is still null.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (presenter == null) return;
        // Attached before the first request, because the presenter drops any response that arrives
        // while getView() is null.
        presenter.attachView(this);
        initData();
    }

    private void initData() {
        showLoading();
        // The query spans startDate to endDate from DateUtil, and the same bounds are sent again
        // on every refresh and every page.
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        // An empty array makes the presenter leave startNetworks out of the request, so no
        // start-network filter is sent.
        networks = new String[]{};
        // The destination is the group name of the current login from SassUserHepler.
        destNetWorks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        // Mode 1 makes the presenter reply through refreshSuccess, which refills both lists.
        refreshOrLoadData(1);

    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is built on dataList itself, so the code below changes that list in place
        // and then calls notifyDataSetChanged.
        adapter = new OnOrderAdapter(dataList);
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
                // Non-empty text refilters searchList; empty text restores every loaded row from
                // searchList.
                if (!s.toString().isEmpty()){
                    SearchKey(s.toString());
                }else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_ok:
                        // Arrival is submitted only from the dialog's positive button; cancelling
                        // sends nothing.
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content(R.string.tips_confirm_arrival)
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The row is kept so submitSuccess removes that row even
                                        // if the list is filtered or reloaded meanwhile.
                                        adpterEntity = dataList.get(position);
                                        presenter.submitTransportOrderArriveConfirm(dataList.get(position).getTransportNo());
                                    }
                                })
                                .show();
                        break;
                    case R.id.bt_check:
                        // Opens the detail route with the row's transport number as param_arg1;
                        // position indexes dataList, so during a search it points to the filtered
                        // row.
                        ARouter.getInstance().build("/saas/modules/application/dispatch/arrivate/detail/VehicleDetailActivity")
                                .withString("param_arg1", dataList.get(position).getTransportNo())
                                .navigation();
                        break;
                }
            }
        });
    }

    /**
     * dataList backs the adapter. searchList holds the last refresh plus the pages loaded since,
     * and is the source for search and for clearing it.
     */
    List<TransportOrderEntity> dataList = new ArrayList<>();
    List<TransportOrderEntity> searchList = new ArrayList<>();
    /**
     * Holds the last text typed in the search box; loadSuccess filters new pages through it when
     * it is not empty.
     */
    private String searchKey = "";
    OnOrderAdapter adapter;
    /**
     * Set in the confirm dialog and read only by submitSuccess.
     */
    TransportOrderEntity adpterEntity;

    @Override
    public void refreshOrLoadData(int loadMoreOrRefresh) {
        super.refreshOrLoadData(loadMoreOrRefresh);
        // These keys must match the ones OnOrderPresenter reads, including the spelling
        // destNewtworks; pageNum comes from the base fragment and is read at call time.
        Map<String, Object> map = new HashMap<>();
        map.put("startNetworks",networks);
        map.put("destNewtworks",destNetWorks);
        map.put("startTime",startDate);
        map.put("endTime",endDate);
        map.put("pageIndex",pageNum);
        presenter.loadDestOnlineTransportOrder(map,loadMoreOrRefresh);
    }

    @Override
    public void loadSuccess(List<TransportOrderEntity> list) {
        // A non-empty page is added to searchList. It is then shown directly or, while a search is
        // active, by refiltering all of searchList, so only the matching rows of the new page
        // appear.
        if (list != null && list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            searchList.addAll(list);
            if (searchKey.isEmpty()) {
                dataList.addAll(list);
            } else {
                SearchKey(searchKey);
            }
        }else {
            // An empty or null page resets pageNum to 1 and marks the footer as having no more
            // data.
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        // The count is taken from dataList, so during a search it gives the number of matches, not
        // the number of loaded rows.
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<TransportOrderEntity> list) {
        // Clears the search box, because the rows added below are shown without any filter.
        vSearch.setSearchText("");
        smartRefresh.finishRefresh(true);
        // Both lists are emptied and refilled from this page alone, so rows from earlier pages are
        // dropped.
        dataList.clear();
        searchList.clear();
        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(list);
            searchList.addAll(dataList);
        } else {
            smartRefresh.setNoMoreData(true);
            // An empty first page shows the empty state.
            showLoadEmpty();
        }
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String msg) {
        // Both indicators are stopped because the same callback serves refresh and load-more; the
        // lists are left as they were.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        UIUtils.showMsg(getActivity(), msg);

    }

    @Override
    public void showError(String message) {
        super.showError(message);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        // Only dataList is cleared; searchList keeps the loaded rows, and emptying the search box
        // later restores them.
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getString(R.string.success));
        // Removes the confirmed row at once, then reloads page 1 so the list matches the server.
        dataList.remove(adpterEntity);
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + dataList.size() + "条记录");
        //刷新
        refreshOrLoadData(1);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        // The row stays in the list when the confirmation fails.
        UIUtils.showMsg(getActivity(), msg);
    }

    private void SearchKey(String Key){

        // Rebuilds dataList from all loaded rows rather than from the current matches, so a
        // shorter key widens the result.
        dataList.clear();

        // fromIterable without a scheduler emits on this thread, so dataList is complete before
        // the notifyDataSetChanged call below.
        Observable.fromIterable(searchList).filter(new Predicate<TransportOrderEntity>() {
            @Override
            public boolean test(TransportOrderEntity entity) throws Exception {
                // Case-sensitive substring match on five fields; the key A1 keeps a row whose
                // license number is XA123 or whose transport number contains A1.
                return entity.getDriverName().contains(Key) ||
                        entity.getLicenseNo().contains(Key) ||
                        entity.getStartNetwork().contains(Key) ||
                        entity.getDestNetwork().contains(Key) ||
                        entity.getTransportNo().contains(Key);
            }
        }).subscribe(new Consumer<TransportOrderEntity>() {
            @Override
            public void accept(TransportOrderEntity entity) throws Exception {
                dataList.add(entity);
            }
        });
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + dataList.size() + "条记录");

    }
}
