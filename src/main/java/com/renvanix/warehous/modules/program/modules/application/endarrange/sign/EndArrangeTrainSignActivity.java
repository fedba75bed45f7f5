/*
 * Lists the waybills still awaiting delivery sign-off for one id, and lets the user search, select
 * and adjust rows before sending the selection to a batch-sign screen. setUpData asks the
 * presenter for the list, and requestListSuccess turns each reply row into a SignEntity, sets
 * default collection flags and keeps only rows not yet at status "送货签收". Selection is stored on
 * each row's selectStatus, and onShowSelectedItem rebuilds selectedData from listData after every
 * change. onSubmit posts selectedData as a sticky EventBus event before navigating, and
 * onActivityResult drops the signed rows once that screen returns RESULT_OK.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.EndArrangeTrainSignAdapter;
import com.renvanix.warehous.modules.program.entity.ImgEntity;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * ClassName:行包运输签收组件<br/>
 * @route /program/modules/application/endarrange/sign/EndArrangerTrainSignActivity
 */
@Route(path = "/program/modules/application/endarrange/sign/EndArrangerTrainSignActivity")
public class EndArrangeTrainSignActivity extends BaseActivity<EndArrangeTrainSignPresenter> implements EndArrangeTrainSignContract.View {

    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;

    /**
     * Id the list is loaded for, read from the Intent extra "vid", not "shid".
     */
    @Autowired(name = "vid")
    String shid;

