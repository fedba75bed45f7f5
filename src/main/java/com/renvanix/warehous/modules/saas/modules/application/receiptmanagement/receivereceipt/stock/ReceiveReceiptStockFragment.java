/*
 * Shows bills for a date range and a set of network sites, lets the user pick up to 10 of them,
 * and submits the picks together with receiver details. The receiver details arrive as a map over
 * EventBus. Every load goes through refreshOrLoadData to the presenter, which answers through
 * refreshSuccess, loadSuccess or loadFail. listData is what the adapter shows on the first tab,
 * searchList keeps the unfiltered loaded rows, and selectedData holds the picked rows, which are
 * the same objects. Setup must run in this order: inject, attach the view, register on the bus,
 * init, then initData.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.receivereceipt.stock;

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

import butterknife.BindColor;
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

public class ReceiveReceiptStockFragment extends BaseFragment<ReceiveReceiptStockPresenter> implements ReceiveReceiptStockContract.View, View.OnClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rl_select_tab)
    RelativeLayout rl_select_tab;
    @BindColor(R.color.orange)
    int defaultColor;
    @BindColor(R.color.black_content)
    int baseTextColor;

    private ReceiptStockAdapter adapter;
    /**
     * The adapter holds this same instance, so its contents are changed in place and then
     * notified, not replaced.
     */
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Holds at most 10 rows, enforced in dataSelect, and is shared by both tabs; each row's
     * selectStatus flag mirrors whether it is in here.
     */
    private List<BillEntity> selectedData = new ArrayList<>();
    /**
     * All rows loaded since the last refresh, unfiltered; listData is refilled from it when the
     * search text is cleared.
     */
    private List<BillEntity> searchList = new ArrayList<>();
    /**
     * Each holds a date, then a space, then a time; the custom-range click splits on that space to
     * get the date part.
     */
    private String startDate, endDate;
    /**
     * Site group names sent with every load; it starts as the login's group and is replaced by the
     * site popup's choice.
     */
    private String[] networks;
    /**
     * Null until a map is posted on the bus; onSubmit requires a non-empty acceptPerson in it.
     */
    private Map<String, String> fromData;
    private int tabType = 0;//0为默认的数据 1为已选的数据
    /**
     * One-based page index: it is raised before a load-more, reset to 1 by every refresh or filter
     * change, and lowered again by loadFail.
     */
    private int pageNum = 1;
    private ReturnReceiptActivity activity;

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_receipt_stock;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Injection has to come first, because a null presenter skips all further setup, so no
        // listeners are set and nothing loads.
        fragmentComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
        // EventBus throws if the same subscriber registers twice, and this method can run again
        // when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init must come before initData, because the load's callbacks use the adapter and the
        // refresh layout configured here.
        init();
        initData();
    }

    private void init() {
        tvSite.setText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(this);
        adapter = new ReceiptStockAdapter(listData);
        rv_list.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
        rv_list.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(defaultColor));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                refreshOrLoadData(1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes whichever list the current tab shows, so the matching list
                // is passed to dataSelect.
                switch (tabType) {
                    case 0:
                        dataSelect(listData, position);
                        break;
                    case 1:
                        dataSelect(selectedData, position);
                        break;
                }

            }
        });
        // A tap on a child view toggles the row the same way a tap on the whole row does.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (tabType) {
                    case 0:
                        dataSelect(listData, position);
                        break;
                    case 1:
                        dataSelect(selectedData, position);
                        break;
                }
            }
        });
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text filters the full searchList; empty text puts every loaded row
                // back.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString(), searchList);
                } else {//清空搜索时还原列表
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                }
            }
        });
    }

    private void initData() {
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        refreshOrLoadData(1);
    }

    /**
     * Toggles one row. Picking a new row is refused once 10 are selected, but unpicking is always
     * allowed: with 10 selected, tapping an unpicked row only shows the limit message, while
     * tapping a picked one leaves 9. The parameter shadows the listData field and may be
     * selectedData itself, in which case the row also leaves the list being shown.
     */
    private void dataSelect(List<BillEntity> listData,int position){
        if (!listData.get(position).isSelectStatus() && selectedData.size() >= 10) {
            UIUtils.showMsg(getActivity(), "您当前只能选择10条数据！");
            return;
        }
        if (listData.get(position).isSelectStatus()) {
            listData.get(position).setSelectStatus(false);
            selectedData.remove(listData.get(position));
        } else {
            listData.get(position).setSelectStatus(true);
            selectedData.add(listData.get(position));
        }
        onShowSelectedItem();
        // Passing false only updates the button text and, when the tenth row has just been picked,
        // shows the limit message; it does not rebuild the selection.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Switches the tab state, the highlight and the adapter's list in one call; refreshSuccess
     * uses it to return to the first tab.
     */
    private void tableChange(int type, TextView view) {
        tabType = type;
        initTab(view);
        initModel();
    }

    //搜索
    public List<BillEntity> SearchKey(final String key, List<BillEntity> data) {
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return listData;
        }
        listData.clear();
        Observable.fromIterable(data).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity entity) throws Exception {
                return entity.getShipNo().contains(key) || entity.getDestNetwork().contains(key)
                        || entity.getGoodsName().contains(key);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity entity) throws Exception {
                listData.add(entity);
            }

        });
        adapter.notifyDataSetChanged();
        return listData;
    }

    private void initModel() {
        // The two tabs share one adapter, so switching tabs swaps which list instance it shows;
        // search and select-all are hidden on the selected tab.
        adapter.setNewData(tabType == 0 ? listData : selectedData);
        searchBar.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
        tvAll.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
    }

    private boolean isAllSelectStatus() {
        // True only when exactly 10 rows are selected.
        return selectedData.size() == 10 && selectedData.size() != 0;
    }

    private void onShowSelectedItem() {
        // The label shows the selected count only when it is above zero.
        tvSubmit.setText(selectedData.size() > 0 ? "提交寄回（已选" + selectedData.size() + "）" : "提交寄回");
    }

    /**
     * With isChange true, the selection is rebuilt from the first rows of listData, up to 10. Each
     * of them gets the given flag and is added only when the flag is true. For example, with 25
     * rows and true, rows 0 to 9 are selected; with false, those ten are unflagged and
     * selectedData stays empty.
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean isChange) {
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (isAllSelectStatus)
            UIUtils.showMsg(getContext(), "只能选择10条数据，已为您自动选择");
        if (isChange) {
            selectedData.clear();
            // take gets the smaller of the list size and 10, so a list of 4 takes all 4 and an
            // empty list takes none.
            Observable.fromIterable(listData).take(listData.size() > 10 ? 10 : listData.size())
                    .subscribe(new Consumer<BillEntity>() {
                        @Override
                        public void accept(BillEntity entity) throws Exception {
                            entity.setSelectStatus(isAllSelectStatus);
                            if (isAllSelectStatus) selectedData.add(entity);
                        }
                    });
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Both tabs are reset to the plain style before the given one is highlighted, so exactly one
     * tab looks active.
     */
    private void initTab(TextView tv_tab) {
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        tv_tab.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tv_tab.setTextColor(defaultColor);
    }

    @Override
    public void onClick(View v) {
        // Each preset range resets to page 1 and reloads with new start and end times; the custom
        // option opens the picker prefilled with the current range's date parts.
        switch (v.getId()) {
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
            case R.id.rb_self:
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                tabType = 0;
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadMore(true);
                adapter.setNewData(listData);
                searchBar.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvLeft);
                break;
            case R.id.tv_right:
                // The selected tab opens only when something is picked. Refresh and load-more are
                // turned off there because selectedData is not paged from the server.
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

    //网点
    @OnClick(R.id.tv_site)
    void onSiteClick() {
        SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(getActivity(), searchBar, smartRefresh.getHeight(), 0, Arrays.asList(networks), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local list shadows the listData field and holds the sites chosen in the
                // popup.
                List<SassSideEntity> listData = sidePopuwindow.getListData();
                if (listData.size() > 0) {
                    List<String> siteList = new ArrayList<>();
                    for (SassSideEntity s : listData) {
                        siteList.add(s.getGroupName());
                    }
                    // When every offered site is chosen, the label shows the all-sites text
                    // instead of the joined names, although networks still gets every name.
                    if (listData.size() == sidePopuwindow.getDataSize())
                        tvSite.setText("全部网点");
                    else
                        tvSite.setText(StringUtils.ListToString(siteList, ","));
                    networks = siteList.toArray(new String[siteList.size()]);
                    pageNum = 1;
                    showLoading();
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
        // The null checks run in order so the map is never dereferenced when it is missing or
        // lacks the key.
        if (fromData == null || fromData.get("acceptPerson") == null || fromData.get("acceptPerson").isEmpty()) {
            UIUtils.showMsg(getActivity(), "请输入名称！");
            return;
        }
        if (selectedData.size() == 0) {
            UIUtils.showMsg(getActivity(), "请选择运单！");
            return;
        }
        pushParameData();
    }

    /**
     * Builds one JSON object per selected bill, joining the bill's ship number and id with the
     * accept fields shared from fromData. A null value from the map leaves that key out, because
     * org.json's put removes a key given null. An entry whose put throws is left out, and the loop
     * goes on.
     */
    private void pushParameData() {
        JSONArray array = new JSONArray();
        for (BillEntity entity : selectedData) {
            JSONObject object = new JSONObject();
            try {
                object.put("shipNo", entity.getShipNo());
                object.put("acceptPerson", fromData.get("acceptPerson"));
                object.put("acceptTime", fromData.get("acceptTime"));
                object.put("acceptDescription", fromData.get("acceptDescription"));
                object.put("shipOrderId", entity.getId());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        presenter.submitData(array);
    }

    /**
     * Type 1 is a refresh and 2 is a load-more; it is passed to the presenter as the status
     * argument.
     */
    private void refreshOrLoadData(int type) {
        presenter.loadData(startDate, endDate, networks, pageNum, type);
    }

    public void onCallDatePicker(String start, String end) {
        DatePicker.onCallDatePicker(getActivity(), start, end, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                pageNum = 1;
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                // The whole-day times are appended so both picked days are fully covered, in the
                // date-space-time form the custom-range click splits on.
                startDate = dateEntity.getStartDate() + " 00:00:00";
                endDate = dateEntity.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }

    /**
     * Sets the flag on each listData row whose ship number matches a selected row; it compares
     * every pair, so the cost is the product of both sizes.
     */
    private void initSelect() {//初始化已选状态
        if (selectedData.size() > 0) {
            for (BillEntity ce : selectedData) {
                for (BillEntity be : listData) {
                    if (ce.getShipNo().equals(be.getShipNo())) {
                        be.setSelectStatus(true);
                    }
                }
            }
        }
    }

    /**
     * With POSTING mode this runs on the poster's thread. The map is kept by reference, so
     * clearing fromData after a submit also empties the poster's map.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> map) {
        this.fromData = map;
    }

    /**
     * Appends a page to both listData and searchList. An empty page resets pageNum to 1 and marks
     * the footer as having no more data, so load-more stops until a refresh clears that flag.
     */
    @Override
    public void loadSuccess(List<BillEntity> list) {
        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(list);
            searchList.addAll(list);
            adapter.setNewData(listData);
            smartRefresh.finishLoadMore();
        } else {
            pageNum = 1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Replaces all loaded rows and drops the current selection. If the page is empty, the empty
     * state is shown. Either way it returns to the first tab so the new rows are visible.
     */
    @Override
    public void refreshSuccess(List<BillEntity> list) {
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if (list.size() > 0) {
            smartRefresh.setNoMoreData(false);
            searchList.addAll(list);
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
    public void loadFail(String msg) {
        // Undoes the increment from onLoadMore so the next pull retries the same page; page 1 is
        // never lowered below 1.
        if (pageNum > 1) pageNum--;
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        UIUtils.showMsg(getActivity(), msg);
    }

    /**
     * Removes the submitted rows from both lists by equality and clears the selection and the
     * receiver map, so the next submit asks for a name again. It then posts the "Clear" string for
     * other bus subscribers.
     */
    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        //界面处理
        searchList.removeAll(selectedData);
        listData.removeAll(selectedData);
        selectedData.clear();
        fromData.clear();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        EventBus.getDefault().post("Clear");
    }

    @Override
    public void submitFail(String error) {
        super.submitFail(error);
        UIUtils.showMsg(getActivity(), error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onFragmentViewCreated so the destroyed view no longer
        // receives map events.
        EventBus.getDefault().unregister(this);
    }
}
