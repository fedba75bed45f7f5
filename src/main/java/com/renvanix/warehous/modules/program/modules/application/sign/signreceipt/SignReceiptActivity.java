/*
 * Shows receipt-signing rows loaded for a date range, filters them by text, and lets the user sign
 * one row or select many rows and sign them together. The presenter fills dataList and searchList
 * through requestHDListSuccess. searchList keeps the full load, while dataList is what the adapter
 * shows and is swapped by search, tab and result handling. Selection is a flag on each entity, and
 * selectedData is rebuilt from those flags after each change. Single mode (isShowButton true)
 * shows per-row buttons; batch mode adds tabs and a submit bar, and both sign screens answer on
 * request code 101.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signreceipt;

import android.app.Activity;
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
import com.renvanix.warehous.modules.program.adapter.SignReceiptAdapter;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.modules.application.sign.base.SignBaseActivity;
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
 * 回单签收
 */
public class SignReceiptActivity extends SignBaseActivity<SignReceiptPresenter> implements SignReceiptContract.View {


    SearchBar vSearch;
    RadioDateHorizontal tvDate;//数据时间
    RecyclerView rvSignList;
    SwipeRefreshLayout swipeRefreshLayout;//刷新
    TextView tvTabLeft;
    TextView tvTabRight;
    String[] timeList;//时间选择列表
    int baseTextColor;
    int defaultColor;
    Drawable drawableScan;
    LinearLayout llTab;
    RelativeLayout rlSignFilter;
    TextView tvBatch;
    LinearLayout llBottom;
    Button btSubmit;
    TextView tvAll;

    /**
     * Holds timeList's entries plus one range-text entry appended in setUpData; the custom date
     * picker replaces the entry at index 3.
     */
    private List<String> timeData;//时间数据源
    private SignReceiptAdapter adapter;
    /**
     * The adapter is built on this exact list, and it is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    private List<SignEntity> dataList = new ArrayList<>();
    /**
     * Keeps the rows of the last successful load, minus rows removed after signing; tab 0 searches
     * and restores from it.
     */
    private List<SignEntity> searchList = new ArrayList<>();
    /**
     * Rebuilt from the selectStatus flags of the rows in searchList, so rows hidden by a search
     * stay in it.
     */
    private List<SignEntity> selectedData = new ArrayList<>();//选择数据源
    private String startDate;
    private String endDate;
    /**
     * True means single mode, where rows show their own buttons and taps do not select;
     * onBatchModel flips it.
     */
    private boolean isShowButton = true;

    /**
     * 0 is the full-list tab, 1 the selected-only tab; search and empty-search restore read it to
     * pick their source list.
     */
    private int tabType = 0;
    /**
     * dataList index of the row whose sign button was last tapped, read back when the single-sign
     * screen returns result code 1.
     */
    private int item;

