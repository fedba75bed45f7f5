/*
 * Screen listing arrived vehicle records, narrowed by a date range from today, week or month
 * buttons or a date picker, by a status chosen from a popup, and by free-text search. Each change
 * of range or status calls the injected ReachOderPresenter's loadArriveList with date1, date2 and
 * typeIndex as a string, and the presenter answers through loadListSuccess or loadListFail.
 * Results are kept twice: searchList holds the full last result and dataList, the list bound to
 * the adapter, holds what is shown. Searching filters searchList into dataList, and clearing the
 * search copies it back. The presenter is injected in onAttach and attached in
 * onFragmentViewCreated, before the view, data and listeners are set up.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ReachOrderAdapter;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReachOrderFragment extends BaseFragment<ReachOderPresenter> implements ReachOderContract.View {



    @BindView(R.id.rv_onorder_list)
    RecyclerView rvOnorderList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rh_date)
    RadioDateHorizontal rhDate;
    @BindView(R.id.rl_sign_filter)
    LinearLayout rlSignFilter;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.ll_footerTab1)
    LinearLayout llFooterTab1;
    @BindView(R.id.v_tab)
    BottomTable<VehicleDetailsEntity> vTab2;
    @BindView(R.id.v_search)
    SearchBar vSearch;

    private ReachOrderAdapter adapter;
    /**
     * Backing list of the adapter; it is changed in place and the adapter is notified, so it must
     * stay the same object.
     */
    private List<VehicleDetailsEntity> dataList = new ArrayList<>();
    /**
     * Full copy of the last loaded result; search filters from here, and an empty search box
     * copies it back into dataList.
     */
    private List<VehicleDetailsEntity> searchList = new ArrayList<>();
    /**
     * Index of the chosen status in typeData; its decimal string is also the status sent to the
     * server, so the item order in the string array sets the status codes. For example, the
     * default 3 selects the fourth entry and sends "3".
     */
    private int typeIndex;
    private List<String> typeData;
    private String dateType;
    private SpinnerPopuwindow spinnerPopuwindow;
    private StatisticalAuxiliary auxiliary;
    /**
     * Start and end of the current date range as passed to loadArriveList; initData sets both
     * before the first request.
     */
    private String date1;
    private String date2;
    String hint;
    int defaultColor;

    @Override
    public int getLayout() {
        return R.layout.fragment_arrivate_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // presenter is set by injection in onAttach; if it is missing, setup is skipped so that
        // the presenter calls below are never reached.
        if (presenter == null) {
            return;
        }
        // The view must be attached first, since loadArriveList returns without a request when
        // getView() is null.
        presenter.attachView(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter == null) {
            return;
        }
        // Runs on every visibility change, shown or hidden, and reloads with the current range and
        // status; before injection it does nothing.
        presenter.loadArriveList(date1, date2, "" + typeIndex);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here sets presenter before onFragmentViewCreated checks and uses it.
        fragmentComponent.inject(this);
    }

    @OnClick(R.id.rl_sign_filter)
    void onTypeClick() {
        int h2 = swipeRefreshLayout.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(context, rlSignFilter, typeData, typeIndex, h2, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoading();
                // The chosen position becomes both the displayed status label and, as a string,
                // the status code of the new request; choosing the second entry sends "1".
                typeIndex = position;
                dateType = typeData.get(position);
                tvDateType.setText(dateType);
                presenter.loadArriveList(date1, date2, "" + typeIndex);
                spinnerPopuwindow.dismiss();
            }
        });

    }

    private void initView() {

        // Default status index; initData sets the same value again before the first load.
        typeIndex = 3;
        // The resource array must have at least four entries, because the default index 3 is read
        // from it on the next line.
        typeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.getftlist_arrived)));
        dateType = typeData.get(typeIndex);
        tvDateType.setText(dateType);
        auxiliary = new StatisticalAuxiliary(getActivity());
        //统计
        llFooterTab1.setVisibility(View.GONE);
        vTab2.setVisibility(View.VISIBLE);

        //搜索栏
        vSearch.setSearchHint(hint);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOnorderList.setLayoutManager(manager);
        // The adapter is given dataList itself, so later edits to dataList followed by a notify
        // call update the rows on screen.
        adapter = new ReachOrderAdapter(R.layout.adapter_bill_details_item, dataList);
        rvOnorderList.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        rhDate.setDefault(1);
        rhDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.rb_today: //当日
                        showLoading();
                        // Today: start and end are both the current date.
                        date1 = DateUtil.getCurrentDate();
                        date2 = DateUtil.getCurrentDate();
                        presenter.loadArriveList(date1, date2, "" + typeIndex);
                        break;
                    case R.id.rb_week: //本周
                        showLoading();
                        // The week range starts at DateUtil.getInterValDate(7) and ends today; the
                        // month button below uses 30 instead of 7.
                        date1 = DateUtil.getInterValDate(7);
                        date2 = DateUtil.getCurrentDate();
                        presenter.loadArriveList(date1, date2, "" + typeIndex);
                        break;
                    case R.id.rb_mouth: //本月
                        showLoading();
                        date1 = DateUtil.getInterValDate(30);
                        date2 = DateUtil.getCurrentDate();
                        presenter.loadArriveList(date1, date2, "" + typeIndex);
                        break;
                    case R.id.rb_self:  //自定义
                        // A custom range does not load here; the picker's completion listener sets
                        // both dates and loads.
                        onCallDatePicker(date1, date2, 0);
                        break;
                }
            }
        });
    }

    private void initListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the last query; the spinner is stopped in
                // loadListSuccess, loadListFail or showError.
                presenter.loadArriveList(date1, date2, "" + typeIndex);
            }
        });


        //搜索监听
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text filters the list; clearing the box restores the full result
                // from searchList.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped row's FTID is passed as param_arg0 to the bill detail route; i
                // indexes dataList, which is the list currently shown, filtered or not.
                ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                        .withString("param_arg0",dataList.get(i).getFTID()).navigation();
            }
        });

    }

    private void initData() {
        showLoading();
        // The first load uses the week range and the default status 3, the same dates the week
        // button sets.
        date1 = DateUtil.getInterValDate(7);
        date2 = DateUtil.getCurrentDate();
        rhDate.setChangeWeekAndMouthContent();
        typeIndex = 3;
        presenter.loadArriveList(date1, date2, "" + typeIndex);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void loadListSuccess(List<VehicleDetailsEntity> datas) {
        swipeRefreshLayout.setRefreshing(false);
        //保存和重置统计列表
        setBottomList(datas);
        // Both lists are emptied and refilled so that search starts from the new result; an empty
        // result shows the empty state and leaves both lists empty.
        dataList.clear();
        searchList.clear();
        if (datas.size()>0){
            dataList.addAll(datas);
            searchList.addAll(dataList);
        }else {showLoadEmpty();}
        adapter.setNewData(dataList);
    }

    @Override
    public void loadListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // A failure clears both lists and rebuilds the bottom statistics from the now empty
        // dataList, so no rows or totals from an earlier query remain.
        dataList.clear();
        searchList.clear();
        setBottomList(dataList);
        adapter.notifyDataSetChanged();
        showLoadEmpty();
    }


    /**
     * 搜索
     */
    private void SearchKey(final String key) {
        // With nothing loaded there is nothing to filter; clearing the box fires afterTextChanged
        // with empty text, which copies the empty searchList back.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }

        dataList.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<VehicleDetailsEntity>() {
                    @Override
                    public boolean test(VehicleDetailsEntity data) throws Exception {
                        // FTID, Est and FName match on any substring, while shipper and consignee
                        // names and phone numbers must equal the key exactly. Key "12" matches an
                        // FTID containing "12", but a ShipPhone only if it is exactly "12".
                        boolean flage = data.getFTID().contains(key)
                                || data.getEst().contains(key)
                                || data.getFName().contains(key)
                                || data.getShipper().equals(key)
                                || data.getShipPhone().equals(key)
                                || data.getShipTel().equals(key)
                                || data.getCsige().equals(key)
                                || data.getCsigPhone().equals(key)
                                || data.getCsigTel().equals(key);
                        return flage;
                    }
                })
                .subscribe(new Consumer<VehicleDetailsEntity>() {
                    @Override
                    public void accept(VehicleDetailsEntity waybillDispatchEntity) throws Exception {
                        dataList.add(waybillDispatchEntity);
                    }
                });
        adapter.notifyDataSetChanged();
    }


    public void setBottomList(List<VehicleDetailsEntity> list) {
        // Statistics settings stored under the file_Statistical name and KEY_BILLQUERY key are
        // read through StatisticalAuxiliary, and the bottom table uses them to summarise the given
        // list.
        List<BTableEntity> bTableEntities = auxiliary.getStaticalData(getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
        vTab2.createTabList(list, bTableEntities, getString(R.string.file_Statistical), StoreConstants.KEY_BILLQUERY);
    }

    public void onCallDatePicker(String Date1, String date2, int pos) {
        // The first child of the activity's content view is the anchor the date picker is shown
        // on.
        View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                date1 = dateEntity.getStartDate();
                // The qualified name is needed because the parameter date2 shadows the field;
                // date1 is not shadowed, since that parameter is spelled Date1.
                ReachOrderFragment.this.date2 = dateEntity.getEndDate();
                // The label drops the first five characters of each date and joins the rest with a
                // slash.
                rhDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                presenter.loadArriveList(date1, ReachOrderFragment.this.date2, "" + typeIndex);
            }
        });
        datePicker.onShow(view, Date1, date2, pos);
    }

    @Override
    public void showError(String msg) {
        // Errors must also stop the pull-to-refresh spinner, or it keeps spinning after a failed
        // refresh.
        super.showError(msg);
        swipeRefreshLayout.setRefreshing(false);
    }
}
