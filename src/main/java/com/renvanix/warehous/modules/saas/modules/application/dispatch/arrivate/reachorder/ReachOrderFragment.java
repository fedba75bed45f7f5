/*
 * Shows a paged list of shipment bills for a start and end date and the login's group network,
 * with a local text filter and per-row confirm, cancel and details actions. refreshOrLoadData
 * packs the query into a map for the presenter, which answers with refreshSuccess for startIndex 1
 * and loadSuccess otherwise. dataList backs the adapter while searchList keeps every fetched row,
 * so the filter can always rebuild dataList from searchList. Confirm and cancel remember the
 * tapped row in adpterEntity so that submitSuccess can relabel it in place after the asynchronous
 * call.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.arrivate.reachorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.saas.adapter.ReachOrderAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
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
 * describe : 已到货
 */
public class ReachOrderFragment extends BaseArrivateFragment<ReachOrderPresenter>
        implements ReachOrderContract.View {


    /**
     * Rows the adapter shows. The adapter is built on this same instance, so it is cleared and
     * refilled in place rather than replaced, and each change is followed by a notify call.
     */
    List<BillEntity> dataList = new ArrayList<>();
    /**
     * Holds the unfiltered rows of the last refresh and the pages loaded since. Searches filter
     * from it, and clearing the search box restores dataList from it.
     */
    List<BillEntity> searchList = new ArrayList<>();
    /**
     * Current filter text, where empty means no filter. loadSuccess reads it to decide whether new
     * rows go straight into dataList or through SearchKey.
     */
    private String searchKey = "";
    ReachOrderAdapter adapter;
    private StatisticalAuxiliary auxiliary;
    /**
     * Row whose confirm or cancel dialog was accepted. submitSuccess relabels this
     * row.
     */
    BillEntity adpterEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Sets the presenter through the fragment component; onFragmentViewCreated stops early if
        // it is still null.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (null == presenter) {
            return;
        }
        // The view must be attached before initData starts a load, because the load's callbacks
        // reach the fragment only through getView().
        presenter.attachView(this);
        initData();

    }

    private void initData() {
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        // One network only, the login's group name; element 0 is also sent with every confirm and
        // cancel.
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        // Index 1 makes the presenter answer with refreshSuccess, which resets both lists.
        refreshOrLoadData(1);
    }

    @Override
    protected void initView() {
        super.initView();
        auxiliary = new StatisticalAuxiliary(getActivity());
        llFooterTab1.setVisibility(View.GONE);
        vTab2.setVisibility(View.VISIBLE);

        vSearch.setSearchHint(getString(R.string.search_hint));

        selectType = 1;

        // The adapter shares the dataList instance, so changes to that list show after
        // notifyDataSetChanged.
        adapter = new ReachOrderAdapter(dataList);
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
                // Stored first, so pages loaded while a filter is active are filtered with the
                // same key.
                searchKey = s.toString();
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    // Empty text restores every fetched row from searchList.
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one);
                // Each clickable child id leads to its own action; clicks on other ids do nothing.
                switch (view.getId()) {
                    case R.id.tv_change:
                        builder.title(R.string.ship_title)
                                .content(R.string.tips_confirm_arrival)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The row is read when the user accepts, not when tapped.
                                        // Because position indexes the filtered dataList, it
                                        // matches the visible row.
                                        adpterEntity = dataList.get(position);
                                        // networks[0] is the group name set in initData.
                                        presenter.submitShipOrderArrvied(dataList.get(position).getShipNo(), networks[0]);
                                    }
                                }).show();
                        break;
                    case R.id.tv_delete:
                        builder.title(R.string.ship_title)
                                .content(R.string.tips_cancle_arrival)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Kept so that submitSuccess, which arrives later, knows
                                        // which row to relabel.
                                        adpterEntity = dataList.get(position);
                                        presenter.submitShipOrderArrviedCance(dataList.get(position).getShipNo(), networks[0]);
                                    }
                                }).show();
                        break;
                    case R.id.ll_item:
                        // Opens the details screen for this row's ship number with request code
                        // 101.
                        ARouter.getInstance().build("/saas/modules/application/bill/details/BillDetailsActivity")
                                .withString("param_arg1", dataList.get(position).getShipNo())
                                .navigation(getActivity(), 101);
                        break;
                }
            }
        });
    }

    @Override
    public void refreshOrLoadData(int startIndex) {
        // The map's pageIndex is whatever pageNum holds after the base call returns.
        super.refreshOrLoadData(startIndex);
        Map<String, Object> maps = new HashMap<>();
        maps.put("startTime", startDate);
        maps.put("endTime", endDate);
        // Passed as a String[]; the presenter casts it back and sends it only when it is
        // non-empty.
        maps.put("destNetworks", networks);
        maps.put("pageIndex", pageNum);

        presenter.loadArrivedShipOrderList(maps, startIndex);
    }


    @Override
    public void loadSuccess(List<BillEntity> list) {
        // A non-empty page is always added to searchList. With a filter active, SearchKey rebuilds
        // dataList from all of searchList, so the new rows appear only if they match.
        if (list != null && list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            searchList.addAll(list);
            if (searchKey.isEmpty()) {
                dataList.addAll(list);
            } else {
                SearchKey(searchKey);
            }
        } else {
            // An empty or null page ends paging and shows the no-more-data footer.
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
        setBottomList(dataList);
    }


    @Override
    public void refreshSuccess(List<BillEntity> list) {
        // Clears the search box so the fresh rows are shown without a filter.
        vSearch.setSearchText("");
        smartRefresh.finishRefresh(true);


        // Both lists restart from this page, and searchList copies dataList so the two hold the
        // same rows.
        dataList.clear();
        searchList.clear();
        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(list);
            searchList.addAll(dataList);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }

        // The count reflects only the rows of this refresh.
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();

        setBottomList(dataList);
    }

    @Override
    public void loadFaild(String msg) {
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);

        // Only the shown rows are cleared. searchList keeps its rows, so emptying the search box
        // afterwards shows them again.
        dataList.clear();
        adapter.notifyDataSetChanged();

        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    /**
     * The presenter passes true after a confirm and false after a cancel. The label is set on the
     * shared BillEntity object, so it remains when the filter is rebuilt from searchList.
     */
    @Override
    public void submitSuccess(boolean isCanle) {
        UIUtils.showMsg(getActivity(), getString(R.string.success));
        if (isCanle) {
            adpterEntity.setStatusStr("已到达");
        } else {
            adpterEntity.setStatusStr("已发车");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }

    /**
     * Keeps the rows of searchList whose ship number, destination network or goods name contains
     * key. The match is a case-sensitive substring test: key "A1" matches ship number "SA100". No
     * scheduler is set, so the stream runs synchronously and dataList is full before
     * notifyDataSetChanged.
     */
    public void SearchKey(final String key) {
        dataList.clear();
        Observable.fromIterable(searchList).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity billBean) throws Exception {
                return billBean.getShipNo().contains(key) || billBean.getDestNetwork().contains(key)
                        || billBean.getGoodsName().contains(key);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billBean) throws Exception {
                dataList.add(billBean);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Redraws the bottom statistics tabs from the given rows and the column settings read from the
     * statistics store.
     */
    public void setBottomList(List<BillEntity> list) {
        List<BTableEntity> bTableEntities = auxiliary.getStaticalData(getString(R.string.file_saas_statistical),
                StoreConstants.KEY_SAAS_BILLQUERY);
        vTab2.createTabList(list, bTableEntities, getString(R.string.file_saas_statistical),
                StoreConstants.KEY_SAAS_BILLQUERY);
    }
}
