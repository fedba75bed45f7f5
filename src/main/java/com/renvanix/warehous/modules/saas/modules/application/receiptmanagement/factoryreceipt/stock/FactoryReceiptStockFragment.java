/*
 * Shows a paged list of bills for a chosen date range and set of networks, lets the user pick up
 * to ten of them, and submits the picked bills together with form fields received over EventBus.
 * Loads go through the presenter's loadData and come back through refreshSuccess (type 1, page
 * one) or loadSuccess (type 2, next page), which fill the shared lists. listData is what the
 * adapter shows, searchList keeps every loaded row for filtering, and selectedData holds picked
 * rows whose selectStatus flag is set. A second tab shows only selectedData.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.factoryreceipt.stock;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.adapter.ReceiptStockAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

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

public class FactoryReceiptStockFragment extends BaseFragment<FactoryReceiptStockPresenter> implements FactoryReceiptStockContract.View, View.OnClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rl_select_tab)
    RelativeLayout rl_select_tab;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.tv_site)
    TextView tvSite;
    private ReceiptStockAdapter adapter;
    /**
     * Group names sent with every load; they start as the login's group and are replaced by the
     * site popup.
     */
    private String[] networks;
    /**
     * The list the adapter shows on the first tab; search filtering rewrites it from searchList.
     */
    private List<BillEntity> listData = new ArrayList<>();
    /**
     * Bills picked for submission, capped at ten by dataSelect; they are the same objects as in
     * listData, so their selectStatus flags show in both tabs.
     */
    private List<BillEntity> selectedData = new ArrayList<>();
    /**
     * Every row loaded since the last refresh, unfiltered; search results and an empty search
     * rebuild listData from it.
     */
    private List<BillEntity> searchList = new ArrayList<>();
    private String startDate,endDate;
    /**
     * 0 shows listData with search and select-all visible; 1 shows selectedData only.
     */
    private int tabType =0;
    private int pageNum=1;
    /**
     * Form values pushed in by getFromData; onSubmit and pushParameData read the receiver name,
     * time and description from it.
     */
    private Map<String,String> fromData;
    int baseTextColor,defaultColor;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFragmentViewCreated() {
        // Injection and attachView must happen before init and initData, because initData calls
        // presenter.loadData straight away.
        super.onFragmentViewCreated();
        fragmentComponent.inject(this);
        // Without a presenter nothing is wired up: no EventBus registration, no adapter and no
        // first load.
        if (presenter == null){
            return;
        }
        presenter.attachView(this);
        // The isRegistered check prevents a second registration when the view is created again;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        init();
        initData();
    }

    private void init(){
        // The site label starts with the login's group, which matches the initial networks set in
        // initData.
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page as type 2, so the result is appended by
                // loadSuccess; loadFail steps pageNum back if that request fails.
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page one as type 1, so refreshSuccess replaces all
                // lists.
                pageNum=1;
                refreshOrLoadData(1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {
                // The clicked position indexes whichever list the current tab shows, so the
                // matching list is passed to dataSelect.
                switch (tabType) {
                    case 0:
                        dataSelect(listData, postion);
                        break;
                    case 1:
                        dataSelect(selectedData, postion);
                        break;
                    default:

                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int postion) {
                switch (tabType) {
                    case 0:
                        dataSelect(listData, postion);
                        break;
                    case 1:
                        dataSelect(selectedData, postion);
                        break;
                    default:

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
                // Each non-empty keystroke filters the full searchList into listData, and clearing
                // the box restores every loaded row.
                if (!editable.toString().isEmpty())
                    SearchKey(editable.toString(),searchList);
                else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                }
            }
        });
    }

    private void initData() {
        // The first load covers today, from DateUtil's morning to night bounds, for the login's
        // own group only.
        showLoading();
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        refreshOrLoadData(1);
    }
    private void dataSelect(List<BillEntity> list, int position) {
        // Once ten rows are picked, only unpicking is allowed; selecting an already-picked row
        // still goes through to the toggle below.
        if (selectedData.size()>=10 && !list.get(position).isSelectStatus()){
            UIUtils.showMsg(getActivity(),"您当前只能选择10条数据！");
            return;
        }
        if (list.get(position).isSelectStatus()) {
            list.get(position).setSelectStatus(false);
            // Removal uses the entity from the shown list; because both lists hold the same
            // objects, this drops it from selectedData.
            selectedData.remove(list.get(position));
        } else {
            list.get(position).setSelectStatus(true);
            selectedData.add(list.get(position));
        }
        onShowSelectedItem();
        // Passing false only updates the select-all label and does not change the selection.
        onAllSelectStatusSwitch(isAllSelectStatus(),false);
        adapter.notifyDataSetChanged();
    }

    private void tableChange(int tabType, TextView textView){
        this.tabType=tabType;
        initTab(textView);
        initModel();
    }

    /**
     * Matches a row when its ship number, destination network or goods name contains the key, and
     * rebuilds listData from the given list. With no loaded rows it clears the box, shows a
     * no-data message and leaves listData alone. The adapter already holds listData, so notifying
     * it is enough to redraw.
     */
    public List<BillEntity> SearchKey(String key,List<BillEntity> list) {
        if (searchList.size()==0){
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(),getString(R.string.tips_no_data));
            return listData;
        }
        listData.clear();
        Observable.fromIterable(list)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity Entity) throws Exception {
                        return Entity.getShipNo().contains(key) || Entity.getDestNetwork().contains(key) || Entity.getGoodsName().contains(key);
                    }
                })
                .subscribe(new Consumer<BillEntity>() {
                    @Override
                    public void accept(BillEntity Entity) throws Exception {
                        listData.add(Entity);
                    }
                });
        adapter.notifyDataSetChanged();
        return listData;
    }

    private void initModel(){
        // The adapter is pointed at the live list object, so later changes to that list show after
        // a notify.
        adapter.setNewData((tabType==0)?listData:selectedData);
        searchBar.setVisibility((tabType==0)?View.VISIBLE:View.GONE);
        tvAll.setVisibility((tabType==0)?View.VISIBLE:View.GONE);
    }

    // --全选 --设置已经全选的效果 状态
    private boolean isAllSelectStatus() {
        // The label counts as all selected once the ten-row cap is reached, not when every loaded
        // row is picked.
        return selectedData.size() == 10 && selectedData.size() != 0;
    }

    // ---设置已经选中的运单的个数
    private void onShowSelectedItem() {
        tvSubmit.setText(selectedData.size() > 0 ? "提交寄回（已选" + selectedData.size() + "）" : "提交寄回");
    }

    // --设置已经全选的样式
    private void onAllSelectStatusSwitch(boolean isChecked, boolean is) {
        tvAll.setText(isChecked ? "取消" : "全选");
        if (isChecked) UIUtils.showMsg(getContext(),"只能选择10条数据，已为您自动选择");
        if (is) {
            selectedData.clear();
            Observable.fromIterable(listData)
                    .take(listData.size()>10?10:listData.size())
                    .subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity truckingPickupEntity) throws Exception {
                    truckingPickupEntity.setSelectStatus(isChecked);
                    if (isChecked) selectedData.add(truckingPickupEntity);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    private void initTab(TextView textView) {
        // Both tabs are reset to the plain look first, so only the given tab keeps the highlight.
        tvLeft.setBackgroundResource(0);
        tvLeft.setTextColor(baseTextColor);
        tvRight.setBackgroundResource(0);
        tvRight.setTextColor(baseTextColor);
        textView.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        textView.setTextColor(defaultColor);
    }

    @OnClick({R.id.rb_today,R.id.rb_week,R.id.rb_mouth,R.id.rb_self})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rb_today:
                showLoading();
                pageNum=1;
                startDate=DateUtil.getTimesmorning();
                endDate=DateUtil.getTimesnight();
                refreshOrLoadData(1);
                break;
            case R.id.rb_week:
                showLoading();
                pageNum=1;
                startDate=DateUtil.getMondayOfThisWeekTimes();
                endDate=DateUtil.currentDatetimes(DateUtil.sundayTimes());
                refreshOrLoadData(1);
                break;
            case R.id.rb_mouth:
                showLoading();
                pageNum=1;
                startDate=DateUtil.getLastAndNextMonthDayTimes(0);
                endDate=DateUtil.getLastAndNextMonthDayTimes(1);
                refreshOrLoadData(1);
                break;
            case R.id.rb_self:
                // The picker is seeded with the date part of the current range, the text before
                // the first space.
                onCallDatePicker(startDate.split(" ")[0],endDate.split(" ")[0]);
                break;
        }
    }

    @OnClick({R.id.tv_left,R.id.tv_right})
    void onTabSelect(View view){
        switch (view.getId()){
            case R.id.tv_left:
                this.tabType=0;
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadMore(true);
                adapter.setNewData(listData);
                searchBar.setVisibility(View.VISIBLE);
                tvAll.setVisibility(View.VISIBLE);
                initTab(tvLeft);
                break;
            case R.id.tv_right:
                // The selected tab opens only when something is picked; refresh and load-more are
                // turned off there because their results go into listData, not the shown
                // selectedData.
                if (selectedData.size()>0){
                    this.tabType=1;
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
    void onSiteClick(){
        SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(getActivity(), searchBar, smartRefresh.getHeight(), 0, Arrays.asList(networks), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SassSideEntity> listSite = sidePopuwindow.getListData();
                // An empty pick shows a prompt and keeps the popup open; otherwise the picked
                // group names replace networks and a fresh page-one load runs.
                if (listSite.size() > 0) {
                    List<String> list = new ArrayList<String>();
                    for (SassSideEntity entity : listSite) {
                        list.add(entity.getGroupName());
                    }
                    // When every offered site is picked, the label shows the all-networks text
                    // instead of the joined names.
                    if(listSite.size()==sidePopuwindow.getDataSize()) {
                        tvSite.setText("全部网点");
                    }else {
                        tvSite.setText(StringUtils.ListToString(list,","));
                    }
                    networks = list.toArray(new String[list.size()]);
                    showLoading();
                    pageNum=1;
                    refreshOrLoadData(1);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(getActivity(), "请选择网点");
                }
            }
        });
    }

    @OnClick(R.id.tv_submit)
    void onSubmit(){
        // A receiver name must have arrived through getFromData before any bill can be submitted.
        if (fromData.get("returnFactoryReceivePerson")==null||fromData.get("returnFactoryReceivePerson").isEmpty()){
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
     * Builds one JSON object per selected bill, carrying its ship number and id plus the same
     * receiver, time and description for all. A bill whose object fails to build is skipped and
     * the rest are still sent.
     */
    private void pushParameData() {
        JSONArray array = new JSONArray();
        for (BillEntity billEntity : selectedData) {
            JSONObject object = new JSONObject();
            try {
                object.put("shipNo", billEntity.getShipNo());
                object.put("returnFactoryReceivePerson", fromData.get("returnFactoryReceivePerson"));
                object.put("returnFactoryTime", fromData.get("returnFactoryTime"));
                object.put("returnFactoryDescription", fromData.get("returnFactoryDescription"));
                object.put("shipOrderId", billEntity.getId());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        presenter.submitData(array);
    }
    private void refreshOrLoadData(int oper){
        // oper is passed as the presenter's type: 1 for a page-one refresh, 2 for load-more.
        presenter.loadData(startDate, endDate,networks, pageNum, oper);
    }

    public void onCallDatePicker(String start, String ens){
        DatePicker.onCallDatePicker(getActivity(),start, ens, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                pageNum=1;
                // The label drops the first five characters of each date, and the bounds are
                // widened to cover both whole days.
                tvDate.setSelfText(entity.getStartDate().substring(5)+"/"+entity.getEndDate().substring(5));
                startDate=entity.getStartDate()+" 00:00:00";
                endDate=entity.getEndDate()+" 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }
    /**
     * Marks rows in listData as selected when their ship number matches a bill in selectedData, so
     * flags follow ship numbers and not object identity.
     */
    private void initSelect() {
        if (selectedData.size() > 0) {
            for (BillEntity itemData : selectedData) {
                for (BillEntity orderItemData : listData) {
                    if ((itemData.getShipNo().equals(orderItemData.getShipNo())))
                        orderItemData.setSelectStatus(true);
                }
            }
        }
    }
    /**
     * POSTING delivers the map on the poster's thread; any Map posted to the default bus replaces
     * the stored form values.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(Map<String, String> map) {
        fromData = map;
    }

    @Override
    public void loadSuccess(List<BillEntity> list) {
        // A non-empty page is appended to both listData and searchList and the footer is reopened;
        // an empty page marks the end.
        if (list.size()>0){
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore();
            listData.addAll(list);
            searchList.addAll(list);
            adapter.setNewData(listData);
        } else {
            pageNum=1;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void refreshSuccess(List<BillEntity> list) {
        // A refresh drops the earlier rows and the whole selection, then resets the labels and
        // returns to the first tab so the new listData is shown.
        searchList.clear();
        selectedData.clear();
        listData.clear();
        smartRefresh.finishRefresh();
        if (list.size()>0){
            smartRefresh.setNoMoreData(false);
            searchList.addAll(list);
            listData.addAll(searchList);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        initSelect();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(),false);
        tableChange(0,tvLeft);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(),getActivity().getResources().getString(R.string.success));
        // Submitted bills are taken out of both lists so they neither show nor come back through
        // search, and the form map is emptied. The Clear string is posted so other listeners can
        // reset their own state.
        searchList.removeAll(selectedData);
        listData.removeAll(selectedData);
        selectedData.clear();
        fromData.clear();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        EventBus.getDefault().post("Clear");
    }

    @Override
    public void loadFail(String value) {
        // Only a failed load-more, which is in the Loading state, undoes its increment: if page 3
        // fails, pageNum goes back to 2, so the next pull asks for page 3 again.
        if (smartRefresh.getState() == RefreshState.Loading && pageNum > 1) pageNum--;
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        UIUtils.showMsg(getActivity(), value);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(),msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_receipt_stock;
    }
}
