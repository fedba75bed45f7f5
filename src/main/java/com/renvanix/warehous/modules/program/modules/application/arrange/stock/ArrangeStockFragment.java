/*
 * Lists stock waybills that the presenter loads for a date range and a time-type filter. The user
 * selects them by tapping, by a select-all toggle or by scanning a waybill id, then submits the
 * selection with a car number and driver taken from a map received over EventBus. listData is what
 * the first tab shows. searchList keeps the last full load so a search can filter it and later
 * restore it. selectedData is rebuilt from the entries' select flags after each change. Results
 * return through requestListSuccess/requestListFail and submitSuccess/submitFail, and scan results
 * arrive as a broadcast registered in onResume and released in onDestroy.
 */
package com.renvanix.warehous.modules.program.modules.application.arrange.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ArrangeStockAdapter;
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

public class ArrangeStockFragment extends BaseFragment<ArrangeStockPresenter> implements View.OnClickListener, ArrangeStockContract.View {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.search_bar)
    SearchBar searchBar;


    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.bt_submit)
    Button btSubmit;

    @BindArray(R.array.base_time_list)
    String[] timeList;

    @BindArray(R.array.type_list)
    String[] stockFilter;

    @BindColor(R.color.basic_text_color)
    int baseTextColor;

    @BindColor(R.color.colorPrimary)
    int defaultColor;

    @BindView(R.id.fl_filter)
    RelativeLayout flFilter;

    /**
     * Serves as both the broadcast filter action and the "custom_action" extra handed to the
     * scanner, so the scanner's result broadcast is matched back to this fragment's receiver.
     */
    private static final String CUSTOM_ACTION = "ArrangeStockFragment";
    /**
     * The entries the first tab shows; the adapter wraps this same list, and searching replaces
     * its contents with the matching entries of searchList.
     */
    private List<ShortEntity> listData = new ArrayList<>();
    /**
     * Derived list: onShowSelectedItem clears it and refills it with the listData entries whose
     * select flag is set; the second tab shows it and submit sends it.
     */
    private List<ShortEntity> selectedData = new ArrayList<>();
    /**
     * Copy of the last successful load; search filters from it and an empty query restores
     * listData from it.
     */
    private List<ShortEntity> searchList = new ArrayList<>();
    /**
     * Submit form values read by the keys "SHCarNo" and "SHDriver"; replaced only by non-empty
     * maps from EventBus and cleared after a successful submit.
     */
    private Map<String, String> fromData = new HashMap<>();
    private ArrangeStockAdapter adapter;
    private SpinnerPopuwindow spinnerPopuwindow;
    private List<String> timeData;
    private ScanBroadCastReceiver scanBroadCastReceiver;
    /**
     * 0 for the list tab, 1 for the selected tab; decides which list a tap indexes into and which
     * list the adapter shows.
     */
    private int tabType = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Registers with EventBus at most once. It returns before any view setup when injection left
     * no presenter, and initClick relies on the adapter that initView creates.
     */
    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (presenter == null) {
            return;
        }

        presenter.attachView(this);
        initView();
        initData();
        initClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before the view is created, so the presenter is set when
        // onFragmentViewCreated checks it.
        fragmentComponent.inject(this);
    }

    private void initView() {
        tvDate.setOnTagClick(this);
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setChangeWeekAndMouthContent();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        swipe_refresh_layout.setColorSchemeColors(defaultColor);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the current startDate, endDate and type, so a pull keeps whatever
                // range and filter were last chosen.
                presenter.loadStockData(startDate, endDate, type);
            }
        });
        // The adapter holds listData itself, so clearing or adding to listData and then notifying
        // is enough to change what is shown.
        adapter = new ArrangeStockAdapter(listData);
        rv_list.setAdapter(adapter);
        //搜索
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters searchList into listData. Empty text restores the full
                // load and rebuilds the selection from the restored entries' flags.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                    onShowSelectedItem();
                }
            }
        });
    }

    private void initClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The checkbox and the whole row both toggle selection. Position indexes
                    // listData on tab 0 and selectedData on tab 1; on tab 1 an unticked entry
                    // leaves selectedData when it is rebuilt from the flags.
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
    }

    /**
     * Switches the tab state, moves the highlight to tvContent and reapplies which list and
     * controls are visible.
     */
    private void tableChange(int position, TextView tvContent) {
        tabType = position;
        initTab(tvContent);
        initModel();
    }

    public void onScan(View view) {
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // Stops when the permission prompt reports the permissions are not granted. Otherwise it
        // opens the scanner with scan_type 1, and the result comes back through
        // ScanBroadCastReceiver.
        if (!permissionsUtils.popUpReminder(getActivity(), true, true, true, false, false, false)) {
            return;
        }
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("scan_type", 1);
        intent.putExtra("custom_action", CUSTOM_ACTION);
        startActivity(intent);
    }

    /**
     * 扫码自动勾选
     *
     * @param ftId 运单号
     */
    private void scanDataAndSelect(String ftId) {
        // Flags every listData entry whose FTID equals the scanned id. The inner loop only decides
        // between the added and the duplicate-scan message. For example, a second scan of an
        // already selected id keeps its flag true and shows the duplicate message.
        boolean hasCorresData = false;
        for (int i = 0; i < listData.size(); i++) {
            ShortEntity item = listData.get(i);
            if (item.getFTID().equals(ftId)) {
                hasCorresData = true;
                //运单号相同，则更改状态
                item.setSelectStatus(true);
                boolean hasRepeat = false;
                for (int j = 0; j < selectedData.size(); j++) {
                    ShortEntity selectedItem = selectedData.get(j);
                    if (selectedItem.getFTID().equals(item.getFTID())) {
                        hasRepeat = true;
                    }
                }
                if (!hasRepeat) {
                    UIUtils.showMsg(getActivity(), "运单号：" + ftId + "添加成功！");
                    selectedData.add(item);
                } else {
                    UIUtils.showMsg(getActivity(), "运单号：" + ftId + "重复扫描！");
                }

            }
        }

        // An id that matches nothing only shows a not-in-list message; the selection state below
        // is still refreshed.
        if (!hasCorresData) {
            UIUtils.showMsg(getActivity(), "扫描运单不在列表中，请重新扫描！");
        }
        // Rebuilding from the flags replaces whatever was appended above, so selectedData ends up
        // holding exactly the flagged entries with no repeats.
        onShowSelectedItem();
        //同时判断全选按钮是否为全部选择
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * On tab 1, hides the search bar, the select-all button and the filter, so those act only on
     * the full list.
     */
    private void initModel() {
        adapter.setNewData(tabType == 0 ? listData : selectedData);
        searchBar.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        flFilter.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // The custom-range label is appended after the array resource's entries. onCallDatePicker
        // removes index 3 and appends a new one, which keeps that label last only if the resource
        // has three entries.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(stockFilter));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        type = "开单时间";
        // The first load covers today only, with the default time type.
        showLoading();
        presenter.loadStockData(startDate, endDate, type);
    }

    /**
     * Toggles the flag at position p of the given list, then rebuilds selectedData, updates the
     * select-all label and redraws.
     */
    private void selectItem(List<ShortEntity> list, int p) {
        if (list.get(p).isSelectStatus()) {
            list.get(p).setSelectStatus(false);
        } else {
            list.get(p).setSelectStatus(true);
        }
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    //开单时间
    private String startDate;
    private String endDate;
    private String type;

    /**
     * POSTING delivers on the poster's thread. Empty maps are ignored, so an earlier form stays in
     * place until a non-empty one arrives.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> values) {
        if (!values.isEmpty()) {
            fromData = values;
        }
    }


    @Override
    public void onClick(View v) {
        // Stores the combined height of the list and the bottom bar for the filter popup that
        // onType opens.
        height = swipe_refresh_layout.getHeight() + ll_bottom.getHeight();
        switch (v.getId()) {
            case R.id.rb_today:            //今天
                showLoading();
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                presenter.loadStockData(startDate, endDate, type);
                break;
            case R.id.rb_week:            //一周
                showLoading();
                // Each preset ends today; the week preset starts at DateUtil.getInterValDate(7)
                // and the month preset at getInterValDate(30).
                startDate = DateUtil.getInterValDate(7);
                endDate = DateUtil.getCurrentDate();
                presenter.loadStockData(startDate, endDate, type);
                break;
            case R.id.rb_mouth:            //一月
                showLoading();
                startDate = DateUtil.getInterValDate(30);
                endDate = DateUtil.getCurrentDate();
                presenter.loadStockData(startDate, endDate, type);
                break;
            case R.id.rb_self:            //自定义
                // The custom choice loads nothing here; loading waits for the picker's completion
                // callback.
                onCallDatePicker(startDate, endDate);
                break;
        }
    }


    /**
     * Filled from the type_list resource in initData; onType offers these as filter choices.
     */
    List<String> typeData = new ArrayList<>();
    int index = 0;
    /**
     * Index of the chosen filter, passed back to the popup so it opens on the current choice.
     */
    int stockIndex = 0;
    /**
     * Stays 0 until onClick has run at least once.
     */
    int height;

    void onType(final TextView tvContent) {
        // Builds the filter popup anchored at flFilter. Picking an entry stores its index and
        // text, shows the text, reloads with the new type and closes the popup.
        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), flFilter, typeData, stockIndex, height,
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        showLoading();
                        stockIndex = pos;
                        type = typeData.get(pos);
                        tvContent.setText(typeData.get(pos));
                        presenter.loadStockData(startDate, endDate, type);
                        spinnerPopuwindow.dismiss();
                    }
                });
    }

    public void onCallDatePicker(String start, String end) {
        // The first child of the activity's content frame serves as the view the picker is shown
        // against.
        View contentView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker picker = new DatePicker(getActivity());
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // Swaps the custom-range label for the picked range, and shows a short label made
                // by dropping the first five characters of each date.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();
                presenter.loadStockData(startDate, endDate, type);
            }
        });
        picker.onShow(contentView, start, end, 0);
    }

    /**
     * The selected tab opens only when something is selected; otherwise a message is shown and the
     * tab state stays unchanged.
     */
    void onTabSelect(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_left:
                tabType = 0;
                adapter.setNewData(listData);
                searchBar.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                flFilter.setVisibility(View.VISIBLE);
                initTab(tvLeft);
                break;
            case R.id.tv_right:
                if (selectedData.size() > 0) {
                    tabType = 1;
                    initTab(tvRight);
                    adapter.setNewData(selectedData);
                    searchBar.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                    flFilter.setVisibility(View.GONE);
                } else {
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                }
                break;
        }
    }

    void onAllSelect(TextView view) {
        // An empty list only shows the empty message.
        if (listData.size() == 0) {
            UIUtils.showMsg(getActivity(), getString(R.string.load_empty));
            return;
        }
        //此处需要进行逻辑判断，当全部为选择状态是设置为未选择
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }


    /**
     * 送货提交
     */
    void onSubmitData() {
        // Checks run in order, and the first failure shows its message and returns: a non-empty
        // selection, then a car number, then a driver name. Only then is the form sent with the
        // selection.
        if (selectedData.size() == 0) {
            UIUtils.showMsg(getActivity(), "请选择运单！");
            return;
        }
        if (fromData.get("SHCarNo") == null || fromData.get("SHCarNo").isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择车牌号");
            return;
        }

        if (fromData.get("SHDriver") == null || fromData.get("SHDriver").isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入司机名字！");
            return;
        }

        presenter.pushSHData(fromData, selectedData);

    }

    private void initTab(TextView selectedTv) {
        // Both tabs are reset before the chosen one is styled, so only one tab shows as selected.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        selectedTv.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        selectedTv.setTextColor(defaultColor);
    }

    private boolean isAllSelectStatus() {
        // selectedData always holds a subset of listData, so equal sizes mean every shown entry is
        // selected. A size of zero is excluded so that an empty list does not count as all
        // selected.
        if (selectedData.size() == listData.size() && selectedData.size() != 0) {
            return true;
        }
        return false;
    }


    /**
     * 改变按钮状态
     */
    private void onShowSelectedItem() {
        selectedData.clear();
        // fromIterable without a scheduler runs synchronously, so selectedData is complete before
        // the button text below reads its size.
        Observable.fromIterable(listData)
                .filter(new Predicate<ShortEntity>() {
                    @Override
                    public boolean test(ShortEntity s) throws Exception {
                        return s.isSelectStatus();
                    }
                })
                .subscribe(new Consumer<ShortEntity>() {
                    @Override
                    public void accept(ShortEntity s) throws Exception {
                        selectedData.add(s);
                    }
                });
        btSubmit.setText(selectedData.size() > 0 ? "提交送货（已选" + selectedData.size() + "）" : "提交送货");
    }

    /**
     * 调整全部选择按钮状态
     *
     * @param isSelectAll 是否是全部选择
     */
    private void onAllSelectStatusSwitch(boolean isSelectAll, boolean isBatchSelect) {
        // The label shows cancel when everything is selected and select-all otherwise. Only a
        // batch call writes the flags, setting every listData entry to isSelectAll and redrawing.
        tvAll.setText(isSelectAll ? "取消" : "全选");
        //是否需要批量选择数据
        if (isBatchSelect) {
            Observable.fromIterable(listData)
                    .subscribe(new Consumer<ShortEntity>() {
                        @Override
                        public void accept(ShortEntity shortEntity) throws Exception {
                            shortEntity.setSelectStatus(isSelectAll);
                        }
                    });
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 搜索查询
     *
     * @param key 查询条件
     */
    private void SearchKey(final String key) {
        // With nothing loaded, it clears the search text and shows a no-data message instead of
        // filtering.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }
        listData.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<ShortEntity>() {
                    @Override
                    public boolean test(ShortEntity shortEntity) throws Exception {
                        // Keeps entries where the key is a case-sensitive substring of the FTID,
                        // Est or FName field.
                        return shortEntity.getFTID().contains(key)
                                || shortEntity.getEst().contains(key)
                                || shortEntity.getFName().contains(key);
                    }
                })
                .subscribe(new Consumer<ShortEntity>() {
                    @Override
                    public void accept(ShortEntity shortEntity) throws Exception {
                        listData.add(shortEntity);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestListSuccess(List<ShortEntity> list) {
        // Stops the refresh indicator, replaces both lists with the result and shows the empty
        // view when it has no entries. Select flags come from the entities as returned, and the
        // screen is reset to the list tab.
        swipe_refresh_layout.setRefreshing(false);
        listData.clear();
        searchList.clear();
        if (list.size() > 0) {
            listData.addAll(list);
            searchList.addAll(listData);
        } else {
            showLoadEmpty();
        }
        adapter.setNewData(listData);
        //更新按钮状态
        onShowSelectedItem();
        //全部选择按钮调整
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        tableChange(0, tvLeft);

    }

    @Override
    public void requestListFail(String errMsg) {
        swipe_refresh_layout.setRefreshing(false);
        // Only listData is cleared; searchList keeps the previous load, so clearing the search
        // text brings those entries back.
        listData.clear();
        showLoadEmpty();
        adapter.notifyDataSetChanged();
    }

    void sendMessage() {
        // Collects the FTID of each selected entry and sends them as one batch message.
        List<String> data = new ArrayList<>();
        for (ShortEntity shortEntity : selectedData) {
            data.add(shortEntity.getFTID());
        }
        SmsUtil.sendBatchMessage(context, data, SmsApplication.MSG_TYPE_SENDCAR);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        //发送订阅消息
        sendMessage();
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        // Submitted entries leave both the shown list and the search source. The form is cleared,
        // the selection is rebuilt from the remaining flags, and "Clear" is posted on EventBus.
        listData.removeAll(selectedData);
        searchList.removeAll(selectedData);
        fromData.clear();
        adapter.notifyDataSetChanged();
        adapter.clearEditText(rv_list);
        onShowSelectedItem();
        EventBus.getDefault().post("Clear");
    }

    @Override
    public void submitFail(String errMsg) {
        super.submitFail(errMsg);
        UIUtils.showMsg(getActivity(), errMsg);
    }

    /**
     * 广播接收器,只针对当前活动
     */
    class ScanBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores other actions, then normalizes the raw scan text through
            // AppUtils.onScanResultProcess before matching it against the list.
            if (CUSTOM_ACTION.equals(intent.getAction())) {
                String result = intent.getStringExtra("scan_result");
                scanDataAndSelect(AppUtils.onScanResultProcess(result));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册广播, 过滤器只匹配当前活动要接收的广播.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new ScanBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CUSTOM_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().registerReceiver(scanBroadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(scanBroadCastReceiver, intentFilter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and releases the scan receiver when the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        if (scanBroadCastReceiver != null) {
            getContext().unregisterReceiver(scanBroadCastReceiver);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_arrange_stock;
    }
}
