/*
 * Screen for choosing stocked bills to load onto a transport order. It pages bills from the
 * presenter for a chosen date range and narrows them to the destination and pass-through stops in
 * a form map received over EventBus. The user ticks rows and submits them. A refresh stores raw
 * rows in searchList, the destination-matched subset in filterList and the shown rows in listData,
 * and selectedData is only filled by rebuilding it from the selection flags on listData. The left
 * tab shows listData and the right tab shows selectedData through the same adapter. Submitting
 * adds the summed amount and weight to the form map, and on success the submitted bills are
 * removed from every list.
 */
package com.renvanix.warehous.modules.saas.modules.application.dispatch.stock;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.DispatchStockAdapter;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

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

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

public class DispatchStockFragment extends BaseFragment<DispatchStockPresenter> implements DispatchStockContract.View{
    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    @BindView(R.id.bt_submit)
    Button btSubmit;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    @BindColor(R.color.colorAccent)
    int defaultColor;

    @BindColor(R.color.text_color)
    int baseTextColor;

    @BindArray(R.array.stockTime)
    String[] timeList;

    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Form values received by getFromData; destNetwork, passSide, transportType and licenseNo are
     * read from it, and onSubmitClick writes amount, weight and details into this same map before
     * submitting it.
     */
    private Map<String,Object> fromData=new HashMap<>();

