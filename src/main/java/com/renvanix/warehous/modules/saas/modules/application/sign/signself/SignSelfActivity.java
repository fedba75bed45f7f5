/*
 * Self-pickup signing screen on BaseSignActivity. Rows arrive page by page from the presenter for
 * a start/end window. They go into searchList, the full loaded set, and into dataList, the shown
 * set that search narrows. selectedData is rebuilt from each row's selectStatus flag in dataList.
 * A row can be signed alone with its button, or batch mode lets rows be ticked and submitted
 * together. Both paths open SignEditActivity with request code 101, and a 200 result removes the
 * sent rows from both lists.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signself;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.adapter.SignAdapter;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.modules.application.sign.base.BaseSignActivity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自提签收
 */
public class SignSelfActivity extends BaseSignActivity<SignSelfPresenter> implements SignSelfContract.View {

    /**
     * Shows either dataList or selectedData, as switched by onTabSelect.
     */
    SignAdapter adapter;
    /**
     * Position of the row whose sign button was last tapped. The click lambda's parameter of the
     * same name shadows it, hence the explicit SignSelfActivity.this.
     */
    int adapteritem;


    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

        adapter = new SignAdapter(dataList);
        rvSignList.setAdapter(adapter);
        adapter.openLoadAnimation();
        // Positions refer to the list the adapter currently shows, so each branch reads from
        // selectedData when tabType is 1 and from dataList otherwise.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, adapteritem) -> {
            switch (view.getId()) {
                case R.id.cb_selector:
                case R.id.ll_item:
                    switch (tabType) {
                        case 0:
                            selectItem(dataList, adapteritem);
                            break;
                        case 1:
                            selectItem(selectedData, adapteritem);
                            break;
                    }
                    break;
                case R.id.bt_check:
                    ARouter.getInstance().build("/saas/modules/application/bill/details/BillDetailsActivity")
                            .withSerializable("param_arg1", (tabType == 1 ? selectedData : dataList).get(adapteritem).getShipNo())
                            .navigation();
                    break;
                case R.id.bt_sign:
                    SignSelfActivity.this.adapteritem = adapteritem;
                    SignEntity entity = (tabType == 1 ? selectedData : dataList).get(adapteritem);
                    // Single signing replaces the whole selection with this one row, so
                    // SignEditActivity and the 101 result handler act on it alone; ticks set on
                    // other rows stay in their entities.
                    selectedData.clear();
                    selectedData.add(entity);
                    //跳转批量签收详情页
                    ARouter.getInstance().build("/saas/modules/application/sign/edit/SignEditActivity")
                            .withObject("param_arg0", selectedData)
                            .withString("param_arg1", "自提签收")
                            .withBoolean("param_arg2", true)
                            .navigation(SignSelfActivity.this, 101);
                    break;
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The window is set before the first load because refreshOrLoadData copies startDate and
        // endDate into the request.
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        refreshOrLoadData(1);
    }

