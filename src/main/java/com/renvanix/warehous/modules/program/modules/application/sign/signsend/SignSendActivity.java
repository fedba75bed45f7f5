/*
 * Lists delivery-sign records for a date range and lets the user sign them one at a time or pick
 * several for a batch sign. Loads go through presenter.loadSHStock and come back in
 * requestListSuccess. That method fills dataList, the rows the adapter shows, and searchList, the
 * full load kept for local search. selectedData is rebuilt from the selection flags in searchList.
 * A single sign first calls queryBillInfo, and loadBillInfoSuccess then opens the single-sign
 * screen. A batch sign posts selectedData as a sticky event and opens the batch screen. Both
 * screens use request code 101, and onActivityResult drops the signed rows.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.signsend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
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

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/program/modules/sign/signsend/SignSendActivity")
public class SignSendActivity extends SignBaseActivity<SignSendPresenter> implements SignSendContract.View {

    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.rl_sign_filter)
    RelativeLayout rlSignFilter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_sign_list)
    RecyclerView rvSignList;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_tab_left)
    TextView tvTabLeft;
    @BindView(R.id.tv_tab_right)
    TextView tvTabRight;
    @BindArray(R.array.timeList)
    String[] timeList;
    @BindDrawable(R.drawable.ic_scan)
    Drawable drawableScan;
    @BindColor(R.color.base_color)
    int defaultColor;
    @BindColor(R.color.tabSelectedColor)
    int baseTextColor;

    private SignAdapter adapter;
    /**
     * Rows currently shown. Every search, tab switch or reload clears and refills this same list
     * and then refreshes the adapter.
     */
    private List<SignEntity> dataList = new ArrayList<>();
    /**
     * Replaced only by a new load; rows signed through request 101 are also removed from it.
     */
    private List<SignEntity> searchList = new ArrayList<>();  //获取初始数据保存 搜索用
    /**
     * Holds the same SignEntity objects as searchList, so a flag changed through either list is
     * seen by both.
     */
    private List<SignEntity> selectedData = new ArrayList<>(); //选中数据
    /**
     * When true, rows show a sign button and selectItem ignores taps. When false, the screen is in
     * batch mode and rows show checkboxes.
     */
    private boolean isShowButton = true; //默认显示签收按钮
    /**
     * 0 shows all loaded rows and 1 shows only selected rows. Search and clearing the search box
     * draw from searchList or selectedData to match.
     */
    private int tabType = 0;

    /**
     * The timeList labels followed by a range label built in setUpData. The date picker callback
     * removes the entry at index 3 and appends a new range label.
     */
    private List<String> timeData;
    /**
     * Range of the last load; pull-to-refresh and the custom date picker reuse it.
     */
    private String startDate, endDate;
    /**
     * Position of the row being signed singly, kept so result code 1 can remove that row.
     */
    private int item;

    @Override
    protected void setUpModel() {
        // Fills presenter; without it every loadSHStock or queryBillInfo call below has nothing to
        // call.
        activityComponent.inject(this);
        // If injection left presenter null, attachView is skipped.
        if (null == presenter) return;
        // Lets the presenter deliver requestListSuccess, loadBillInfoSuccess and the fail
        // callbacks to this screen.
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // iv_right comes from the base class and here shows the scan icon.
        iv_right.setImageDrawable(drawableScan);
        swipeRefreshLayout.setColorSchemeColors(defaultColor);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSignList.setLayoutManager(linearLayoutManager);

        adapter = new SignAdapter(this, dataList);
        adapter.openLoadAnimation();
        adapter.setShowEdit(true);
        rvSignList.setAdapter(adapter);

        // Pull-to-refresh reloads the current startDate–endDate range unchanged.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadSHStock(startDate, endDate);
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
                // Non-empty text filters in memory. Empty text restores every row of the current
                // tab: the full load on tab 0, the selection on tab 1.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll((tabType == 0) ? searchList : selectedData);
                    adapter.setNewData(dataList);
                }
            }
        });

        tvDate.setChangeWeekAndMouthContent();
        tvDate.setDefault(1);

        initClick();
    }

    /**
     * 方法描述：点击事件
     * <p>
     * void
     */
    private void initClick() {
        // All row-level buttons go through one listener and are told apart by view id; position
        // indexes dataList, the shown rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.bt_check:
                        // Opens the bill detail screen for the row's FTID.
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withSerializable("param_arg0", dataList.get(position).getFTID())
                                .navigation();
                        break;
                    case R.id.tv_edit:
                        // Editing needs both the row's payment to equal 提付 and the system setting
                        // getUpdateSHQSFCarry to be 1. Otherwise a message is shown and the row is
                        // unchanged.
                        boolean isCanEdit = "提付".equals(dataList.get(position).getPayment()) && UserHelpers.getInstance().getSystem().getUpdateSHQSFCarry() == 1;

                        if (!isCanEdit) {
                            UIUtils.showMsg(SignSendActivity.this, "提付运费不可编辑！");
                            return;
                        }
                        // The dialog gets the current freight, the freight from load time and the
                        // basic charge. Its callback writes the new freight into the row.
                        BillUtils.editFCarry(context, dataList.get(position).getFCarry(), dataList.get(position).getOldFCarray(), dataList.get(position).getFBasic(), new BillUtils.billEditFreightCollectionInterface() {
                            @Override
                            public void callBack(double fCarry) {
                                dataList.get(position).setFCarry(fCarry);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.cb_selector:
                    case R.id.ll_item:
                        // A tap on the checkbox or the row body toggles selection, but only in
                        // batch mode.
                        selectItem(dataList, position);
                        break;
                    case R.id.bt_sign:///签收
                        // The sign screen is not opened here. queryBillInfo fetches the bill
                        // first, and loadBillInfoSuccess opens the screen with it.
                        item = position;
                        presenter.queryBillInfo(dataList.get(position).getFTID());
                        break;
                    case R.id.ll_sk_fcarry:
                        // 1 - status flips 0 to 1 and 1 to 0 for the freight-collection flag.
                        dataList.get(position).setSkStatus(1 - dataList.get(position).getSkStatus());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_sk_fcod:
                        // Same flip for the collection-on-delivery flag.
                        dataList.get(position).setHkhsStatus(1 - dataList.get(position).getHkhsStatus());
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Each preset tag sets the range and reloads at once. The custom tag loads only after the
        // picker completes.
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.rb_today:///今天
                        // Today: start and end are both the current date.
                        startDate = endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadSHStock(startDate, endDate);
                        break;
                    case R.id.rb_week:
                        // Range of the last 7 days ending today; the month tag below uses 30 days.
                        startDate = DateUtil.getInterValDate(7);
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadSHStock(startDate, endDate);
                        break;
                    case R.id.rb_mouth:
                        startDate = DateUtil.getInterValDate(30);
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadSHStock(startDate, endDate);
                        break;
                    case R.id.rb_self:
                        // The picker opens preset to the range in use.
                        onCallDatePicker(startDate, endDate);
                        break;
                }
            }
        });
    }

    private void selectItem(List<SignEntity> list, int position) {
        // Outside batch mode taps never change selection.
        if (isShowButton) return; //不需要选中
        if (list.get(position).isSelectStatus()) {
            list.get(position).setSelectStatus(false);
        } else {
            list.get(position).setSelectStatus(true);
        }
        // Rebuild selectedData and the counter before refreshing the select-all label.
        onShowSelectedItem();
        // false updates only the 全选/取消 label and leaves row flags as they are.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    private boolean isAllSelectStatus() {
        // An empty list never counts as all selected. selectedData may hold rows a search hides,
        // so the shown rows' flags decide.
        for (SignEntity dataEntity : dataList) {
            if (!dataEntity.isSelectStatus()) return false;
        }
        return dataList.size() != 0;
    }

    private void onShowSelectedItem() {
        // selectedData is rebuilt from the full load, so selected rows hidden by a search are
        // kept.
        selectedData.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity dataEntity) throws Exception {
                        return dataEntity.isSelectStatus();
                    }
                })
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity dataEntity) throws Exception {
                        selectedData.add(dataEntity);
                    }
                });
        // The label carries the count; for example, three selected rows give 签收（已选3）.
        btSubmit.setText(selectedData.size() > 0 ? "签收（已选" + selectedData.size() + "）" : "签收");
    }

    /**
     * isAllSelectStatus is the target state: 取消 is shown when all rows are selected, 全选 otherwise.
     * With isCheckAll true the state is also written into every shown row.
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean isCheckAll) {
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (isCheckAll) {
            for (SignEntity dataEntity : dataList) {
                dataEntity.setSelectStatus(isAllSelectStatus);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 方法描述：切换全部运单与已选运单
     *
     * @param view view
     *             void
     */
    @OnClick({R.id.tv_tab_left, R.id.tv_tab_right})
    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_left:
                // The all tab restores the full load and turns refresh, the filter bar and
                // select-all back on.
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
                // The selected tab is refused while nothing is selected.
                if (selectedData.size() == 0) {
                    UIUtils.showMsg(this, "您还未选择运单！");
                    return;
                }
                tabType = 1;
                dataList.clear();
                dataList.addAll(selectedData);
                // Refresh is off here because a reload would refill dataList with every row.
                swipeRefreshLayout.setEnabled(false);
                adapter.setNewData(dataList);
                rlSignFilter.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                initTab(tvTabRight);
                break;
        }
        // Resets the search box when the tab changes.
        vSearch.setSearchText("");
    }

    /**
     * Clears the highlight on both tabs, then highlights only the given one.
     */
    private void initTab(TextView tvTab) {
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);
        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);
        tvTab.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tvTab.setTextColor(defaultColor);
    }

    @OnClick(R.id.tv_all)
    void onAllSelect(TextView tvAll) {
        // If every shown row is selected this clears them all, otherwise it selects them all. Rows
        // hidden by a search keep their flags, and onShowSelectedItem then recounts from the full
        // load.
        onAllSelectStatusSwitch(!(isAllSelectStatus()), true);
        onShowSelectedItem();
    }

    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is anchored to the first child of the content view.
        ViewGroup content = ((ViewGroup) findViewById(android.R.id.content));
        View view = content.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                // substring(5) keeps each date from its sixth character onward, giving a shorter
                // start/end tag label.
                tvDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));

                // Stored so refresh and the next picker opening use this range.
                SignSendActivity.this.startDate = entity.getStartDate();
                SignSendActivity.this.endDate = entity.getEndDate();
                presenter.loadSHStock(SignSendActivity.this.startDate, SignSendActivity.this.endDate);
            }
        });
        datePicker.onShow(view, startDate, endDate, 0);
    }

    /**
     * 方法描述：批量签收模式
     * <p>
     * void
     */
    @OnClick(R.id.tv_batch)
    void onBatchModel() {
        // The current label tells the mode: signBatch means batch mode is not yet on. signBatch
        // and signSing come from the base class.
        String content = tvBatch.getText().toString();
        // Entering batch mode shows the tabs and the submit bar, and rows switch to checkboxes.
        if (content.equals(signBatch)) {
            llTab.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            isShowButton = false;
        } else {
            if (tabType == 1) {
                // Leaving batch mode from the selected tab first returns to the all tab, so
                // dataList again holds every row.
                onTabSelect(tvTabLeft);
            }
            llTab.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            isShowButton = true;
        }
        // Pushes the new mode into every shown row.
        initShowModel();
        tvBatch.setText(content.equals(signBatch) ? signSing : signBatch);
        // The label swaps to the other mode. The scan icon shows only in batch mode, where a scan
        // selects a row.
        ivScan.setVisibility(content.equals(signBatch) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.bt_submit)
    void onSubmit() {
        if (selectedData.size() > 0) {
            // Sticky posting lets the batch screen pick up the list after it starts. Request code
            // 101 routes its result to onActivityResult.
            EventBus.getDefault().postSticky(selectedData);
            ARouter.getInstance().build("/program/modules/sign/edit/signbatch/SignBatchActivity")
                    .withString("signType", "送货签收")
                    .navigation(SignSendActivity.this, 101);
        } else {
            UIUtils.showMsg(SignSendActivity.this, "您还未选择运单！");
        }
    }

    /**
     * 方法描述：是否显示签收按钮还是复选框
     * <p>
     * void
     */
    private void initShowModel() {
        // Writes isShowButton into every shown row so the adapter draws either the sign button or
        // the checkbox.
        Observable.fromIterable(dataList)
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity dataEntity) throws Exception {
                        dataEntity.setShowButton(isShowButton);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    /**
     * 方法描述：本地搜索
     *
     * @param searchKey key
     *                  void
     */
    private void SearchKey(final String searchKey) {
        // With no loaded data the box is cleared and a tip is shown instead of filtering.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(SignSendActivity.this, getString(R.string.tips_no_data));
            return;
        }

        dataList.clear();

        // Tab 0 searches the full load and tab 1 searches only the selection.
        Observable.fromIterable((tabType == 0) ? searchList : selectedData)
                .filter(new Predicate<SignEntity>() {
                    @Override
                    public boolean test(SignEntity dataEntity) throws Exception {
                        Log.i("--getCsigPhone->", dataEntity.getCsigPhone() + "");
                        Log.i("--getCsigPhone->", dataEntity.getCsigPhone().contains(searchKey) + "");

                        Log.i("--getShipPhone->", dataEntity.getShipPhone() + "");
                        Log.i("--getShipPhone->", dataEntity.getShipPhone().contains(searchKey) + "");
                        // A case-sensitive substring match; the row is kept as soon as any listed
                        // field contains the key.
                        return (dataEntity.getFTID().contains(searchKey) //运单
                                || dataEntity.getEst().contains(searchKey)
                                || dataEntity.getFName().contains(searchKey)//品名
                                || dataEntity.getCsige().contains(searchKey)
                                || dataEntity.getCsigPhone().contains(searchKey) //收件人手机
                                || dataEntity.getShipper().contains(searchKey)  //发货人
                                || dataEntity.getShipPhone().contains(searchKey) //发货人手机
                                || dataEntity.getCsigTel().contains(searchKey)   //收件人电话
                                || dataEntity.getShipTel().contains(searchKey) //发货人电话
                                || dataEntity.getGNo().contains(searchKey));//货号
                    }
                })
                .subscribe(new Consumer<SignEntity>() {
                    @Override
                    public void accept(SignEntity dataEntity) throws Exception {
                        dataList.add(dataEntity);
                    }
                });
        // dataList now holds only the matches.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is returned by both the single and the batch sign screens.
        if (requestCode == 101) {
            // A batch sign succeeded. The selected rows leave both the shown and the full list,
            // and the selection and counter are reset.
            if (resultCode == Activity.RESULT_OK) {//批量签收后处理选中数据
                Observable.fromIterable(selectedData)
                        .subscribe(new Consumer<SignEntity>() {
                            @Override
                            public void accept(SignEntity dataEntity) throws Exception {
                                dataList.remove(dataEntity);
                                searchList.remove(dataEntity);
                            }
                        });
                selectedData.clear();
                onShowSelectedItem();
            } else if (resultCode == 1) {
                searchList.remove(dataList.remove(item));
            }
        } else if (requestCode == 11) {

            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String number = bundle.getString("scan_result");
                // AppUtils turns the raw scan text into an FTID.
                String ftid = AppUtils.onScanResultProcess(number);
                boolean isContains = false;
                // Every shown row with that FTID is marked selected. Rows hidden by a search are
                // not checked.
                for (SignEntity bean : dataList) {
                    if (bean.getFTID().equals(ftid)) {
                        bean.setSelectStatus(true);
                        isContains = true;
                    }
                }
                if (!isContains) {
                    UIUtils.showMsg(this, "暂无次运单！");
                    return;
                }
                onShowSelectedItem();
                onAllSelectStatusSwitch(isAllSelectStatus(), false);
            }
        }
        // One adapter refresh for every branch above that did not return early.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestListSuccess(List<SignEntity> records) {
        swipeRefreshLayout.setRefreshing(false);
        dataList.clear();
        searchList.clear();
        if (records.size() > 0) {
            for (SignEntity dataEntity : records) {
                // Keeps the loaded freight as the original value, which the freight editor
                // receives later.
                dataEntity.setOldFCarray(dataEntity.getFCarry());
                // When the system setting getIsDefaultQSSY is 1, rows with positive freight start
                // with the collection flag on.
                if (UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1 && dataEntity.getOldFCarray() > 0) {
                    dataEntity.setSkStatus(1);
                }

                // Same default for collection on delivery. FCod is a string parsed with
                // Double.valueOf, which throws on a non-numeric value.
                if (UserHelpers.getInstance().getSystem().getIsDefaultQSSY() == 1 && Double.valueOf(dataEntity.getFCod()) > 0) {
                    dataEntity.setHkhsStatus(1);
                }
                dataList.add(dataEntity);
            }
            // searchList holds the same objects as dataList, so later flag changes show in both.
            searchList.addAll(dataList);
        } else {
            showLoadEmpty();
        }

        initShowModel(); //显示签收还是CheckBox
        // selectedData is recomputed from the new rows, so objects from the previous load drop
        // out.
        onShowSelectedItem(); //显示已选和未选
    }

    @Override
    public void requestListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Only the shown rows are cleared. searchList keeps the previous load, so clearing the
        // search box brings it back.
        dataList.clear();
        showLoadEmpty();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadBillInfoSuccess(SignEntity signEntity) {
        // Second step of a single sign: opens the sign screen with the fetched bill and request
        // code 101.
        ARouter.getInstance().build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                .withSerializable("entity", signEntity)
                .withString("signType", "送货签收")
                .navigation(SignSendActivity.this, 101);
    }

    @Override
    public void loadBillFail(String msg) {
        UIUtils.showMsg(this, msg);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Copied into an ArrayList because Arrays.asList is fixed-size, and the range label is
        // added and removed later.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // The first load covers the last 7 days ending today.
        startDate = DateUtil.getInterValDate(7);
        endDate = DateUtil.getCurrentDate();
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        showLoading();
        presenter.loadSHStock(startDate, endDate);
    }

    @Override
    public void showError(String msg) {
        // Clears the rows and stops the refresh spinner after the base class handles the message.
        super.showError(msg);
        dataList.clear();
        swipeRefreshLayout.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sign;
    }
}
