/*
 * Lists stock bills for the route chosen elsewhere, lets the user mark bills by tapping,
 * select-all or barcode scan, and submits the marked bills for dispatch loading. A route map
 * arrives over EventBus into fromData, and refreshOrLoadData turns it plus the date range, page
 * and keyword into a presenter query. The presenter's refreshStockList or loadStockList callbacks
 * then fill listData. Selection lives both as a flag on each BillEntity and as entries in
 * selectedData, and tabType decides which of the two lists the single adapter shows. On submit the
 * route fields are checked and bill FTIDs are sent; success triggers SMS, optional insurance and
 * departure, then clears all state.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.stock;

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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.renvanix.warehous.utils.ArithmeticUtils;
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
 * 库存配载
 */
public class DispatchStockFragment extends BaseFragment<DispatchStockPresenter> implements DispatchStockContract.View{


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tQty)
    TextView tQty;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tWeight)
    TextView tWeight;
    @BindView(R.id.tVolume)
    TextView tVolume;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_state)
    Button tvSubmit;
    @BindView(R.id.sb_search_bar)
    SearchBar searchBar;
    @BindView(R.id.rb_date)
    RadioDateHorizontal rbDate;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Route fields received in getFromData, read by key (VType, PassSite, VEst, VBst, Vechileno,
     * Insure); an empty map means no route is chosen yet, and refreshOrLoadData refuses to query.
     */
    private Map<String,String> fromData=new HashMap<>();
    private List<BillEntity> listData=new ArrayList<>();
    /**
     * Holds the same BillEntity objects as listData when added by tap or scan, so a flag change on
     * one is seen in both; after a refresh, initSelect re-links them by FTID.
     */
    private List<BillEntity> selectedData=new ArrayList<>();
    private DispatchStockAdapter dispatchStockAdapter;
    int baseTextColor;
    int defaultColor;
    private List<String> selectFtids=new ArrayList<>();
    /**
     * pageIndex is 1-based and reset to 1 by every refresh path; intervalDays stays 0 until
     * initView reads the system setting.
     */
    private int pageIndex=1,intervalDays;
    private int pageSize;
    private String startDate,endDate,keyWord;

    private int tabType=0;//0初始单据表，1选中表
    /**
     * Totals kept as strings because ArithmeticUtils.add takes and returns strings; _statistics
     * recomputes them from zero each time.
     */
    private String mQT="0",mWeight="0",mVolume="0";

    @Override
    public int getLayout() {
        return R.layout.fragment_dispatch_stock;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        EventBus.getDefault().register(this);
        // The EventBus registration above happens even when the presenter is missing, so
        // onDestroyView can always unregister. initView must run before initData because initView
        // sets intervalDays, which initData uses for the start date.
        if (presenter==null)
            return;
        presenter.attachView(this);
        initView();
        initData();
        initClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }


    /**
     * Default range is the last intervalDays days up to today, matching the rb_system chip.
     */
    private void initData() {
        startDate = DateUtil.getInterValDate(intervalDays);
        endDate = DateUtil.getCurrentDate();
    }

    private void initView() {
        // Page size comes from local settings and falls back to 1000 when unset.
        pageSize = new StoreAuxiliary(context, "s_p_other").getInt(StoreConstants.KEY_PAGE_NUM, 1000);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        rv_list.setLayoutManager(linearLayoutManager);
        dispatchStockAdapter = new DispatchStockAdapter(listData, DispatchStockAdapter.SHOWCHECK);
        rv_list.setAdapter(dispatchStockAdapter);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every keystroke starts a new page-1 query in refresh mode, so listData is replaced,
            // not appended.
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; showStockListFail steps it back if the
                // request fails.
                pageIndex++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshOrLoadData(1);
            }
        });

        /**
         * 库存日期范围天数，未配置时默认3天
         */
        intervalDays = UserHelpers.getInstance().getSystem().getIsOpenKCDate();
        if (intervalDays == 0) {
            intervalDays = 3;
        }
        rbDate.setSystemRbVisibilityAndText(true, "最近" + intervalDays + "天");
        rbDate.setDefault(4);
        rbDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each preset chip sets both dates, resets to page 1 and reloads; rb_self opens
                // the picker instead, and the reload happens in its completion callback.
                switch (v.getId()) {
                    case R.id.rb_self:
                        onCallDatePicker(startDate, endDate, 0);
                        break;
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
                }

            }
        });
    }

    private void initClick() {
        dispatchStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType){
                    case 0:
                        dataSelect(listData,position);
                        break;
                    case 1:
                        dataSelect(selectedData,position);
                        break;
                }
            }
        });
        dispatchStockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType){
                    case 0:
                        dataSelect(listData,position);
                        break;
                    case 1:
                        dataSelect(selectedData,position);
                        break;
                }
            }
        });
    }

    /**
     * 时间选择
     */
    public void onCallDatePicker(String start, String end, int dialogType) {
        // The picker is anchored to the first child of the activity's content view.
        final View dialog_view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker mDialog = new DatePicker(getActivity());
        mDialog.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity mDateEntity) {
                pageIndex = 1;
                showLoading();
                startDate = mDateEntity.getStartDate();
                endDate = mDateEntity.getEndDate();
                // The chip label shows each date with its first five characters removed, joined by
                // a slash.
                rbDate.setSelfText(mDateEntity.getStartDate().substring(5)+"/"+mDateEntity.getEndDate().substring(5));
                refreshOrLoadData(1);
            }
        });
        mDialog.onShow(dialog_view, start, end, dialogType);
    }

    /**
     * Shared by both tabs: data is listData on tab 0 and selectedData on tab 1. Deselecting clears
     * the flag on every listData row with the same FTID and removes matching entries from
     * selectedData, so on tab 1 the row disappears from the shown list. Selecting flags the row
     * and appends it.
     */
    private void dataSelect(List<BillEntity> data, int position){
        try {
            if (data.get(position).isSelectStatus()) {
                data.get(position).setSelectStatus(false);
                for (BillEntity row : listData) {
                    if (row.getFTID().equals(data.get(position).getFTID())) {
                        row.setSelectStatus(false);
                    }
                }

                for (int i = 0; i < selectedData.size(); i++) {
                    if (selectedData.get(i).getFTID().equals(data.get(position).getFTID())) {
                        selectedData.remove(i);
                    }
                }
            } else {
                data.get(position).setSelectStatus(true);
                selectedData.add(data.get(position));
            }
            // Refresh the submit button count and the select-all label; passing false only
            // relabels and leaves the flags alone.
            onShowSelectedItem();
            onAllSelectStatusSwitch(isAllSelectStatus(),false);
            dispatchStockAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫码选中单据
     * @param tbillno
     */
    private void scanDataAndSelect(String tbillno) {
        // Scanned numbers are matched against FTID, not against a bill number field, and only rows
        // already loaded in listData can be selected this way.
        boolean isInList = false;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getFTID().equals(tbillno)) {
                listData.get(i).setSelectStatus(true);
                isInList = true;
                boolean isSelected=false;
                for (int j=0;j<selectedData.size();j++){
                    // A bill already in selectedData is flagged again but not added twice; the
                    // user gets a repeat-scan message instead.
                    if (selectedData.get(j).getFTID().equals(listData.get(i).getFTID())){
                        isSelected=true;
                    }
                }
                if(!isSelected) {
                    UIUtils.showMsg(getActivity(), "运单号："+tbillno+"添加成功！");
                    selectedData.add(listData.get(i));
                }else {
                    UIUtils.showMsg(getActivity(), "运单号："+tbillno+"重复扫描！");
                }
            }
        }
        if (!isInList) {
            UIUtils.showMsg(getActivity(), "扫描运单不在列表中，请重新扫描！");
        }

        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(),false);

        dispatchStockAdapter.notifyDataSetChanged();
    }

    /**
     * 标签切换
     * @param type
     * @param textView
     */
    private void tableChange(int type,TextView textView) {
        tabType=type;
        initTab(textView);
        initModel();
    }

    /**
     * 根据模式进行切换布局
     */
    private void initModel() {
        /* 列表显示 */
        dispatchStockAdapter.setNewData(tabType == 0 ?  listData:selectedData);
        /*item显示*/
        searchBar.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断是否全选
     * @return
     */
    private boolean isAllSelectStatus() {
        // Every row of listData must be flagged. An empty list never counts as "all selected".
        if (listData.size()==0) {
            return false;
        }
        for (BillEntity entity:listData){
            if (!entity.isSelectStatus()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示底部已选数量
     */
    private void onShowSelectedItem() {
        tvSubmit.setText(selectedData.size()>0?"提交配载（已选" + selectedData.size() + "）":"提交配载");
    }
    /**
     * 数据选择开关
     * @param isAllSelect
     */
    private void onAllSelectStatusSwitch(boolean isAllSelect,boolean isSelect) {
        // With isSelect false only the label changes, to 取消 when every row is flagged and 全选
        // otherwise. With isSelect true, selectedData is emptied, every listData row gets the new
        // flag, and on select-all selectedData becomes exactly listData; any bill selected earlier
        // that is no longer in listData is dropped either way.
        tvAll.setText(isAllSelect?"取消":"全选");
        if (isSelect) {
            selectedData.clear();
            Observable.fromIterable(listData)
                    .subscribe(new Consumer<BillEntity>() {
                        @Override
                        public void accept(BillEntity pointEntity) throws Exception {
                            pointEntity.setSelectStatus(isAllSelect);
                        }
                    });
            if (isAllSelect) {
                selectedData.addAll(listData);
            }
            dispatchStockAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * isLoadOrRefresh is 1 from refresh paths and 2 from onLoadMore, and is passed through to the
     * presenter unchanged.
     */
    private void refreshOrLoadData(int isLoadOrRefresh){
        // Without a route there is no query; the refresh and load-more spinners are stopped so the
        // layout does not stay busy.
        if (fromData.size()==0){
            showContent();
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
            UIUtils.showMsg(getActivity(),"请选择终端网点");
            return;
        }
        Map<String,String>mapParams=new HashMap<>();
        mapParams.put("site",UserHelpers.getInstance().getUser().getLogSite());
        // Direct full-truck runs (整车直送) send an empty lendsite. Otherwise PassSite arrows become
        // commas and VEst is appended after a comma: PassSite "A->B" and VEst "C" give "A,B,C",
        // while an empty PassSite with VEst "C" gives ",C".
        mapParams.put("lendsite",fromData.get("VType").equals("整车直送")?"":((TextUtils.isEmpty(fromData.get("PassSite"))?"":fromData.get("PassSite").replace("->",","))+(TextUtils.isEmpty(fromData.get("VEst"))?"": ","+fromData.get("VEst"))));
        mapParams.put("begindate",startDate);
        mapParams.put("enddate",endDate);
        mapParams.put("pageindex",pageIndex+"");
        mapParams.put("pagesize",pageSize+"");
        mapParams.put("keyword",keyWord);

        presenter.loadStockData(mapParams,isLoadOrRefresh);
    }

    @Override
    public void requestSuccess() {

    }

    @Override
    public void requestFaild(String msg) {

    }


    /**
     * Checks permissions through PermissionsUtils and stops if they are not granted, then opens
     * the scanner screen.
     */
    public void onScan(View view){
        PermissionsUtils permissionsUtils=new PermissionsUtils();
        boolean authority=permissionsUtils.popUpReminder(getActivity(),true,true,true,false,false,false);
        if (!authority){
            return;
        }
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("scan_type", 1);
        // Passes CUSTOM_ACTION, the same action ScanBroadCastReceiver filters on in onResume.
        intent.putExtra("custom_action",CUSTOM_ACTION);
        startActivity(intent);
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_state)
    void onSubmitClick(){
        // Start site, destination and vehicle number must each be present and non-empty before
        // anything is sent.
        if (fromData.get("VBst")==null||fromData.get("VBst").isEmpty()){
            UIUtils.showMsg(getActivity(), "请输入或选择起始地！");
            return;
        }
        if (fromData.get("VEst")==null||fromData.get("VEst").isEmpty()){
            UIUtils.showMsg(getActivity(), "请选择目的地！");
            return;
        }
        if (fromData.get("Vechileno")==null||fromData.get("Vechileno").isEmpty()){
            UIUtils.showMsg(getActivity(), "请选择车牌！");
            return;
        }
        if (selectedData.size()>0){
            for (int i=0;i<selectedData.size();i++){
                // For dedicated-line transport (专线运输) each selected bill's end site must occur as
                // a substring of PassSite or VEst. With PassSite "A->B" and VEst "C", a bill
                // ending at "B" passes, but a bill ending at "D" stops the submit.
                if (fromData.get("VType").equals("专线运输")&&
                        (!fromData.get("PassSite").contains(selectedData.get(i).getLEndSite())&&!fromData.get("VEst").contains(selectedData.get(i).getLEndSite()))){
                    UIUtils.showMsg(getActivity(), "您选择的终端网点或途径网点不一致！");
                    return;
                }
            }
            v_load.setDetailText("正在提交中...");
            selectFtids.clear();
            // Collect only the FTIDs of the selected bills; selectFtids is cleared first so
            // earlier attempts do not leak into this request.
            Observable.fromIterable(selectedData)
                    .subscribe(new Consumer<BillEntity>() {
                        @Override
                        public void accept(BillEntity pointEntity) throws Exception {
                            selectFtids.add(pointEntity.getFTID());
                        }
                    });
            presenter.pushDispatchinfo(fromData,selectFtids);
        }else {
            UIUtils.showMsg(getActivity(), "请选择运单！");
        }
    }
    /**
     * 全选
     */
    @OnClick(R.id.tv_all)
    void onAllSelect(TextView textView) {
        // Toggles against the current state: if any row is unflagged this selects all, otherwise
        // it clears all.
        onAllSelectStatusSwitch(!isAllSelectStatus(),true);
        onShowSelectedItem();
    }

    /**
     * 选中列表
     */
    @OnClick({R.id.tv_left ,R.id.tv_right})
    void onTabSelect(View view){
        switch (view.getId()){
            case R.id.tv_left:
                tabType = 0;
                rbDate.setVisibility(View.VISIBLE);
                ivScan.setVisibility(View.VISIBLE);

                dispatchStockAdapter.setNewData(listData);
                searchBar.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvLeft);
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadMore(true);
                if (listData.size() == 0){
                    showLoadEmpty();
                }
                break;
            case R.id.tv_right:
                // The selected tab cannot be opened while nothing is selected, so tab 1 never
                // starts with an empty list.
                if (selectedData.size()<=0){
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                    return;
                }
                tabType = 1;
                initTab(tvRight);
                rbDate.setVisibility(View.GONE);
                ivScan.setVisibility(View.GONE);

                // On the selected tab the date chips, scanner, search and select-all are hidden,
                // and pull-to-refresh and load-more are disabled, because selectedData is a local
                // list with no paging.
                dispatchStockAdapter.setNewData(selectedData);
                searchBar.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                smartRefresh.setEnableRefresh(false);
                smartRefresh.setEnableLoadMore(false);
                showContent();
                break;

        }
    }
    /**
     * 标签选择切换
     * @param textView
     */
    private void initTab(TextView textView){
        // Both tabs are reset to no background and the base color before the chosen one is
        // highlighted, so exactly one tab looks active.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        textView.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        textView.setTextColor(defaultColor);
    }

    /**
     * 获取选择的线路信息
     * @param FromData
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> FromData){
        // Replaces the route map by reference and reloads from page 1 with refresh mode.
        fromData=FromData;
        pageIndex = 1;
        listData.clear();
        showLoading();
        refreshOrLoadData(1);
    }

    @Override
    public void loadStockList(List<BillEntity> list) {
        // Load-more appends the page; an empty page marks the end so the footer stops asking for
        // more.
        smartRefresh.finishLoadMore(true);
        if (list.size()>0){
            smartRefresh.setNoMoreData(false);
            listData.addAll(list);
        }else {
            // Selection labels are not recomputed here, so a new page of unflagged rows leaves the
            // 取消 label until the next selection change.
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        dispatchStockAdapter.notifyDataSetChanged();
        _statistics();
    }

    @Override
    public void refreshStockList(List<BillEntity> list) {
        // Refresh replaces listData with new entity objects, so their flags start cleared and have
        // to be restored from selectedData.
        listData.clear();
        smartRefresh.finishRefresh(true);
        if (list.size()>0){
            smartRefresh.setNoMoreData(false);
            listData.addAll(list);
        }else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        // Restore flags before notifying the adapter so re-listed bills still show as checked.
        initSelect();
        dispatchStockAdapter.notifyDataSetChanged();

        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(),false);
        _statistics();
    }

    /**
     * Totals cover every loaded row in listData, not just the selected ones. Quantity is added
     * with 0 as the last argument, weight and volume with 1.
     */
    void _statistics(){
        mQT="0";mWeight="0";mVolume="0";
        for (int i=0;i<listData.size();i++){
            mQT= ArithmeticUtils.add(mQT,""+listData.get(i).getQty(),0);
            mWeight=ArithmeticUtils.add(mWeight,""+listData.get(i).getWeight(),1);
            mVolume=ArithmeticUtils.add(mVolume,""+listData.get(i).getVolume(),1);
        }

        tQty.setText(mQT);
        tWeight.setText(mWeight);
        tVolume.setText(mVolume);
    }

    @Override
    public void showStockListFail(String msg) {
        smartRefresh.finishRefresh(false);
        smartRefresh.finishLoadMore(false);
        // Undo the increment from onLoadMore: a failed request for page 3 sets pageIndex back to
        // 2, so the next load-more asks for page 3 again. Page 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        showLoadEmpty();
        UIUtils.showMsg(getActivity(), msg);

    }

    /**
     * Matches by FTID because the refreshed rows are different objects from those held in
     * selectedData.
     */
    private void initSelect() {
        if (selectedData.size()>0){
            for (BillEntity selected:selectedData){
                for (BillEntity data:listData){
                    if (selected.getFTID().equals(data.getFTID())){
                        data.setSelectStatus(true);
                    }
                }
            }
        }
    }

    @Override
    public void insureSuccess() {
        UIUtils.showMsg(getActivity(), "投保成功");
    }

    @Override
    public void comfirmSuccess() {
        UIUtils.showMsg(getActivity(), "已发车");
    }

    /**
     * Sends the vehicle-type SMS batch for every selected bill's FTID.
     */
    void sendMessage(){
        List<String>list=new ArrayList<>();
        for (BillEntity entity:selectedData){
            list.add(entity.getFTID());
        }
        SmsUtil.sendBatchMessage(context,list, SmsApplication.MSG_TYPE_VEHICLE);
    }

    @Override
    public void submitSuccess(String appNo) {
        super.submitSuccess();
        // Must run before the clear below, because sendMessage reads selectedData and the
        // insurance step reads fromData.
        sendMessage();
        if (!fromData.get("Insure").equals("")){
            // The insurance amount replaces 万 with four zeros, so "5万" is sent as "50000". An
            // empty Insure value skips insurance entirely.
            presenter.pushInsure(appNo,fromData.get("Insure").replace("万","0000"));
        }
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        // After a successful submit, bills, selection and route are all dropped, so the next query
        // waits for a new route from getFromData.
        listData.clear();selectedData.clear();fromData.clear();
        dispatchStockAdapter.notifyDataSetChanged();
        onShowSelectedItem();
        // Posts the plain string "Clear" to every EventBus subscriber that accepts a String.
        EventBus.getDefault().post("Clear");
        // When the default-departure setting is 1, the just-submitted dispatch is also confirmed
        // as departed.
        if (new StoreAuxiliary(getActivity(), "s_p_other").getInt(StoreConstants.KEY_DEFAULT_DEPARTRE,0)==1){
            presenter.comfirmStartCar(appNo);
        }
    }


    private static final String CUSTOM_ACTION = "DispatchStockFragment";
    private DispatchStockFragment.ScanBroadCastReceiver scanBroadCastReceiver;

    @Override
    public void onResume() {
        super.onResume();
        // The null check registers the receiver only once across repeated resumes.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new DispatchStockFragment.ScanBroadCastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(CUSTOM_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().registerReceiver(scanBroadCastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }else {
                getActivity().registerReceiver(scanBroadCastReceiver, filter);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanBroadCastReceiver != null) {
            getContext().unregisterReceiver(scanBroadCastReceiver);
        }

    }

    class ScanBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CUSTOM_ACTION.equals(action)) {
                String data = intent.getStringExtra("scan_result");
                // Scanned text goes through AppUtils.onScanResultProcess first, and its result is
                // matched against FTID in scanDataAndSelect.
                String orderNumber = AppUtils.onScanResultProcess(data);
                scanDataAndSelect(orderNumber);
            }
        }
    }
}