    /**
     * Range bounds sent with every list request; the custom picker stores them as the picked day
     * plus " 00:00:00" and " 23:59:59", and onCallDatePicker is given only the part before the
     * first space.
     */
    private String startDate,endDate;
    /**
     * Rows the adapter shows on the left tab; search and refresh refill this same list object in
     * place because the adapter holds a reference to it.
     */
    private List<BillEntity> listData=new ArrayList<>();
    /**
     * Bills from listData whose selection flag is set; on the right tab the adapter shows this
     * list object directly.
     */
    private List<BillEntity> selectedData=new ArrayList<>();
    /**
     * Every row received since the last refresh, before destination filtering.
     */
    private List<BillEntity> searchList = new ArrayList<>();
    /**
     * Rows of searchList matching the destination or a pass-through stop; rebuilt only in
     * refreshDataSuccess when a destination is set, so otherwise it keeps its previous contents.
     */
    private List<BillEntity> filterList = new ArrayList<>();
    /**
     * Destination sent with list requests; null until a refresh runs with a non-empty destNetwork
     * in fromData.
     */
    private String[] destnetworks;
    private DispatchStockAdapter adapter;
    /**
     * pageNum is the page last requested, tabType is 0 for all rows and 1 for ticked rows, and
     * stockIndex is the popup entry marked as current.
     */
    private int pageNum=1,tabType=0,stockIndex=2;
    private List<String> timeData;
    private SpinnerPopuwindow spinnerPopuwindow;
    private int height;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection sets the presenter, which onFragmentViewCreated checks before using it.
        fragmentComponent.inject(this);

    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registered before the presenter check, so the unregister in onDestroyView always has a
        // matching registration.
        EventBus.getDefault().register(this);
        if(presenter==null)return;
        presenter.attachView(this);
        // initView must run first: it creates timeData, which initData appends to, and the
        // adapter, which initClick attaches listeners to.
        initView();
        initData();
        initClick();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_short_stock;
    }

    private void initData() {
        showLoading();
        // Starts on the same range that the this-month preset sets.
        startDate=DateUtil.getLastAndNextMonthDayTimes(0);
        endDate=DateUtil.getLastAndNextMonthDayTimes(1);
        // Appends the custom-range label after the array entries, starting as today to today; the
        // popup handles index 3 as the custom entry.
        timeData.add(DateUtil.getCurrentDate()+" <font color='#FF6600'>至</font> "+DateUtil.getCurrentDate());
        refreshOrLoadData(1);

    }

    private void initView() {
        // Copied into an ArrayList because Arrays.asList is fixed-size, and timeData later gets
        // add and remove calls.
        timeData=new ArrayList<>(Arrays.asList(timeList));
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        adapter=new DispatchStockAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text filters searchSource into listData; clearing the text puts the
                // whole of searchSource back.
                if(!editable.toString().isEmpty()){
                    SearchKey(editable.toString(),searchSource());
                }else{
                    listData.clear();
                    listData.addAll(searchSource());
                    adapter.setNewData(listData);
                }
            }
        });
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(defaultColor));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Next page; refreshOrLoadData(2) keeps this value, and a failed or empty load
                // moves it back.
                pageNum+=1;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum=1;
                refreshOrLoadData(1);
            }
        });

    }

    private void initClick(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position indexes whichever list the current tab's adapter holds, so the
                // matching list is toggled.
                switch (tabType){
                    case 0:
                        dataSelect(listData,i);
                       break;
                    case 1:
                        dataSelect(selectedData,i);
                        break;
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (tabType){
                    case 0:
                        dataSelect(listData,i);
                       break;
                    case 1:
                        dataSelect(selectedData,i);
                        break;
                }
            }
        });
    }

    private void dataSelect(List<BillEntity> data, int position) {
            // Toggles the flag, then rebuilds selectedData from listData; on the right tab the
            // adapter holds selectedData itself, so an unticked row disappears from that tab after
            // the rebuild.
            if(data.get(position).isSelectStatus()){
                data.get(position).setSelectStatus(false);
            }else{
                data.get(position).setSelectStatus(true);
            }
            onShowSelectedItem();
            // Passing false leaves the row flags alone and only updates the select-all label.
            onAllSelectStatusSwitch(isAllSelectStatus(),false);
            adapter.notifyDataSetChanged();

    }

    /**
     * 全选事件
     */
    @OnClick(R.id.tv_all)
    void onAllSelect(TextView tvAll){
        if(listData.size()==0){
            UIUtils.showMsg(getActivity(),"暂无数据!");
            return;
        }

        // Flips between ticking and unticking every shown row; the flags must be set before
        // onShowSelectedItem rebuilds selectedData, or the rebuild would see the old flags.
        // Example: 4 rows with 4 ticked unticks all of them and leaves selectedData empty.
        onAllSelectStatusSwitch(!isAllSelectStatus(),true);
        onShowSelectedItem();

    }

    /**
     * tab 切换
     * @param view
     */
    @OnClick({R.id.tv_left,R.id.tv_right})
    void onTabSelect(View view){
        switch (view.getId()){
            case R.id.tv_left:
                tableChange(0,tvLeft);
                break;

            case R.id.tv_right:
                // The ticked-rows tab only opens when at least one bill is ticked.
                if(selectedData.size()>0){
                    tableChange(1,tvRight);
                }else{
                    UIUtils.showMsg(getActivity(),"您还未选择运单！");
                }
                break;
        }
    }

    /**
     * 日期选择弹窗事件
     */
    @OnClick(R.id.tv_date)
    void onTimeSelect(){
        // The height passed to the popup covers the list area plus the bottom bar.
        height=smartRefresh.getHeight()+llBottom.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), llSearch,timeData,stockIndex,height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                stockIndex=i;
                // Index 3 is the custom-range entry; other indexes are matched by label to one of
                // the presets, and each preset sets both bounds and refreshes from page 1.
                if(i!=3){
                    showLoading();
                    tvDate.setText(timeData.get(i));
                    switch (timeData.get(i)){
                        case "今日":
                            startDate= DateUtil.getTimesmorning();
                            endDate=DateUtil.getTimesnight();
                            refreshOrLoadData(1);
                            break;

                        case "本月":
                            startDate=DateUtil.getLastAndNextMonthDayTimes(0);
                            endDate=DateUtil.getLastAndNextMonthDayTimes(1);
                            refreshOrLoadData(1);
                            break;

                        case "本周":
                            startDate=DateUtil.getMondayOfThisWeekTimes();
                            endDate= DateUtil.currentDatetimes(DateUtil.sundayTimes());
                            refreshOrLoadData(1);
                            break;
                    }
                    spinnerPopuwindow.dismiss();

                }else{
                    //自定义
                    onCallDatePicker(startDate.split(" ")[0]
                            ,endDate.split(" ")[0]);

                }

            }
        });

    }

    /**
     * 提交配载
     */
    @OnClick(R.id.bt_submit)
    void onSubmitClick(){
        // Submission needs at least one ticked bill, a destination and a license number.
        if(selectedData.size()>0) {
            List<String> reexpr=new ArrayList<>();
            if(fromData.get("passSide")!=null)reexpr= Arrays.asList(fromData.get("passSide").toString().split("->"));
            // Totals across the ticked bills; for example, amounts 3 and 5 with weights 1.5 and
            // 2.0 give amount 8 and weight 3.5.
            int mount=0;
            double weight=0.0;
            for (int i=0;i<selectedData.size();i++){
                mount+=selectedData.get(i).getAmount();
                weight+=selectedData.get(i).getWeight();
            }
            if(fromData.get("destNetwork")==null||fromData.get("destNetwork").toString().isEmpty()){
                UIUtils.showMsg(getActivity(),"请选择目的地！");
                return;
            }
            if(fromData.get("licenseNo")==null||fromData.get("licenseNo").toString().isEmpty()){
                UIUtils.showMsg(getActivity(),"请选择车牌！");
                return;
            }
            fromData.put("amount",mount);
            fromData.put("weight",weight);
            // The ticked list goes in by reference as details; submitSuccess later clears both
            // that list and fromData.
            fromData.put("details",selectedData);
           presenter.submitTransportOrder(fromData);

        }else{
            UIUtils.showMsg(getActivity(),"请选择运单！");
        }
    }

    private void refreshOrLoadData(int type){
        // Type 1 restarts from page 1, and type 2 keeps the page that onLoadMore already advanced.
        // The type is forwarded as loadType, and the status filter is always an empty array.
        pageNum=(type==1)?1:pageNum;
        presenter.loadShipOderList(endDate,startDate,SaasResponseWrapper.PAGE_LIMIT,pageNum,new String[]{},destnetworks,type);
    }

    public void onCallDatePicker(String startDate,String endDate) {
        // Uses the first child of the activity's content view as the picker's anchor.
        View decorView = getActivity().findViewById(android.R.id.content);
        decorView = ((ViewGroup) decorView).getChildAt(0);
        DatePicker picker=new DatePicker(getActivity());
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                // Drops the entry at index 3 and appends the picked range at the end of the list.
                timeData.remove(3);
                timeData.add(date.getStartDate()+" <font color='#FF6600'>至</font> "+date.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters, which turns a yyyy-MM-dd value
                // into MM-dd for the short label.
                tvDate.setText(date.getStartDate().substring(5)+"/"+date.getEndDate().substring(5));
                // Widened to whole days, from midnight of the first day to the last second of the
                // last day.
                DispatchStockFragment.this.startDate=date.getStartDate()+" 00:00:00";
                DispatchStockFragment.this.endDate=date.getEndDate()+" 23:59:59";
                refreshOrLoadData(1);

            }
        });
        picker.onShow(decorView,startDate,endDate,0);

    }


    private void initModel( ) {
        // The left tab shows all rows with search and select-all; the right tab shows only the
        // ticked rows, without those controls.
        adapter.setNewData((tabType==0)?listData:selectedData);
        llSearch.setVisibility((tabType==0)? View.VISIBLE: View.GONE);
        tvAll.setVisibility((tabType==0)?View.VISIBLE:View.GONE);

    }

    private boolean isAllSelectStatus(){
        // True only when every shown row is ticked and there is at least one; 0 of 0 gives false,
        // so the label offers select-all. This relies on selectedData being built from listData.
        return selectedData.size()==listData.size()&&selectedData.size()!=0?true:false;
    }

    private void onShowSelectedItem(){
        // Rebuilt from scratch so the list mirrors the flags on listData, in list order.
        selectedData.clear();
        Observable.fromIterable(listData)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity billEntity) throws Exception {
                        return billEntity.isSelectStatus();
                    }
                })
                .subscribe(new Consumer<BillEntity>() {
                    @Override
                    public void accept(BillEntity billEntity) throws Exception {
                        selectedData.add(billEntity);
                    }
                });
        // The button label carries the count whenever anything is ticked.
        btSubmit.setText(selectedData.size()>0?"提交配载（已选"+selectedData.size()+"）":"提交配载");

    }

    private void onAllSelectStatusSwitch(boolean status,boolean isClick){
        tvAll.setText(status?"取消":"全选");
        // Only a user click rewrites the flags; a single row toggle just refreshes the label.
        if(isClick){
            Observable.fromIterable(listData)
                    .subscribe(new Consumer<BillEntity>() {
                        @Override
                        public void accept(BillEntity billEntity) throws Exception {
                            billEntity.setSelectStatus(status);
                        }
                    });
            adapter.notifyDataSetChanged();

        }

    }

    private void initTab(TextView selectedTab){
        // Both tabs are reset before the chosen one is styled, so only one looks selected.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);

        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);

        selectedTab.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        selectedTab.setTextColor(defaultColor);

    }

    /**
     * Runs on the thread that posted the map and expects a non-null destNetwork value; an empty
     * value shows the empty state and keeps the previous form data.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String,Object> keys){
        if(!keys.get("destNetwork").equals("")){
            // The posted map is kept by reference, and onSubmitClick later writes into it.
            this.fromData=keys;
            showLoading();
            refreshOrLoadData(1);
        }else{
            showLoadEmpty();
        }


    }

    public List<BillEntity> SearchKey(String key,List<BillEntity> data ) {
        // Cleared first, so data must be a different list from listData; searchSource always
        // returns a new list, which keeps that true.
        listData.clear();
        Observable.fromIterable(data)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity billEntity) throws Exception {
                        // Case-sensitive substring match on ship number, destination or goods
                        // name; all three getters must return non-null values.
                        return billEntity.getShipNo().contains(key)||billEntity.getDestNetwork().contains(key)||billEntity.getGoodsName().contains(key);
                    }
                })
                .subscribe(new Consumer<BillEntity>() {
                    @Override
                    public void accept(BillEntity billEntity) throws Exception {
                        listData.add(billEntity);
                    }
                });
        adapter.notifyDataSetChanged();
        return listData;
    }

    /**
     * Rows that search runs over, with the transport type "2" delivery exclusion applied.
     */
    private List<BillEntity> searchSource(){
        // Falls back to every loaded row when no bill matched the destination filter.
        List<BillEntity> source=filterList.size()>0?filterList:searchList;
        return "2".equals(fromData.get("transportType"))?withoutDelivery(source):new ArrayList<>(source);
    }

    /**
     * The bills whose delivery type is neither "1" nor "2".
     */
    private List<BillEntity> withoutDelivery(List<BillEntity> bills){
        List<BillEntity> kept=new ArrayList<>();
        for (BillEntity billEntity:bills){
            // A null delivery type would throw here.
            if(!billEntity.getDeliveryType().equals("1")&&!billEntity.getDeliveryType().equals("2"))kept.add(billEntity);
        }
        return kept;
    }

    /**
     * 数据过滤器
     * @param key
     */
    private List<BillEntity> filterList(String key,List<BillEntity> data){
        // Uses the same match as SearchKey, but collects into a new list and leaves listData
        // untouched.
        List<BillEntity> resultList=new ArrayList<>();
        Observable.fromIterable(data)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity billEntity) throws Exception {
                        return billEntity.getShipNo().contains(key)||billEntity.getDestNetwork().contains(key)||billEntity.getGoodsName().contains(key);
                    }
                })
                .subscribe(new Consumer<BillEntity>() {
                    @Override
                    public void accept(BillEntity billEntity) throws Exception {
                        resultList.add(billEntity);
                    }
                });
        return resultList;
    }

    @Override
    public void refreshDataSuccess(List<BillEntity> data) {
        // A refresh replaces everything from page 1 and drops any selection.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if(data.size()>0){
            smartRefresh.setNoMoreData(false);
            searchList.addAll(data);
            // With no form data yet, rows stay only in searchList and nothing is shown.
            if(!fromData.isEmpty()){
                if(!fromData.get("destNetwork").equals("")){
                    // Later requests are limited to this destination.
                    destnetworks=new String[]{fromData.get("destNetwork").toString()};
                    filterList.clear();
                    // Bills matching the destination come first, then bills matching each
                    // pass-through stop. Example: passSide "A->B->C" with destNetwork "C" adds
                    // matches for C, then A, then B.
                    filterList.addAll(filterList(fromData.get("destNetwork").toString(),searchList));
                    List<String> reexpr=new ArrayList<>();
                    // passSide must be present in the map; an empty or blank value adds no extra
                    // stops.
                    if(!TextUtils.isEmpty(fromData.get("passSide").toString().trim()))reexpr= Arrays.asList(fromData.get("passSide").toString().split("->"));
                    for (String str:reexpr){
                        if(!str.equals(fromData.get("destNetwork")))filterList.addAll(filterList(str,searchList));
                    }
                    if(fromData.get("transportType").equals("2")){
                        listData.addAll(withoutDelivery(filterList));
                    }else listData.addAll(filterList);
                    adapter.notifyDataSetChanged();
                    // The empty state depends on filterList, not on the rows left after the
                    // delivery exclusion.
                    if(filterList.size()==0) showLoadEmpty();
                }else{
                    showLoadEmpty();
                }
            }

        }else{
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        // Resets the button and the select-all label to the cleared selection, then returns to the
        // all-rows tab.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(),false);
        tableChange(0,tvLeft);
    }

    @Override
    public void loadDataSuccess(List<BillEntity> data) {
        smartRefresh.finishLoadMore();
        // Later pages are appended to the shown rows and to searchList as received, without the
        // destination filter.
        if(data.size()>0){
            smartRefresh.setNoMoreData(false);
            listData.addAll(data);
            searchList.addAll(data);
            adapter.setNewData(listData);
        }else{
            // An empty page ends paging and resets the page counter.
            pageNum=1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Clears only the shown rows; searchList and filterList are kept. A failed load-more keeps the
     * rows shown and steps back to the page that failed.
     */
    @Override
    public void loadDataFaild(String msg) {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        // Example: a failed request for page 3 sets pageNum back to 2, so the next load-more asks
        // for page 3 again.
        if (pageNum > 1) {
            pageNum--;
        } else {
            listData.clear();
            adapter.notifyDataSetChanged();
            showLoadEmpty();
        }
        UIUtils.showMsg(getActivity(),msg);
    }

    private void tableChange(int type,TextView tv){
        tabType=type;
        initTab(tv);
        initModel();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Same page rollback as loadDataFaild, but this path does not show the empty view.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        if (pageNum > 1) {
            pageNum--;
        } else {
            listData.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // The submitted bills leave every list, so a later search cannot bring them back.
        searchList.removeAll(selectedData);
        filterList.removeAll(selectedData);
        listData.removeAll(selectedData);
        selectedData.clear();
        // With the form cleared, the next refresh shows no rows until new form data is posted.
        fromData.clear();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        // Posts a String event; getFromData takes a Map, so this fragment does not receive it.
        EventBus.getDefault().post("Clear");
        UIUtils.showMsg(getActivity(),getActivity().getResources().getString(R.string.success));
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(),msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }

}