    @BindView(R.id.tv_tab_left)
    TextView tvTabLeft;
    @BindView(R.id.tv_tab_right)
    TextView tvTabRight;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.vSearch)
    SearchBar vSearch;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    /**
     * Text color that initTab gives both tabs before marking one active.
     */
    @BindColor(R.color.orange)
    int baseTextColor;
    /**
     * Text color that initTab gives the active tab.
     */
    @BindColor(R.color.orange_dark)
    int defaultColor;

    /**
     * Rows shown on the all tab. The adapter is built on this same list object, so in-place
     * changes show after notifyDataSetChanged.
     */
    private List<SignEntity> listData = new ArrayList<>();
    /**
     * Rows of listData whose selectStatus is true, rebuilt by onShowSelectedItem; the selected tab
     * shows this list.
     */
    private List<SignEntity> selectedData = new ArrayList<>();
    /**
     * Unfiltered rows from the last load. Searching filters from here, and an empty query restores
     * listData from it.
     */
    private List<SignEntity> searchList = new ArrayList<>();
    private EndArrangeTrainSignAdapter adapter;
    private int tabType = 0; //0为全部列表，1为已选列表
    private int item;

    @Override
    public int getLayout() {
        return R.layout.activity_end_arrange_train_sign;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpData(@Nullable Bundle savedInstanceState) {
        showLoading();
        // The reply lands in requestListSuccess or requestListFail.
        presenter.loadSHList(shid);
    }


    @Override
    protected void setUpView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVehicleList.setLayoutManager(layoutManager);
        adapter = new EndArrangeTrainSignAdapter(listData);
        rvVehicleList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the same id, and requestListSuccess rebuilds both lists
                // from the reply.
                presenter.loadSHList(shid);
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
                // Non-empty text filters searchList into listData. Clearing the text restores
                // every loaded row, redraws only when the all tab is active, and recomputes the
                // selection.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString(), searchList);
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    if (tabType == 0) {
                        adapter.setNewData(listData);
                    }
                    onShowSelectedItem();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list the current tab shows, so rows are looked up in
                // selectedData on the selected tab and in listData otherwise.
                final List<SignEntity> rows = tabType == 1 ? selectedData : listData;
                switch (view.getId()) {
                    case R.id.bt_checkpic:
                        // Opens CheckPicActivity for this row's FTID with picture type "送货签收".
                        // Request code 200 has no branch in onActivityResult.
                        ARouter.getInstance().build("/program/modules/endarrange/sign/CheckPicActivity").withString("imgType", "送货签收").withString("vid", rows.get(position).getFTID()).navigation(EndArrangeTrainSignActivity.this, 200);
                        break;
                    case R.id.bt_pic:
                        // Opens the comprehensive image route with the same type and FTID under
                        // the keys param_arg0 and param_arg1.
                        ARouter.getInstance().build("/program/modules/comprehensive/img/callBackKepponService/ComprehensiveActivity").withString("param_arg0", "送货签收").withString("param_arg1", rows.get(position).getFTID()).navigation(EndArrangeTrainSignActivity.this, 200);
                        break;
                    case R.id.cb_selector:
                    case R.id.ll_item:
                        // Rows in selectedData are the same objects as in listData, so toggling on
                        // either tab changes the shared row.
                        switch (tabType) {
                            case 0:
                                selectItem(listData, position);
                                break;
                            case 1:
                                selectItem(selectedData, position);
                                break;
                        }
                        break;
                    case R.id.bt_check:
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity").withSerializable("param_arg0", rows.get(position).getFTID()).navigation();
                        break;
                    case R.id.ll_sk_fcod:
                        // Flips the HkhsStatus flag between 0 and 1 (1 - 0 = 1, 1 - 1 = 0);
                        // requestListSuccess may preset it.
                        rows.get(position).setHkhsStatus(1 - rows.get(position).getHkhsStatus());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_sk_fcarry:
                        // The same flip for SkStatus, the delivery-fee flag that
                        // requestListSuccess may preset.
                        rows.get(position).setSkStatus(1 - rows.get(position).getSkStatus());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_edit: {
                        // Passes the current freight, the freight saved at load in OldFCarray and
                        // FBasic to the edit dialog; the callback writes the new amount back.
                        BillUtils.editFCarry(context, rows.get(position).getFCarry(), rows.get(position).getOldFCarray(), rows.get(position).getFBasic(), new BillUtils.billEditFreightCollectionInterface() {
                            @Override
                            public void callBack(double money) {
                                // The row is looked up again when the callback fires, so the list
                                // and position must still match the tapped row.
                                rows.get(position).setFCarry(money);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    break;
                }
            }
        });

    }

    /**
     * Rebuilds listData in place with the rows from searchList whose FTID, LEndSite, FName,
     * CsigTel, CsigPhone or Csige contains key as a case-sensitive substring. With nothing loaded
     * it clears the search box and shows the no-data message instead. The RxJava chain has no
     * scheduler, so it runs synchronously and listData is complete before the redraw.
     */
    private void SearchKey(String key, List<SignEntity> searchList) {
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
        } else {
            listData.clear();
            Observable.fromIterable(searchList)
                    .filter(new Predicate<SignEntity>() {
                        @Override
                        public boolean test(SignEntity signEntity) throws Exception {
                            // Each field is read without a null check, so every one must be
                            // non-null for the row to be tested.
                            return signEntity.getFTID().contains(key) || signEntity.getLEndSite().contains(key)
                                    || signEntity.getFName().contains(key) || signEntity.getCsigTel().contains(key)
                                    || signEntity.getCsigPhone().contains(key) || signEntity.getCsige().contains(key);
                        }
                    }).subscribe(new Consumer<SignEntity>() {
                @Override
                public void accept(SignEntity signEntity) throws Exception {
                    listData.add(signEntity);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips one row's selectStatus, then rebuilds selectedData and the submit label and updates
     * only the all/cancel label. Example: with 3 rows shown and 2 selected, selecting the third
     * makes isAllSelectStatus true and the label reads 取消.
     */
    private void selectItem(List<SignEntity> data, int position) {
        if (data.get(position).isSelectStatus()) {
            data.get(position).setSelectStatus(false);
        } else {
            data.get(position).setSelectStatus(true);
        }
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * The left tab shows listData with the select-all control. The right tab shows selectedData
     * and hides that control, and while nothing is selected it is refused with a message and
     * tabType stays the same.
     */
    @OnClick({R.id.tv_tab_left, R.id.tv_tab_right})
    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_left:
                tabType = 0;
                adapter.setNewData(listData);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right:
                if (selectedData.size() == 0) {
                    UIUtils.showMsg(this, "您还未选择运单！");
                } else {
                    tabType = 1;
                    adapter.setNewData(selectedData);
                    tvAll.setVisibility(View.GONE);
                    initTab(tvTabRight);

                }
                break;
        }
    }

    @OnClick(R.id.tv_all)
    void onAllSelect(TextView view) {
        // Inverts the all-selected state across listData, then rebuilds selectedData. Example: 2
        // of 3 selected is not all-selected, so a tap selects all three.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    @OnClick(R.id.btSubmit)
    void onSubmit() {
        // The sticky post keeps selectedData available to the batch screen, which subscribes after
        // this call. Request code 101 brings its result back to onActivityResult.
        if (selectedData.size() > 0) {
            EventBus.getDefault().postSticky(selectedData);
            ARouter.getInstance().build("/program/modules/sign/edit/signbatch/SignBatchActivity").withString("signType", "送货签收").navigation(this, 101);
        } else {
            UIUtils.showMsg(this, "您还未选择运单！");
        }
    }

    /**
     * 计算是否全选状态
     */
    private boolean isAllSelectStatus() {
        // selectedData is built from listData, so equal sizes mean every shown row is selected. An
        // empty list gives false, so the label stays 全选.
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    /**
     * Recomputes selectedData from listData only, so rows hidden by a search drop out even if
     * their selectStatus is still true. With two rows selected the button reads 签收（已选2）.
     */
    private void onShowSelectedItem() {
        selectedData.clear();
        Observable.fromIterable(listData)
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
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选" + selectedData.size() + "）" : "签收");
    }

    /**
     * When updateList is true the state is written to every row; when false only the label changes.
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean updateList) {
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (updateList) {
            // Only rows in listData are written, so rows hidden by an active search keep their old
            // selectStatus.
            Observable.fromIterable(listData)
                    .subscribe(new Consumer<SignEntity>() {
                        @Override
                        public void accept(SignEntity signEntity) throws Exception {
                            signEntity.setSelectStatus(isAllSelectStatus);
                        }
                    });
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets both tabs to the inactive look, then marks tabView active, so either tab can be
     * passed.
     */
    private void initTab(TextView tabView) {
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);

        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);

        tabView.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tabView.setTextColor(defaultColor);
    }


    @Override
    public void requestListSuccess(List<VehicleDetailsEntity> list) {
        listData.clear();
        searchList.clear();
        if (list.size() > 0) {
            // Turns each VehicleDetailsEntity into a SignEntity by writing the list to JSON and
            // parsing it back, so fields carry over by JSON name.
            JsonArray array = GsonUtil.toJsonArray(GsonUtil.toJsonContent(list));
            List<SignEntity> signList = GsonUtil.parseJsonArrayWithGson(array, SignEntity.class);
            for (int i = 0; i < signList.size(); i++) {
                //送货费签收
                signList.get(i).setOldFCarray(signList.get(i).getFCarry());
                // OldFCarray keeps the loaded freight for the edit dialog. When the system setting
                // IsDefaultQSSY is 1, rows with positive freight start with SkStatus 1.
                if (UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1 && signList.get(i).getOldFCarray() > 0) {
                    signList.get(i).setSkStatus(1);
                }
                //货款回收
                if (UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1 && Double.valueOf(signList.get(i).getFCod()) > 0) {
                    signList.get(i).setHkhsStatus(1);
                }

                // Rows already at status 送货签收 stay out of both lists, so they cannot be searched
                // or selected.
                if (!signList.get(i).getStatus().equals("送货签收")) {
                    searchList.add(signList.get(i));
                    listData.add(signList.get(i));
                }
            }
        } else {
            // Both lists were already cleared above, so an empty reply leaves the screen empty.
            showLoadEmpty();
        }
        swipeRefreshLayout.setRefreshing(false);
        // Rebuilds selectedData and the submit label from the newly loaded rows.
        onShowSelectedItem();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void requestListFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        listData.clear();
        searchList.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        UIUtils.showMsg(this, message);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code of the batch-sign screen that onSubmit opens.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // After a successful batch sign, the signed rows leave listData and searchList, and
                // the selection and button label are rebuilt.
                Observable.fromIterable(selectedData)
                        .subscribe(new Consumer<SignEntity>() {
                            @Override
                            public void accept(SignEntity signEntity) throws Exception {
                                // remove(Object) matches by equals. The selected rows are the same
                                // objects held in listData and searchList, since both were filled
                                // from one parsed list.
                                listData.remove(signEntity);
                                searchList.remove(signEntity);
                            }
                        });

                // onShowSelectedItem refills selectedData from the rows left in listData and
                // resets the label, for example to plain 签收 once no selected row remains.
                selectedData.clear();
                onShowSelectedItem();
                adapter.notifyDataSetChanged();
            } else if (resultCode == 1) {
                listData.remove(item);
            }
        }
    }

    @Override
    public void requestImgListSuccess(List<ImgEntity> list) {

    }
}
