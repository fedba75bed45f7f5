/*
 * Shows the direct-delivery waybills for the range from DateUtil.getTimesmorning to getTimesnight
 * and sends the chosen ones to the delivery-sign screen. When that screen returns code 200, the
 * signed rows are dropped from the lists. setUpData asks the presenter for page 1, and the
 * presenter answers through refreshSuccess or loadSuccess, which fill dataList and searchList.
 * Selection is kept as a flag on each SignEntity. After each change, selectedData is rebuilt from
 * the flagged rows of dataList, and the submit label and the all-toggle text follow from it.
 * Search refills dataList in place from searchList, so the adapter keeps the same list object.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.signdirect;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists direct-delivery waybills to sign. It has two modes: single mode, with a sign button per
 * row, and batch mode, with tabs and checkboxes. The adapter shows dataList, which may be narrowed
 * by search. searchList keeps every loaded row. selectedData holds the selected entries
 * from dataList.
 */
public class SignDirectActivity extends BaseSignActivity<SignDirectPresenter> implements SignDirectContract.View {
    /**
     * Built over dataList in setUpView. Tab switches swap its data between dataList and
     * selectedData, so click positions index whichever list tabType names.
     */
    SignAdapter adapter;
    /**
     * Set to the tapped row's position when its sign button is pressed.
     */
    int adapteritem;
    @Override
    public int getLayout() {
        return R.layout.activity_sass_sign;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // The view is attached only when injection supplied a presenter.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        // The adapter holds dataList itself, so later clear and addAll calls on dataList show up
        // after notifyDataSetChanged without passing it a new list.
        adapter = new SignAdapter(dataList);
        rvSignList.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cb_selector:
                    case R.id.ll_item:
                        // A row tap toggles selection in the list the adapter is showing: dataList
                        // on tab 0, selectedData on tab 1.
                        switch (tabType){
                            case 0:
                                //待签收
                                selectItem(dataList,position);
                                break;
                            case 1:
                                selectItem(selectedData,position);
                                //已选择
                                break;
                            default:
                                break;
                        }

                        break;
                    case R.id.bt_check:
                        //查看详情
                        ARouter.getInstance().build("/saas/modules/application/bill/details/BillDetailsActivity").withSerializable("param_arg1",(tabType == 1 ? selectedData : dataList).get(position).getShipNo()).navigation();
                        break;
                    case R.id.bt_sign:
                        //签收
                        adapteritem = position;
                        // The tapped row alone replaces the whole selection, so the sign screen
                        // gets a one-item list, and a 200 result removes only that row. Only this
                        // per-row path sends param_arg2 as true.
                        SignEntity entity = (tabType == 1 ? selectedData : dataList).get(position);
                        selectedData.clear();
                        selectedData.add(entity);
                        ARouter.getInstance().build("/saas/modules/application/sign/edit/deliverysign/SignDeliveryBatchActivity").withObject("param_arg0",selectedData).
                                withString("param_arg1","直送签收").withBoolean("param_arg2",true).navigation(SignDirectActivity.this,101);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        // refreshOrLoadData(1) marks this as a refresh, so the presenter replies through
        // refreshSuccess.
        startDate = DateUtil.getTimesmorning();
        endDate =  DateUtil.getTimesnight();
        refreshOrLoadData(1);
    }

