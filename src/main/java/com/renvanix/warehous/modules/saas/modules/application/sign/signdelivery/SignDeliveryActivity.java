/*
 * Lists the current day's delivery-sign waybills in pages, lets the user pick one or many, and
 * sends the picks to a batch sign screen; rows signed there are removed when it returns. Loading
 * runs from refreshOrLoadData through the presenter to refreshSuccess or loadSuccess, which fill
 * dataList (the rows shown) and searchList (the unfiltered copy that search restores from). After
 * each selection change, onShowSelectedItem rebuilds selectedData from the select flags on the
 * entities in dataList. tabType decides whether the adapter shows dataList (0) or selectedData
 * (1). isShowButton separates single mode, with per-row buttons and no selecting, from batch mode,
 * with selecting on and refresh off.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdelivery;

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
 * 送货签收
 */
public class SignDeliveryActivity extends BaseSignActivity<SignDeliveryPresenter> implements SignDeliveryContract.View {

    /**
     * One adapter serves both tabs; onTabSelect swaps its backing list between dataList and
     * selectedData with setNewData.
     */
    SignAdapter adapter;
    /**
     * Position of the row whose sign button was last tapped, recorded by the item click handler.
     */
    int adapteritem;


    @Override
    protected void setUpModel() {
        // Injection must come first so the presenter field is filled; the view is attached only if
        // injection supplied a presenter.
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
        // The lambda's adapteritem parameter shadows the field and indexes whichever list the
        // adapter currently shows.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, adapteritem) -> {
            switch (view.getId()) {
                case R.id.cb_selector:
                case R.id.ll_item:
                    // On tab 1 the adapter shows selectedData, so the position must be looked up
                    // there and not in dataList.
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
                    // Opens the bill details page for the tapped row's ship number.
                    ARouter.getInstance().build("/saas/modules/application/bill/details/BillDetailsActivity")
                            .withSerializable("param_arg1", (tabType == 1 ? selectedData : dataList).get(adapteritem).getShipNo())
                            .navigation();
                    break;
                case R.id.bt_sign:
                    // Written with the outer this because the lambda parameter of the same name
                    // hides the field.
                    SignDeliveryActivity.this.adapteritem = adapteritem;
                    SignEntity entity = (tabType == 1 ? selectedData : dataList).get(adapteritem);
                    // A single sign reuses selectedData as a one-item batch, so the request-101
                    // result handler removes exactly this entity once signing succeeds.
                    selectedData.clear();
                    selectedData.add(entity);
                    //跳转批量签收详情页
                    ARouter.getInstance().build("/saas/modules/application/sign/edit/deliverysign/SignDeliveryBatchActivity")
                            .withObject("param_arg0", selectedData)
                            .withString("param_arg1", "送货签收")
                            .withBoolean("param_arg2", true)
                            .navigation(SignDeliveryActivity.this, 101);
                    break;
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        // The query range runs from the start to the end of today, and refresh status 1 makes the
        // presenter answer with refreshSuccess.
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        refreshOrLoadData(1);
    }

    private void selectItem(List<SignEntity> list_data, int adapteritem) {
        // Taps cannot select anything while per-row buttons are shown, which is single mode.
        if (isShowButton) return;
        if (list_data.get(adapteritem).isSelectStatus()) {
            list_data.get(adapteritem).setSelectStatus(false);
        } else {
            list_data.get(adapteritem).setSelectStatus(true);
        }
        // Passing false only updates the select-all label. For example, with 3 rows where the
        // third is the last one selected, isAllSelectStatus becomes true and the label switches to
        // its cancel text.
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
                // The selected tab is refused while nothing is selected, so tab 1 never shows an
                // empty list from here.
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

    /**
     * Inverts the whole selection: all selected clears every flag, anything less sets every flag.
     * The entities are updated before onShowSelectedItem so the rebuild sees the new flags.
     */
    void onAllSelect(TextView tvAll) {
        if (dataList.size() == 0) {
            UIUtils.showMsg(this, getString(R.string.load_empty));
            return;
        }
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    void onBatchModel() {
        // The label's current text decides the mode: reading signBatch enters batch mode, anything
        // else returns to single mode, and the label then flips.
        String text = tvBatch.getText().toString();
        if (text.equals(signBatch)) {
            llTab.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            isShowButton = false;
            // Refresh and paging stay off while selecting because refreshSuccess replaces
            // dataList, and the select flags it holds, with fresh entities.
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(false);
        } else {
            llTab.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            isShowButton = true;
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadMore(true);
        }
        // Pushes isShowButton into every entity so the adapter shows or hides the per-row buttons.
        initShowModel();
        onShowSelectedItem();
        tvBatch.setText(text.equals(signBatch) ? signSing : signBatch);
    }

    /**
     * Sends the whole current selection to the batch sign page under request 101. Unlike the
     * per-row sign path, it passes no param_arg2.
     */
    void onSubmit() {
        if (selectedData.size() > 0) {
            //跳转批量签收详情页
            ARouter.getInstance().build("/saas/modules/application/sign/edit/deliverysign/SignDeliveryBatchActivity")
                    .withString("param_arg1", "送货签收")
                    .withObject("param_arg0", selectedData)
                    .navigation(this, 101);
        } else {
            UIUtils.showMsg(this, "您还未选择运单！");
        }
    }

    private void initShowModel() {
        Observable.fromIterable(dataList)
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity addReduceEntity) throws Exception {
                        addReduceEntity.setShowButton(isShowButton);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    /**
     * True only when every shown row is selected and there is at least one row. For example, 5 of
     * 5 gives true and 0 of 0 gives false. This depends on selectedData holding only entities
     * taken from dataList.
     */
    private boolean isAllSelectStatus() {
        return (selectedData.size() == dataList.size() && selectedData.size() != 0);
    }


    private void onShowSelectedItem() {
        // Rebuilds the selection in dataList order from the entity flags. Rows hidden by a search
        // are not in dataList, so they drop out of selectedData.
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
        // The button shows the count, for example 2 selected gives the sign label followed by the
        // selected count 2.
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选" + selectedData.size() + "）" : "签收");
    }

    /**
     * selectStatus sets the label, and isUpdateEntity also writes that flag into every entity in
     * dataList; with false, only the label changes.
     */
    private void onAllSelectStatusSwitch(boolean selectStatus, boolean isUpdateEntity) {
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
        super.refreshOrLoadData(refreshStatus);
        // The presenter reads these values back by the same key names when it builds the request
        // body.
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", startDate);
        map.put("endTime", endDate);
        map.put("pageIndex", pageNum);
        presenter.loadSignDeliveryList(map, refreshStatus);
    }

    @Override
    public void loadSuccess(List<SignEntity> list) {
        // A non-empty page is appended to both lists. An empty or null page marks the end of the
        // data and resets pageNum to 1.
        if (list != null && list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            dataList.addAll(list);
            searchList.addAll(list);
        } else {
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSuccess(List<SignEntity> list) {
        // A refresh replaces both lists. The new entities then get the button mode again, and the
        // selection and select-all label are recomputed from their flags.
        smartRefresh.finishRefresh(true);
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
        // Steps the page index back so the next load-more asks for the same page again, never
        // going below 1. For example, a failed page 3 leaves pageNum at 2.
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
                // Result 200 from the batch sign page means the selected entities were signed, so
                // they are removed from both the shown and the unfiltered lists.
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
            // Request 11 returns scanner output. AppUtils turns the raw text into a ship number,
            // and the preview page it opens reports back under request 101. A null intent or null
            // extras is ignored.
            case 11:
                if (data == null) return;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String scanResult = bundle.getString("scan_result");
                    String shipNo = AppUtils.onScanResultProcess(scanResult);
                    ARouter.getInstance().build("/saas/modules/application/bill/entry/BillEntryPreviewActivity")
                            .withString("param_arg0", "送货签收")
                            .withString("param_arg2", shipNo)
                            .navigation(this, 101);
                }
                break;

        }
    }

    @Override
    public void onAfterTextChanged(Editable editable) {
        super.onAfterTextChanged(editable);
        // Non-empty text filters the list. Empty text restores every row from searchList and
        // rebuilds the selection from their flags.
        if (!editable.toString().isEmpty()) {
            SearchKey(editable.toString());
        } else {
            dataList.clear();
            dataList.addAll(searchList);
            adapter.notifyDataSetChanged();
            onShowSelectedItem();
        }
    }

    /**
     * Rebuilds dataList from searchList with rows whose ship number, destination network or sign
     * type text contains the key as a case-sensitive substring.
     */
    public void SearchKey(String str) {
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
