/*
 * Shows the stock list of payment records for the host activity's payment type, filtered by date
 * range, date type and site, and lets the user search it, select rows, edit amounts and pass the
 * selection on. onAttach injects the presenter and keeps the host activity, onFragmentViewCreated
 * registers for EventBus and calls init, and init builds the filters and starts the first load.
 * The presenter answers through loadSuccess or loadFail. Three lists are shared: dataList backs
 * the adapter and is what is shown, searchList keeps the full loaded result so search and tabs can
 * restore it, and selectedData is rebuilt from each row's select flag. Confirming calls the
 * activity's onNext and hands selectedData to the receipt or recovery fragment.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.stock;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.PaymentRecoveryStockAdapter;
import com.renvanix.warehous.modules.program.entity.PaymentRecoveryStockEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.modules.program.modules.application.paymentmanagement.paymentrecovery.PaymentRecoveryActivity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the filter bar, so onClick receives the taps on the filter's
 * time, date-type and site items.
 */
public class PaymentRecoveryStockFragment extends BaseFragment<PaymentRecoveryStockPresenter> implements PaymentRecoveryStockContract.View, View.OnClickListener {


    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.tv_left_table)
    TextView tvLeftTable;
    @BindView(R.id.tv_right_table)
    TextView tvRightTable;
    @BindView(R.id.rlSelectTab)
    RelativeLayout rlSelectTab;
    @BindView(R.id.v_filter)
    FilterSelect vFilter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Set to 0 when the full-list tab is picked and to 1 when the selected-only tab is picked.
     */
    int tabType;
    /**
     * initTab paints unselected tabs with baseTextColor and the selected tab with defaultColor.
     */
    protected int baseTextColor;
    public int defaultColor;

    PaymentRecoveryStockAdapter adapter;
    /**
     * The adapter holds dataList itself, so these lists are changed in place and followed by
     * notifyDataSetChanged or setNewData, never replaced.
     */
    List<PaymentRecoveryStockEntity> dataList = new ArrayList<>(), searchList = new ArrayList<>(), selectedData = new ArrayList<>();
    /**
     * timeData is times plus one appended custom-range entry, and onClick and onCallDatePicker
     * treat index 3 as that entry. This holds when times has three items.
     */
    List<String> timeData, dateTypeData;
    int timeIndex, dateTypeIndex;
    String[] times, dateTypes;
    SpinnerPopuwindow spinnerPopuwindow;
    /**
     * These values, with site, are exactly what loadData sends to the presenter.
     */
    String startDate, endDate, dateType;
    PaymentRecoveryActivity activity;


    /**
     * Comma-separated site names. It starts as the user's log site and is replaced by the site
     * popup's choice.
     */
    String site;
    SidePopuwindow sitePopWindow;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
        // The host must be a PaymentRecoveryActivity or this cast throws. Its paymentType drives
        // the date types, amount rules and next step below.
        activity = (PaymentRecoveryActivity) context;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The view can be created again while the fragment lives, so registration is checked to
        // avoid registering twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Without an injected presenter nothing is set up, because init ends with loadData, which
        // calls the presenter.
        if (presenter == null)
            return;
        presenter.attachView(this);
        init();
    }

    private void init() {
        adapter = new PaymentRecoveryStockAdapter(dataList, activity.paymentType);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(getContext(), LinearLayoutManager.VERTICAL));
        rvList.setAdapter(adapter);

        // The date-type choices depend on the payment type. Recovery gets entries 0 and 1, remit
        // gets 0 and 2, account gets 0, 2 and 3, and any other type gets 0, 2, 3 and 4.
        dateTypeData = new ArrayList<>();
        if (activity.paymentType.equals(getString(R.string.app_payment_recovery))) {
            dateTypeData.add(dateTypes[0]);
            dateTypeData.add(dateTypes[1]);
        } else if (activity.paymentType.equals(getString(R.string.app_payment_remit))) {
            dateTypeData.add(dateTypes[0]);
            dateTypeData.add(dateTypes[2]);

        } else if (activity.paymentType.equals(getString(R.string.app_payment_account))) {
            dateTypeData.add(dateTypes[0]);
            dateTypeData.add(dateTypes[2]);
            dateTypeData.add(dateTypes[3]);

        } else {
            dateTypeData.add(dateTypes[0]);
            dateTypeData.add(dateTypes[2]);
            dateTypeData.add(dateTypes[3]);
            dateTypeData.add(dateTypes[4]);
        }

        timeData = new ArrayList<>(Arrays.asList(times));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // The custom-range entry is HTML text with the separator in orange, starting as today to
        // today.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // Load-more is off because each request returns the whole list. Pull-to-refresh reloads
        // without the loading dialog.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        vFilter.setOneText(timeData.get(timeIndex));
        vFilter.setTreeText(dateTypeData.get(dateTypeIndex));
        vFilter.setFourText(UserHelpers.getInstance().getUser().getLogSite());
        vFilter.setItemClick(this);

        // Tapping the row or its checkbox toggles selection. The edit button asks for a signed
        // decimal and passes it to changeAmount for that row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                    case R.id.cb_selector:
                        selectItem(dataList, position);
                        break;
                    case R.id.tv_edit:
                        UIUtils.showEditDialog(getActivity(), "修改金额", AppUtils.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED, "", new UIUtils.dialogEditListener() {
                            @Override
                            public void onResult(String num) {
                                changeAmount(position, num);

                            }
                        });
                        break;
                }
            }
        });
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty())
                    SearchKey(s.toString());
                else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.notifyDataSetChanged();
                    onShowSelectedItem();
                }
            }
        });
        // dateType and site must be set before this first load, since loadData reads them.
        dateType = dateTypeData.get(dateTypeIndex);
        site = UserHelpers.getInstance().getUser().getLogSite();
        loadData(true);
    }

    /**
     * Toggles the row's flag and adds or removes it from selectedData by FTID. onShowSelectedItem
     * then rebuilds selectedData from the flags in the given list, so it ends up holding exactly
     * the flagged rows shown, and the select-all label is refreshed.
     */
    private void selectItem(List<PaymentRecoveryStockEntity> data, int index) {
        if (data.get(index).isSelectStatus()) {
            data.get(index).setSelectStatus(false);
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).getFTID().equals(data.get(index).getFTID())) {
                    selectedData.remove(i);

                }
            }
        } else {
            data.get(index).setSelectStatus(true);
            selectedData.add(data.get(index));
        }
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * For goods, num is the fee and SFMoney = EditMoney + FCod + FDDHK - FCoddel - fee, rounded by
     * doubleDecial. For example, 100 + 20 + 5 - 10 - 3 gives 112. For recovery, num becomes
     * EditMoney and SSMoney = EditMoney + FCod + FDDHK, so 100 + 20 + 5 gives 125. Other types
     * change no amount and only redraw.
     */
    private void changeAmount(int position, String num) {
        if (activity.paymentType.equals(getString(R.string.app_payment_goods))) {
            dataList.get(position).setSxfMoney(ConvertUtils.string2Double(num));
            double remitMoney = (dataList.get(position).getEditMoney() + dataList.get(position).getFCod() + dataList.get(position).getFDDHK()) - dataList.get(position).getFCoddel() - dataList.get(position).getSxfMoney();
            dataList.get(position).setSFMoney(ConvertUtils.doubleDecial(remitMoney));

        } else if (activity.paymentType.equals(getString(R.string.app_payment_recovery))) {
            dataList.get(position).setEditMoney(ConvertUtils.string2Double(num));
            double recoveryMoney = dataList.get(position).getEditMoney() + dataList.get(position).getFCod() + dataList.get(position).getFDDHK();
            dataList.get(position).setSSMoney(ConvertUtils.doubleDecial(recoveryMoney));
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_select_1:
                // The popup is placed using the summed heights of the refresh layout, search bar
                // and tab bar.
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, timeData, timeIndex, smartRefresh.getHeight() + vSearch.getHeight() + rlSelectTab.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        timeIndex = position;
                        // Index 3 is the custom range. It opens the date picker and leaves the
                        // spinner open until the picker completes.
                        if (position != 3) {
                            vFilter.setOneText(timeData.get(position));
                            // Today, yesterday and the last seven days set both dates and reload.
                            // A label matching none of the cases only updates the text and closes
                            // the popup.
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    loadData(true);
                                    break;
                                case "昨日":
                                    startDate = DateUtil.getstartOfYesterday();
                                    endDate = DateUtil.getstartOfYesterday();
                                    loadData(true);
                                    break;
                                case "近7日":
                                    startDate = DateUtil.getStartOfLast7Days();
                                    endDate = DateUtil.getCurrentDate();
                                    loadData(true);
                                    break;
                            }

                            spinnerPopuwindow.dismiss();
                        } else {//选择时间段

                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
                break;
            case R.id.lin_select_3:
                // Choosing a date type stores it, shows it in the filter bar and reloads at once.
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, dateTypeData, dateTypeIndex, smartRefresh.getHeight() + vSearch.getHeight() + rlSelectTab.getHeight() + vFilter.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        dateTypeIndex = position;
                        dateType = dateTypeData.get(position);
                        vFilter.setTreeText(dateType);
                        spinnerPopuwindow.dismiss();
                        loadData(true);
                    }
                });
                break;
            case R.id.lin_select_4:
                // The current site string is split into the popup's list. An empty site gives an
                // empty list.
                String sitesList[] = {};
                int popHight = smartRefresh.getHeight();
                if (!site.equals("")) {
                    sitesList = this.site.split(",");
                }
                sitePopWindow = new SidePopuwindow(getActivity(), vFilter, popHight, 0, Arrays.asList(sitesList), 0);

                // On confirm, the names of the chosen entries become the new comma-joined site and
                // the data is reloaded. If every entry is chosen, the bar shows the all-sites
                // label instead of the names. With nothing chosen, a message is shown and the
                // popup stays open.
                sitePopWindow.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> listData = new ArrayList<>();
                        List<SideEntity> backData = sitePopWindow.getListData();
                        if (backData.size() > 0) {
                            for (SideEntity entity : backData) {
                                listData.add(entity.getSpName());
                            }
                            if (backData.size() == sitePopWindow.getDataSize()) {
                                vFilter.setFourText("全部网点");
                            } else {
                                vFilter.setFourText(StringUtils.ListToString(listData, ","));
                            }
                            site = StringUtils.ListToString(listData, ",");
                            loadData(true);
                            sitePopWindow.dismiss();
                        } else {
                            UIUtils.showMsg(getActivity(), "请选择网点");
                        }
                    }
                });
                break;
        }
    }


    /**
     * The picker is shown over the first child of the activity's content view and starts from the
     * given dates. On completion it replaces the custom entry at index 3 with the new range,
     * closes the spinner and reloads.
     */
    public void onCallDatePicker(String startdate, String enddate) {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View raEntity = contentView.getChildAt(0);
        DatePicker datePicker = new DatePicker(getContext());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                spinnerPopuwindow.dismiss();
                // Removing index 3 and then appending keeps the custom entry at index 3 only while
                // it is the last element.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                // substring(5) drops the first five characters of each date, so a yyyy-MM-dd value
                // shows as MM-dd in the bar.
                vFilter.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                loadData(true);
            }
        });
        datePicker.onShow(raEntity, startdate, enddate, 0);
    }

    /**
     * The result comes back through loadSuccess or loadFail. Pull-to-refresh passes false because
     * the refresh header already shows progress.
     */
    private void loadData(boolean isShowLoading) {
        if (isShowLoading)
            showLoading();
        presenter.loadData(startDate, endDate, site, dateType, activity.paymentType);

    }

    /**
     * An empty list never counts as all selected, because of the non-zero check.
     */
    private boolean isAllSelectStatus() {
        return selectedData.size() == dataList.size() && selectedData.size() != 0;
    }

    /**
     * Rebuilds selectedData from the rows in dataList whose flag is set. With no scheduler,
     * fromIterable runs on the calling thread, so the list is complete before the button text is
     * set. The button shows the count when any row is selected.
     */
    private void onShowSelectedItem() {
        selectedData.clear();
        Observable.fromIterable(dataList).filter(new Predicate<PaymentRecoveryStockEntity>() {
            @Override
            public boolean test(PaymentRecoveryStockEntity entity) throws Exception {
                return entity.isSelectStatus();
            }
        }).subscribe(new Consumer<PaymentRecoveryStockEntity>() {
            @Override
            public void accept(PaymentRecoveryStockEntity filterEntity) throws Exception {
                selectedData.add(filterEntity);
            }
        });
        btSubmit.setText((selectedData.size() > 0 ? "下一步（已选" + selectedData.size() + "）" : "下一步"));
    }

    /**
     * The label switches between cancel and select all. Only when updateList is true is the flag
     * written to every row in dataList and the list redrawn.
     */
    private void onAllSelectStatusSwitch(boolean allSelectStatus, boolean updateList) {
        tvAll.setText(allSelectStatus ? "取消" : "全选");
        if (updateList) {
            Observable.fromIterable(dataList).subscribe(new Consumer<PaymentRecoveryStockEntity>() {
                @Override
                public void accept(PaymentRecoveryStockEntity filterEntity) throws Exception {
                    filterEntity.setSelectStatus(allSelectStatus);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_all})
    void onAllSelect(TextView view) {
        // The new state is the opposite of the current one, but stays false on an empty list.
        // selectedData is then recounted from the new flags.
        onAllSelectStatusSwitch(!isAllSelectStatus() && dataList.size() != 0, true);
        onShowSelectedItem();

    }


    /**
     * The left tab restores every loaded row from searchList. These are the same objects, so their
     * select flags are kept.
     */
    @OnClick({R.id.tv_left_table, R.id.tv_right_table})
    void onTabSelect(View view) {

        switch (view.getId()) {
            case R.id.tv_left_table:
                tabType = 0;
                dataList.clear();
                dataList.addAll(searchList);
                adapter.setNewData(dataList);
                tvAll.setVisibility(View.VISIBLE);
                smartRefresh.setEnabled(true);
                vFilter.setVisibility(View.VISIBLE);
                vSearch.setVisibility(View.VISIBLE);
                initTab(tvLeftTable);
                break;
            case R.id.tv_right_table:
                // The selected-only tab refuses to open with no selection. It shows only the
                // selected rows, hides search, filters and select-all, and turns off refresh so a
                // reload cannot replace that view.
                if (selectedData.size() == 0) {
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                    return;
                }
                tabType = 1;
                dataList.clear();
                dataList.addAll(selectedData);
                adapter.setNewData(dataList);
                smartRefresh.setEnabled(false);
                vFilter.setVisibility(View.GONE);
                vSearch.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                initTab(tvRightTable);
                break;
        }

    }

    /**
     * A selection is required. The activity moves on first, and then the goods type gives
     * selectedData to the receipt fragment while every other type gives it to the recovery
     * fragment.
     */
    @OnClick(R.id.bt_submit)
    public void onNext() {
        if (selectedData.size() == 0) {
            UIUtils.showMsg(getActivity(), "您还未选择运单！");
            return;
        }
        activity.onNext();
        if (activity.paymentType.equals(getString(R.string.app_payment_goods))) {
            activity.getReceiptFragment().setParameterData(selectedData);
        } else {
            activity.getRecoveryFragment().setParameterData(selectedData);
        }
    }

    /**
     * Returns the live list, which later loads clear and refill.
     */
    public List<PaymentRecoveryStockEntity> getSelectedData() {
        return selectedData;
    }


    /**
     * Both tabs are reset to the plain look before the chosen one is highlighted, so only one tab
     * looks active.
     */
    private void initTab(TextView tab) {
        tvLeftTable.setBackgroundResource(0);
        tvLeftTable.setTextColor(baseTextColor);
        tvRightTable.setBackgroundResource(0);
        tvRightTable.setTextColor(baseTextColor);
        tab.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        tab.setTextColor(defaultColor);
    }

    /**
     * With nothing loaded, the query is cleared and a no-data tip is shown. Otherwise dataList
     * holds the rows whose FTID, Est, FName, Csige, CsigPhone or GNo contain the key, compared
     * with case-sensitive String.contains. selectedData is not recounted here.
     */
    private void SearchKey(final String key) {
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }
        dataList.clear();
        Observable.fromIterable(searchList).filter(new Predicate<PaymentRecoveryStockEntity>() {
            @Override
            public boolean test(PaymentRecoveryStockEntity entity) throws Exception {
                return entity.getFTID().contains(key) || entity.getEst().contains(key) || entity.getFName().contains(key) || entity.getCsige().contains(key) || entity.getCsigPhone().contains(key) || entity.getGNo().contains(key);
            }
        }).subscribe(new Consumer<PaymentRecoveryStockEntity>() {
            @Override
            public void accept(PaymentRecoveryStockEntity entity) throws Exception {
                dataList.add(entity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_payment_recovery_stock;
    }

    /**
     * All three lists are cleared, so any earlier selection is dropped. Each row keeps its loaded
     * EditMoney as OrigEditMoney, then has its amounts recomputed through changeAmount at its
     * index, which is why dataList is filled first. Goods rows get item type 0 and all others type
     * 1. searchList then copies the prepared rows.
     */
    @Override
    public void loadSuccess(List<PaymentRecoveryStockEntity> data) {
        dataList.clear();
        searchList.clear();
        selectedData.clear();
        smartRefresh.finishRefresh(true);
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            dataList.addAll(data);
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setOrigEditMoney(dataList.get(i).getEditMoney());
                if (activity.paymentType.equals(getString(R.string.app_payment_goods))) {
                    changeAmount(i, "");
                    dataList.get(i).setItemType(0);
                } else {
                    changeAmount(i, dataList.get(i).getEditMoney() + "");
                    dataList.get(i).setItemType(1);
                }

            }
            searchList.addAll(dataList);
        } else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
    }

    /**
     * Failure ends the refresh as failed, empties all lists, resets the button and select-all
     * text, and shows the empty view.
     */
    @Override
    public void loadFail(String msg) {
        smartRefresh.finishRefresh(false);
        selectedData.clear();
        searchList.clear();
        dataList.clear();
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        showLoadEmpty();
    }

    /**
     * A payment-refresh event reloads with the loading dialog. In POSTING mode this runs on the
     * thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshData(EventBusEntity event) {
        if (event.getEntityType() == EventBusAction.ACTION_PAYMENT_REFRESH) {
            loadData(true);
        }
    }


    /**
     * Pairs with the register call in onFragmentViewCreated, so events stop once the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