    private void selectItem(List<SignEntity> list,int position){
        // In single mode (isShowButton true) taps do not select anything; rows there use their
        // sign button instead.
        if (isShowButton)
            return;
        if (list.get(position).isSelectStatus()){
            list.get(position).setSelectStatus(false);
        }else {
            list.get(position).setSelectStatus(true);
        }
        // After the flip, selectedData is rebuilt from dataList. On tab 1 this means an unticked
        // row drops out of selectedData and so vanishes from the shown list. The all-toggle label
        // is recomputed without changing the other rows' flags.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(),false);
        adapter.notifyDataSetChanged();
    }



    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_left:
                //签收
                tabType = 0;
                adapter.setNewData(dataList);
                vSearch.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right:
                //已选择
                if (selectedData.size()==0){
                    UIUtils.showMsg(this,"您还未选择运单！");
                    return;
                }
                tabType = 1;
                adapter.setNewData(selectedData);
                vSearch.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                initTab(tvTabRight);
                break;
            default:
                break;
        }
    }


    void onAllSelect(TextView tv){
        // With nothing loaded there is nothing to select, so only a message is shown.
        if (dataList.size() == 0){
            UIUtils.showMsg(this,getString(R.string.load_empty));
            return;
        }
        //全选
        onAllSelectStatusSwitch(!isAllSelectStatus(),true);
        onShowSelectedItem();
    }


    /**
     * 批量模式
     * */


    void onBatchModel(){
        String label = tvBatch.getText().toString();
        // The current label picks the switch. If it equals signBatch, batch mode opens with tabs,
        // the bottom bar and no row buttons; otherwise single mode returns. The label then flips
        // to the other text.
        if (label.equals(signBatch)){
            //批量按纽。
            llTab.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            isShowButton = false;
            // With refresh and load-more off, dataList changes in batch mode only through search
            // or a returned sign result.
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(false);

        }else {
            //单个模式
            llTab.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            isShowButton = true;
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadMore(true);
        }
        // Row flags are left as they are, so switching back to single mode keeps earlier
        // selections, and the submit label is recomputed from them.
        initShowModel();
        onShowSelectedItem();
        tvBatch.setText(label.equals(signBatch) ? signSing : signBatch);
    }

    /*******
     * 签收
     */

    void onSubmit(){
        //签收
        if (selectedData.size() > 0){
            // Sends the whole selection under request 101, so a 200 result removes every submitted
            // row.
            ARouter.getInstance().build("/saas/modules/application/sign/edit/deliverysign/SignDeliveryBatchActivity").withString("param_arg1","直送签收").
                    withObject("param_arg0",selectedData).navigation(this,101);
        }else {
            UIUtils.showMsg(this,"您还未选择运单！");
        }
    }

    /**
     * 初始化展示模式
     */
    private void initShowModel(){
        // Copies the current mode into each row of dataList. Rows in searchList that are hidden by
        // search keep their old flag.
        Observable.fromIterable(dataList).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                signEntity.setShowButton(isShowButton);
            }
        });
        adapter.notifyDataSetChanged();
    }


    /**
     * 全选 取消
     */
    private boolean  isAllSelectStatus(){
        // Comparing sizes works while selectedData holds only rows of dataList, which the rebuild
        // in onShowSelectedItem keeps. For example, 3 of 3 gives true, and 0 of 0 gives false.
        return selectedData.size() == dataList.size() && selectedData.size() != 0;
    }
    /**
     * 显示已选择
     */
    private void onShowSelectedItem(){
        // Rebuilds the selection in dataList order. Flagged rows hidden by search are left out
        // until the full list is restored.
        selectedData.clear();
        Observable.fromIterable(dataList).filter(new Predicate<SignEntity>() {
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
        // The count is added to the button text only when at least one row is selected.
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选"+selectedData.size() + "）" : "签收");
    }
    /**
     * @param updateEntities    是否更新所有条目的选择状态
     */
    private void onAllSelectStatusSwitch(boolean allSelectStatus, boolean updateEntities){
      // The label always follows allSelectStatus. Rows are rewritten and redrawn only when
      // updateEntities is true, as in onAllSelect; other callers pass false.
      tvAll.setText(allSelectStatus ? "取消" : "全选");
        if (updateEntities) {
            Observable.fromIterable(dataList).subscribe(new Consumer<SignEntity>() {
                @Override
                public void accept(SignEntity signEntity) throws Exception {
                    signEntity.setSelectStatus(allSelectStatus);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @param isRefresh     刷新标记
     */
    @Override
    public void refreshOrLoadData(int isRefresh){
        // pageNum is read after the superclass call. isRefresh is passed on unchanged so the
        // presenter can pick the callback.
        super.refreshOrLoadData(isRefresh);
        Map<String,Object> data = new HashMap<>();
        data.put("startTime",startDate);
        data.put("endTime",endDate);
        data.put("pageIndex",pageNum);
        presenter.loadDirectList(data,isRefresh);
    }

    /**
     * @param list    加载数据
     */
    @Override
    public void loadSuccess(List<SignEntity> list) {
        // A non-empty page is appended to both lists. An empty or null page ends paging and sets
        // pageNum back to 1.
        if (list != null && list.size() > 0){
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            dataList.addAll(list);
            searchList.addAll(list);
        }else {
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * @param list    刷新数据
     */
    @Override
    public void refreshSuccess(List<SignEntity> list) {
        smartRefresh.finishRefresh(true);
        // Both lists are replaced, and searchList is filled from dataList so both hold the same
        // entries.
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
        // The new rows get the current mode's button flag, selectedData is rebuilt from their
        // parsed flags, and the all-toggle label is recomputed.
        initShowModel();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(),false);
         adapter.notifyDataSetChanged();
    }

    /**
     * 加载失败数据
     */
    @Override
    public void loadFaild(String msg) {
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        // A failed page is rolled back by one, so the next load-more asks for the same page again;
        // pageNum never drops below 1.
        if (pageNum > 1) pageNum--;
        UIUtils.showMsg(this,msg);
    }
    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        // Same rollback as loadFaild, for empty bodies, transport errors and read errors reported
        // by the presenter.
        if (pageNum > 1) pageNum--;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 returns from the sign screen and the entry preview. On code 200 the selected entries
        // are removed from dataList and searchList by equality and the selection is emptied.
        if (requestCode == 101) {
            switch (resultCode) {
                case 200:
                    //删除数据
                    Observable.fromIterable(selectedData).subscribe(new Consumer<SignEntity>() {
                        @Override
                        public void accept(SignEntity signEntity) throws Exception {
                            dataList.remove(signEntity);
                            searchList.remove(signEntity);
                        }
                    });
                    // The rebuild after clearing adds back any other rows still flagged in
                    // dataList. After a per-row sign, earlier batch selections therefore reappear.
                    selectedData.clear();
                    adapter.notifyDataSetChanged();
                    onShowSelectedItem();
                    break;
                default:
                    break;
            }
        }else if (requestCode == 11){
            // Request 11 carries a scan result; an intent without extras is ignored.
            if (data == null)
                return;
            // 处理扫描结果
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                String result = bundle.getString("scan_result");
                // The raw scan text is turned into a ship number, and the preview is opened with
                // the same request code as the sign screen.
                String shipNo = AppUtils.onScanResultProcess(result);
                ARouter.getInstance().build("/saas/modules/application/bill/entry/BillEntryPreviewActivity").withString("param_arg2",shipNo).withString("param_arg0","直送签收").navigation(this,101);
            }
        }
    }
    /**
     * @param editable    回调文本
     */
    @Override
    public void onAfterTextChanged(Editable editable) {
        super.onAfterTextChanged(editable);
        // Empty text restores the full loaded list from searchList.
        if (!editable.toString().isEmpty()){
            //搜索关键字
            SearchKey(editable.toString());
        }else {
            dataList.clear();
            dataList.addAll(searchList);
            adapter.notifyDataSetChanged();
            // Rebuilding here lets flagged rows that the last search hid count as selected again.
            onShowSelectedItem();
        }
    }

    /**
     * @param key   关键字
     */
    public void SearchKey(String key){
        // Keeps the rows whose ship number, destination network or goods name contains the key as
        // a case-sensitive substring. For example, key A1 matches ship number XA12 but not xa12.
        dataList.clear();
        Observable.fromIterable(searchList).filter(new Predicate<SignEntity>() {
            @Override
            public boolean test(SignEntity signEntity) throws Exception {
                return signEntity.getShipNo().contains(key) || signEntity.getDestNetwork().contains(key)
                        || signEntity.getGoodsName().contains(key);
            }
        }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                dataList.add(signEntity);
            }
        });
        // selectedData is not rebuilt here, so it can still hold rows the filter hid until
        // onShowSelectedItem next runs.
        adapter.notifyDataSetChanged();
    }
}
