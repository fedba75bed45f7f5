/*
 * Shows waybills for direct-send signing over a date range, lets the user search them and pick
 * them one by one, by select-all or by scanning, and hands them to a single or batch signing
 * screen. The presenter's loadZSData answers in requestZSListSuccess, which fills both dataList
 * and searchList. Search and tab switches then refill dataList, the list the adapter draws, from
 * searchList or selectedData. Selection lives in each row's select flag, and selectedData is
 * rebuilt from searchList after every change. Signing screens opened with request code 101 report
 * back through onActivityResult, which drops signed rows from both lists.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signdirect;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.program.adapter.SignAdapter;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.sign.base.SignBaseActivity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：直送签收界面
 */
public class SignDirectSendActivity extends SignBaseActivity<SignDirectSendPresenter> implements SignDirectSendContract.View {

    LinearLayout llBottom;
    RecyclerView rvSignList;
    SearchBar vSearch;
    LinearLayout llTab;
    TextView tvTabLeft;
    TextView tvTabRight;
    RelativeLayout rlSignFilter;
    RadioDateHorizontal tvDate;
    TextView tvAll;
    TextView tvBatch;
    SwipeRefreshLayout swipeRefreshLayout;
    String[] timeList;
    Button btSubmit;

    int baseTextColor;
    int defaultColor;
    Drawable drawableScan;

