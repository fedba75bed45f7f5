/*
 * Shows the waybill entries of one vehicle, identified by vid. A permitted user can pick entries
 * that are not yet checked, then submit them for review through the presenter or send batch SMS
 * for them. Each load arrives in loadListSuccess, which refills three shared lists. dataList is
 * what the first tab shows and what searching rewrites; searchList keeps the full loaded copy;
 * selectList holds the picked entries and backs the second tab. Selection flags live on the entity
 * objects themselves, so every list sees the same state. tabType decides which list a row tap
 * indexes, and a successful review closes the screen.
 */
package com.renvanix.warehous.modules.program.modules.application.orderdriver.details;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.DriverOrderDetailsAdapter;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：司机接单详情
 */
public class DriverOrderDetailsActivity extends BaseActivity<DriverOrderDetailsPresenter> implements DriverOrderDetailsContract.View {
    /**
     * View fields are set by the view binding before setUpView runs.
     */
    SearchBar vSearch;
    RecyclerView rvList;
    SwipeRefreshLayout swipeRefreshLayout;
    Button btExamine;
    Button btMessage;
    TextView tvAll;
    TextView tvTabLeft;
    TextView tvTabRight;
    RelativeLayout rlTab;
    /**
     * baseTextColor styles the inactive tab and defaultColor the active one; both are resolved by
     * the view binding.
     */
    int baseTextColor;
    int defaultColor;
    /**
     * Vehicle id taken from the intent extra and passed to every list load, including
     * pull-to-refresh.
     */
    String vid;

    private DriverOrderDetailsAdapter adapter;
    /**
     * Rows the adapter shows on tab 0; it is cleared and refilled in place, never replaced,
     * because the adapter was built on this instance.
     */
    private List<VehicleDetailsEntity> dataList = new ArrayList<>();
    /**
     * Full result of the last load, kept so that searching and clearing the search can rebuild
     * dataList from it.
     */
    private List<VehicleDetailsEntity> searchList = new ArrayList<>();
    /**
     * Picked rows, in the order they were picked; the same order is used for review ids and SMS
     * ids.
     */
    private List<VehicleDetailsEntity> selectList = new ArrayList<>();

    private int tabType = 0;//页签类型 0-待审核 1-已选择
    private Permissions permissions;
    /**
     * Cached once in setUpView; they drive view visibility and are handed to the adapter.
     */
    private boolean isCheckExamine, isCheckSendMsg;

    @Override
    protected void setUpModel() {
        // Injection must come first so that presenter is set; if it is still null, attaching is
        // skipped.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        // Both permissions are read once, before the adapter is built, because the adapter takes
        // the two flags in its constructor.
        permissions = new Permissions(this);
        isCheckExamine = permissions.hasPermission(55002106L);//审核
        isCheckSendMsg = permissions.hasPermission(55002108L);//短信
        adapter = new DriverOrderDetailsAdapter(dataList, isCheckSendMsg, isCheckExamine);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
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
                // Any non-empty text filters the full searchList; the filtered rows replace
                // dataList's contents.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString(), searchList);
                } else {
                    // Clearing the box copies every loaded entry back, and selection flags on the
                    // entities stay as they were.
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the same vehicle, and loadListSuccess then clears any selection.
                presenter.loadEntryList(vid);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        // These run last because they use the views and the adapter created above.
        initPermission();
        initClick();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        // Initial load; the result comes back through loadListSuccess or loadListFail.
        presenter.loadEntryList(vid);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_driver_order_details;
    }

    /**
     * 初始化权限
     */
    private void initPermission() {
        // Without either permission the select-all label and the tab bar stay hidden, so the
        // selected tab cannot be reached.
        tvAll.setVisibility(isCheckExamine || isCheckSendMsg ? View.VISIBLE : View.GONE);
        btMessage.setVisibility(isCheckSendMsg ? View.VISIBLE : View.GONE);
        btExamine.setVisibility(isCheckExamine ? View.VISIBLE : View.GONE);
        rlTab.setVisibility(isCheckExamine || isCheckSendMsg ? View.VISIBLE : View.GONE);

    }