    private void selectItem(List<SignEntity> list_data, int adapteritem) {
        // Ticking works only while isShowButton is false, which onBatchModel sets on entering
        // batch mode.
        if (isShowButton) return;
        if (list_data.get(adapteritem).isSelectStatus()) {
            list_data.get(adapteritem).setSelectStatus(false);
        } else {
            list_data.get(adapteritem).setSelectStatus(true);
        }
        // The selection is rebuilt from the flags, then only the all-select label is updated. On
        // the selected tab, unticking a row drops it from selectedData, the list on screen, so the
        // row disappears.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_left:
                tabType = 0;
                adapter.setNewData(dataList);
                vSearch.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right:
                // The selected tab is refused while nothing is ticked, so tab 1 never opens on an
                // empty list.
                if (selectedData.size() == 0) {
                    UIUtils.showMsg(this, "您还未选择运单！");
                    return;
                }
                tabType = 1;
                adapter.setNewData(selectedData);
                vSearch.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                initTab(tvTabRight);
                break;
        }
    }

    void onAllSelect(TextView tvAll) {
        if (dataList.size() == 0) {
            UIUtils.showMsg(this, getString(R.string.load_empty));
            return;
        }
        // Inverts the current state: with 5 of 5 rows ticked, every flag is cleared and the label
        // reads 全选; with 3 of 5, all rows are ticked and it reads 取消.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    void onBatchModel() {
        String text = tvBatch.getText().toString();
        // Matching signBatch means batch mode is being entered: tabs and the bottom bar appear,
        // row buttons hide, and refresh and load-more stop so the list cannot reload while rows
        // are ticked. The else branch undoes all of this.
        if (text.equals(signBatch)) {
            llTab.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            isShowButton = false;
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(false);
        } else {
            llTab.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            isShowButton = true;
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadMore(true);
        }
        initShowModel();
        onShowSelectedItem();
        tvBatch.setText(text.equals(signBatch) ? signSing : signBatch);
    }

    void onSubmit() {
        // Unlike the single-row path, the whole selection is sent and param_arg2 is not set.
        if (selectedData.size() > 0) {
            //跳转批量签收详情页
            ARouter.getInstance().build("/saas/modules/application/sign/edit/SignEditActivity")
                    .withString("param_arg1", "自提签收")
                    .withObject("param_arg0", selectedData)
                    .navigation(this, 101);
        } else {
            UIUtils.showMsg(this, "您还未选择运单！");
        }
    }

    private void initShowModel() {
        // Only entities currently in dataList get the new isShowButton value; rows filtered out by
        // search keep theirs until this runs while they are shown.
        Observable.fromIterable(dataList)
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity addReduceEntity) throws Exception {
                        addReduceEntity.setShowButton(isShowButton);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    private boolean isAllSelectStatus() {
        // selectedData is derived from dataList, so equal sizes mean every shown row is ticked;
        // two empty lists do not count, so 0 of 0 gives false.
        return (selectedData.size() == dataList.size() && selectedData.size() != 0);
    }


    private void onShowSelectedItem() {
        // Rebuilt in dataList order, so ticked rows hidden by a search drop out of the selection
        // while keeping their flag.
        selectedData.clear();
        Observable.fromIterable(dataList)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity signEntity) throws Exception {
                        return signEntity.isSelectStatus();
                    }
                }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                selectedData.add(signEntity);
            }
        });
        // For example, 3 selected rows give "签收（已选3）". No selection shows plain "签收".
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选" + selectedData.size() + "）" : "签收");
    }

    private void onAllSelectStatusSwitch(boolean selectStatus, boolean isUpdateEntity) {
        // With isUpdateEntity false only the label changes; selectItem and refreshSuccess pass the
        // current state this way.
        tvAll.setText(selectStatus ? "取消" : "全选");
        if (isUpdateEntity) {
            Observable.fromIterable(dataList)
                    .subscribe(new Consumer<SignEntity>() {
                        @Override
                        public void accept(SignEntity signEntity) throws Exception {
                            signEntity.setSelectStatus(selectStatus);
                        }
                    });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshOrLoadData(int refreshStatus) {
        // super runs before the map is built, so pageIndex takes pageNum as the base class leaves
        // it.
        super.refreshOrLoadData(refreshStatus);
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", startDate);
        map.put("endTime", endDate);
        map.put("pageIndex", pageNum);
        presenter.loadSignSelfList(map, refreshStatus);
    }

    @Override
    public void loadSuccess(List<SignEntity> list) {
        // A non-empty page is appended to both lists and given the current button mode; an empty
        // page resets pageNum to 1 and marks the end of data.
        if (list != null && list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            dataList.addAll(list);
            searchList.addAll(list);
            initShowModel();
        } else {
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<SignEntity> list) {
        smartRefresh.finishRefresh(true);
        // A refresh replaces both lists, then the selection and the all-select label are
        // recomputed, so no row from the old data stays in selectedData.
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
        initShowModel();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String msg) {
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        // Rolls the page counter back by one but never below 1: a failed load at page 3 leaves
        // pageNum at 2.
        if (pageNum > 1) pageNum--;
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        if (pageNum > 1) pageNum--;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Result 200 removes each sent row from both lists by equals, then clears and
                // recomputes the selection so the submit label resets.
                if (resultCode == 200) {
                    Observable.fromIterable(selectedData)
                            .subscribe(new Consumer<SignEntity>() {
                                @Override
                                public void accept(SignEntity signEntity) throws Exception {
                                    dataList.remove(signEntity);
                                    searchList.remove(signEntity);
                                }
                            });
                    selectedData.clear();
                    adapter.notifyDataSetChanged();
                    onShowSelectedItem();
                }

                break;
            // The scan text goes through AppUtils.onScanResultProcess and opens the preview with
            // request code 101, so a 200 from the preview also runs the removal branch above on
            // whatever selectedData holds.
            case 11:
                if (data == null) return;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String scanResult = bundle.getString("scan_result");
                    String shipNo = AppUtils.onScanResultProcess(scanResult);
                    ARouter.getInstance().build("/saas/modules/application/bill/entry/BillEntryPreviewActivity")
                            .withString("param_arg0", "签收")
                            .withString("param_arg2", shipNo)
                            .navigation(this, 101);
                }
                break;

        }
    }

    @Override
    public void onAfterTextChanged(Editable editable) {
        super.onAfterTextChanged(editable);
        // Empty text restores dataList from searchList and recomputes the selection; the same
        // entity objects come back, so their ticks survive a search.
        if (!editable.toString().isEmpty()) {
            SearchKey(editable.toString());
        } else {
            dataList.clear();
            dataList.addAll(searchList);
            adapter.notifyDataSetChanged();
            onShowSelectedItem();
        }
    }

    public void SearchKey(String str) {
        // Keeps rows whose ship number, destination network or sign-type text contains the key,
        // case-sensitively; for example "A12" matches ship number "SA123". The matches are the
        // same instances, so their flags carry over, and selectedData is not rebuilt here.
        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity signEntity) throws Exception {
                        return (signEntity.getShipNo().contains(str) ||
                                signEntity.getDestNetwork().contains(str) ||
                                signEntity.getSignTypeStr().contains(str));
                    }
                }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                dataList.add(signEntity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sass_sign;
    }

}
