/*
 * Shows the waybills awaiting self-pickup sign-off for a chosen date range and date type. The
 * presenter's loadZTList fetches them and hands them back to requestZTListSuccess. Three lists
 * share state: searchList holds the full sorted result, dataList is the list the adapter displays
 * and is refilled in place by search, tab switches and reloads, and selectedData holds the rows
 * checked in multi-select mode. In normal mode a row's sign button fetches bill details and opens
 * the single-sign screen. In multi-select mode checked rows go to the batch-sign screen through a
 * sticky EventBus post, and on request code 101 onActivityResult drops the signed rows, while the
 * footer totals are recomputed from dataList after each load or amount change.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signself;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.BottomParamsBean;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.adapter.SignAdapter;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.sign.base.SignBaseActivity;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomParamsTable;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the sign contract's View, so requestZTListSuccess, requestListFail,
 * loadBillInfoSuccess and loadBillFail are the entry points through which the presenter reports
 * its results.
 */
public class SignActivity extends SignBaseActivity<SignPresenter> implements SignContract.View {

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.bt_table)
    BottomParamsTable bt_table;

    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    @BindView(R.id.tv_tab_left)
    TextView tvTabLeft;
    @BindView(R.id.tv_tab_right)
    TextView tvTabRight;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_sign_list)
    RecyclerView rvSignList;

    @BindView(R.id.v_search)
    SearchBar vSearch;

    @BindView(R.id.rl_sign_filter)
    RelativeLayout rlSignFilter;//过滤条件
    //日期类型
    @BindView(R.id.tv_date_type)
    TextView tvDateType;

    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * Date range tags for today, week, month and a custom range; the tag clicked sets startDate
     * and endDate and triggers a reload.
     */
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.tv_batch)
    TextView tvBatch;

    /**
     * Its label carries the selection count, for example "签收（已选3）" with three rows selected, or
     * plain "签收" with none.
     */
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Kept as a field so the item listener built with the popup can dismiss it after a choice.
     */
    private SpinnerPopuwindow spinnerPopuwindow;

    /**
     * Lower bound of the range sent with every loadZTList call, taken from DateUtil or from the
     * date picker.
     */
    private String startDate;

    private String endDate;

    private SignAdapter adapter;

    /**
     * Text of the chosen entry of the sign_date_type array, passed as the third argument of every
     * loadZTList call.
     */
    private String dateType;

    /**
     * The same instance is handed to the adapter, so every update clears and refills it in place
     * rather than assigning a new list.
     */
    private List<SignEntity> dataList = new ArrayList<>();
    /**
     * Full sorted result of the last load; it is the source restored for the left tab and the list
     * that keyword search filters when tabType is 0.
     */
    private List<SignEntity> searchList = new ArrayList<>();
    /**
     * Holds the row objects themselves (not copies made here), which is why onActivityResult can
     * remove them by object from dataList and searchList.
     */
    private List<SignEntity> selectedData = new ArrayList<>();//选择的对象
    private List<String> typeData;//日期类型列表

    private List<String> timeData;//日期筛选列表

    private StoreAuxiliary storeAuxiliary;

    StatisticalAuxiliary auxiliary;

    /**
     * Index into typeData, persisted under KEY_SIGN_SELF_TYPE so the next launch reopens with the
     * same date type.
     */
    private int typeIndex;//日期类型位置

    /**
     * True in normal mode, where rows show their own buttons and taps do not select; false in
     * multi-select mode. initShowModel copies it into every row.
     */
    private boolean isShowButton = true;

    /**
     * App-level preference read from "s_p_app"; when true the last range tag chosen on this screen
     * is restored, otherwise the seven-day range is used.
     */
    boolean timechange;

    /**
     * 0 shows all loaded rows (searchList), 1 shows only the selected rows (selectedData); search
     * and the empty-search restore both pick their source from it.
     */
    private int tabType = 0;//页面类型
    /**
     * Position of the row whose sign button was pressed; onActivityResult uses it when the
     * single-sign screen returns result code 1.
     */
    private int item;

    @Override
    protected void setUpModel() {
        // Injection must run before attachView, since presenter is only set by the component; with
        // no presenter the view is never attached.
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        auxiliary = new StatisticalAuxiliary(this);
        storeAuxiliary = new StoreAuxiliary(this, "s_p_other");
        // Restores the last date type chosen in onTypeClick; setUpData uses it as an index into
        // the sign_date_type array.
        typeIndex = storeAuxiliary.getInt(StoreConstants.KEY_SIGN_SELF_TYPE, 0);
        //根据偏好设置处理
        StoreAuxiliary appauxiliary = new StoreAuxiliary(context, "s_p_app");
        timechange = appauxiliary.getBoolean(StoreConstants.KEY_TIME_CHANGE, false);
        if (timechange) {
            // Uses the same codes the range tags save below: 0 today, 1 seven days, 2 thirty days,
            // with 1 when nothing was saved yet.
            int timetype = storeAuxiliary.getInt(StoreConstants.KEY_SIGN_SELF_TIME_TYPE, 1);
            switch (timetype) {
                case 0:
                    tvDate.setDefault(0);
                    startDate = DateUtil.getCurrentDate();//当天
                    endDate = DateUtil.getCurrentDate();
                    break;
                case 1:
                    tvDate.setDefault(1);
                    startDate = DateUtil.getInterValDate(7);//七天内
                    endDate = DateUtil.getCurrentDate();
                    break;
                case 2:
                    tvDate.setDefault(2);
                    startDate = DateUtil.getInterValDate(30);//一个月内
                    endDate = DateUtil.getCurrentDate();
                    break;
            }

        } else {
            tvDate.setDefault(1);
            startDate = DateUtil.getInterValDate(7);//七天内
            endDate = DateUtil.getCurrentDate();
        }
        tvDate.setChangeWeekAndMouthContent();
        tvBatch.setVisibility(View.GONE);
        tvDateType.setVisibility(View.VISIBLE);

        // The screen starts in normal mode with the right-hand text set to signBatch; onBatchModel
        // compares this text to decide which mode to switch into.
        setUpRight(signBatch);
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        rvSignList.setLayoutManager(layoutManager);
        // The adapter is built on dataList itself, so changes to dataList followed by a notify are
        // what the list shows.
        adapter = new SignAdapter(this, dataList);
        adapter.openLoadAnimation();
        adapter.setShowEdit(true);
        rvSignList.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the current range and date type, not with defaults.
                presenter.loadZTList(startDate, endDate,dateType);
            }
        });

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty keyword filters the current tab's source; clearing the box restores
                // the whole source for that tab.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(tabType == 0 ? searchList : selectedData);
                    adapter.setNewData(dataList);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.bt_check:
                        // Opens the bill detail screen for the tapped row, passing its FTID as the
                        // route argument.
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity").
                                withSerializable("param_arg0", dataList.get(position).getFTID()).navigation();
                        break;
                    case R.id.cb_selector:
                    case R.id.ll_item:
                        // Both the checkbox and the whole row toggle selection, but selectItem
                        // ignores them in normal mode.
                        selectItem(dataList, position);
                        break;
                    case R.id.bt_sign:
                        //签收
                        item = position;
                        presenter.queryBillInfo(dataList.get(position).getFTID());
                        break;
                    case R.id.ll_sk_fcarry://是否收款提付运费
                        // 1 - status flips between 0 and 1, so 0 becomes 1 and 1 becomes 0; totals
                        // are recomputed because the footer is rebuilt from the current rows.
                        dataList.get(position).setSkStatus(1 - dataList.get(position).getSkStatus());
                        adapter.notifyDataSetChanged();
                        setBottomList(dataList);
                        break;
                    case R.id.ll_sk_fcod://是否收款代收货款
                        dataList.get(position).setHkhsStatus(1 - dataList.get(position).getHkhsStatus());
                        adapter.notifyDataSetChanged();
                        setBottomList(dataList);
                        break;
                    case R.id.tv_edit://修改运费
                         // Freight is editable only when the payment method is "提付" and the system
                         // setting UpdateSHQSFCarry equals 1; any other combination shows a
                         // message and leaves the row unchanged.
                         boolean canedit = "提付".equals(dataList.get(position).getPayment())
                                && UserHelpers.getInstance().getSystem().getUpdateSHQSFCarry() == 1;
                        if (!canedit) {
                            UIUtils.showMsg(SignActivity.this, "提付运费不可编辑！");
                            return;
                        }
                          // Passes the current freight, the freight as loaded (saved in
                          // requestZTListSuccess) and the basic charge, and gets the new freight
                          // back through the callback.
                          BillUtils.editFCarry(context, dataList.get(position).getFCarry(),
                                dataList.get(position).getOldFCarray(), dataList.get(position).getFBasic(),
                                new BillUtils.billEditFreightCollectionInterface() {
                            @Override
                            public void callBack(double FCarry) {
                                // Writes the edited freight into the row at the captured position,
                                // then refreshes the list and footer totals.
                                dataList.get(position).setFCarry(FCarry);
                                adapter.notifyDataSetChanged();
                                setBottomList(dataList);
                            }
                        });
                        break;
                }
            }
        });

        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Each preset tag reloads immediately and saves its code (0, 1 or 2) for
                    // setUpView to restore when timechange is on.
                    case R.id.rb_today:
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadZTList(startDate, endDate,dateType);
                        storeAuxiliary.saveInt(StoreConstants.KEY_SIGN_SELF_TIME_TYPE, 0);
                        break;
                    case R.id.rb_week:
                        startDate = DateUtil.getInterValDate(7);
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadZTList(startDate, endDate,dateType);
                        storeAuxiliary.saveInt(StoreConstants.KEY_SIGN_SELF_TIME_TYPE, 1);
                        break;
                    case R.id.rb_mouth:
                        //一个月
                        startDate = DateUtil.getInterValDate(30);
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadZTList(startDate, endDate,dateType);
                        storeAuxiliary.saveInt(StoreConstants.KEY_SIGN_SELF_TIME_TYPE, 2);
                        break;
                    case R.id.rb_self:
                        // A custom range saves no code; the reload happens only after the picker
                        // completes.
                        onCallDatePicker(startDate, endDate);
                        break;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // typeIndex must be a valid position in this array, which holds as long as it was saved
        // from a choice in the same list.
        typeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sign_date_type)));
        timeData = new ArrayList<>(Arrays.asList(timeList));
        dateType = typeData.get(typeIndex);
        tvDateType.setText(dateType);
        // Appends the current range as an entry whose separator is an orange "至" in font markup;
        // onCallDatePicker later swaps the entry at index 3 for the newly picked range.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        showLoading();//加载动画
    }

    /**
     * 通过手势选择模式改变选择状态
     *
     * @param position
     */
    private void selectItem(List<SignEntity> list, int position) {
        // Only multi-select mode allows selection; in normal mode the tap does nothing.
        if (isShowButton) {
            return;
        }
        if (list.get(position).isSelectStatus()) {
            list.get(position).setSelectStatus(false);
            // Unchecking removes the matching FTID from selectedData, and checking adds it once,
            // so the flag on the row and the selection list stay in step.
            reduceData(list.get(position));
        } else {
            list.get(position).setSelectStatus(true);
            selData(list.get(position));
        }
        //刷新全选
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选" + selectedData.size() + "）" : "签收");
    }


    /**
     * 判断是否全选
     *
     * @return
     */
    private boolean isAllSelectStatus() {
        // Compares sizes only: with 5 rows shown and 5 selected it returns true, and with no rows
        // at all it returns false because of the non-zero check.
        return selectedData.size() == dataList.size() && selectedData.size() != 0;
    }

    /**
     * 根据条件刷新选择模式的已选中数量
     *
     * @param isAllSelectStatus
     */
    private void onShowSelectedItem(boolean isAllSelectStatus) {
        // Either empties the selection or replaces it with every row currently shown; rows hidden
        // by a search are not included.
        selectedData.clear();
        if (isAllSelectStatus) {
            selectedData.addAll(dataList);
        }
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选" + selectedData.size() + "）" : "签收");
    }

    /**
     * 根据list中isSelected获取已选数据
     */
    private void onShowSelectedItem() {
        //过滤出已经被选中的item
        selectedData.clear();
        // Rebuilds selectedData from the select flags still set on dataList, used after a batch
        // sign so the selection matches the remaining rows.
        Observable.fromIterable(dataList)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity signBean) throws Exception {
                        return signBean.isSelectStatus();
                    }
                }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                selectedData.add(signEntity);
            }
        });
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选" + selectedData.size() + "）" : "签收");
    }

    /**
     * Adds the row only if no entry has the same FTID; for example with FTIDs A and B already
     * selected, adding B again leaves the size at 2.
     */
    public void selData(SignEntity data) {
        if (!selectedData.isEmpty()) {
            boolean isAdd = true;
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).getFTID().equals(data.getFTID())) {
                    isAdd = false;
                }
            }
            if (isAdd) {
                selectedData.add(data);
            }
        } else {
            selectedData.add(data);
        }
    }

    /**
     * Finds the last entry whose FTID matches and removes it; when nothing matches, the list is
     * left unchanged.
     */
    public void reduceData(SignEntity data) {
        if (!selectedData.isEmpty()) {
            int index = -1;
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).getFTID().equals(data.getFTID())) {
                    index = i;
                }
            }
            if (index != -1) {
                selectedData.remove(index);
            }
        }
    }


    /**
     * 底部合计运单
     *
     * @param list list
     */
    public void setBottomList(List<SignEntity> list) {
        // Adds up every amount field over the given rows, for example two rows with Qty 3 and 5
        // give a Qty total of 8 and TotalCount 2.
        BottomParamsBean bottomParamsBean = new BottomParamsBean();
        bottomParamsBean.setTotalCount(list.size());
        for (int i = 0; i < list.size(); i++) {
            bottomParamsBean.setQty(bottomParamsBean.getQty() + list.get(i).getQty());
            bottomParamsBean.setWeight(bottomParamsBean.getWeight() + list.get(i).getWeight());
            bottomParamsBean.setVolume(bottomParamsBean.getVolume() + list.get(i).getVolume());
            bottomParamsBean.setFDelive(bottomParamsBean.getFDelive() + list.get(i).getFDelive());
            bottomParamsBean.setFTotal(bottomParamsBean.getFTotal() + list.get(i).getFTotal());
            bottomParamsBean.setFAdvance(bottomParamsBean.getFAdvance() + list.get(i).getFAdvance());
            bottomParamsBean.setFCod(bottomParamsBean.getFCod() + list.get(i).getFCod());
            bottomParamsBean.setFRebate(bottomParamsBean.getFRebate() + list.get(i).getFRebate());
            bottomParamsBean.setFCash(bottomParamsBean.getFCash() + list.get(i).getFCash());
            bottomParamsBean.setFCarry(bottomParamsBean.getFCarry() + list.get(i).getFCarry());
            bottomParamsBean.setFBack(bottomParamsBean.getFBack() + list.get(i).getFBack());
            bottomParamsBean.setFMonth(bottomParamsBean.getFMonth() + list.get(i).getFMonth());
            bottomParamsBean.setFCoddel(bottomParamsBean.getFCoddel() + list.get(i).getFCoddel());
            bottomParamsBean.setFBasic(bottomParamsBean.getFBasic() + list.get(i).getFBasic());
            bottomParamsBean.setFField1(bottomParamsBean.getFField1() + list.get(i).getFField1());
            bottomParamsBean.setFGUnLoad(bottomParamsBean.getFGUnLoad() + list.get(i).getFGUnLoad());
            bottomParamsBean.setFReceipt(bottomParamsBean.getFReceipt() + list.get(i).getFReceipt());
        }
        // The totals go to the footer table together with the cached statistical column settings
        // stored under file_Statistical and KEY_BILLQUERY.
        JsonObject jsonObject = getJsonObject(bottomParamsBean);
        List<BTableEntity> cacheList = auxiliary.getStaticalData(getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
        bt_table.createTabList(jsonObject, cacheList, getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
    }

    /**
     * Keys match the BottomParamsBean field names, and each value is turned into a string by
     * concatenation before being added.
     */
    private static JsonObject getJsonObject(BottomParamsBean bottomParamsBean) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("TotalCount", bottomParamsBean.getTotalCount() + "");
        jsonObject.addProperty("Qty", bottomParamsBean.getQty() + "");
        jsonObject.addProperty("Weight", bottomParamsBean.getWeight() + "");
        jsonObject.addProperty("Volume", bottomParamsBean.getVolume() + "");
        jsonObject.addProperty("FDelive", bottomParamsBean.getFDelive() + "");
        jsonObject.addProperty("FTotal", bottomParamsBean.getFTotal() + "");
        jsonObject.addProperty("FAdvance", bottomParamsBean.getFAdvance() + "");
        jsonObject.addProperty("FCod", bottomParamsBean.getFCod() + "");
        jsonObject.addProperty("FRebate", bottomParamsBean.getFRebate() + "");
        jsonObject.addProperty("FCash", bottomParamsBean.getFCash() + "");
        jsonObject.addProperty("FCarry", bottomParamsBean.getFCarry() + "");
        jsonObject.addProperty("FBack", bottomParamsBean.getFBack() + "");
        jsonObject.addProperty("FMonth", bottomParamsBean.getFMonth() + "");
        jsonObject.addProperty("FCoddel", bottomParamsBean.getFCoddel() + "");
        jsonObject.addProperty("FBasic", bottomParamsBean.getFBasic() + "");
        jsonObject.addProperty("FField1", bottomParamsBean.getFField1() + "");
        jsonObject.addProperty("FGUnLoad", bottomParamsBean.getFGUnLoad() + "");
        jsonObject.addProperty("FReceipt", bottomParamsBean.getFReceipt() + "");
        return jsonObject;
    }

    /**
     * 开关全选
     *
     * @param isAllSelectStatus
     * @param isChangeStatus
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean isChangeStatus) {
        // Always relabels the control; only with isChangeStatus true does it set every shown row's
        // flag to the same value. It never changes selectedData, so callers must update that list
        // themselves.
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (isChangeStatus) {
            Observable.fromIterable(dataList).subscribe(new Consumer<SignEntity>() {
                @Override
                public void accept(SignEntity signBean) throws Exception {
                    signBean.setSelectStatus(isAllSelectStatus);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScan(View v) {
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // Stops without scanning when the permission reminder returns false; otherwise starts the
        // scanner with request code 11, handled in onActivityResult.
        if (!permissionsUtils.popUpReminder(this, true, true, true, false, false, false)) {
            return;
        }
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 11);
    }

    /**
     * Switching tabs swaps what dataList holds. The left tab shows all loaded rows and keeps
     * pull-to-refresh and filters, while the right tab shows only selected rows and hides them.
     */
    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_left:
                tabType = 0;
                dataList.clear();
                dataList.addAll(searchList);//数据源变更
                adapter.setNewData(dataList);
                //显示隐藏
                tvAll.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setEnabled(true);
                rlSignFilter.setVisibility(View.VISIBLE);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right:
                // The selected-only tab cannot open with an empty selection, so tabType stays as
                // it was.
                if (selectedData.size() == 0) {
                    UIUtils.showMsg(this, "您还未选择运单！");
                    return;
                }
                tabType = 1;
                dataList.clear();
                dataList.addAll(selectedData);//数据源变更
                adapter.setNewData(dataList);
                //显示隐藏
                swipeRefreshLayout.setEnabled(false);
                rlSignFilter.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                initTab(tvTabRight);
                break;
        }
        vSearch.setSearchText("");//清除关键字，并展示筛选后的数据
    }

    /**
     * The popup is anchored under the filter bar with the list area's height, and highlights the
     * current typeIndex.
     */
    void onTypeClick() {
        int mHeight = swipeRefreshLayout.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(context, rlSignFilter, typeData, typeIndex, mHeight, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                showLoading();
                // The chosen index is stored and persisted before the reload, so a later launch
                // starts with the same date type.
                typeIndex = position;
                storeAuxiliary.saveInt(StoreConstants.KEY_SIGN_SELF_TYPE, typeIndex);
                dateType = typeData.get(position);
                tvDateType.setText(dateType);
                presenter.loadZTList(startDate, endDate,dateType);//刷新数据
                spinnerPopuwindow.dismiss();
            }
        });
    }


    /**
     * Clears the look of both tabs first, then highlights only the tab passed in, so exactly one
     * looks active.
     */
    private void initTab(TextView v) {
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);
        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);
        v.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        v.setTextColor(defaultColor);
    }

    /***
     * 全选
     */
    void onAllSelect(TextView view) {
        // The second isAllSelectStatus call sees the same answer as the first, since the switch
        // does not touch selectedData. For example with 4 rows and 2 selected, all 4 flags become
        // true, selectedData is filled with the 4 rows and the button reads "签收（已选4）".
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem(!isAllSelectStatus());
    }

    /**
     * The picker is anchored on the first child of the content frame and opens with the current
     * range preselected.
     */
    public void onCallDatePicker(String starttime, String endtime) {
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity data) {
                showLoading();
                // Replaces the custom-range entry by dropping index 3 and appending the new text
                // at the end.
                timeData.remove(3);
                timeData.add(data.getStartDate() + " <font color='#FF6600'>至</font> " + data.getEndDate());
                // substring(5) drops the leading "yyyy-" so the tag shows "MM-dd/MM-dd" for a
                // range given as yyyy-MM-dd strings.
                String content = data.getStartDate().substring(5) + "/" + data.getEndDate().substring(5);
                tvDate.setSelfText(content);
                startDate = data.getStartDate();
                endDate = data.getEndDate();
                presenter.loadZTList(startDate, endDate,dateType);
            }
        });
        datePicker.onShow(rootView, starttime, endtime, 0);
    }

    /**
     * 多选模式
     */
    void onBatchModel() {
        //1、清除选择数据
        //2、判断是否隐藏底部bar
        //3、根据list列表中isSelected字段，判断列表多选是否显示
        onShowSelectedItem(false);
        // Flags are cleared on searchList as well as dataList, so rows hidden by a search or by
        // the selected tab do not come back checked.
        for (SignEntity bean : searchList) {
            bean.setSelectStatus(false);
        }
        onAllSelectStatusSwitch(false, true);
        String currentText = tv_right.getText().toString();
        // When the text still reads signBatch the screen enters multi-select mode; otherwise it
        // leaves it.
        if (currentText.equals(signBatch)) {
            llTab.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            isShowButton = false;
        } else {
            if (tabType == 1) {
                // Leaving multi-select from the selected tab first returns to the full list, so
                // dataList again holds every loaded row.
                onTabSelect(tvTabLeft);
            }
            llTab.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            isShowButton = true;
        }
        initShowModel();
        // The text toggles between signBatch and signSing, which is the state the next call reads;
        // the scan icon shows only in multi-select mode.
        tv_right.setText(currentText.equals(signBatch) ? signSing : signBatch);
        ivScan.setVisibility(currentText.equals(signBatch) ? View.VISIBLE : View.GONE);
    }

    /**
     * 提交数据
     */
    void onSubmit() {
        if (selectedData.size() > 0) {
            // The selection is posted as a sticky event so the batch-sign screen can read it after
            // it starts; its result comes back on request code 101.
            EventBus.getDefault().postSticky(selectedData);
            ARouter.getInstance().build("/program/modules/sign/edit/signbatch/SignBatchActivity").
                    withString("signType", "自提签收").navigation(this, 101);
        } else {
            //弹出提示
            UIUtils.showMsg(this, "您还未选择运单！");
        }
    }


    @Override
    public void requestZTListSuccess(List<SignEntity> data) {
        swipeRefreshLayout.setRefreshing(false);
              // Both lists are reset before refilling, so a reload fully replaces what was shown.
              searchList.clear();
        dataList.clear();
        if (data.size() > 0) {
            for (SignEntity bean : data) {
                // The freight as loaded is kept in OldFCarray so a later freight edit still has
                // the original amount.
                bean.setOldFCarray(bean.getFCarry());
                //默认设置收款状态（运费）
                if (UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1
                        && bean.getOldFCarray() > 0) {
                    // Set only when the system setting IsDefaultQSSY is 1 and the loaded freight
                    // is above zero; otherwise the row keeps the status it arrived with.
                    bean.setSkStatus(1);//默认为已收款
                }
                //默认设置收款状态（代收款）
                if (UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1
                        && Double.valueOf(bean.getFCod()) > 0) {
                    bean.setHkhsStatus(1);//默认为已收款
                }
                dataList.add(bean);
            }
            // Sorts newest first by FTDate, after turning "/" into "-" so both separators parse
            // with the yyyy-MM-dd HH:mm:ss pattern.
            Collections.sort(dataList, new Comparator<SignEntity>() {
                @Override
                public int compare(SignEntity leftBill, SignEntity rightBill) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date leftDate = sdf.parse(leftBill.getFTDate().replaceAll("/", "-"));
                        Date rightDate = sdf.parse(rightBill.getFTDate().replaceAll("/", "-"));
                        if (leftDate.getTime() > rightDate.getTime()) {
                            return -1;
                        } else if (leftDate.getTime() < rightDate.getTime()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A date that fails to parse makes the pair compare as equal instead of
                        // stopping the sort.
                        return 0;
                    }
                }
            });
            // searchList gets the sorted order, so the full list and search results keep the same
            // ordering.
            searchList.addAll(dataList);
        } else {
            // An empty result shows the empty state; selection, row buttons and totals are still
            // refreshed below.
            showLoadEmpty();
        }
        // Applies the current mode to the new rows and notifies the adapter, which is what makes
        // the refilled dataList appear.
        initShowModel();//初始化选择状态
        setBottomList(dataList);
    }

    @Override
    public void requestListFail(String info) {
        // A failed load stops the spinner, empties the shown rows and resets the footer to zero
        // rows.
        swipeRefreshLayout.setRefreshing(false);
        dataList.clear();
        showLoadEmpty();
        adapter.notifyDataSetChanged();
        setBottomList(dataList);
    }

    @Override
    public void loadBillInfoSuccess(SignEntity signEntity) {
        // Opens the single-sign screen with the full bill; its result comes back on request code
        // 101 like the batch screen.
        ARouter.getInstance().build("/program/modules/sign/edit/signsingle/SignSingleActivity").
                withSerializable("entity", signEntity).
                withString("signType", "自提签收").navigation(this, 101);
    }

    @Override
    public void loadBillFail(String info) {
        UIUtils.showMsg(this, info);
    }

    /**
     * 用於改變當前顯示模式 （多選、日常）
     */
    private void initShowModel() {
        //遍历数据，更新按钮展示状态
        Observable.fromIterable(dataList).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signBean) throws Exception {
                // Every row gets the same mode flag, so its own buttons appear in normal mode and
                // not in multi-select mode.
                signBean.setShowButton(isShowButton);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * 搜索关键字
     *
     * @param key
     */
    private void SearchKey(final String key) {
        List<SignEntity> source;
        // With nothing loaded there is nothing to search, so the keyword is cleared and a tip is
        // shown instead.
        if (searchList.isEmpty()) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        } else {
            dataList.clear();
            // The selected tab searches only within the selection, the left tab within the whole
            // result.
            source = tabType == 0 ? searchList : selectedData;
        }
        Observable.fromIterable(source)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity signBillBean) throws Exception {
                        // A row matches when the keyword is a case-sensitive substring of any of
                        // the ten fields, such as the FTID, the consignee or shipper names and
                        // phones, or GNo.
                        return signBillBean.getFTID().contains(key) || signBillBean.getEst().contains(key)
                                || signBillBean.getFName().contains(key) || signBillBean.getCsige().contains(key)
                                || signBillBean.getCsigPhone().contains(key) || signBillBean.getShipper().contains(key)
                                || signBillBean.getShipPhone().contains(key) || signBillBean.getCsigTel().contains(key)
                                || signBillBean.getShipTel().contains(key) || signBillBean.getGNo().contains(key);
                    }
                }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signBean) throws Exception {
                dataList.add(signBean);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 covers both sign screens: RESULT_OK follows a batch sign, and result code 1
        // follows a single sign of the row at item.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // Signed rows leave both dataList and searchList.
                Observable.fromIterable(selectedData).subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity signBean) throws Exception {
                        dataList.remove(signBean);
                        searchList.remove(signBean);
                    }
                });
                // Rebuilds the selection from flags still set on the remaining rows and relabels
                // the submit button.
                onShowSelectedItem();//重置选择状态
            } else if (resultCode == 1) {
                // remove(int) returns the removed row, which is then removed by object from
                // searchList, so both lists lose the same entry.
                searchList.remove(dataList.remove(item));
            }
        } else if (requestCode == 11) {
            // A cancelled scan returns no intent, so nothing is done.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("scan_result");
                vSearch.setSearchText(result);
            }
        }
        // Runs for every request code, so list changes made above are shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Same reset as a failed load, so an error leaves an empty list and zeroed totals.
        dataList.clear();
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
        setBottomList(dataList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only once even though onResume runs repeatedly; onDestroy
        // unregisters it.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new ScanBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CUSTOM_ACTION);
            // On Android O and later the overload that takes a flags argument is used, with
            // RECEIVER_EXPORTED.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                registerReceiver(scanBroadCastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                this.registerReceiver(scanBroadCastReceiver, intentFilter);
            }
        }

        // Every resume reloads with the current range and type, including the return from a sign
        // screen.
        presenter.loadZTList(startDate, endDate,dateType);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanBroadCastReceiver != null) {
            getContext().unregisterReceiver(scanBroadCastReceiver);
        }
    }
    @Override
    public int getLayout() {
        return R.layout.activity_sign;
    }

    private static final String CUSTOM_ACTION = "ArrangeStockFragment";
    private ScanBroadCastReceiver scanBroadCastReceiver;
    class ScanBroadCastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with the matching action puts its "scan_result" extra into the search
            // box, the same way the camera scan result is handled.
            if(CUSTOM_ACTION.equals(intent.getAction())){
                String result = intent.getStringExtra("scan_result");
                vSearch.setSearchText(result);
            }
        }
    }
}
