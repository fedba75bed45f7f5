/*
 * Lists the bills the presenter loads for a date range, site and the host activity's receiptType.
 * The user can filter them by keyword, pick up to 10, and submit the picks one presenter call at a
 * time. Three lists are shared: searchList holds the last loaded result, listData is the adapter's
 * visible and possibly filtered list, and selectedData holds the picks, whose selectStatus flags
 * drive the row marks. Form values arrive over EventBus as a Map in fromData and are read at
 * submit. Submission walks selectedData with currntPosition, and each submitSuccess triggers the
 * next call.
 */
package com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.stock;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ReceiptDetailsAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.receiptmanagement.receipt.ReceiptActivity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SidePopuwindow;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiptStockFragment extends BaseFragment<ReceiptStockPresenter> implements ReceiptStockContract.View {
    @BindView(R.id.rl_select_tab)
    RelativeLayout rl_select_tab;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.sb_searchBar)
    SearchBar searchBar;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_submit)    Button tvSubmit;
    @BindView(R.id.tv_left)
    TextView tvLeft;    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    int baseTextColor;
    int defaultColor;
    /**
     * The adapter's list on the all tab; the search filter rewrites it in place, so it can be a
     * subset of searchList.
     */
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Capped at 10 by dataSelect and onAllSelectStatusSwitch; its order is the order in which
     * bills are submitted.
     */
    private List<BillEntity> selectedData = new ArrayList<>(); // 选中的单号
    /**
     * Unfiltered copy of the last loaded result; SearchKey filters from it, and clearing the
     * search text restores listData from it.
     */
    private List<BillEntity> searchList = new ArrayList<>();
    /**
     * Set in onAttach by casting the host context; its receiptType goes with every load and
     * submit.
     */
    private ReceiptActivity activity;
    private ReceiptDetailsAdapter adapter;    private List<String> selectFtids = new ArrayList<>();
    private String startDate;
    private String endDate;
    private String site;
    private int tabType = 0; // 0 全部单号  1已选 下标指向adapter的dataSource数组

    public ReceiptStockFragment() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_retrun_receipt_details;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Injection has to run before the null check, because it is what supplies presenter.
        fragmentComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initView creates the adapter that initClick attaches listeners to, and
        // initData starts the first load.
        initView();
        initData();
        initClick();

    }

    private void initData() {
        // Starts with the same range as the week button (interval 7).
        startDate = DateUtil.getInterValDate(7);
        endDate = DateUtil.getCurrentDate();
        // The initial site is the current user's log site; onSiteClick can replace it with a
        // space-joined list of names.
        site = UserHelpers.getInstance().getUser().getLogSite();
        tvSite.setText(site);
        showLoading();
        presenter.getStockData(startDate,endDate,site,activity.receiptType);
    }

    private void initView() {
        LinearLayoutManager mRLayoutManager = new LinearLayoutManager(context);
        mRLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(mRLayoutManager);
        // The adapter keeps the listData reference, so in-place changes to listData need only
        // notifyDataSetChanged.
        adapter = new ReceiptDetailsAdapter(listData);
        rv_list.setAdapter(adapter);
        // 添加查询事件
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty key filters searchList into listData; empty text puts every loaded
                // bill back. Example: key "12" keeps bills whose FTID, end site or name contains
                // "12".
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString(), searchList);
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                }
            }
        });

        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));//设置下拉刷新头部背景
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reuses the stored range and site; loadSuccess or loadFail stops the
                // refresh animation.
                presenter.getStockData(startDate,endDate,site,activity.receiptType);
            }
        });

        // 初始化默认日期
        tvDate.setChangeWeekAndMouthContent();
        tvDate.setDefault(1);
    }

    private void initClick() {
        // 绑定点击事件 运单选择事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The position indexes whichever list the adapter shows, so the tab decides which
                // list is read.
                switch (tabType) {
                    case 0:
                        dataSelect(listData,i);
                        break;
                    case 1:
                        dataSelect(selectedData,i);
                        break;
                }
            }
        });
        // 绑定点击事件 运单选择事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (tabType) {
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

    /**
     * 数据选择
     *
     * @param List
     * @param i
     */
    private void dataSelect(List<BillEntity> List, int i) {
        // Only a new pick is blocked at 10; deselecting stays allowed. Example: with 10 picked,
        // clicking a picked row removes it and leaves 9.
        if (selectedData.size() >= 10 && !List.get(i).isSelectStatus()) {
            UIUtils.showMsg(getActivity(), "您当前只能选择10条数据！");
            return;
        }
        if (List.get(i).isSelectStatus()) {
            List.get(i).setSelectStatus(false);
            selectedData.remove(List.get(i));
        } else {
            List.get(i).setSelectStatus(true);
            selectedData.add(List.get(i));
        }
        onShowSelectedItem();
        // With notify false this only updates the select-all text, plus the limit message when the
        // count reaches 10; the selection itself is untouched.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Form values posted over EventBus; onSubmit reads the keys Man and Remark from the latest map
     * received.
     */
    private Map<String, String> fromData;

    /**
     * POSTING delivers on the poster's thread, so the field is set during the post call itself.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> fromData) {
        this.fromData = fromData;
    }

    /**
     * 全选事件
     */
    @OnClick(R.id.tv_all)
    void onAllSelect(TextView tv_all) {
        if (listData.size() == 0) {
            UIUtils.showMsg(getActivity(), "当前无数据，无法全选！");
            return;
        }
        // Toggles: below 10 selected it selects the first entries of the current (possibly
        // filtered) listData; at 10, or with all of listData selected, it clears the selection.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    /**
     * 日期选择
     */
    @OnClick({R.id.rb_today, R.id.rb_week, R.id.rb_mouth, R.id.rb_self})
    void onDateClick(View view) {
        // Each preset stores the new range before loading, so later refreshes and the custom
        // picker reuse it.
        switch (view.getId()) {
            case R.id.rb_today:
                showLoading();
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                showLoading();
                presenter.getStockData(startDate,endDate,site,activity.receiptType);
                break;
            case R.id.rb_week:
                showLoading();
                startDate = DateUtil.getInterValDate(7);
                endDate = DateUtil.getCurrentDate();
                showLoading();
                presenter.getStockData(startDate,endDate,site,activity.receiptType);
                break;
            case R.id.rb_mouth:
                showLoading();
                startDate = DateUtil.getInterValDate(30);
                endDate = DateUtil.getCurrentDate();
                showLoading();
                presenter.getStockData(startDate,endDate,site,activity.receiptType);
                break;
            case R.id.rb_self:
                // The picker gets only the part of each stored value before the first space; it
                // reloads once a range is chosen.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
        }
    }

    /**
     * 网点选择
     */
    @OnClick(R.id.tv_site)
    void onSiteClick() {
        List<String> select = new ArrayList<>();
        select.clear();
        select.add(site);
        // The popup is seeded with the current site as its one preselected entry.
        SidePopuwindow sidePopuwindow = new SidePopuwindow(getActivity(), searchBar, smartRefresh.getHeight(), 0, select, 1);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> data = new ArrayList<>();
                List<SideEntity> dataEntities = sidePopuwindow.getListData();
                // An empty pick leaves site and the popup as they are. Example: picking sites A
                // and B sets site to "A B", which getStockData then receives.
                if (dataEntities.size() > 0) {
                    List<String> selectSite = new ArrayList<>();
                    for (SideEntity sideEntity : dataEntities) {
                        selectSite.add(sideEntity.getSpName());
                    }
                    // 筛选网点
                    tvSite.setText(StringUtils.ListToString(selectSite," "));
                    site = StringUtils.ListToString(selectSite, " ");
                    showLoading();
                    presenter.getStockData(startDate,endDate,site,activity.receiptType);
                    sidePopuwindow.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Switching back shows listData as it stands, including any active search filter.
                tabType = 0;
                adapter.setNewData(listData);
                searchBar.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvLeft);
                break;
            case R.id.tv_right:
                // The selected tab opens only with at least one pick, and it hides search and
                // select-all because those act on listData.
                if (selectedData.size() > 0) {
                    tabType = 1;
                    initTab(tvRight);
                    adapter.setNewData(selectedData);
                    searchBar.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                } else {
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                }
                break;
        }
    }

    /**
     * 提交编辑方法
     */
    @OnClick(R.id.tv_submit)
    void onSubmit() {
        // Both checks run before any request: a name in the posted form, then at least one pick.
        if (fromData.get("Man") == null || fromData.get("Man").isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入名称！");
            return;
        }
        if (selectedData.size() == 0) {
            UIUtils.showMsg(getActivity(), "请选择运单！");
            return;
        }
        showSubmitLoading();
        // Starts at currntPosition, which is 0 unless an earlier run stopped; submitSuccess chains
        // the rest.
        pushParameData(currntPosition);
    }

    /**
     * Index of the next waybill to submit. It returns to 0 after all succeed; submitFail drops the
     * waybills already sent and returns it to 0, so the next submit resumes at the failed waybill.
     */
    private int currntPosition;
    // 传递回调参数
    private void pushParameData(int position) {
        // Reject is sent as an empty string here; Man and Remark come from the latest posted form.
        presenter.submitHdData(selectedData.get(position).getFTID(), fromData.get("Man"), fromData.get("Remark"), "" , activity.receiptType);

    }

    /**
     * 切換模式：获取全部单号/获取已选单号
     */
    private void initModel() {
        // The tab index picks the adapter's source and whether search and select-all are visible.
        adapter.setNewData(tabType == 0 ? listData : selectedData);
        searchBar.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断当前是否选择了全部
     *
     * @return
     */
    private boolean isAllSelectStatus() {
        // "All selected" means the cap of 10, or every entry of the current listData selected.
        return selectedData.size() != 0 && (selectedData.size() == 10 || selectedData.containsAll(listData)) ? true : false;
    }

    /**
     * 已选单号数量改变
     */
    private void onShowSelectedItem() {
        // Example: with 3 picked, the button shows the submit label with the count 3; with none it
        // shows the plain label.
        tvSubmit.setText(selectedData.size() > 0 ? "提交寄回（已选" + selectedData.size() + "）" : "提交寄回");
    }

    /**
     * 全选状态切换
     *
     * @param isSelect 是否是全选
     * @param notify   true为需要处理当前数据源，false为不要处理当前数据源
     */
    private void onAllSelectStatusSwitch(boolean isSelect, boolean notify) {
        tvAll.setText(isSelect ? "取消" : "全选");
        if (isSelect && (notify || selectedData.size() == 10)) {
            // Shown for the select-all button and when a single click brings the count to 10.
            UIUtils.showMsg(getContext(), "只能选择10条数据，已为您自动选择");
        }
        if (notify) {
            // Old picks are unmarked first, so rows that a filter hid do not stay marked after the
            // reselect.
            for (BillEntity billEntity : selectedData) {
                billEntity.setSelectStatus(false);
            }
            selectedData.clear();
            // Runs synchronously because no scheduler is given, marking from the front of
            // listData. Example: 25 visible rows mark the first 10 and 4 rows mark all 4; when
            // isSelect is false the same rows are unmarked and nothing is added.
            Observable.fromIterable(listData)
                    .take(listData.size() > 10 ? 10 : listData.size())
                    .subscribe(new Consumer<BillEntity>() {
                        @Override
                        public void accept(BillEntity billEntity) throws Exception {
                            billEntity.setSelectStatus(isSelect);
                            if (isSelect) {
                                selectedData.add(billEntity);
                            }
                        }
                    });
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * table按钮切换切换
     */
    private void tableChange(int type, TextView text) {
        // Called after each successful load to return to the all tab.
        tabType = type;
        initTab(text);
        initModel();
    }

    /**
     * 指定table
     *
     * @param text
     */
    private void initTab(TextView text) {
        // Both tabs are reset before the chosen one is styled, so only one looks active.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        text.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        text.setTextColor(defaultColor);
    }

    /**
     * 日期选择框
     */
    public void onCallDatePicker(String startTime, String endTime) {
        DatePicker.onCallDatePicker(getActivity(), startTime, endTime, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // The label drops the first five characters of each date, while the full values
                // are stored for the request.
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();
                presenter.getStockData(startDate, endDate, site, activity.receiptType);
            }
        });
    }

    /**
     * 关键字筛选
     *
     * @param key
     */
    public List<BillEntity> SearchKey(String key, List<BillEntity> dataEntityList) {
        // With nothing loaded, the search text is reset, a no-data tip is shown and listData is
        // returned unchanged.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return listData;
        }
        // Filtering refills listData in place so the adapter keeps its reference; matching is a
        // case-sensitive contains on FTID, end site and name.
        listData.clear();
        Observable.fromIterable(dataEntityList)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity billEntity) throws Exception {
                        return billEntity.getFTID().contains(key) || billEntity.getLEndSite().contains(key) || billEntity.getFName().contains(key);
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host other than ReceiptActivity fails here with ClassCastException.
        activity = (ReceiptActivity) context;
    }

    @Override
    public void loadSuccess(List<BillEntity> billEntities) {
        // A reload drops the previous picks along with the old rows, so a selection never spans
        // two loads.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        searchList.addAll(billEntities);
        listData.addAll(billEntities);
        adapter.setNewData(listData);
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false); // 刷新全选按钮状态
        // 切换至全部
        tableChange(0,tvLeft);
    }

    @Override
    public void loadFail(String message) {
        // On failure all three lists are emptied, so the screen shows the empty state rather than
        // old rows.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false); // 刷新全选按钮状态
        showLoadEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // Pre-increment moves to the next bill. Example: with 3 picked, the successes at positions
        // 0 and 1 send bills 1 and 2, and the third success reaches 3 and finishes.
        if (++currntPosition < selectedData.size()) {
            pushParameData(currntPosition);
        } else {
            showContent();
            UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
            currntPosition = 0;
            // Submitted bills leave both the full and the visible lists, and the form map is
            // emptied.
            searchList.removeAll(selectedData); // 列表清除提交中的数据
            listData.removeAll(selectedData); // 列表清除提交中的数据
            selectedData.clear();
            fromData.clear();
            adapter.notifyDataSetChanged();
            onShowSelectedItem();
            // A String event goes to String subscribers; getFromData takes a Map, so it does not
            // receive this.
            EventBus.getDefault().post("Clear");
        }
    }

    @Override
    public void submitFail(String error) {
        super.submitFail(error);
        // Bills before currntPosition were accepted, so they are removed everywhere, and Math.min
        // keeps subList in bounds. Example: with 5 picked and a failure at index 2, the first two
        // go and the next submit starts with the old third bill at index 0.
        List<BillEntity> submitted = new ArrayList<>(selectedData.subList(0, Math.min(currntPosition, selectedData.size())));
        searchList.removeAll(submitted);
        listData.removeAll(submitted);
        selectedData.removeAll(submitted);
        currntPosition = 0;
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        UIUtils.showMsg(getActivity(), error);
    }
}
