/*
 * Shows a paged list of transfer records for a date range and transfer type, with pull-to-refresh,
 * load-more, a local keyword filter and a confirm dialog to cancel a record. A reload resets
 * pageNum to 1, and the presenter answers with refreshSuccess, which replaces the lists; load-more
 * answers come through loadSuccess, which appends. Failures roll pageNum back so a failed
 * load-more retries the same page. Replies reach this fragment only after attachView in
 * onFragmentViewCreated.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.record;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.saas.adapter.TransferRecordAdapter;
import com.renvanix.warehous.modules.saas.entity.TransferRecordEntity;
import com.renvanix.warehous.modules.saas.modules.application.transfer.base.TransferBaseFragment;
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
 * Transfer record list. listData is what the adapter shows. searchList keeps every page loaded
 * since the last refresh, which the keyword search filters.
 */
public class TransferRecordFragment extends TransferBaseFragment<TransferRecordPresenter> implements TransferRecordContract.View {

    private TransferRecordAdapter adapter;
    /**
     * Row whose cancel button was tapped last; the dialog callback and submitSuccess read it after
     * the user confirms.
     */
    int adapterPosition;

    private List<TransferRecordEntity> listData = new ArrayList();
    private List<TransferRecordEntity> searchList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    /**
     * Reloads page 1 each time the fragment becomes visible; before injection the presenter is
     * null and nothing is requested.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (presenter == null) {
                return;
            }
            refreshOrLoadData(1);
        }
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (presenter == null) {
            return;
        }
        // Attached before initData so the first reply can reach this view.
        presenter.attachView(this);
        initData();
    }

    /**
     * Sets the default range from DateUtil's morning and night times and the first entry of
     * typeData; if the fragment is not visible yet, the first load waits for setUserVisibleHint.
     */
    private void initData() {
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        type = typeData.get(0);
        showLoading();
        if (getUserVisibleHint()) {
            refreshOrLoadData(1);
        }
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new TransferRecordAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);

        vSearch.setSearchHint("搜索运单号、品名、承运公司等关键字");
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text restores every loaded record from searchList; any other text filters
                // it.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                }
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; loadFaild and showError undo it if the page
                // fails.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapterPosition = position;
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.ship_title)
                        .content(R.string.tips_cancle_transfer)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one)
                        .negativeText(R.string.cancle)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The id is sent as its string form; the row is removed only when
                                // the presenter reports submitSuccess.
                                presenter.submitCancleSwitch("" + listData.get(adapterPosition).getId());
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void getDate(DateEntity dateEntity) {
        super.getDate(dateEntity);
        refreshOrLoadData(1);
    }

    @Override
    public void getType(String msg) {
        super.getType(msg);
        refreshOrLoadData(1);
    }

    /**
     * 搜索关键字
     */
    private void SearchKey(String key) {
        // Rebuilds listData from searchList, keeping records whose ship number, supplier name or
        // goods name contains the key; the match is case-sensitive and runs synchronously, since
        // no scheduler is set. For example, key 12 keeps a record with ship number A123.
        listData.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<TransferRecordEntity>() {
                    @Override
                    public boolean test(TransferRecordEntity entity) throws Exception {
                        return entity.getShipNo().contains(key) || entity.getSupplierName().contains(key)
                                || entity.getGoodsName().contains(key);
                    }
                }).subscribe(new Consumer<TransferRecordEntity>() {
            @Override
            public void accept(TransferRecordEntity dispatchEntity) throws Exception {
                listData.add(dispatchEntity);
            }
        });
        // The adapter was built on listData, so notifying it is enough to show the filtered rows.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取转单列表
     *
     * @param refreshType 上下拉刷新
     */
    private void refreshOrLoadData(int refreshType) {
        // Type 1 is a refresh and restarts at page 1; type 2 is load-more and keeps the page
        // onLoadMore already advanced.
        if (refreshType == 1) {
            pageNum = 1;
        }
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("startTime", startDate);
        dateMap.put("endTime", endDate);
        dateMap.put("pageIndex", pageNum);
        // queryType is 100 when the selected type equals the transfer_local string and 200 for any
        // other type.
        if (type.equals(getString(R.string.transfer_local))) {
            dateMap.put("queryType",100);
        } else {
            dateMap.put("queryType",200);

        }
        presenter.loadSwitchSignShipOrderList(dateMap, refreshType);
    }

    @Override
    public void loadSuccess(List<TransferRecordEntity> data) {
        // A non-empty page is appended to both the shown and the searchable list. An empty page
        // marks the end: pageNum returns to 1 and load-more stays disabled until a refresh with
        // data calls setNoMoreData(false).
        if (data != null && data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            listData.addAll(data);
            searchList.addAll(data);
        } else {
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();  //将不会再次触发加载更多事件
            smartRefresh.setNoMoreData(true);
        }
        tvSize.setText("共" + listData.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<TransferRecordEntity> data) {
        // A refresh replaces both lists with the new page.
        smartRefresh.finishRefresh(true);
        listData.clear();
        searchList.clear();
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(data);
            searchList.addAll(listData);
        } else {
            smartRefresh.setNoMoreData(true);
            // An empty page shows the empty state and blocks load-more.
            showLoadEmpty();
        }
        tvSize.setText("共" + listData.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String message) {
        // Both indicators are finished because this callback does not know whether a refresh or a
        // load-more failed.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        // Undoes onLoadMore's increment: a failure while loading page 3 leaves pageNum at 2, so
        // the next load-more asks for page 3 again. On a refresh pageNum is already 1 and stays
        // there.
        if (pageNum > 1) {
            pageNum--;
        }
        tvSize.setText("共" + listData.size() + "条记录");
        UIUtils.showMsg(getActivity() ,message);
    }

    @Override
    public void showError(String messsge) {
        super.showError(messsge);
        // Same rollback for the network failures the presenter reports through onFailure.
        if (pageNum > 1) {
            pageNum--;
        }
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // listData.remove(int) returns the removed record, and searchList.remove(Object) then
        // drops that record by equality, keeping both lists in step; adapterPosition indexes
        // listData, which may hold filtered rows.
        searchList.remove(listData.remove(adapterPosition));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String message) {
        super.submitFail(message);
        UIUtils.showMsg(getActivity() ,message);
    }
}
