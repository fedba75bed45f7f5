/*
 * Lists stock waybills for a dispatch load and lets the user pick them by tapping, by select-all
 * or by scanning, then submits the picked waybill IDs. The dispatch form arrives as a Map over
 * EventBus in getFromData, which stores it in fromData and starts a page-1 load. The presenter
 * reports back through refreshStockList, loadStockList or showStockListFail. Selection is held
 * twice: as a flag on each BillEntity and as the selectedData list, and tabType decides which of
 * listData or selectedData the adapter shows. Scanned numbers come back as broadcasts with
 * CUSTOM_ACTION to the receiver registered in onResume, and submitSuccess sends SMS, optionally
 * requests insurance, then clears all state.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.DispatchStockAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 库存运单
 */
public class DispatchStockMFragment extends BaseFragment<DispatchStockMPresenter> implements DispatchStockMContract.View {
    LinearLayout ll_bottom;
    RadioDateHorizontal rbDate;
    SmartRefreshLayout smartRefresh;
    RecyclerView rv_list;
    TextView tvLeft;
    TextView tvRight;
    ImageView ivScan;
    /**
     * Dispatch form values read by key ("VType", "PassSite", "VEst", "VBst", "Vechileno",
     * "Insure"); while it is empty, refreshOrLoadData refuses to query.
     */
    private Map<String, String> fromData = new HashMap<>();
    /**
     * Rows of the current query, one page appended per load-more; the adapter shows this list
     * while tabType is 0.
     */
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Picked bills, kept across refreshes and searches; initSelect re-flags matching rows after
     * each refresh.
     */
    private List<BillEntity> selectedData = new ArrayList<>();
    /**
     * Rebuilt from selectedData on every submit and handed to the presenter.
     */
    private List<String> selectFtids = new ArrayList<>();
    private DispatchStockAdapter dispatchStockAdapter;
    SearchBar searchBar;
    private String keyWord, startDate, endDate;
    TextView tvAll; //全选
    Button tvSubmit;//提交按钮
    int defaultColor, baseTextColor;
    private int intervalDays;//系统日期,系统设置查询K单日期
    /**
     * pageIndex is 1-based; it is reset to 1 by every refresh path, raised by load-more and
     * lowered again on failure.
     */
    private int pageIndex = 1, pageSize, tabType = 0;//0为默认选择   1为选择好的  搜索也仅限默认
    private ScanBroadCastReceiver scanBroadCastReceiver;
    /**
     * Used both as the broadcast action the receiver filters on and as the extra that tells the
     * scanner which action to use.
     */
    private static final String CUSTOM_ACTION = "DispatchStockMFragment";

