/*
 * Lets the user pick shipment rows from a list loaded by the presenter for a date range and type,
 * and hands their IDs back to the caller. Every load ends in requestListSuccess or
 * requestListFail. These refill listData, the shown list that search may narrow, and searchList,
 * the full copy that search filters from. Selection lives in each ShortEntity's select flag, and
 * onShowSelectedItem rebuilds selectedData from the flags in listData after every toggle, scan,
 * clear or all-select. A second tab shows only selectedData, and barcode scans arrive through a
 * broadcast that selects the matching row.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.deliverydetails;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.EventEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.ArrangeStockEndAdapter;
import com.renvanix.warehous.modules.program.entity.ShortEntity;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EndArrangeSignActivity extends BaseActivity<EndArrangeSignPresenter> implements EndArrangeSignContract.View {
    /**
     * The current query range, passed to every loadStockData call. Both start as today's date in
     * initData and are replaced by the date tabs or the custom picker.
     */
    private String endDate;
    private String startDate;

    /**
     * Date option labels from the stock_date array, plus one appended custom-range entry that
     * onCallDatePicker replaces.
     */
    private List<String> timeData;
    private SpinnerPopuwindow spinnerPopuwindow;
    private ArrangeStockEndAdapter adapter;
    /**
     * listData is what tab 0 shows and may be a search subset. searchList keeps the full last
     * load, and selectedData is rebuilt from listData's flags. All three hold the same ShortEntity
     * objects.
     */
    private List<ShortEntity> listData = new ArrayList<>();
    private List<ShortEntity> selectedData = new ArrayList<>();
    private List<ShortEntity> searchList = new ArrayList<>();
    /**
     * Holds the last non-empty map received over EventBus; it is cleared after a successful
     * submit.
     */
    private Map<String, String> fromData = new HashMap<>();

    /**
     * 0 shows listData with search, scan, all-select and filter; 1 shows only selectedData.
     */
    private int tabType = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rb_today)
    RadioDateHorizontal tvDate;
    @BindView(R.id.fl_filter)
    RelativeLayout flFilter;

    @BindColor(R.color.color_main)
    int defaultColor;
    int baseTextColor;
    @BindArray(R.array.stock_date)
    String[] timeList;
    int index = 0;
    @BindArray(R.array.stock_type)
    String[] stockFilter;
    /**
     * Position of the current type in typeData, given to the popup so it can mark the current
     * choice.
     */
    int stockIndex = 0;
    List<String> typeData = new ArrayList<>();
    /**
     * Filter type sent with each load; initData sets the first value and the type popup changes
     * it.
     */
    private String type;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Popup height, set to the list height plus the bottom bar height whenever a date tab is
     * tapped, so it stays 0 until one is.
     */
    int height;
    private ScanBroadCastReceiver scanBroadCastReceiver;
    /**
     * Passed to the scanner as custom_action and used as the receiver's filter action, tying scan
     * results back to this screen.
     */
    private static final String CUSTOM_ACTION = "ArrangeStockFragment"; // 自定义动作

    @Override
    protected void setUpModel() {
        // Registers on EventBus before injection; the matching unregister is in onDestroy. If
        // injection leaves no presenter, the view is never attached.
        EventBus.getDefault().register(this);
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpView() {
        // initView runs first because it creates the adapter that initClick adds listeners to and
        // that initData's first load is shown through.
        initView();
        initClick();
        initData();
    }

    /**
     * 初始化RecycleView
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        swipe_refresh_layout.setColorSchemeColors(defaultColor);
        // Pull-to-refresh reloads with the current range and type, and both request callbacks stop
        // the spinner.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadStockData(startDate, endDate, type);
            }
        });
        adapter = new ArrangeStockEndAdapter(listData);
        recyclerView.setAdapter(adapter);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query filters searchList into listData. Clearing the query restores
                // the full list from searchList and recomputes the selection and the all-select
                // label.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                    onShowSelectedItem();
                    onAllSelectStatusSwitch(isAllSelectStatus(), false);
                }
            }
        });
    }

    private void initClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checkbox and row taps toggle the same item; tabType decides which list the
                // position indexes into.
                switch (view.getId()) {
                    case R.id.cb_selector:
                    case R.id.ll_item:
                        switch (tabType) {
                            case 0:
                                selectItem(listData, position);
                                break;
                            case 1:
                                selectItem(selectedData, position);
                                break;
                        }
                        break;
                }
            }
        });

        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cached here for the type popup, before the reload changes the list.
                height = swipe_refresh_layout.getHeight() + ll_bottom.getHeight();
                switch (v.getId()) {
                    case R.id.rb_today:
                        showLoading();
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        presenter.loadStockData(startDate, endDate, type);
                        break;
                    case R.id.rb_week:
                        showLoading();
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        presenter.loadStockData(startDate, endDate, type);
                        break;
                    case R.id.rb_mouth:
                        showLoading();
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        presenter.loadStockData(startDate, endDate, type);
                        break;
                    // The custom range opens the picker seeded with the current range, and the
                    // load happens in its completion callback.
                    case R.id.rb_self:
                        onCallDatePicker(startDate, endDate);
                        break;
                }
            }
        });
    }

    /**
     * Updates tabType, the tab highlight, the scan and filter visibility and the
     * adapter/search/all-select state.
     */
    private void tableChange(int type, TextView textView) {
        // Called after each successful load, so new data always lands on tab 0 with scan and
        // filter visible.
        tabType = type;
        initTab(textView);
        ivScan.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        flFilter.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        initModel();
    }

    /**
     * 扫码
     */
    public void onScan(View view) {
        // Returns without scanning when the permission helper returns false.
        if (!new PermissionsUtils().popUpReminder(this, true, true, true, false, false, false))
            return;
        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtra("scan_type", 1);
        intent.putExtra("custom_action", CUSTOM_ACTION);
        startActivity(intent);
    }

    /**
     * 扫描数据，并且选中
     *
     * @param code
     */
    private void scanDataAndSelect(String code) {
        // Matches the scanned code against FTID in listData, so a row hidden by the current search
        // cannot match. A match is flagged selected and announced as added, or as a repeat if it
        // is already in selectedData. No match shows a not-in-list message.
        boolean hasData = false;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getFTID().equals(code)) {
                hasData = true;
                listData.get(i).setSelectStatus(true);
                boolean hasSelect = false;
                for (int s = 0; s < selectedData.size(); s++) {
                    if (selectedData.get(s).getFTID().equals(listData.get(i).getFTID()))
                        hasSelect = true;
                }
                if (!hasSelect) {
                    UIUtils.showMsg(this, "运单号：" + code + "添加成功！");
                    selectedData.add(listData.get(i));
                } else {
                    UIUtils.showMsg(this, "运单号：" + code + "重复扫描！");
                }
            }
        }
        if (!hasData) {
            UIUtils.showMsg(this, "扫描运单不在列表中，请重新扫描！");
        }
        // Rebuilds selectedData from the flags, so the add above only decides which message is
        // shown.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    private void initModel() {
        adapter.setNewData(tabType == 0 ? listData : selectedData);
        searchBar.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // Copies the arrays into mutable lists so timeData can take the appended custom-range
        // entry.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(stockFilter));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        type = "开单时间";
        showLoading();
        presenter.loadStockData(startDate, endDate, type);
    }

    /**
     * Flips the flag of the item at position in the given list. On tab 1 that is selectedData,
     * whose items are the same objects as in listData, so the rebuild that follows sees the
     * change.
     */
    private void selectItem(List<ShortEntity> listData, int position) {
        if (listData.get(position).isSelectStatus()) {
            listData.get(position).setSelectStatus(false);
        } else {
            listData.get(position).setSelectStatus(true);
        }
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * POSTING mode runs this on the posting thread. An empty map is ignored, so the previous value
     * stays.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> item) {
        if (!item.isEmpty()) {
            fromData = item;
        }
    }

    void onType(final TextView textView) {
        // Each call builds a new popup. Picking a type stores its position and value, updates the
        // label, reloads with the current range and then dismisses.
        spinnerPopuwindow = new SpinnerPopuwindow(this, flFilter, typeData, stockIndex, height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoading();
                stockIndex = position;
                type = typeData.get(position);
                textView.setText(typeData.get(position));
                presenter.loadStockData(startDate, endDate, type);
                spinnerPopuwindow.dismiss();
            }
        });
    }


    /*自定义时间返回*/
    public void onCallDatePicker(String startDate, String endDate) {
        // The first child of the content frame, used as the picker's anchor view.
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity item) {
                showLoading();
                // Removes the entry at index 3 and appends the chosen range at the end of
                // timeData.
                timeData.remove(3);
                timeData.add(item.getStartDate() + " <font color='#FF6600'>至</font> " + item.getEndDate());
                // The tab label shows each date with its first five characters removed.
                tvDate.setSelfText(item.getStartDate().substring(5) + "/" + item.getEndDate().substring(5));
                // Qualified with the outer class because the method parameters shadow these
                // fields.
                EndArrangeSignActivity.this.startDate = item.getStartDate();
                EndArrangeSignActivity.this.endDate = item.getEndDate();
                presenter.loadStockData(EndArrangeSignActivity.this.startDate, EndArrangeSignActivity.this.endDate, type);
            }
        });
        datePicker.onShow(view, startDate, endDate, 0);
    }

    /**
     * 查找已选择的数据
     *
     * @param view
     */
    void onTvRight(View view) {
        // Switches to tab 1 only when something is selected; tab 1 hides scan, search, all-select
        // and filter.
        if (selectedData.size() > 0) {
            tabType = 1;
            initTab(tvRight);
            ivScan.setVisibility(View.GONE);
            adapter.setNewData(selectedData);
            searchBar.setVisibility(View.GONE);
            tvAll.setVisibility(View.GONE);
            flFilter.setVisibility(View.GONE);
        } else {
            UIUtils.showMsg(this, "您还未选择运单！");
        }
    }

    void onTvLeft(View view) {
        tabType = 0;
        ivScan.setVisibility(View.VISIBLE);
        adapter.setNewData(listData);
        searchBar.setVisibility(View.VISIBLE);
        tvAll.setVisibility(View.VISIBLE);
        flFilter.setVisibility(View.VISIBLE);
        initTab(tvLeft);
    }

    void onAllSelect(TextView tv) {
        /*全选,获取list所有状态，修改状态*/
        if (listData.size() == 0) {
            UIUtils.showMsg(this, getString(R.string.load_empty));
            return;
        }
        // Selects everything when not all rows are selected, otherwise clears every flag. Only
        // rows in listData, which is the current search result, are touched.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    class ScanBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores other actions; the raw result goes through AppUtils.onScanResultProcess
            // before matching.
            if (CUSTOM_ACTION.equals(intent.getAction())) {
                String result = intent.getStringExtra("scan_result");
                scanDataAndSelect(AppUtils.onScanResultProcess(result));
            }
        }
    }


    void onSubmitData() {
        if (selectedData.size() == 0) {
            UIUtils.showMsg(this, "请选择运单！");
        } else {
            // Hands the selected IDs to the caller as a sticky EventBus event, so a subscriber
            // that registers later still gets it, then returns RESULT_OK.
            EventEntity entity = new EventEntity("SEL", sel());
            EventBus.getDefault().postSticky(entity);
            setResult(RESULT_OK);
            finish();
        }
    }

    public String[] sel() {
        // Builds the IDs in selectedData order; with nothing selected it yields an empty array.
        String[] ids = new String[selectedData.size()];
        for (int i = 0; i < selectedData.size(); i++) {
            ids[i] = selectedData.get(i).getFTID();
        }
        return ids;
    }

    private void initTab(TextView item) {
        // Resets both tabs before highlighting the given one, so exactly one tab looks active.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        item.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        item.setTextColor(defaultColor);
    }

    private boolean isAllSelectStatus() {
        // True only when every row in listData is selected and there is at least one. For example,
        // 3 loaded with 3 selected gives true, but 0 loaded gives false.
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    private void onShowSelectedItem() {
        // Clears and refills from listData's flags, then the submit button shows the count: with 2
        // selected it reads 提交（已选2）.
        selectedData.clear();
        Observable.fromIterable(listData).filter(new Predicate<ShortEntity>() {
            @Override
            public boolean test(ShortEntity mItem) throws Exception {
                return mItem.isSelectStatus();
            }
        }).subscribe(new Consumer<ShortEntity>() {
            @Override
            public void accept(ShortEntity mItem) throws Exception {
                selectedData.add(mItem);
            }
        });
        btSubmit.setText(selectedData.size() > 0 ? "提交（已选" + selectedData.size() + "）" : "提交");
    }

    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean choice) {
        // The label follows the target state. With choice false only the label changes; with
        // choice true every item in listData gets that flag and the list is redrawn.
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (choice) {
            Observable.fromIterable(listData).subscribe(new Consumer<ShortEntity>() {
                @Override
                public void accept(ShortEntity mItem) throws Exception {
                    mItem.setSelectStatus(isAllSelectStatus);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    private void SearchKey(final String key) {
        // With nothing loaded, the query is reset and a no-data message is shown.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }
        listData.clear();
        Observable.fromIterable(searchList).filter(new Predicate<ShortEntity>() {
            @Override
            public boolean test(ShortEntity item) throws Exception {
                // A substring match on FTID, Est or FName. For example, key 12 keeps a row whose
                // FTID contains 12 even when the other fields do not.
                return item.getFTID().contains(key) || item.getEst().contains(key) || item.getFName().contains(key);
            }
        }).subscribe(new io.reactivex.functions.Consumer<ShortEntity>() {
            @Override
            public void accept(ShortEntity item) throws Exception {
                listData.add(item);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_end_sign;
    }

    @Override
    public void requestListSuccess(List<ShortEntity> content) {
        // Resets both lists before filling them, so a reload drops any search filter, and
        // selectedData is then rebuilt from the new rows' flags. With no rows, the empty view is
        // shown.
        swipe_refresh_layout.setRefreshing(false);
        listData.clear();
        searchList.clear();
        if (content.size() > 0) {
            listData.addAll(content);
            searchList.addAll(listData);
        } else {
            showLoadEmpty();
        }
        adapter.setNewData(listData);
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        tableChange(0, tvLeft);
    }

    @Override
    public void requestListFail(String info) {
        // Clears listData but leaves searchList, so clearing the search box afterwards brings back
        // the previous load.
        swipe_refresh_layout.setRefreshing(false);
        listData.clear();
        showLoadEmpty();
        adapter.notifyDataSetChanged();
    }

    /**
     * 发送短信
     */
    void sendMessage() {
        // Sends one batch with the FTID of every selected row.
        List<String> data = new ArrayList<>();
        for (ShortEntity item : selectedData) {
            data.add(item.getFTID());
        }
        //发送短信
        SmsUtil.sendBatchMessage(context, data, SmsApplication.MSG_TYPE_SENDCAR);
    }

    @Override
    public void submitSuccess() {
        // Sends the SMS first, then removes the submitted rows from both lists, clears fromData
        // and posts the string Clear on EventBus. selectedData is rebuilt last, so the removal
        // uses the selection from before submitting.
        super.submitSuccess();
        sendMessage();
        UIUtils.showMsg(this, getResources().getString(R.string.success));
        listData.removeAll(selectedData);
        searchList.removeAll(selectedData);
        fromData.clear();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        EventBus.getDefault().post("Clear");
    }

    @Override
    public void submitFail(String info) {
        super.submitFail(info);
        UIUtils.showMsg(this, info);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered once, at the first resume, and kept until onDestroy. From Android O it is
        // registered as not exported, so other apps' broadcasts do not reach it.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new ScanBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CUSTOM_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(scanBroadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(scanBroadCastReceiver, intentFilter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from setUpModel, and unregisters the receiver only if
        // onResume created it.
        EventBus.getDefault().unregister(this);
        if (scanBroadCastReceiver != null) {
            getContext().unregisterReceiver(scanBroadCastReceiver);
        }
    }
}