    @Override
    public int getLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected void setUpModel() {
        // The presenter is injected here, and attachView runs only if injection set it.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        iv_right.setImageDrawable(drawableScan);
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSignList.setLayoutManager(layoutManager);
        adapter = new SignReceiptAdapter(this, dataList);
        rvSignList.setAdapter(adapter);
        // A pull to refresh reloads the last chosen range without the loading overlay;
        // requestHDListSuccess stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadHDData(startDate, endDate);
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
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    // Clearing the text restores the rows of the current tab: the full load on tab
                    // 0, the selection on tab 1.
                    dataList.clear();
                    dataList.addAll(tabType == 0 ? searchList : selectedData);
                    adapter.setNewData(dataList);
                }
            }
        });
        tvDate.setChangeWeekAndMouthContent();
        tvDate.setDefault(2);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_check://查看详细
                        // The detail screen receives only the row's FTID, under the key
                        // "param_arg0".
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity").withSerializable("param_arg0", dataList.get(position).getFTID()).navigation();
                        break;
                    case R.id.bt_sign://签收
                        // The position is saved because the reply to this query arrives later, and
                        // a result code 1 from the single-sign screen removes that index.
                        item = position;
                        presenter.queryBillInfo(dataList.get(position).getFTID());
                        break;
                    case R.id.cb_selector://选择
                    case R.id.ll_item:
                        // A checkbox tap and a row tap both toggle selection; selectItem ignores
                        // them in single mode.
                        selectItem(dataList, position);
                        break;
                }
            }
        });
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb_today:
                        //今日
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadHDData(startDate, endDate);
                        break;
                    case R.id.rb_week:
                        //本周
                        startDate = DateUtil.getInterValDate(7);
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadHDData(startDate, endDate);
                        break;
                    case R.id.rb_mouth:
                        //本月
                        startDate = DateUtil.getInterValDate(30);
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadHDData(startDate, endDate);
                        break;
                    case R.id.rb_self:
                        //自选
                        onCallDatePicker(startDate, endDate);
                        break;
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and this list later needs
        // add and remove.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getInterValDate(30);
        endDate = DateUtil.getCurrentDate();
        // The range text carries an HTML font tag so the separator shows in orange.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        showLoading();
        presenter.loadHDData(startDate, endDate);
    }


    /**
     * 选中选项
     *
     * @param data 源
     * @param pos  选择位置
     */
    private void selectItem(List<SignEntity> data, int pos) {
        // In single mode rows are not selectable, so taps do nothing here.
        if (isShowButton) return;
        if (data.get(pos).isSelectStatus()) {
            data.get(pos).setSelectStatus(false);
        } else {
            data.get(pos).setSelectStatus(true);
        }
        onShowSelectedItem();
        // Passing false only updates the label, because the tap has already changed the one flag
        // that moved.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * @return 查看是否全选
     */
    private boolean isAllSelectStatus() {
        // An empty list never counts as all selected, so the label then reads "全选". selectedData
        // may hold rows a search hides, so the shown rows' flags decide.
        for (SignEntity signEntity : dataList) {
            if (!signEntity.isSelectStatus()) return false;
        }
        return dataList.size() != 0;
    }

    /**
     * 更改以选中的选项对象
     */
    private void onShowSelectedItem() {
        // Selection lives in the entities' flags; this list is only a snapshot of them, taken from
        // the full load so that rows hidden by a search stay selected.
        selectedData.clear();
        Observable.fromIterable(searchList).filter(new Predicate<SignEntity>() {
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
        // With three rows selected the button reads "签收（已选3）"; with none it falls back to "签收".
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选" + selectedData.size() + "）" : "签收");
    }


    /**
     * Both tab views call this method, and the clicked view's id picks the branch.
     */
    void onTabSelect(View view) {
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
                // Nothing selected: a message is shown and the method returns before the search
                // text is cleared.
                if (selectedData.size() == 0) {
                    UIUtils.showMsg(SignReceiptActivity.this, "您还未选择运单！");
                    return;
                }
                tabType = 1;
                // Refresh is disabled on the selection tab so a reload cannot replace the selected
                // rows being shown.
                swipeRefreshLayout.setEnabled(false);
                dataList.clear();
                dataList.addAll(selectedData);
                adapter.setNewData(dataList);
                rlSignFilter.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                initTab(tvTabRight);
                break;
        }
        // After either switch the search text is cleared, so the new tab starts unfiltered.
        vSearch.setSearchText("");
    }

    private void initTab(TextView tabView) {
        // Both tabs are reset before one is highlighted, so exactly one tab looks active.
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);
        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);
        tabView.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tabView.setTextColor(defaultColor);
    }

    /**
     * @param v 全选/取消全选
     */
    void onAllSelect(TextView v) {
        // With 3 shown rows of which 2 are flagged, isAllSelectStatus is false, so true is passed,
        // all 3 get flagged and the label turns to "取消"; a second press clears all three.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    private void onAllSelectStatusSwitch(boolean isAllSelectStatus, boolean isUpdate) {
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (isUpdate) {
            Observable.fromIterable(dataList).subscribe(new Consumer<SignEntity>() {
                @Override
                public void accept(SignEntity signEntity) throws Exception {
                    signEntity.setSelectStatus(isAllSelectStatus);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    public void onCallDatePicker(String StartDate, String EndDate) {
        // The picker is anchored on the first child of the content view.
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(SignReceiptActivity.this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                //last
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                // substring(5) drops the first five characters of each date to make the short tag
                // label.
                tvDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                presenter.loadHDData(startDate, endDate);
            }
        });
        datePicker.onShow(view, StartDate, EndDate, 0);
    }

    /**
     * 批量开启/关闭
     */
    void onBatchModel() {
        String batchname = tvBatch.getText().toString();
        // A label equal to signBatch means the screen is in single mode, so this press enters
        // batch mode; any other label leaves it.
        if (batchname.equals(signBatch)) {
            llTab.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            isShowButton = false;
        } else {
            // Leaving batch mode from the selection tab first switches back to the full list, so
            // single mode shows every row.
            if (tabType == 1) {
                onTabSelect(tvTabLeft);
            }
            llTab.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            isShowButton = true;
        }
        // Pushes the new isShowButton value into the shown rows before the labels swap.
        initShowModel();
        tvBatch.setText(batchname.equals(signBatch) ? signSing : signBatch);
        // The scan icon is shown only when batch mode is being entered.
        ivScan.setVisibility(batchname.equals(signBatch) ? View.VISIBLE : View.GONE);

    }

    /**
     * 签收
     */
    void onSubmit() {
        if (selectedData.size() > 0) {
            // The selected rows go to the batch screen as a sticky EventBus event; its result
            // comes back under request code 101.
            EventBus.getDefault().postSticky(selectedData);
            ARouter.getInstance().build("/program/modules/sign/edit/signbatch/SignBatchActivity").withString("signType", "回单签收").navigation(SignReceiptActivity.this, 101);
        } else {
            UIUtils.showMsg(SignReceiptActivity.this, "您还未选择运单！");
        }

    }

    /**
     * 按当前模式刷新条目按钮显示
     */
    private void initShowModel() {
        // Sets every shown row's flag to the current mode and redraws.
        Observable.fromIterable(dataList).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity signEntity) throws Exception {
                signEntity.setShowButton(isShowButton);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * @param data 搜索
     */
    private void SearchKey(final String data) {
        // With nothing loaded there is nothing to search, so the text is cleared and a no-data tip
        // is shown.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }
        dataList.clear();
        // Tab 1 searches only the selection. Matching is case-sensitive String.contains on three
        // fields, so the query "12" matches FTID "A123".
        Observable.fromIterable(tabType == 0 ? searchList : selectedData).filter(new Predicate<SignEntity>() {
            @Override
            public boolean test(SignEntity signEntity) throws Exception {
                return signEntity.getFTID().contains(data) || signEntity.getEst().contains(data) || signEntity.getFName().contains(data);
            }
        }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity src) throws Exception {
                dataList.add(src);
            }
        });
        // A plain notify is enough because dataList was refilled in place.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 comes back from both the single-sign screen and the batch screen.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK every selected row is removed from both lists by equality; the
                // selection is then emptied and onShowSelectedItem resets the button label.
                Observable.fromIterable(selectedData).subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity signEntity) throws Exception {
                        dataList.remove(signEntity);
                        searchList.remove(signEntity);
                    }
                });
                selectedData.clear();
                onShowSelectedItem();
            } else if (resultCode == 1) {
                // Result code 1 removes the row at the saved index from dataList and passes the
                // removed object to searchList.remove.
                searchList.remove(dataList.remove(item));
            }
        } else if (requestCode == 11) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras != null) {
                // A "scan_result" string from request 11 is put into the search bar.
                String result = extras.getString("scan_result");
                vSearch.setSearchText(result);
            }
        }
        // Runs for every request code, including ones that changed nothing.
        adapter.notifyDataSetChanged();
    }



    @Override
    public void requestHDListSuccess(List<SignEntity> data) {
        swipeRefreshLayout.setRefreshing(false);
        dataList.clear();
        searchList.clear();
        // Both lists receive the same entity objects, so a flag set through either list is seen in
        // the other.
        if (data.size() > 0) {
            dataList.addAll(data);
            searchList.addAll(dataList);
        } else {
            showLoadEmpty();
        }
        // Applies the current mode to the new rows, then rebuilds the selection and button label
        // from their flags.
        initShowModel();
        onShowSelectedItem();

    }

    @Override
    public void requestListFail(String err) {
        swipeRefreshLayout.setRefreshing(false);
        // Only the shown list is cleared; searchList still holds the previous load.
        dataList.clear();
        showLoadEmpty();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadBillInfoSuccess(SignEntity entity) {
        // The fetched entity is passed whole to the single-sign screen, whose result comes back
        // under request code 101.
        ARouter.getInstance().build("/program/modules/sign/edit/signreceiptsingle/SignReceiptSingleActivity").withSerializable("entity", entity).withString("signType", "回单签收").navigation(SignReceiptActivity.this, 101);
    }

    @Override
    public void loadBillFail(String err) {
        UIUtils.showMsg(SignReceiptActivity.this, err);
    }


    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        dataList.clear();
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

}
