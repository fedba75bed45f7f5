/*
 * Shows a paged, searchable list of bills for a date range and a set of networks, lets the user
 * pick up to ten, and submits them as return receipts. The date tabs, the network popup and
 * pull-to-refresh each reset pageNum to 1 and call refreshOrLoadData, which asks the presenter.
 * Results come back through refreshSuccess, which replaces the lists, clears the selection and
 * returns to the first tab, or through loadSuccess, which appends. listData is what the first tab
 * shows, searchList keeps every loaded bill so search can filter and restore, and selectedData
 * holds the picked bills for the second tab and for submission.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.stock;

import android.content.Context;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.ReceiptStockAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.returnreceipt.ReturnReceiptActivity;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnReceiptStockFragment extends BaseFragment<ReturnReceiptStockPresenter> implements ReturnReceiptContract.View, View.OnClickListener {

    @BindView(R.id.sear_bar)
    SearchBar searchBar;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.ll_view)
    LinearLayout ll_bottom;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_select_tab)
    RelativeLayout rl_select_tab;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    /**
     * Bills shown on the first tab. SearchKey and the refresh callbacks rewrite this list in
     * place, so the adapter built on it in init stays bound to the same object.
     */
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Bills the user picked, held to ten by dataSelect. It is both the second tab's data and the
     * submit payload.
     */
    private List<BillEntity> selectedData = new ArrayList<>();
    /**
     * Every bill loaded since the last refresh, unfiltered. Search filters from it, and an empty
     * query copies it back into listData.
     */
    private List<BillEntity> searchList = new ArrayList<>();
    private ReceiptStockAdapter adapter;
    private ReturnReceiptActivity activity;

    /**
     * 0 is the loaded-list tab and 1 is the selected tab. Item clicks use it to choose which list
     * the clicked position indexes.
     */
    private int tabType = 0;
    int defaultColor;
    int baseTextColor;
    /**
     * Page to request. Load-more increments it before the call, and loadFail steps it back so that
     * a failed page is asked for again.
     */
    private int pageNum = 1;
    //网点查询
    private String[] networks;
    //时间区段
    private String startDate, endDate;
    /**
     * Set only by getFromData when a map is posted on EventBus, and cleared after a successful
     * submit. onSubmit and pushParameData read backPerson, backTime and backDescription from it.
     */
    private Map<String, String> fromData;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The presenter comes from injection. Without one the method stops here, so no listeners,
        // EventBus registration or first load are set up.
        fragmentComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
        // Guarded because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init must run before initData, because refreshSuccess uses the adapter and the tab views
        // that init prepares.
        init();
        initData();
    }

    private void init() {
        tvSite.setText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(this);
        // The adapter wraps listData itself, so later edits to that list appear after
        // notifyDataSetChanged or setNewData.
        adapter = new ReceiptStockAdapter(listData);
        rv_list.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        rv_list.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(defaultColor));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-down reloads page 1 as type 1, and pull-up asks for the next page as type 2. Either
        // type is handed to the presenter as loadType.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum += 1;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshOrLoadData(1);
            }
        });
        // Row taps and child-view taps both toggle selection. The position indexes listData on the
        // first tab and selectedData on the second, matching what setNewData last gave the
        // adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (tabType) {
                    case 0:
                        dataSelect(listData, i);
                        break;
                    case 1:
                        dataSelect(selectedData, i);
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (tabType) {
                    case 0:
                        dataSelect(listData, i);
                        break;
                    case 1:
                        dataSelect(selectedData, i);
                        break;
                }
            }
        });
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty query filters searchList into listData. Clearing the box restores
                // every loaded bill.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString(), searchList);
                }else{
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                }
            }
        });
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_saas_receipt_stock;
    }


    /***********************************************************************************************
     *
     *                                                                                  逻辑处理
     * **********************************************************************************************/

    /**
     * 初始化页面时的加载
     */
    private void initData() {
        // The first load covers today, from morning to night, for the logged-in user's own
        // network, matching the TODAY preset set in init.
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        refreshOrLoadData(1);
    }

    /**
     * 选中数据
     */
    private void dataSelect(List<BillEntity> data, int position) {
        //最多只能选十条，取消选中不受限制
        if (!data.get(position).isSelectStatus() && selectedData.size() >= 10) {
            // With ten picked, tapping an unpicked row only shows this message, while tapping a
            // picked row still unpicks it, leaving nine.
            UIUtils.showMsg(getActivity(), "您当前只能选择10条数据！");
            return;
        }
        // The same BillEntity object sits in listData and selectedData, so flipping its flag
        // updates both tabs. On the second tab, data is selectedData itself, so unpicking also
        // drops the row the adapter shows.
        if (data.get(position).isSelectStatus()) {
            //已经选中过
            data.get(position).setSelectStatus(false);
            selectedData.remove(data.get(position));
        } else {
            data.get(position).setSelectStatus(true);
            selectedData.add(data.get(position));
        }
        onShowSelectedItem();
        // Passing false only refreshes the select-all label and never touches the lists.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Used after a refresh to force the first tab: it records the type, restyles the headers and
     * rebinds the adapter.
     */
    private void tableChange(int type, TextView tab) {
        tabType = type;
        initTab(tab);
        initModel();
    }

    /**
     * 查询功能
     **/
    public List<BillEntity> SearchKey(String KeyCode, List<BillEntity> data) {
        // With nothing loaded, the search box is emptied and listData is returned unchanged.
        if (searchList.size()==0){
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return listData;
        }
        listData.clear();
        // Keeps bills whose ship number, destination network or goods name contains the key,
        // case-sensitively. For example, key 12 keeps ship number A123 and drops B456. The
        // emission is synchronous, so listData is complete before notifyDataSetChanged runs.
        Observable.fromIterable(data).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity billEntity) throws Exception {
                return billEntity.getShipNo().contains(KeyCode) || billEntity.getDestNetwork().contains(KeyCode) || billEntity.getGoodsName().contains(KeyCode);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                listData.add(billEntity);
            }
        });
        adapter.notifyDataSetChanged();
        return listData;
    }

    /**
     * 界面模式切换
     */
    private void initModel() {
        // Only the first tab offers search and select-all, since both work on listData.
        adapter.setNewData(tabType == 0 ? listData : selectedData);
        searchBar.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断全选状态
     */
    private boolean isAllSelectStatus() {
        // True only when ten bills are picked, the selection cap. For example, nine picks give
        // false and the button reads 全选.
        return selectedData.size() == 10 && selectedData.size() != 0;
    }

    /**
     * 设置显示选择的条数
     */
    private void onShowSelectedItem() {
        // Three picks, for example, give 提交寄回（已选3）.
        tvSubmit.setText(selectedData.size() > 0 ? "提交寄回（已选" + selectedData.size() + "）" : "提交寄回");
    }

    /**
     * 设置选中状态(点击事件 全选按钮)
     *
     * @param status 选中状态
     */
    private void onAllSelectStatusSwitch(boolean status, boolean checkSwitch) {
        // The message shows whenever status is true, including when dataSelect reaches ten picks.
        tvAll.setText(status ? "取消" : "全选");
        if (status) UIUtils.showMsg(getContext(), "只能选择10条数据，已为您自动选择");
        // With checkSwitch true, the selection is rebuilt from the first rows of listData: status
        // true flags and adds them, while false only clears their flags and leaves selectedData
        // empty. Rows past the tenth keep their old flags.
        if (checkSwitch) {
            selectedData.clear();
            // take receives min(size, 10). With 25 rows, rows 0 to 9 are processed. With 4 rows,
            // all four are.
            Observable.fromIterable(listData).take(listData.size() > 10 ? 10 : listData.size()).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity billEntity) throws Exception {
                    billEntity.setSelectStatus(status);
                    if (status) {
                        selectedData.add(billEntity);
                    }
                }
            });
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Clears both headers and then highlights the given one, so exactly one tab looks active.
     */
    private void initTab(TextView tab) {
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        tab.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tab.setTextColor(defaultColor);
    }


    /***********************************************************************************************
     *
     *                                                                                 监听事件
     * **********************************************************************************************/

    @Override
    public void onClick(View v) {
        // Receives the date row's buttons through setOnTagClick. Each preset shows loading, resets
        // to page 1 and refreshes, while rb_self opens a picker seeded with the current range.
        switch (v.getId()) {
            case R.id.rb_self:
                // Keeps the text before the first space, the date part that onCallDatePicker later
                // extends with a time.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
            case R.id.rb_today:
                showLoading();
                pageNum = 1;
                startDate = DateUtil.getTimesmorning();
                endDate = DateUtil.getTimesnight();
                refreshOrLoadData(1);
                break;
            case R.id.rb_week:
                showLoading();
                pageNum = 1;
                startDate = DateUtil.getMondayOfThisWeekTimes();
                endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                refreshOrLoadData(1);
                break;
            case R.id.rb_mouth:
                showLoading();
                pageNum = 1;
                startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                refreshOrLoadData(1);
                break;
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    void onTabSelect(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                tabType = 0;
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadMore(true);
                adapter.setNewData(listData);
                searchBar.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvLeft);
                break;
            // The second tab opens only when something is picked. Refresh and load-more are turned
            // off there because refreshSuccess clears selectedData, which would empty the list on
            // show.
            case R.id.tv_right:
                if (selectedData.size() > 0) {
                    tabType = 1;
                    initTab(tvRight);
                    smartRefresh.setEnableRefresh(false);
                    smartRefresh.setEnableLoadMore(false);
                    adapter.setNewData(selectedData);
                    searchBar.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                } else {
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                }
                break;
        }
    }

    @OnClick(R.id.tv_site)
    void onSiteClick() {
        // The popup starts from the current networks.
        final SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(getActivity(), searchBar, smartRefresh.getHeight(), 0, Arrays.asList(networks), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SassSideEntity> lisst = sidePopuwindow.getListData();
                // At least one network must be chosen. Choosing every option shows 全部网点, otherwise
                // the names are joined with commas, and page 1 is then reloaded for the new
                // networks.
                if (lisst.size() > 0) {
                    List<String> stringList = new ArrayList<>();
                    for (SassSideEntity sideEntity : lisst) {
                        stringList.add(sideEntity.getGroupName());
                    }
                    if (lisst.size() == sidePopuwindow.getDataSize()) {
                        tvSite.setText("全部网点");
                    } else {
                        tvSite.setText(StringUtils.ListToString(stringList, ","));
                    }
                    networks = stringList.toArray(new String[stringList.size()]);
                    //刷新数据
                    showLoading();
                    pageNum = 1;
                    refreshOrLoadData(1);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(getActivity(), "请选择网点");
                }
            }
        });
    }


    @OnClick(R.id.tv_submit)
    void onSubmit() {
        // A backPerson name is required. It is checked before the selection, so a missing name is
        // reported first.
        if (fromData.get("backPerson")==null || fromData.get("backPerson").isEmpty()){
            UIUtils.showMsg(getActivity(), "请输入名称！");
            return;
        }
        if (selectedData.size() == 0) {
            UIUtils.showMsg(getActivity(), "请选择运单！");
            return;
        }
        pushParameData();
    }

    private void pushParameData() {
        // Builds one object per picked bill, each sharing the form's person, time and description,
        // with backType sent empty. A JSONException drops only that bill from the array.
        JSONArray jsonArray = new JSONArray();
        for (BillEntity bill : selectedData) {
            JSONObject object = new JSONObject();
            try {
                object.put("shipNo", bill.getShipNo());
                object.put("shipOrderId", bill.getId());
                object.put("backPerson", fromData.get("backPerson"));
                object.put("backTime", fromData.get("backTime"));
                object.put("backType", "");
                object.put("backDescription", fromData.get("backDescription"));
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        presenter.submitData(jsonArray);
    }


    /***********************************************************************************************
     *
     *                                                                                   网络请求
     * **********************************************************************************************/

    private void refreshOrLoadData(int type) {
        // pageNum travels in the presenter's pageSize slot, and type becomes loadType.
        presenter.loadData(startDate, endDate, networks, pageNum, type);
    }

    /***********************************************************************************************
     *
     *                                                                                 其他操作回调
     * **********************************************************************************************/

    public void onCallDatePicker(String startDate, String endDate) {
        // The chosen dates are widened to whole days, starting at 00:00:00 and ending at 23:59:59.
        // The tab label shows both dates without their first five characters, joined by a slash.
        DatePicker.onCallDatePicker(getActivity(), startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                pageNum = 1;
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                ReturnReceiptStockFragment.this.startDate = dateEntity.getStartDate() + " 00:00:00";
                ReturnReceiptStockFragment.this.endDate = dateEntity.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }


    /**
     * Marks loaded rows whose ship number matches a picked bill, comparing ship numbers rather
     * than object identity. It runs in time proportional to selected times loaded.
     */
    private void initSelect() {
        if (selectedData.size() > 0) {
            for (BillEntity list : selectedData) {
                for (BillEntity data : listData) {
                    if (list.getShipNo().equals(data.getShipNo())) {
                        data.setSelectStatus(true);
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> map) {
        fromData = map;
    }

    @Override
    public void loadSuccess(List<BillEntity> data) {
        // A non-empty page is appended to both listData and searchList. An empty page marks that
        // there is no more data and resets pageNum to 1.
        if (data.size() > 0) {
            smartRefresh.finishLoadMore();
            smartRefresh.setNoMoreData(false);
            listData.addAll(data);
            searchList.addAll(data);
            adapter.setNewData(listData);
        } else {
            pageNum = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void refreshSuccess(List<BillEntity> data) {
        // A refresh replaces everything: all three lists are cleared, including the selection, and
        // the view returns to the first tab with its labels reset. An empty result shows the empty
        // state.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            searchList.addAll(data);
            listData.addAll(searchList);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        initSelect();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        tableChange(0, tvLeft);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        // Submitted bills leave both the shown and the searchable lists. The selection and the
        // form map are emptied, and the string Clear is posted on EventBus for other subscribers.
        searchList.removeAll(selectedData);
        listData.removeAll(selectedData);
        selectedData.clear();
        fromData.clear();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        EventBus.getDefault().post("Clear");
    }

    @Override
    public void loadFail(String msg) {
        // Both indicators are stopped because either a refresh or a load-more may be running.
        if (pageNum > 1) pageNum--;
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void submitFail(String result) {
        super.submitFail(result);
        UIUtils.showMsg(getActivity(), result);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onFragmentViewCreated, so a recreated view can register
        // again.
        EventBus.getDefault().unregister(this);
    }
}
