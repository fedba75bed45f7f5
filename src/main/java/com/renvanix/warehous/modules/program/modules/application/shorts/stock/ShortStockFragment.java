/*
 * Fragment that lists ShortEntity waybills for a date range, lets the user select them by tap,
 * select-all or barcode scan, and submits the selection through the presenter. Loads start from
 * pull-to-refresh, the date popup, the date picker and getEntryData. requestStockSuccess refills
 * searchList with the full result, and refills listData, the adapter's backing list, with either
 * that result or only the waybills whose end site matches the chosen destinations. Selection lives
 * in each entity's flag, and selectedData is rebuilt from the flagged entries of listData after
 * every change. Submission takes one of two shapes depending on the system's
 * IsOpenShortArrivedSiteBst setting. A successful submit removes the sent waybills, sends a batch
 * SMS and posts an EventBus event.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ShortStockAdapter;
import com.renvanix.warehous.modules.program.entity.ShortEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.util.SmsUtil;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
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

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

public class ShortStockFragment extends BaseFragment<ShortStockPresenter> implements ShortStockContract.View{

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.bt_submit)
    Button btSubmit;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindColor(R.color.colorPrimary)
    int baseTextColor;

    @BindColor(R.color.white)
    int defaultColor;

    private ShortStockAdapter adapter;
    /**
     * Single-destination form set by getEntryData; onSubmit requires its SEst and CarNo values to
     * be non-empty, and submitSuccess clears it.
     */
    private Map<String, String> fromData = new HashMap<>();
    /**
     * Each map needs an SEst string; requestStockSuccess adds a matchSite list to these same maps
     * and onSubmit adds an ftids list.
     */
    private List<Map<String, Object>> fromDatas = new ArrayList<>();//目的地列表数据
    /**
     * Backing list of the adapter, passed at construction and to setNewData; it is cleared and
     * refilled in place so the adapter keeps seeing the same object.
     */
    private List<ShortEntity> listData = new ArrayList<>();
    /**
     * Rebuilt by onShowSelectedItem from the flagged entries of listData; it is also the list the
     * adapter shows on the selected tab.
     */
    private List<ShortEntity> selectedData = new ArrayList<>();
    /**
     * Full result of the last successful load, kept unfiltered so searches and site filtering can
     * rebuild listData from it.
     */
    private List<ShortEntity> searchList = new ArrayList<>();
    /**
     * Waybills matching the destination sites. Outside per-destination filtering, search uses
     * searchList instead.
     */
    private List<ShortEntity> filterList = new ArrayList<>();
    private List<SiteEntity> siteEntities;//站点数据
    /**
     * Reused between submits; onSubmit clears it before filling it.
     */
    private List<String> selectFtids = new ArrayList<>();
    @BindArray(R.array.stock_date_short)
    String[] timeList;//时间选项列表

    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Entries from timeList followed by one custom-range label; onCallDatePicker removes index 3
     * and appends the new range, treating position 3 as the custom entry.
     */
    private List<String> timeData;

    private String startDate;
    private String endDate;
    /**
     * Combined height of the list area and bottom bar, remeasured each time the date popup opens.
     */
    private int height;

    //列表状态 0:全部运单 1:已选运单
    private int tabType = 0;
    //时间范围选中项
    private int stockIndex = 2;

    //扫描广播接收器
    private ScanBroadCastReceiver scanBroadCastReceiver;

    //广播标识
    private static final String CUSTOM_ACTION = "ShortStockFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter comes from this injection; onFragmentViewCreated returns early if it is
        // still null.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (presenter == null) return;
        // Attaching first lets the presenter call back into this view for loads started later.
        presenter.attachView(this);

        // initView binds the adapter to listData before initData runs.
        initView();
        initData();
    }

    private void initData() {
        showLoading();
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list and the next
        // lines append to it.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getInterValDate(30);
        endDate = DateUtil.getCurrentDate();
        // The custom-range label wraps its separator in HTML font markup; onCallDatePicker
        // rebuilds the same format.
        timeData.add(startDate+" <font color='#FF6600'>至</font> "+endDate);
        // Loads every stored site from the local greenDAO database for destination matching in
        // requestStockSuccess. No stock load starts here; it waits for getEntryData, a refresh or
        // a date choice.
        siteEntities=GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list();
      }

    private void initView() {
        //smartRefresh
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));

        //rvList
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        adapter=new ShortStockAdapter(getActivity(),listData);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);

        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches the site-filtered subset when site filtering applies, otherwise the full
                // result. Clearing the text restores that same base list.
                if (!s.toString().isEmpty()) {
                    // SearchKey clears listData before filtering, which works because searchBase
                    // never returns listData itself.
                    SearchKey(s.toString(), searchBase());
                }else {
                    listData.clear();
                    listData.addAll(searchBase());
                    adapter.setNewData(listData);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // On the all tab the position indexes listData; on the selected tab it indexes
                // selectedData, which is the list the adapter then shows.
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

        // Clicks on child views registered by the adapter toggle selection the same way as row
        // taps.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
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

        //刷新加载
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the current range; requestStockSuccess or requestStockFail then ends the
                // refresh animation.
                presenter.loadShortStock(startDate, endDate);
            }
        });

    }

    /**
     * 扫一扫
     */
    @OnClick(R.id.iv_scan)
    public void onScan(View view) {
        // A false result from popUpReminder stops the scanner from opening.
        if (!new PermissionsUtils().popUpReminder(getActivity(), true, true, true, false, false, false))
            return;
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.putExtra("scan_type", 1);
        // This action string is the one ScanBroadCastReceiver filters on.
        intent.putExtra("custom_action", CUSTOM_ACTION);
        startActivity(intent);
    }

    /**
     * 扫描到数据自动去列表匹配数据
     *
     * @param ftid
     */
    private void scanDataAndSelect(String ftid) {
        // Matches only against listData, so a waybill hidden by search or site filtering counts as
        // not found. Every entry with the FTID is flagged. The duplicate check against
        // selectedData only decides which message appears, because onShowSelectedItem rebuilds
        // selectedData afterwards.
        boolean isFindSelect = false;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getFTID().equals(ftid)) {
                listData.get(i).setSelectStatus(true);
                boolean isFindSameTxt = false;
                for (int j = 0; j < selectedData.size(); j++) {
                    if (selectedData.get(j).getFTID().equals(listData.get(i).getFTID())) {
                        isFindSameTxt = true;
                    }
                }
                if (!isFindSameTxt) {
                    UIUtils.showMsg(getActivity(), "运单号：" + ftid + "添加成功！");
                    selectedData.add(listData.get(i));
                } else {
                    UIUtils.showMsg(getActivity(), "运单号：" + ftid + "重复扫描！");
                }
                isFindSelect = true;
            }
        }
        if (!isFindSelect) {
            UIUtils.showMsg(getActivity(), "扫描运单不在列表中，请重新扫描！");
        }
        onShowSelectedItem();
        // Passing false syncs the select-all label without changing any flags.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * tab切换
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                tableChange(0, tvLeft);
                break;
            case R.id.tv_right:
                // The selected tab opens only when at least one waybill is selected.
                if (selectedData.size() > 0) {
                    tableChange(1, tvRight);
                } else {
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                }
                break;
        }
    }

    /**
     * The parameter shadows the tvLeft field; it is whichever tab view should be highlighted.
     */
    private void tableChange(int index, TextView tvLeft) {
        this.tabType = index;
        initTab(tvLeft);
        initModel();
    }


    private void initModel() {
        // The selected tab shows selectedData directly, so later in-place rebuilds of that list
        // change what is on screen; search and select-all are hidden there.
        adapter.setNewData(tabType == 0 ? listData : selectedData);
        llSearch.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.tv_date)
    void onTimeSelect() {
        height = smartRefresh.getHeight()+llBottom.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), llSearch,
                timeData, stockIndex, height,
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Position 3 is the custom-range entry: the picker handles loading and
                        // dismisses the popup itself. Other positions are resolved by their label
                        // text, and a label matching none of the three cases only updates the date
                        // text.
                        stockIndex =position;
                        switch (position) {
                            case 3:
                                onCallDatePicker(startDate,endDate);
                                break;
                            default:
                                showLoading();
                                tvDate.setText(timeData.get(position));
                                // The labels for today, this week and this month each set
                                // startDate and endDate before loading that range.
                                switch (timeData.get(position)){
                                    case "今日":
                                        startDate = DateUtil.getCurrentDate();
                                        endDate = DateUtil.getCurrentDate();
                                        presenter.loadShortStock(startDate,endDate);
                                        break;
                                    case "本周":
                                        startDate = DateUtil.getMondayOfThisWeek();
                                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                                        presenter.loadShortStock(startDate,endDate);
                                        break;
                                    case "本月":
                                        startDate = DateUtil.getLastAndNextMonthDay(0);
                                        endDate = DateUtil.getLastAndNextMonthDay(1);
                                        presenter.loadShortStock(startDate,endDate);
                                        break;
                                }
                                spinnerPopuwindow.dismiss();
                                break;
                        }
                    }
                });

    }

    private void initTab(TextView tvLeft) {
        // Both tabs are reset to no background and the primary colour before the chosen one gets
        // the selector background and white text.
        this.tvLeft.setBackgroundResource(0);
        this.tvLeft.setTextColor(baseTextColor);

        this.tvRight.setBackgroundResource(0);
        this.tvRight.setTextColor(baseTextColor);

        tvLeft.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tvLeft.setTextColor(defaultColor);
    }

    /**
     * 选择数据
     */
    private void dataSelect(List<ShortEntity> listData, int position) {
        // Flips the entity's flag, and the rebuild below adds it to or drops it from selectedData.
        // On the selected tab the same objects are in listData, so a deselected row disappears
        // from the shown list.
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
     * 判断是否全选
     */
    private boolean isAllSelectStatus() {
        // True only when every entry of listData is selected and the list is non-empty; for
        // example, 3 of 3 selected gives true, and 0 of 0 gives false.
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    /**
     * 显示已选数据
     */
    private void onShowSelectedItem() {
        selectedData.clear();
        // With no scheduler the chain runs synchronously, so selectedData is complete, in listData
        // order, before the button label is set.
        Observable.fromIterable(listData)
                .filter(new Predicate<ShortEntity>() {
                    @Override
                    public boolean test(ShortEntity shortEntity) throws Exception {
                        return shortEntity.isSelectStatus();
                    }
                })
                .subscribe(new Consumer<ShortEntity>() {
                    @Override
                    public void accept(ShortEntity stockEntity) throws Exception {
                        selectedData.add(stockEntity);
                    }
                });
        // The selected count appears in the submit label only when it is above zero.
        btSubmit.setText(selectedData.size() > 0 ? "提交配载（已选" + selectedData.size() + "）" : "提交配载");
    }

    /**
     * 切换全选按钮状态
     */
    private void onAllSelectStatusSwitch(boolean title, boolean status) {
        // title picks the label: cancel (取消) when everything is selected, select all (全选)
        // otherwise. Only when status is true are all listData flags set to title.
        tvAll.setText(title ? "取消" : "全选");
        if (status) {
            Observable.fromIterable(listData)
                    .subscribe(new Consumer<ShortEntity>() {
                        @Override
                        public void accept(ShortEntity shortEntity) throws Exception {
                            shortEntity.setSelectStatus(title);
                        }
                    });
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 调起日期选择器
     */
    public void onCallDatePicker(String dateStart, String dateEnd) {
        // The picker is shown against the first child of the activity's content view.
        ViewGroup contentFrameLayout = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // spinnerPopuwindow exists here because the popup's item click opens this picker.
                // Index 3 is replaced so the popup lists the newly picked range next time.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate()+" <font color='#FF6600'>至</font> "+dateEntity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date before joining them
                // with a slash.
                tvDate.setText(dateEntity.getStartDate().substring(5) +"/"+dateEntity.getEndDate().substring(5));
                startDate =dateEntity.getStartDate();
                endDate =dateEntity.getEndDate();
                presenter.loadShortStock(startDate,endDate);
            }
        });
        // The current range is handed in as the picker's starting values.
        datePicker.onShow(parentView,dateStart,dateEnd,0);
    }

    /**
     * 提交配载
     */
    @OnClick(R.id.bt_submit)
    void onSubmit() {
        // A setting of 0 submits one form map with a flat ID list; any other value submits
        // per-destination maps.
        if (UserHelpers.getInstance().getSystem().getIsOpenShortArrivedSiteBst()==0) {
            // Each check stops at the first missing item and shows its message.
            if (fromData.get("SEst") == null || fromData.get("SEst").isEmpty()) {
                UIUtils.showMsg(getActivity(), "请选择目的地！");
                return;
            }
            if (fromData.get("CarNo") == null || fromData.get("CarNo").isEmpty()) {
                UIUtils.showMsg(getActivity(), "请选择车牌号！");
                return;
            }
            if (selectedData.size() == 0) {
                UIUtils.showMsg(getActivity(), "请选择运单！");
                return;
            }
            // FTIDs are collected in selection order.
            selectFtids.clear();
            //选中的数据
            Observable.fromIterable(selectedData)
                    .subscribe(new Consumer<ShortEntity>() {
                        @Override
                        public void accept(ShortEntity selectBill) throws Exception {
                            selectFtids.add(selectBill.getFTID());
                        }
                    });
            presenter.submitShortData(fromData, selectFtids);
        }else {
            if (fromDatas.size() == 0) {
                UIUtils.showMsg(getActivity(), "请选择目的地！");
                return;
            }
            if (selectedData.size() == 0) {
                UIUtils.showMsg(getActivity(), "请选择运单！");
                return;
            }
            // Each destination map gets an ftids list of the selected waybills whose end site is
            // in its matchSite list, which requestStockSuccess must have stored. For example, maps
            // A [S1] and B [S2] with selected W1 at S1, W2 at S2 and W3 at S1 give A [W1, W3] and
            // B [W2].
            for (Map<String, Object> map : fromDatas) {
                List<String> matchSites=(List<String>) map.get("matchSite");
                List<String> selFtids=new ArrayList<>();
                for (ShortEntity entity : selectedData) {
                    if (matchSites.contains(entity.getLEndSite())){
                        selFtids.add(entity.getFTID());
                    }
                }
                map.put("ftids", selFtids);
            }
            presenter.submitShortData(fromDatas);
        }
    }

    public void getEntryData(Map<String, String> carInfo) {
        // Clearing filterList drops old site matches until the reload's reply rebuilds them.
        fromData = carInfo;
        filterList.clear();
        presenter.loadShortStock(startDate,endDate);
    }

    public void getEntryData(List<Map<String, Object>> fromDatas) {
        // Keeps the caller's list object itself, so the matchSite and ftids entries added later
        // land in that same list.
        this.fromDatas = fromDatas;
        filterList.clear();
        presenter.loadShortStock(startDate,endDate);
    }

    private boolean isSiteFiltered() {
        // Filtering applies only when the setting is 1 and both the site and destination lists
        // exist.
        return UserHelpers.getInstance().getSystem().getIsOpenShortArrivedSiteBst() == 1 && siteEntities != null && fromDatas != null;
    }

    private List<ShortEntity> searchBase() {
        // Searches draw from filterList under site filtering, otherwise from the full searchList.
        return isSiteFiltered() ? filterList : searchList;
    }

    //搜索
    public List<ShortEntity> SearchKey(String key, List<ShortEntity> list) {
        // An empty last load blanks the search text, shows a no-data message and returns listData
        // unchanged.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return listData;
        } else {
            listData.clear();
            Observable.fromIterable(list)
                    .filter(new Predicate<ShortEntity>() {
                        @Override
                        public boolean test(ShortEntity stockEntity) throws Exception {
                            // Case-sensitive substring match on FTID, end site or name; for
                            // example, key 12 keeps any FTID containing 12.
                            return stockEntity.getFTID().contains(key)
                                    || stockEntity.getLEndSite().contains(key)
                                    || stockEntity.getFName().contains(key);
                        }
                    })
                    .subscribe(new Consumer<ShortEntity>() {
                        @Override
                        public void accept(ShortEntity stockEntity) throws Exception {
                            listData.add(stockEntity);
                        }
                    });

            adapter.notifyDataSetChanged();
        }
        return listData;

    }
    /**
     * 筛选到达站点在匹配站点中的数据
     */
    public List<ShortEntity> billEstMatchShortSite(List<String> matchSites, List<ShortEntity> sourceData){
        // Builds a new list in source order and leaves sourceData unchanged.
        List<ShortEntity> listData = new ArrayList<>();
        Observable.fromIterable(sourceData)
                .filter(new Predicate<ShortEntity>() {
                    @Override
                    public boolean test(ShortEntity shortEntity) throws Exception {
                        return matchSites.contains(shortEntity.getLEndSite());
                    }
                }).subscribe(new Consumer<ShortEntity>() {
            @Override
            public void accept(ShortEntity shortEntity) throws Exception {
                listData.add(shortEntity);
            }
        });
        return listData;
    }

    /** * 获取库存数据成功
     * @param data
     */
    @Override
    public void requestStockSuccess(final List<ShortEntity> data) {
        // The full, selected and shown lists are reset before refilling, so the previous selection
        // is dropped.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if (data.size() > 0) {
            listData.addAll(data);
            searchList.addAll(listData);
            // Under site filtering, listData is rebuilt from destination matches. For example, one
            // destination with SEst A and sites S1 and S2 whose ShortArrivedSiteBst is A give
            // matchSite [S1, S2], and only waybills ending at S1 or S2 are shown. When no site
            // matches, listData stays empty while searchList holds the whole result.
            if (isSiteFiltered()){
                listData.clear();
                filterList.clear();
                List<String> matchSites = new ArrayList<>();
                for (Map<String, Object> map : fromDatas) {//使用目的地匹配站点
                    String sEst = (String) map.get("SEst");
                    List<String> siteNames=new ArrayList<>();
                    for (SiteEntity entity : siteEntities) {
                        // sEst must be non-null, since equals is called on it.
                        if (sEst.equals(entity.getShortArrivedSiteBst())){
                            siteNames.add(entity.getSpName());
                        }
                    }
                    // Stored on the destination map so onSubmit can split the selection per
                    // destination.
                    map.put("matchSite", siteNames);//保存匹配到的所有站点
                    matchSites.addAll(siteNames);//保存单据所匹配到的物流站点
                }
                if (matchSites.size()>0){
                    filterList.addAll(billEstMatchShortSite(matchSites, searchList));//匹配物流站点的所有短途列表数据
                    listData.addAll(filterList);//设置所匹配到的匹配数据
                }
            }
            adapter.setNewData(listData);
        } else {
            showLoadEmpty();
        }
        // These also run for empty results, clearing the submit count and select-all label and
        // returning to the all tab, where tableChange rebinds the adapter to listData.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        tableChange(0,tvLeft);
    }

    /**
     * 获取库存数据失败
     * @param resultMsg
     */
    @Override
    public void requestStockFail(String resultMsg) {
        // false marks the refresh as failed. searchList keeps the previous result, so clearing the
        // search later restores the old data.
        smartRefresh.finishRefresh(false);
        listData.clear();
        // Rebuilding from the now empty listData empties selectedData and resets the submit label.
        onShowSelectedItem();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
        UIUtils.showMsg(getActivity(), resultMsg);
    }

    /** *群发短信
     */
    void sendMessage(){
        // Reads selectedData as it stands, so submitSuccess calls this before removing the sent
        // waybills.
        List<String> FTIDs=new ArrayList<>();
        for (ShortEntity entity : selectedData) {
            FTIDs.add(entity.getFTID());
        }
        SmsUtil.sendBatchMessage(context,FTIDs, SmsApplication.MSG_TYPE_SHORTVEHICLE);
    }

    /**
     * 提交成功
     */
    @Override
    public void submitSuccess() {
        super.submitSuccess();
        sendMessage();
        UIUtils.showMsg(getActivity(),getActivity().getResources().getString(R.string.success));
        // selectedData still holds the submitted entries here; removing them from all three lists
        // before onShowSelectedItem keeps them out of the rebuilt selection.
        listData.removeAll(selectedData);
        searchList.removeAll(selectedData);
        filterList.removeAll(selectedData);
        // Only the single-destination form is cleared; fromDatas is kept.
        fromData.clear();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        // Posts the plain string Clear on the default EventBus for any subscribers.
        EventBus.getDefault().post("Clear");
    }

    /**
     * 提交失败
     * @param resultMsg
     */
    @Override
    public void submitFail(String resultMsg) {
        super.submitFail(resultMsg);
        UIUtils.showMsg(getActivity(),resultMsg);
    }

    //扫描广播接收器
    class ScanBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents with this fragment's action are handled; AppUtils processes the scan
            // text before it is matched.
            if (CUSTOM_ACTION.equals(intent.getAction())) {
                String result = intent.getStringExtra("scan_result");
                scanDataAndSelect(AppUtils.onScanResultProcess(result));
            }
        }
    }

    //注册扫描广播接收器
    @Override
    public void onResume() {
        super.onResume();
        // The null check registers the receiver only once, and it stays registered until
        // onDestroy.
        if (scanBroadCastReceiver == null) {
            scanBroadCastReceiver = new ScanBroadCastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CUSTOM_ACTION);
            // 注册广播接收器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching the
                // receiver.
                getActivity().registerReceiver(scanBroadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(scanBroadCastReceiver, intentFilter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销扫描广播接收器
        if (scanBroadCastReceiver != null) {
            getContext().unregisterReceiver(scanBroadCastReceiver);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_short_stock;
    }

    /**
     * 全选事件
     */
    @OnClick(R.id.tv_all)
    void onAllSelect(TextView tvAll){
        // Inverts the select-all state: if all are selected everything is cleared, otherwise every
        // entry of listData is flagged. The rebuild then updates selectedData and the submit
        // label.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }
}
