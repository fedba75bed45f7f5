/*
 * Shows a paged, searchable list of transfer bills for the chosen type and date range, loading
 * pages through TransferStockPresenter and receiving them through the contract's View callbacks.
 * refreshOrLoadData builds the query: loadType 1 resets pageNum and ends in refreshSuccess, which
 * replaces both lists, while loadType 2 ends in loadSuccess, which appends to them. Search text
 * filters searchList into listData, and listData is what the adapter draws. Tapping a row's
 * transfer button opens the edit screen and remembers that row, and an EventBus event of type -1
 * later removes it from both lists.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.stcok;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.saas.adapter.TransferStockAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.modules.application.transfer.base.TransferBaseFragment;
import com.renvanix.warehous.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc  : 中转入库
 * </pre>
 */

public class TransferStockFragment extends TransferBaseFragment<TransferStockPresenter>
        implements TransferStockContract.View {
    /**
     * listData is the list the adapter shows. searchList is the source for search filtering.
     * refreshSuccess resets it and loadSuccess appends each page loaded after it.
     */
    List<BillEntity> listData = new ArrayList<>();
    List<BillEntity> searchList = new ArrayList<>();
    /**
     * Built over listData in initView, so changes to listData appear after notifyDataSetChanged.
     */
    TransferStockAdapter adapter;
    /**
     * Position of the row whose transfer button was tapped last; refersh removes the row at this
     * index.
     */
    int itemIndex;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // EventBus throws if the same subscriber registers twice, and this callback can run again
        // when the view is recreated, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Without an injected presenter, no request is sent and the loading state is never shown.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        showLoading();
        refreshOrLoadData(1);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new TransferStockAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request so pageIndex asks for the next page;
                // showError steps it back if that request fails.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters the list; clearing the box copies every loaded bill from
                // searchList back into listData.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_transfer) {
                    // Opens the edit screen with the current type and the tapped bill, using
                    // request code 101.
                    ARouter.getInstance().build("/saas/modules/application/transfer/edit/TransferActivity")
                            .withString("param_arg1", type)
                            .withSerializable("param_arg2", listData.get(position))
                            .navigation(getActivity(), 101);
                    // Stored so that refersh knows which row to drop once the transfer has been
                    // made.
                    itemIndex = position;
                }


            }
        });
    }


    private void SearchKey(String s) {
        // listData is cleared first, and then refilled. The filter has no scheduler, so it runs on
        // this thread and is done before notifyDataSetChanged.
        listData.clear();

        Observable.fromIterable(searchList).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity entity) throws Exception {
                // The match is a case-sensitive substring test on ship number, destination network
                // or goods name. For example, "A1" keeps any bill whose ship number contains "A1",
                // even if its other fields do not.
                return entity.getShipNo().contains(s) || entity.getDestNetwork().contains(s) || entity.getGoodsName().contains(s);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity entity) throws Exception {
                listData.add(entity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getType(String type) {
        super.getType(type);
        refreshOrLoadData(1);
    }

    @Override
    public void getDate(DateEntity dateEntity) {
        super.getDate(dateEntity);
        refreshOrLoadData(1);
    }

    private void refreshOrLoadData(final int loadType) {
        // Only a refresh resets the page to 1; for loadType 2, onLoadMore has already advanced
        // pageNum.
        if (loadType == 1) {
            pageNum = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        params.put("pageIndex", pageNum);
        // The local list is used only when type equals the transfer_local string; any other type
        // loads the destination list.
        if (type.equals(getString(R.string.transfer_local))) {
            presenter.loadLocalOrderList(params, loadType);
        } else {
            presenter.loadDestOrderList(params, loadType);
        }
    }

    @Override
    public void loadSuccess(List<BillEntity> data) {
        // A non-empty page is appended to both lists and turns load-more back on.
        if (data != null && data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            this.listData.addAll(data);
            searchList.addAll(data);
        } else {
            // An empty or null page resets pageNum to 1 and shows the no-more-data footer.
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        tvSize.setText("共" + listData.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<BillEntity> data) {
        smartRefresh.finishRefresh(true);
        // Both lists are emptied before the refill, so a refresh replaces the list instead of
        // appending to it.
        listData.clear();
        searchList.clear();
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(data);
            searchList.addAll(listData);
        } else {
            smartRefresh.setNoMoreData(true);
            // An empty first page switches the screen to its empty state.
            showLoadEmpty();
        }
        tvSize.setText("共" + listData.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String msg) {
        // Both indicators are finished because the failure may come from either a refresh or a
        // load-more.
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // This rolls back the increment from onLoadMore: if page 3 fails, pageNum returns to 2,
        // and the next load-more asks for page 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refersh(EventBusEntity entity) {
        // listData.remove(int) returns the removed bill, and searchList then drops the first
        // element equal to it, so both lists stay in step.
        if (entity.getEntityType() == -1) {
            searchList.remove(listData.remove(itemIndex));
        }
        // The count and the list are redrawn for every event type, not only -1.
        tvSize.setText("共" + listData.size() + "条记录");
        adapter.notifyDataSetChanged();
    }
}