    /**
     * The adapter is built on dataList, so adapter and activity share one list object. dataList is
     * what is shown; searchList keeps the last full load; selectedData is rebuilt from the select
     * flags in searchList.
     */
    private SignAdapter adapter;
    private List<SignEntity> dataList = new ArrayList<>();
    private List<SignEntity> searchList = new ArrayList<>();
    private List<SignEntity> selectedData = new ArrayList<>();
    private String startDate;
    private String endDate;
    /**
     * True means single-sign mode, where each row's showButton flag is set and selectItem ignores
     * taps; false means batch mode, where rows can be selected.
     */
    private boolean isShowButton = true;
    private List<String> timeData;
    private int tabType = 0;//0：全部，1：已选
    /**
     * Position in dataList of the row whose sign button was last tapped; onActivityResult removes
     * that row when a 101 request returns result code 1.
     */
    private int item;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Without a presenter the view is not attached and setup stops here.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        iv_right.setImageDrawable(drawableScan);
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSignList.setLayoutManager(layoutManager);
        adapter = new SignAdapter(this, dataList);
        rvSignList.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the last chosen startDate and endDate range, with the
                // same empty third argument every load here passes.
                presenter.loadZSData(startDate, endDate, "");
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
                // Any non-empty text filters through SearchKey. Clearing the box restores the
                // current tab's whole list: searchList on tab 0 or selectedData on tab 1.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(tabType == 0 ? searchList : selectedData);
                    adapter.setNewData(dataList);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                    case R.id.cb_selector:
                        // Both the row body and its checkbox toggle selection, and selectItem
                        // ignores them outside batch mode.
                        selectItem(dataList, position);
                        break;
                    case R.id.bt_sign:
                        // The position is saved before the bill query because loadBillInfoSuccess
                        // receives only the entity, while onActivityResult later needs the row
                        // index.
                        item = position;
                        presenter.queryBillInfo(dataList.get(position).getFTID());
                        break;
                    case R.id.bt_check:
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity").withSerializable("param_arg0", dataList.get(position).getFTID()).navigation();
                        break;
                    case R.id.ll_sk_fcarry:
                        // 1 - status flips a 0/1 flag: 0 becomes 1 and 1 becomes 0; the same trick
                        // is used for hkhs status below.
                        dataList.get(position).setSkStatus(1 - dataList.get(position).getSkStatus());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_sk_fcod:
                        dataList.get(position).setHkhsStatus(1 - dataList.get(position).getHkhsStatus());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_edit://编辑提付运费
                        // Freight may be edited only on 提付 bills and only when the system setting
                        // getUpdateSHQSFCarry is 1; otherwise a message is shown and nothing
                        // changes.
                        boolean isAllowEdit = "提付".equals(dataList.get(position).getPayment()) && UserHelpers.getInstance().getSystem().getUpdateSHQSFCarry() == 1;
                        if (!isAllowEdit) {
                            UIUtils.showMsg(SignDirectSendActivity.this, "提付运费不可编辑！");
                            return;
                        }
                        // The current freight, the freight captured at load time by setOldFCarray
                        // and the basic charge go to BillUtils.editFCarry; the value passed back
                        // replaces the row's freight.
                        BillUtils.editFCarry(context, dataList.get(position).getFCarry(), dataList.get(position).getOldFCarray(), dataList.get(position).getFBasic(), new BillUtils.billEditFreightCollectionInterface() {
                            @Override
                            public void callBack(double incremental) {
                                dataList.get(position).setFCarry(incremental);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

        //时间筛选
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each preset sets both ends of the range, shows the loader and reloads. The
                // custom option only opens the picker, which reloads once a range is chosen.
                switch (view.getId()) {
                    case R.id.rb_today:
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadZSData(startDate, endDate, "");
                        break;
                    case R.id.rb_week:
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        showLoading();
                        presenter.loadZSData(startDate, endDate, "");
                        break;
                    case R.id.rb_mouth:
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        showLoading();
                        presenter.loadZSData(startDate, endDate, "");
                        break;
                    case R.id.rb_self:
                        onCallDatePicker(startDate, endDate);
                        break;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before the
        // custom-range label is appended.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // The first load covers today only, with both ends set to the current date, matching the
        // TODAY default set on tvDate.
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        showLoading();
        presenter.loadZSData(startDate, endDate, "");
    }

    /**
     * 单选选择运单
     */
    private void selectItem(List<SignEntity> dataList, int position) {
        // Row selection is ignored unless batch mode is on (isShowButton false).
        if (isShowButton) return;
        if (dataList.get(position).isSelectStatus()) {
            dataList.get(position).setSelectStatus(false);
        } else {
            dataList.get(position).setSelectStatus(true);
        }
        // selectedData and the submit label are rebuilt first. Passing false on the next line only
        // relabels the select-all button and leaves every other row's flag alone.
        onShowSelectedItem();//选中的信息
        onAllSelectStatusSwitch(isAllSelectStatus(), false); //全选按钮的状态
        adapter.notifyDataSetChanged();
    }

    /**
     * 判断当前是否是全选状态
     */
    private boolean isAllSelectStatus() {
        // An empty list must not count as all selected, or the button would read 取消 with nothing
        // chosen. selectedData may hold rows a search hides, so the shown rows' flags decide.
        for (SignEntity entity : dataList) {
            if (!entity.isSelectStatus()) return false;
        }
        return dataList.size() != 0;
    }

    /**
     * 选中的则添加到已选中集合中
     */
    private void onShowSelectedItem() {
        // selectedData is rebuilt from the full load, so selected rows hidden by a search are
        // kept.
        selectedData.clear();
        // Rows keep searchList order. For example, with 5 loaded rows and rows 2 and 4 flagged,
        // selectedData becomes [row 2, row 4] and the button reads 签收（已选2）.
        Observable.fromIterable(searchList)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity entity) throws Exception {
                        return entity.isSelectStatus();
                    }
                }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                selectedData.add(signEntity);
            }
        });
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选" + selectedData.size() + "）" : "签收");
    }

    /********************************************tab事件*********************************************/

    /**
     * 切换tab
     */
    void onTabSelect(View view) {
        vSearch.setSearchText("");
        // Tab 0 shows the full load with the date filter, pull-to-refresh and select-all; tab 1
        // shows only the selected rows and hides those controls.
        switch (view.getId()) {
            case R.id.tv_tab_left:
                tabType = 0;
                dataList.clear();
                dataList.addAll(searchList);
                adapter.setNewData(dataList);
                rlSignFilter.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setEnabled(true);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right:
                // Switching to the selected tab is refused while nothing is selected, so tab 1
                // never opens empty.
                if (selectedData.size() == 0) {
                    UIUtils.showMsg(this, "您还未选择运单！");
                    return;
                }
                tabType = 1;
                dataList.clear();
                dataList.addAll(selectedData);
                adapter.setNewData(dataList);
                // Pull-to-refresh is off here because a reload would refill dataList with every
                // loaded row while tab 1 is meant to show only the selected ones.
                swipeRefreshLayout.setEnabled(false);
                rlSignFilter.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                initTab(tvTabRight);
                break;
        }
        vSearch.setSearchText("");//刷新重置搜索结果
    }

    /**
     * 初始化tab
     */
    private void initTab(TextView textView) {
        // Both tabs are reset to no background and baseTextColor before the chosen one gets the
        // highlight background and defaultColor.
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);
        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);
        textView.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        textView.setTextColor(defaultColor);
    }

    /**
     * 全选操作
     */
    void onAllSelect(TextView textView) {
        // The button inverts the current state: if every shown row is selected, all are cleared,
        // otherwise all shown rows are selected. For example, 3 of 4 selected becomes 4 of 4 and
        // the label turns 取消.
        boolean isAllSelectStatus = !isAllSelectStatus();
        onAllSelectStatusSwitch(isAllSelectStatus, true);
        // selectedData is rebuilt after the flags change, so the count on the submit button
        // follows them.
        onShowSelectedItem();
    }

    /**
     * 全选隐藏状态改变和状态改变
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean isSwitchStatus) {
        // The label reads 取消 when the given state is all-selected and 全选 otherwise.
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (isSwitchStatus) {
            // Only with isSwitchStatus true are the flags overwritten, and only for rows in
            // dataList, so rows hidden by a search keep theirs.
            Observable.fromIterable(dataList)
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
     * 日期控件的显示
     */
    public void onCallDatePicker(String startDate, String endDate) {
        // 根布局
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        // The picker is shown over the first child of the window's content view, the activity's
        // root layout.
        View rootView = contentView.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // The entry at index 3 is dropped and the new range label appended, so timeData
                // keeps its size across custom picks.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                // substring(5) drops the first five characters of each date for the short label,
                // so both dates need at least five characters.
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                // The fields are set through the outer reference because this method's parameters
                // shadow startDate and endDate.
                SignDirectSendActivity.this.startDate = dateEntity.getStartDate();
                SignDirectSendActivity.this.endDate = dateEntity.getEndDate();
                presenter.loadZSData(SignDirectSendActivity.this.startDate, SignDirectSendActivity.this.endDate, "");
            }
        });
        datePicker.onShow(rootView, startDate, endDate, 0);
    }

    /********************************************操作事件*********************************************/

    /**
     * 批量签收切换
     */
    void onBatchModel() {
        String text = tvBatch.getText().toString();
        // A label equal to signBatch means batch mode is off and is now being turned on.
        if (text.equals(signBatch)) {
            llTab.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            isShowButton = false;
        } else {
            // Leaving batch mode from tab 1 first returns to tab 0, so the full list is shown
            // again before the tabs hide.
            if (tabType == 1) {
                onTabSelect(tvTabLeft);
            }
            llTab.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            isShowButton = true;
        }
        // The new isShowButton is pushed into the shown rows before the labels change.
        initShowModel();
        // The label swaps to the other mode's text, and the scan icon is shown only while batch
        // mode is on.
        tvBatch.setText(text.equals(signBatch) ? signSing : signBatch);
        ivScan.setVisibility(text.equals(signBatch) ? View.VISIBLE : View.GONE);
    }

    /**
     * 提交选中的运单
     */
    void onSubmit() {
        if (selectedData.size() > 0) {
            // The selected rows reach the batch screen as a sticky EventBus post, and request code
            // 101 routes its result to onActivityResult.
            EventBus.getDefault().postSticky(selectedData);
            ARouter.getInstance().build("/program/modules/sign/edit/signbatch/SignBatchActivity").withString("signType", "直送签收")
                    .navigation(SignDirectSendActivity.this, 101);
        } else {
            UIUtils.showMsg(SignDirectSendActivity.this, "您还未选择运单！");
        }
    }

    /**
     * 显示或隐藏操作按钮
     */
    private void initShowModel() {
        // Only rows currently in dataList receive the flag.
        Observable.fromIterable(dataList)
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity entity) throws Exception {
                        entity.setShowButton(isShowButton);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    /**
     * 开始搜索
     */
    private void SearchKey(final String value) {
        // With nothing loaded, the search text is cleared and a no-data tip is shown instead of
        // filtering.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }
        dataList.clear();
        // A row is kept if any of the nine fields below contains the text, case-sensitively. For
        // example, typing 138 keeps every row with 138 anywhere in those fields. Each getter must
        // return non-null text.
        Observable.fromIterable(tabType == 0 ? searchList : selectedData)//根据当前的状态找
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity entity) throws Exception {
                        return entity.getFTID().contains(value) || entity.getEst().contains(value) ||
                                entity.getFName().contains(value) || entity.getCsige().contains(value)
                                || entity.getCsigPhone().contains(value) || entity.getShipper().contains(value)
                                || entity.getCsigTel().contains(value) || entity.getShipTel().contains(value)
                                || entity.getShipPhone().contains(value);
                    }
                }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                dataList.add(signEntity);
            }
        });
        // dataList is the adapter's own list, so notifying is enough to redraw it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code both signing screens are opened with.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                // After a batch sign, every selected row is dropped from both lists and the
                // selection is emptied; onShowSelectedItem then resets the button label to 签收.
                Observable.fromIterable(selectedData)
                        .subscribe(new Consumer<SignEntity>() {
                            @Override
                            public void accept(SignEntity signEntity) throws Exception {
                                // Signed rows leave both dataList and searchList.
                                dataList.remove(signEntity);
                                searchList.remove(signEntity);
                            }
                        });
                selectedData.clear();
                onShowSelectedItem();
            } else if (resultCode == 1) {
                // Result code 1 removes only the row at item: remove(int) returns that entity,
                // which is then removed from searchList by equals.
                searchList.remove(dataList.remove(item));
            }
        } else if (requestCode == 11) {
            // Request 11 carries a scan in the extras under scan_result, which is passed through
            // AppUtils.onScanResultProcess before matching.
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult = AppUtils.onScanResultProcess(bundle.getString("scan_result"));
                boolean isExists = false;
                // Every row with the scanned bill number is marked; onShowSelectedItem then
                // rebuilds selectedData. Returning early on no match skips the refresh.
                for (SignEntity entity : dataList) {
                    if (entity.getFTID().equals(scanResult)) {
                        entity.setSelectStatus(true);
                        isExists = true;
                    }
                }
                if (!isExists) {
                    UIUtils.showMsg(this, "暂无次运单！");
                    return;
                }
                onShowSelectedItem();
            }
        }
        // Runs on every path that does not return early, including request codes other than 101
        // and 11.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestZSListSuccess(List<SignEntity> zlDatas) {
        swipeRefreshLayout.setRefreshing(false);
        // Both lists are emptied first, so a reload replaces earlier rows rather than appending to
        // them.
        dataList.clear();
        searchList.clear();
        if (zlDatas.size() > 0) {
            for (SignEntity entity : zlDatas) {
                // The loaded freight is kept as OldFCarray, and editFCarry receives it alongside
                // the current freight.
                entity.setOldFCarray(entity.getFCarry());
                // When the system setting getIsDefaultQSSY is 1, rows with freight above zero
                // start with sk status 1 and rows with FCod above zero start with hkhs status 1.
                // FCod is text, so it must parse as a double.
                if (UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1 && entity.getOldFCarray() > 0) {
                    entity.setSkStatus(1);
                }
                if (UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1 && Double.valueOf(entity.getFCod()) > 0) {
                    entity.setHkhsStatus(1);
                }
                dataList.add(entity);
            }
            searchList.addAll(dataList);
        } else {
            showLoadEmpty();
        }
        // New rows take the current mode's button setting, and selectedData is rebuilt from the
        // new searchList, dropping rows from the previous load.
        initShowModel();
        onShowSelectedItem();
    }

    @Override
    public void requestZSListFail(String errorMesage) {
        swipeRefreshLayout.setRefreshing(false);
        // Only the shown list is cleared. searchList still holds the previous load, which clearing
        // the search box on tab 0 brings back.
        dataList.clear();
        showLoadEmpty();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadBillInfoSuccess(SignEntity entity) {
        // The fetched entity opens the single-sign screen with request code 101; onActivityResult
        // treats result code 1 from it as one signed row.
        ARouter.getInstance().build("/program/modules/sign/edit/signsingle/SignSingleActivity").withSerializable("entity", entity).withString("signType", "直送签收")
                .navigation(SignDirectSendActivity.this, 101);
    }

    @Override
    public void loadBillFail(String errorMsg) {
        UIUtils.showMsg(SignDirectSendActivity.this, errorMsg);
    }

    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        // Like a failed load, this clears the shown rows and stops the refresh spinner, leaving
        // searchList untouched.
        dataList.clear();
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

}
