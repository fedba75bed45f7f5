/*
 * Shows a paged list of waybills awaiting receipt signing, with single signing and a batch mode
 * that selects waybills by checkbox, and sends the chosen waybills to a signing screen. The
 * presenter delivers pages to refreshSuccess or loadSuccess, which fill dataList and its
 * unfiltered copy searchList; the search box filters searchList back into dataList.
 * onShowSelectedItem rebuilds selectedData from the selection flag on each dataList entry, so the
 * flags on the entities hold the selection. A result of 200 from the signing screen removes the
 * selected entries from both lists.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signreceipt;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import java.util.List;

public class SignReceiptActivity extends BaseSignActivity<SignReceiptPresenter> implements SignReceiptContract.View {
    /**
     * Adapter built over dataList; the right tab points it at selectedData instead.
     */
    SignAdapter adapter;
    /**
     * Position of the row whose sign button was last pressed.
     */
    int adapteritem;

    @Override
    public int getLayout() {
        return R.layout.activity_sass_sign;
    }

    @Override
    protected void setUpModel() {
        // Injection must run first because the presenter arrives through it; without a presenter
        // the view is never attached.
        activityComponent.inject(this);
        if (this.presenter == null) {
            return;
        }
        this.presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        // Because the adapter wraps dataList itself, in-place changes to dataList followed by
        // notifyDataSetChanged are enough to redraw.
        adapter = new SignAdapter(dataList);
        rvSignList.setAdapter(adapter);
        adapter.openLoadAnimation();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.bt_check://查看
                        // On tab 1 the rows come from selectedData, so the position must index
                        // that list rather than dataList.
                        ARouter.getInstance().build("/saas/modules/application/bill/details/BillDetailsActivity")
                                .withSerializable("param_arg1",(tabType == 1 ? selectedData : dataList).get(position).getShipNo())
                                .navigation();
                        break;
                    case R.id.bt_sign://签收
                        adapteritem = position;
                        // The entity is read before selectedData is cleared because on tab 1 it
                        // comes from that same list.
                        SignEntity entity = (tabType == 1 ? selectedData : dataList).get(position);
                        // Replaces any batch selection with this one waybill; request code 101
                        // sends the outcome to onActivityResult, which removes it after a 200
                        // result.
                        selectedData.clear();
                        selectedData.add(entity);
                        ARouter.getInstance().build("/saas/modules/application/edit/receiptsign/SignReceiptBatchActivity")
                                .withObject("param_arg0",selectedData)
                                .navigation(SignReceiptActivity.this,101);
                        break;
                    case R.id.ll_item://操作批量签收状态
                    case R.id.cb_selector:
                        // Tab 0 toggles the flag through dataList and tab 1 through selectedData;
                        // both lists hold entities taken from dataList, so either way the flag
                        // seen by onShowSelectedItem changes.
                        switch (tabType){
                            case 0://批量签收模块
                                selectItem(dataList,position);
                                break;
                            case 1://签收模块
                                selectItem(selectedData,position);
                                break;
                        }
                        break;
                }
            }
        });
    }




    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The first load uses the range from DateUtil.getTimesmorning and getTimesnight and
        // loadType 1, so the result arrives in refreshSuccess.
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        refreshOrLoadData(1);
    }



    /**
     * Selection only works in batch mode; while isShowButton is true, taps are ignored. Otherwise
     * it flips the flag, rebuilds selectedData and updates the select-all label without touching
     * other flags. Example: with 2 of 3 selected, tapping the third gives 3 of 3, so the label
     * turns to "取消".
     */
    private void selectItem(List<SignEntity> list, int position) {
        if(isShowButton){
            return;
        }else {
            if (list.get(position).isSelectStatus()){
                list.get(position).setSelectStatus(false);
            }else {
                list.get(position).setSelectStatus(true);
            }
            onShowSelectedItem();
            onAllSelectStatusSwitch(isAllSelectStatus(),false);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The left tab shows the full list with search and select-all. The right tab shows only
     * selectedData and refuses to open when nothing is selected, leaving tabType unchanged.
     */
    void onTabSelect(View view) {
        switch (view.getId()){
            case R.id.tv_tab_left://批量签收
                tabType = 0;
                adapter.setNewData(dataList);
                vSearch.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right://签收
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
     * Flips every flag at once: if all are selected it clears them, otherwise it selects all. An
     * empty list only shows the empty message.
     */
    void onAllSelect(TextView view) {
        if (dataList.size() == 0) {
            UIUtils.showMsg(this, getString(R.string.load_empty));
            return;
        }
        onAllSelectStatusSwitch(!isAllSelectStatus(),true);
        onShowSelectedItem();
    }

    /**
     * The current label decides the direction. Entering batch mode hides the per-row buttons
     * (isShowButton false) and turns off pull-to-refresh and load-more, so the list cannot change
     * under a selection. Leaving reverses this. The label is then swapped between signBatch and
     * signSing.
     */
    void onBatchModel() {
        String content=tvBatch.getText().toString();
        if (content.equals(signBatch)){
            llTab.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            isShowButton = false;
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(false);
        }else {
            llTab.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            isShowButton = true;
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadMore(true);
        }
        initShowModel();
        onShowSelectedItem();
        tvBatch.setText(content.equals(signBatch)?signSing:signBatch);

    }

    /**
     * Opens the signing screen for the whole selection under request code 101; with nothing
     * selected it only shows a message.
     */
    void onSubmit() {
        if(selectedData.size()>0){
            ARouter.getInstance().build("/saas/modules/application/edit/receiptsign/SignReceiptBatchActivity")
                    .withObject("param_arg0",selectedData)
                    .navigation(SignReceiptActivity.this,101);
        }else {
            UIUtils.showMsg(this,"您还未选择运单！");
        }
    }


    /**
     * Copies the current mode onto every dataList entry so that rows show or hide their buttons;
     * entries added later get it only when this runs again.
     */
    private void initShowModel(){
        Observable.fromIterable(dataList)
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity signEntity) throws Exception {
                        signEntity.setShowButton(isShowButton);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    /**
     * True only when every loaded entry is selected; 3 of 3 gives true, 2 of 3 false, and 0 of 0
     * false so an empty list never reads as all selected.
     */
    private boolean isAllSelectStatus(){
        return selectedData.size()==dataList.size() && selectedData.size()!=0;
    }

    /**
     * Example: 5 entries with 2 flagged leave selectedData holding those 2, and the submit button
     * reads "签收（已选2）"; with none flagged it reads "签收".
     */
    private void onShowSelectedItem(){
        selectedData.clear();
        Observable.fromIterable(dataList)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity signEntity) throws Exception {
                        return signEntity.isSelectStatus();
                    }
                })
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity signEntity) throws Exception {
                        selectedData.add(signEntity);
                    }
                });

        btSubmit.setText(selectedData.size()>0?"签收（已选"+selectedData.size()+"）":"签收");
    }

    /**
     * The label always follows isAll, but the entity flags are written only when isSetAll is true,
     * so callers that merely sync the label pass false.
     */
    private void onAllSelectStatusSwitch(boolean isAll,boolean isSetAll){
        tvAll.setText(isAll?"取消":"全选");

        if (isSetAll){
            Observable.fromIterable(dataList)
                    .subscribe(new Consumer<SignEntity>() {
                        @Override
                        public void accept(SignEntity signEntity) throws Exception {
                            signEntity.setSelectStatus(isAll);
                        }
                    });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshOrLoadData(int loadType) {
        // The base implementation runs first; the request then uses pageNum as that leaves it, and
        // loadType decides whether the presenter calls refreshSuccess or loadSuccess.
        super.refreshOrLoadData(loadType);
        presenter.loadBackGetToSignList(startDate,endDate,pageNum,loadType);
    }

    @Override
    public void loadSuccess(List<SignEntity> list) {
        // A non-empty page is appended to both lists. An empty or null page resets pageNum to 1
        // and marks the end of the data.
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
        // A refresh replaces both lists, then reapplies the button mode to the new entries,
        // rebuilds the selection from their flags and syncs the select-all label.
        smartRefresh.finishRefresh(true);
        dataList.clear();
        searchList.clear();
        if (list.size() > 0){
            smartRefresh.setNoMoreData(false);
            dataList.addAll(list);
            searchList.addAll(dataList);
        }else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }

        initShowModel();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(),false);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadFaild(String msg) {
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        // Steps the page back after a failed request and keeps it at least 1; for example 3
        // becomes 2, while 1 stays 1.
        if (pageNum > 1) pageNum--;
        UIUtils.showMsg(this,msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        if (pageNum > 1) pageNum--;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 comes from the signing and preview screens; only result code 200 counts as
        // success.
        if(requestCode == 101){
            //签收成功后从列表中移除已签收运单
            if (resultCode == 200){
                // List.remove matches by equals, so each signed entity disappears from both the
                // shown list and the search copy.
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
                // selectedData was just cleared; this rebuilds it from the flags still set on the
                // remaining entries and refreshes the button count.
                onShowSelectedItem();
            }
        }else if(requestCode==11){
            //扫码结果
            if (data==null) return;
            // A scan returns its text under "scan_result"; with no intent or no extras nothing
            // happens.
            Bundle bd = data.getExtras();
            if (bd == null) return;
            String shipNo=  bd.getString("scan_result");
            // The scanned number is normalised by AppUtils.onScanResultProcess and opened in the
            // preview screen. That screen also uses request 101, so a 200 result from it runs the
            // removal branch on the current selectedData.
            shipNo = AppUtils.onScanResultProcess(shipNo);
            ARouter.getInstance().build("/saas/modules/application/bill/entry/BillEntryPreviewActivity")
                    .withString("param_arg2",shipNo)
                    .withString("param_arg0","回单签收")
                    .navigation(this,101);
        }
    }

    @Override
    public void onAfterTextChanged(Editable editable) {
        super.onAfterTextChanged(editable);
        // Non-empty text filters the list. Cleared text restores the full list from searchList and
        // rebuilds the selection, since entries hidden by the filter may still carry flags.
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
     * Matches the key as a case-sensitive substring of ship number, destination network or goods
     * name, always filtering from the full searchList; for example "A1" matches "SA12". The
     * selection is not rebuilt here.
     */
    public void SearchKey(String key) {
        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity item) throws Exception {
                        return item.getShipNo().contains(key) || item.getDestNetwork().contains(key) || item.getGoodsName().contains(key);
                    }
                })
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity item) throws Exception {
                        dataList.add(item);
                    }
                });
        adapter.notifyDataSetChanged();

    }
}