    private void initClick() {
        // Row taps and child-view taps act the same. On tab 0 the position indexes dataList, and
        // on tab 1 it indexes selectList, matching the list the adapter was last given.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType) {
                    case 0://待审核
                        dataSelect(dataList, position);
                        break;
                    case 1://已选择
                        dataSelect(selectList, position);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType) {
                    case 0://待审核
                        dataSelect(dataList, position);
                        break;
                    case 1://已选择
                        dataSelect(selectList, position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 选择
     */
    private void dataSelect(List<VehicleDetailsEntity> items, int position) {
        // Permission is checked again on every tap rather than through the cached flags; rows with
        // status "1" are refused with a message.
        if (permissions.hasPermission(55002106L) || permissions.hasPermission(55002108L)) {
            if (items.get(position).getCheckStatus().equals("1")) {
                UIUtils.showMsg(this, "该运单已审核");
                return;
            }
            // Flips the entity's own flag and adds it to selectList or removes it, so the flag and
            // the list membership change together.
            if (items.get(position).isSelectStatus()) {
                items.get(position).setSelectStatus(false);
                selectList.remove(items.get(position));
            } else {
                items.get(position).setSelectStatus(true);
                selectList.add(items.get(position));
            }
            // Because isSelect is false, onAllSelectStatusSwitch returns without doing anything,
            // so the select-all label text is not updated by single taps.
            onAllSelectStatusSwitch(isAllSelectStatus(), false);
            adapter.notifyDataSetChanged();
        } else {
            UIUtils.showMsg(this, getString(R.string.tips_no_permission));
        }

    }


    /**
     * 页签切换
     */
    private void tableChange(int type, TextView textView) {
        // Sets the tab, restyles the two labels, then points the adapter at the matching list.
        // Each load calls it to return to tab 0.
        tabType = type;
        initTab(textView);
        initModel();
    }

    private void initModel() {
        // The search bar shows only on tab 0, and the select-all label also needs at least one
        // permission.
        adapter.setNewData(tabType == 0 ? dataList : selectList);
        vSearch.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 && (isCheckExamine || isCheckSendMsg) ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否为全选标签
     */
    private boolean isAllSelectStatus() {
        // Compares the number of picked rows with the number of rows in dataList whose status is
        // not "1". For example, 5 shown rows with 2 at status "1" and 3 picked give 3 == 3, so the
        // result is true. When dataList holds a search result, only the filtered rows are counted.
        ArrayList<VehicleDetailsEntity> items = new ArrayList<>();
        for (VehicleDetailsEntity item : dataList) {
            if (!item.getCheckStatus().equals("1")) {
                items.add(item);
            }
        }
        // Returns false when the selection is empty, even if every item has status "1" (0 == 0 is not
        // enough).
        return selectList.size() == items.size() && selectList.size() != 0;
    }

    /**
     * 切换全选标签按钮
     */
    private void onAllSelectStatusSwitch(final boolean allSelectStatus, boolean isSelect) {
        // Rebuilds selectList from dataList items without status "1". When allSelectStatus is false
        // it clears the list again, so those items end up unflagged and unselected.
        if (isSelect) {
            selectList.clear();
            // With no scheduler, fromIterable delivers every item synchronously on this thread, so
            // selectList is complete before the check below.
            Observable.fromIterable(dataList)
                    .subscribe(new Consumer<VehicleDetailsEntity>() {
                        @Override
                        public void accept(VehicleDetailsEntity itemListVO) throws Exception {
                            if (!itemListVO.getCheckStatus().equals("1")) {
                                itemListVO.setSelectStatus(allSelectStatus);
                                selectList.add(itemListVO);
                            }
                        }
                    });
            if (!allSelectStatus) {
                selectList.clear();
            }
            // The label offers the opposite action: "取消" after selecting all, and "全选" after
            // clearing.
            tvAll.setText(allSelectStatus ? "取消" : "全选");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 全选
     */
    void onAllSelect(TextView textView) {
        // Counts the rows in dataList that are not status "1"; if there are any, it flips the
        // select-all state.
        ArrayList<VehicleDetailsEntity> items = new ArrayList<>();
        for (VehicleDetailsEntity item : dataList) {
            if (!item.getCheckStatus().equals("1")) {
                items.add(item);
            }
        }
        // If every item has status "1", nothing is toggled and only a message shows.
        if (items.size() != 0) {
            // For example, with 3 pickable rows and all 3 picked, isAllSelectStatus is true, so
            // false is passed: every pickable row is unflagged and selectList is emptied.
            onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        } else {
            UIUtils.showMsg(this, "运单已全部审核");
        }
    }

    /**
     * 审核
     */
    void onExamine() {
        // Refuses an empty selection and any picked row with status "1". Otherwise it sends the
        // FTIDs of selectList, in selection order, to the presenter; the outcome arrives in
        // submitSuccess or submitFail.
        if (selectList.size() == 0) {
            UIUtils.showMsg(this, "请选择运单");
            return;
        } else {
            for (VehicleDetailsEntity item : selectList) {
                if (item.getCheckStatus().equals("1")) {
                    UIUtils.showMsg(this, "请选择未审核运单！");
                    return;
                }
            }
        }
        String[] stringArray = new String[selectList.size()];
        for (int i = 0; i < selectList.size(); i++) {
            stringArray[i] = selectList.get(i).getFTID();
        }
        presenter.examineBill(stringArray);
    }


    /**
     * 发送多条短信
     */
    void onMessage() {
        // Collects the FTIDs of the picked rows in selection order and hands them to SmsUtil with
        // the vehicle message type.
        List<String> ftids = new ArrayList<>();
        for (VehicleDetailsEntity item : selectList) {
            ftids.add(item.getFTID());
        }
        SmsUtil.sendBatchMessage(context, ftids, SmsApplication.MSG_TYPE_VEHICLE);
    }

    /**
     * 页签切换
     */
    void onTabSelect(View view) {
        // The left tab restores dataList and allows pull-to-refresh. The right tab opens only when
        // something is picked, and refresh is disabled there because a reload would clear
        // selectList.
        switch (view.getId()) {
            case R.id.tv_tab_left:
                tabType = 0;
                adapter.setNewData(dataList);
                vSearch.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setEnabled(true);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right:
                if (selectList.size() > 0) {
                    tabType = 1;
                    initTab(tvTabRight);
                    adapter.setNewData(selectList);
                    vSearch.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    UIUtils.showMsg(this, "您还未选择运单！");
                }
                break;
        }
    }

    private void initTab(TextView view) {
        // Both labels are reset first, then the given one is marked. The order matters because the
        // view passed in is always one of these two.
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);
        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);
        view.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        view.setTextColor(defaultColor);
    }


    /**
     * 搜索
     */
    public List<VehicleDetailsEntity> SearchKey(final String key, List<VehicleDetailsEntity> list) {
        // With nothing loaded, the search box is cleared and a no-data tip shows, and dataList is
        // returned unchanged.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return dataList;
        }
        dataList.clear();
        // Keeps entries whose FTID, LEndSite or FName contains key, using case-sensitive
        // String.contains. For example, key "12" matches FTID "A123" but not "1-2". The pipeline
        // runs synchronously, so the notify below sees the whole result.
        Observable.fromIterable(list)
                .filter(new Predicate<VehicleDetailsEntity>() {
                    @Override
                    public boolean test(VehicleDetailsEntity vehicleItemListVO) throws Exception {
                        return vehicleItemListVO.getFTID().contains(key) ||
                                vehicleItemListVO.getLEndSite().contains(key) || vehicleItemListVO.getFName().contains(key);
                    }
                }).subscribe(new Consumer<VehicleDetailsEntity>() {
            @Override
            public void accept(VehicleDetailsEntity vehicleItemListVO) throws Exception {
                dataList.add(vehicleItemListVO);
            }
        });
        adapter.notifyDataSetChanged();
        return dataList;
    }


    @Override
    public void loadListSuccess(List<VehicleDetailsEntity> voList) {
        swipeRefreshLayout.setRefreshing(false);
        // Each load drops the previous search result and selection. An empty response shows the
        // empty state.
        dataList.clear();
        searchList.clear();
        selectList.clear();
        if (voList.size() > 0) {
            dataList.addAll(voList);
            searchList.addAll(voList);
        } else {
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
        // Returns to tab 0 and points the adapter back at dataList, because a shown selected tab
        // would now be empty.
        tableChange(0, tvTabLeft);
    }

    @Override
    public void loadListFail(String msg) {
        // The lists keep their current contents; only the refresh spinner stops.
        swipeRefreshLayout.setRefreshing(false);
        UIUtils.showMsg(this, msg);
    }


    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // finish only schedules the close, so the message after it still runs with this activity
        // as context.
        finish();
        UIUtils.showMsg(this, "审核成功");
    }
}