    @Override
    public int getLayout() {
        return R.layout.fragment_dispatch_stock;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        EventBus.getDefault().register(this);//注册EventBus
        // EventBus registration comes before this early return, which keeps it matched by the
        // unconditional unregister in onDestroyView.
        if (null == presenter) return;
        presenter.attachView(this);
        initView();
        // Must follow initView, because initView reads intervalDays from the system settings and
        // initData builds the default start date from it.
        initData();
        initClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    private void initData() {
        startDate = DateUtil.getInterValDate(intervalDays);// K单日期
        endDate = DateUtil.getCurrentDate();
    }

    private void initView() {
        // Page size comes from the "s_p_other" store, defaulting to 1000 when no value is saved.
        pageSize = new StoreAuxiliary(context, "s_p_other").getInt(StoreConstants.KEY_PAGE_NUM, 1000);//分页大小，无key默认1000
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        dispatchStockAdapter = new DispatchStockAdapter(listData, DispatchStockAdapter.SHOWCHECK);
        rv_list.setAdapter(dispatchStockAdapter);
        // Every text change resets to page 1 and issues a refresh, so each keystroke produces its
        // own request.
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord = s.toString();
                pageIndex = 1;
                refreshOrLoadData(1);
            }
        });
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request; showStockListFail lowers it again
                // if that page fails.
                pageIndex++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                refreshOrLoadData(1);
            }
        });
        intervalDays = UserHelpers.getInstance().getSystem().getIsOpenKCDate();
        // A setting of 0 falls back to 3 days; for example a setting of 7 labels the tag "最近7天"
        // and queries from seven days back to today.
        if (intervalDays == 0) intervalDays = 3;
        rbDate.setSystemRbVisibilityAndText(true, "最近" + intervalDays + "天");
        rbDate.setDefault(4);
        // Every preset tag resets to page 1, shows the loader and refreshes; the custom tag only
        // opens the picker, which reloads when it completes.
        rbDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb_today:
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        pageIndex = 1;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_week:
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        pageIndex = 1;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_mouth:
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        pageIndex = 1;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_system:
                        startDate = DateUtil.getInterValDate(intervalDays);
                        endDate = DateUtil.getCurrentDate();
                        pageIndex = 1;
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_self:
                        onCallDatePicker(startDate, endDate, 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initClick() {
        dispatchStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType) {
                    case 0:
                        dataSelect(listData, position);
                        break;
                    case 1:
                        dataSelect(selectedData, position);
                        break;
                    default:
                        break;
                }
            }
        });
        dispatchStockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType) {
                    case 0:
                        dataSelect(listData, position);
                        break;
                    case 1:
                        dataSelect(selectedData, position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 唤醒日期选择器
     *
     * @param start    开始
     * @param end      结束
     * @param DateType 日期类型
     */
    public void onCallDatePicker(String start, String end, int DateType) {
        // The picker is shown anchored to the first child of the activity's content view.
        final View decorView = getActivity().findViewById(android.R.id.content);
        final View transparentView = ((ViewGroup) decorView).getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity data) { //时间选择完成
                showLoading();
                pageIndex = 1;
                startDate = data.getStartDate();
                endDate = data.getEndDate();
                // substring(5) drops the first five characters of each date, and the shortened
                // start and end are joined with "/" for the custom tag label.
                rbDate.setSelfText(data.getStartDate().substring(5) + "/" + data.getEndDate().substring(5));
                refreshOrLoadData(1);
            }
        });
        datePicker.onShow(transparentView, start, end, DateType);
    }

    /**
     * 切换运单选中状态
     */
    private void dataSelect(List<BillEntity> data, int position) {
        // Any exception, such as a position that no longer exists in the list, is printed and the
        // click is dropped.
        try {
            if (data.get(position).isSelectStatus()) { //选中状态
                data.get(position).setSelectStatus(false);
                // Matching by FTID also clears the flag on the listData row when the clicked
                // object came from selectedData and was loaded by an earlier query.
                for (BillEntity item : listData) {
                    if (item.getFTID().equals(data.get(position).getFTID())) item.setSelectStatus(false);
                }
                //从已选列表中删除
                for (int j = 0; j < selectedData.size(); j++) {
                    // Compared by FTID rather than by object, since selectedData can hold objects
                    // from a previous page load.
                    if (selectedData.get(j).getFTID().equals(data.get(position).getFTID())) {
                        selectedData.remove(j);
                    }
                }
            } else { //未选中状态
                data.get(position).setSelectStatus(true);
                // Selecting adds the clicked object itself, so its flag and its selectedData entry
                // stay the same instance.
                selectedData.add(data.get(position));
            }
            // Afterwards the submit label, the select-all label and the list are all brought in
            // line with the new selection.
            onShowSelectedItem();
            onAllSelectStatusSwitch(isAllSelectStatus(), false);
            dispatchStockAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选中指定运单号数据
     */
    private void scanDataAndSelect(String number) {
        // Only the pages already loaded into listData are searched. A match is always flagged, but
        // it is added to selectedData only when no entry with the same FTID exists; otherwise a
        // repeat-scan message is shown.
        boolean isExist = false;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getFTID().equals(number)) {
                isExist = true;//有数据
                listData.get(i).setSelectStatus(true);
                boolean isRepeatedData = false;
                for (int j = 0; j < selectedData.size(); j++) {
                    if (selectedData.get(j).getFTID().equals(listData.get(i).getFTID())) isRepeatedData = true;
                }
                if (!isRepeatedData) {//只添加不同的
                    UIUtils.showMsg(getActivity(), "运单号：" + number + "添加成功！");
                    selectedData.add(listData.get(i));
                } else {
                    UIUtils.showMsg(getActivity(), "运单号：" + number + "重复扫描！");
                }
            }
        }
        // A number absent from listData only triggers a prompt; the selection is unchanged.
        if (!isExist) {//无数据
            UIUtils.showMsg(getActivity(), "扫描运单不在列表中，请重新扫描！");
        }
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        dispatchStockAdapter.notifyDataSetChanged();
    }

    /**
     * 切换，0为默认选择   1为选择好的
     */
    private void tableChange(int index, TextView view) {
        // Switching tabs records the mode, restyles the tab headers and points the adapter at the
        // matching list through initModel.
        tabType = index;//0为默认选择   1为选择好的
        initTab(view);
        initModel();
    }

    /**
     * 初始化模式
     */
    private void initModel() {
        // Search and select-all only act on listData, so both are hidden while the selected list
        // is shown.
        dispatchStockAdapter.setNewData(tabType == 0 ? listData : selectedData);
        searchBar.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);//搜索框
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否全选
     */
    private boolean isAllSelectStatus() {
        boolean isAllSelect = false;
        // Every bill in listData must be flagged; with an empty list the result is false, so the
        // button reads "全选".
        if (listData.size() != 0) {
            isAllSelect = true;
            for (BillEntity item : listData) {
                if (!item.isSelectStatus()) isAllSelect = false;
            }
        }
        return isAllSelect;
    }

    /**
     * 设置底部已选数据数据
     */
    private void onShowSelectedItem() {
        // For example, three picked bills give "提交配载（已选3）", and none gives plain "提交配载".
        tvSubmit.setText(selectedData.size() > 0 ? ("提交配载（已选" + selectedData.size() + "）"): "提交配载");
    }

    /**
     * 全选，取消切换
     *
     * @param isAllSelectStatus 是否全选中了
     * @param isAllSelect       判断是否点击的全选按钮
     */
    private void onAllSelectStatusSwitch(boolean isAllSelectStatus, boolean isAllSelect) {
        // The button offers "取消" once every loaded row is flagged and "全选" otherwise.
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        // Flags are rewritten only when the select-all button was pressed. selectedData is cleared
        // first, so selecting makes it exactly listData, and deselecting leaves it empty,
        // including picks that are no longer in listData.
        if (isAllSelect) {
            selectedData.clear();
            // The synchronous subscribe walks listData on the calling thread before the next line
            // runs.
            Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity dateEntity) throws Exception {
                    dateEntity.setSelectStatus(isAllSelectStatus);
                }
            });
            if (isAllSelectStatus)selectedData.addAll(listData);
            dispatchStockAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//用完后注销，不能忘记
    }

    /**
     * loadType is passed to the presenter unchanged: 1 from refresh paths and 2 from load-more.
     */
    private void refreshOrLoadData(int loadType) {
        // With no form data both refresh spinners are stopped, and the user is asked to choose the
        // terminal site first.
        if (fromData.size() == 0) {
            showContent();
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
            UIUtils.showMsg(getActivity(), "请选择终端网点");
            return;
        }
        Map<String, String> parameters = new HashMap<>();
        parameters.put("site", UserHelpers.getInstance().getUser().getLogSite());
        // For "整车直送" the site list is empty. Otherwise PassSite with "->" turned into commas is
        // followed by ",VEst". For example, PassSite "A->B" and VEst "C" give "A,B,C", while an
        // empty PassSite gives ",C". "VType" must be present or the equals call fails.
        parameters.put("lendsite", fromData.get("VType").equals("整车直送") ? "" : (TextUtils.isEmpty(fromData.get("PassSite")) ? "" : fromData.get("PassSite").replace("->", ",")) + "" + (TextUtils.isEmpty(fromData.get("VEst")) ? "" : "," + fromData.get("VEst")));//目的站
        parameters.put("begindate", startDate);
        parameters.put("enddate", endDate);
        parameters.put("pageindex", pageIndex + "");// 当前的页数
        parameters.put("pagesize", pageSize + "");// 每页的最大数
        // keyWord stays null until the search bar has reported a change.
        parameters.put("keyword", keyWord);
        presenter.loadStockData(parameters, loadType);
    }

    /**
     * 扫描运单号
     */
    public void onScan(View view) {
        // The scanner starts only when the permission check returns true; its result comes back
        // through the receiver, which listens for CUSTOM_ACTION.
        if (new PermissionsUtils().popUpReminder(getActivity(), true, true, true, false, false, false)) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            intent.putExtra("scan_type", 1);//0为一维码，1为二维码
            intent.putExtra("custom_action", CUSTOM_ACTION);
            startActivity(intent);
        }
    }

    /**
     * 提交点击
     */
    void onSubmitClick() {
        // Start site, destination and plate are checked in that order, and the first missing one
        // stops the submit with its own message.
        if (null == fromData.get("VBst") || fromData.get("VBst").isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入或选择起始地！");
            return;
        }
        if (null == fromData.get("VEst") || fromData.get("VEst").isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择目的地！");
            return;
        }
        if (null == fromData.get("Vechileno") || fromData.get("Vechileno").isEmpty()) {
            UIUtils.showMsg(getActivity(), "请选择车牌！");
            return;
        }
        if (selectedData.size() > 0) {
            for (int i = 0; i < selectedData.size(); i++) {
            //校验不同目的地
            if (fromData.get("VType").equals("专线运输")) {
                if (!fromData.get("PassSite").contains(selectedData.get(i).getLEndSite()) && !fromData.get("VEst").contains(selectedData.get(i).getLEndSite())) {
                    UIUtils.showMsg(getActivity(), "您选择的终端网点或途径网点不一致！");
                    return;
                }
                }
            }
            v_load.setDetailText("正在提交中...");
            // Cleared first so that the IDs of an earlier submit are not sent again; the IDs keep
            // the selection order.
            selectFtids.clear();
            Observable.fromIterable(selectedData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity dateEntity) throws Exception {
                    selectFtids.add(dateEntity.getFTID());
                }
            });
            presenter.pushDispatchinfo(fromData, selectFtids);
        } else {
            UIUtils.showMsg(getActivity(), "请选择运单！");
        }
    }

    /**
     * 全选点击
     */
    void onAllSelect(TextView view) {
        // The target state is the opposite of the current one, so pressing toggles between
        // selecting every loaded row and clearing all picks.
        boolean isAllSelect = !isAllSelectStatus();
        onAllSelectStatusSwitch(isAllSelect, true);
        onShowSelectedItem();
    }

    /**
     * 顶部切换tab
     */
    void onTabSelect(View view) {
        // The full list re-enables date filters, scanning, search, select-all, refresh and
        // load-more. The picked list turns them off, since paging would append to a list that is
        // not on screen.
        switch (view.getId()) {
            case R.id.tv_left://全部数据
                tabType = 0;
                rbDate.setVisibility(View.VISIBLE);
                ivScan.setVisibility(View.VISIBLE);
                dispatchStockAdapter.setNewData(listData);
                searchBar.setVisibility(View.VISIBLE);//搜索框
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvLeft);
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadMore(true);
                // Shows the empty state when no rows are loaded, because the selected tab may have
                // replaced it with content.
                if (listData.size() == 0) showLoadEmpty();
                break;
            case R.id.tv_right://已选数据
                // The picked list can only be opened while at least one bill is selected.
                if (selectedData.size() > 0){
                    tabType = 1;
                    initTab(tvRight);
                    rbDate.setVisibility(View.GONE);
                    ivScan.setVisibility(View.GONE);
                    dispatchStockAdapter.setNewData(selectedData);
                    searchBar.setVisibility(View.GONE);//搜索框
                    tvAll.setVisibility(View.GONE);
                    smartRefresh.setEnableRefresh(false);
                    smartRefresh.setEnableLoadMore(false);
                    showContent();
                }else {
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化tab选项
     */
    private void initTab(TextView tv) {
        // Both headers are reset before one is highlighted, so exactly one tab looks active.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        //选中
        tv.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tv.setTextColor(defaultColor);
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> data) {
        fromData = data;
        pageIndex = 1;
        listData.clear();
        showLoading();
        refreshOrLoadData(1);
    }

    @Override
    public void loadStockList(List<BillEntity> stockData) {
        // A page is appended as is; an empty page marks the footer as having no more data, and the
        // rows are not re-flagged from selectedData.
        smartRefresh.finishLoadMore(true);
        if (stockData.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(stockData);
        } else {
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        dispatchStockAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshStockList(List<BillEntity> stockData) {
        // Rows are replaced, then previous picks are re-flagged by initSelect before the labels
        // are recomputed, so the select-all text reflects the restored flags.
        listData.clear();
        smartRefresh.finishRefresh(true);
        if (stockData.size() > 0) {
            smartRefresh.setNoMoreData(false);//恢复上拉状态
            listData.addAll(stockData);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        initSelect();
        dispatchStockAdapter.notifyDataSetChanged();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
    }

    @Override
    public void requestFaild(String msg) {
    }

    @Override
    public void showStockListFail(String msg) {
        smartRefresh.finishRefresh(false);
        smartRefresh.finishLoadMore(false);
        // Rolling back lets the next load-more ask for the same page; for example, a failed page 3
        // leaves pageIndex at 2, and the next pull asks for 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        showLoadEmpty();
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void requestSuccess() {
    }

    /**
     * Compares every picked FTID with every loaded row, so fresh objects with the same FTID regain
     * their checked state.
     */
    private void initSelect(){//恢复之前已选
        if (selectedData.size() > 0){
            for (BillEntity select : selectedData){
                for (BillEntity item : listData){
                    if (select.getFTID().equals(item.getFTID())){
                        item.setSelectStatus(true);
                    }
                }
            }
        }
    }

    @Override
    public void insureSuccess() {
        UIUtils.showMsg(getActivity(), "投保成功");
    }

     void sendMessage(){//发送短信
        // Reads selectedData, so it has to run before submitSuccess clears that list.
        List<String> ftids = new ArrayList<>();
        for (BillEntity billEntity : selectedData){
            ftids.add(billEntity.getFTID());
        }
        SmsUtil.sendBatchMessage(context, ftids, SmsApplication.MSG_TYPE_VEHICLE);
    }

    @Override
    public void submitSuccess(String antNo) {
        super.submitSuccess();
        sendMessage();
        // "Insure" must be present. An empty value skips insurance; otherwise "万" is expanded to
        // "0000", so "5万" is sent as "50000".
        if (!fromData.get("Insure").equals("")){
            presenter.pushInsure(antNo, fromData.get("Insure").replace("万", "0000"));
        }
        //刷新数据
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        // Lists and form are emptied, so later refreshes are refused until a new form map arrives,
        // and the "Clear" string event is posted on EventBus.
        listData.clear();
        selectedData.clear();
        fromData.clear();
        dispatchStockAdapter.notifyDataSetChanged();
        onShowSelectedItem();
        EventBus.getDefault().post("Clear");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created and registered only once, so repeated resumes do not register twice; it is
        // unregistered in onDestroy rather than on pause.
        if (scanBroadCastReceiver == null) {
            this.scanBroadCastReceiver = new ScanBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CUSTOM_ACTION);
            // On API 26 and above the flags overload is used with RECEIVER_NOT_EXPORTED, so other
            // apps cannot deliver this action.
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
        if (scanBroadCastReceiver != null) getContext().unregisterReceiver(scanBroadCastReceiver);
    }

    class ScanBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CUSTOM_ACTION.equals(intent.getAction())) {
                // The raw "scan_result" extra is turned into a waybill number by
                // AppUtils.onScanResultProcess before being matched against listData.
                String scanResult = intent.getStringExtra("scan_result");
                String number = AppUtils.onScanResultProcess(scanResult);//得到扫描单号
                scanDataAndSelect(number);//选中
            }
        }
    }
}
