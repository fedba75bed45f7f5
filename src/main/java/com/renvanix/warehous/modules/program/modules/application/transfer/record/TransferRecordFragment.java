/*
 * Lists transfer records for a chosen period and direction, and filters them on the device by
 * keyword and sign state. The presenter loads rows for the inherited startDate, endDate and type
 * fields. requestRecordSuccess keeps the full result in searchList, and SearchKey rebuilds
 * listData, which the adapter shows, from it. Filter slots open popups that change the range or
 * type and reload, or change the sign state and only refilter. Tapping the sign action on an
 * unsigned row fetches bill info and then opens the sign screen; coming back with result code 1
 * reloads.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.adapter.TransferRecordAdapter;
import com.renvanix.warehous.modules.program.entity.SignEntity;
import com.renvanix.warehous.modules.program.entity.TransferRecordEntity;
import com.renvanix.warehous.modules.program.modules.application.transfer.base.TransferBaseFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc   :中转记录
 */

public class TransferRecordFragment extends TransferBaseFragment<TransferRecordPresenter> implements TransferRecordContract.View, View.OnClickListener {
    private TransferRecordAdapter adapter;
    /**
     * Rows the adapter shows. The adapter is built on this same list object, so SearchKey, the
     * load callbacks and the text watcher change its contents in place and then notify the
     * adapter.
     */
    private List<TransferRecordEntity> listData = new ArrayList<>();
    /**
     * Complete result of the latest load and the source that every search filters from; it changes
     * only when a load succeeds or fails.
     */
    private List<TransferRecordEntity> searchList = new ArrayList<>();//搜索集合
    /**
     * Sign-state choices copied from signTypes in initView; signTypeIndex picks the one that
     * SearchKey applies.
     */
    private List<String> signTypeData = new ArrayList<>();
    @BindView(R.id.v_filter)
    protected FilterSelect vFilter;
    int currentPosition;
    int signTypeIndex;
    /**
     * Set from the transfer_sign_type array resource during view binding; initView reads it, so
     * binding must happen first.
     */
    String[] signTypes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Until this injection runs, presenter is null, which is why setUserVisibleHint and
        // onFragmentViewCreated test it.
        fragmentComponent.inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断Fragment中得可见属性
        if (isVisibleToUser) {
            if (presenter == null) {
                return;
            }
            // Becoming visible reloads the list with the range and type last chosen on this page.
            presenter.loadRecord(startDate, endDate, type);
        }
    }

    @Override
    public void onFragmentViewCreated()
    {
        super.onFragmentViewCreated();
        // With no presenter the view is never attached and initData is skipped, so no first load
        // happens.
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            return;
        }
        initData();
    }

    private void initData() {
        // The first load covers today only, with the type at index in typeData; the filter slots
        // set in initView show the same values.
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        type = typeData.get(index);
        showLoading();
        presenter.loadRecord(startDate, endDate, type);
    }

    @Override
    public void initView() {
        super.initView();
        signTypeData = new ArrayList<>(Arrays.asList(signTypes));
        adapter = new TransferRecordAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        vSearch.setSearchHint("搜索运单号、品名、承运公司等关键字");
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing filters searchList by keyword and the selected sign state; clearing the
                // text puts every row of searchList back without the sign filter.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString(),signTypeData.get(signTypeIndex));
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                }
            }
        });

        vFilter.setTreeText(DateUtil.getCurrentDate());
        vFilter.setFourText(DateUtil.getCurrentDate());
        vFilter.setTwoText(typeData.get(index));
        vFilter.setItemClick(this);
        // onClick serves the period, type and sign-state slots only; the other two hold the opening
        // day, which no later choice updates, so they stay hidden (the period slot words the range).
        vFilter.setlinSelect3(View.GONE);
        vFilter.setlinSelect4(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the current query; requestRecordSuccess and
                // requestRecordFail both stop the refresh spinner.
                presenter.loadRecord(startDate, endDate, type);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_details:
                        // Opens the detail screen for this row with request code 101, the same
                        // code that onActivityResult checks before it reloads.
                        ARouter.getInstance().build("/program/modules/comprehensive/ComprehensiveActivity")
                                .withString("ftid", listData.get(position).getFTID())
                                .withInt("param_arg1", 4)
                                .navigation(getActivity(), 101);
                        break;
                    case R.id.tv_transfer_sign:
                        // A row whose status contains 签收 counts as signed and ignores the sign
                        // action; SearchKey uses the same test.
                        if (listData.get(position).getStatus().contains("签收")) {
                            return;
                        }
                        // The tapped row is remembered and its FTID is sent to queryBillInfo;
                        // loadBillInfoSuccess or loadBillFail follows.
                        currentPosition = position;
                        presenter.queryBillInfo(listData.get(currentPosition).getFTID());
                        break;
                }

            }
        });
    }

    public void onCallDatePicker(String start, String end, int position) {
        // The picker is anchored to the first child of the activity's content view, which is the
        // root of its layout.
        View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // Removing index 3 and appending the new label puts it back at index 3 when
                // timeData holds four entries, the position that onClick treats as the custom
                // range. The label carries HTML font markup around the separator.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date; for a yyyy-MM-dd
                // value that leaves MM-dd, so the slot reads MM-dd/MM-dd.
                vFilter.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                showLoading();
                presenter.loadRecord(startDate, endDate, type);
            }
        });
        datePicker.onShow(view, start, end, position);
    }

    @Override
    public void onClick(View v) {
        height = swipeRefreshLayout.getHeight() + llFooterTab1.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1:
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, timeData, stockIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        stockIndex = position;
                        // Position 3 is the custom range: it opens the date picker, and the load
                        // happens only when the picker completes.
                        if (position != 3) {
                            showLoading();
                            vFilter.setOneText(timeData.get(position));
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    break;
                                case "本周":
                                    startDate = DateUtil.getMondayOfThisWeek();
                                    endDate = DateUtil.currentDatetime(DateUtil.sunday());
                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDay(0);
                                    endDate = DateUtil.getLastAndNextMonthDay(1);
                                    break;
                                // Any other label keeps the previous range, but the list is still
                                // reloaded below.
                                default:
                                    break;
                            }
                            DateEntity entity = new DateEntity();
                            entity.setStartDate(startDate);
                            entity.setEndDate(endDate);
                            spinnerPopuwindow.dismiss();
                            presenter.loadRecord(startDate, endDate, type);
                        } else {
                            onCallDatePicker(startDate, endDate, 0);
                        }
                    }
                });

                break;
            case R.id.lin_select_2:
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, typeData, index, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The chosen type index is saved under KEY_TRANSFER_TYPE before the reload
                        // with the new type.
                        index = position;
                        storeAuxiliary.saveInt(StoreConstants.KEY_TRANSFER_TYPE,index);
                        vFilter.setTwoText(typeData.get(position));
                        spinnerPopuwindow.dismiss();
                        type = typeData.get(position);
                        presenter.loadRecord(startDate, endDate, type);
                    }
                });
                break;
            case R.id.lin_select_5:
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, signTypeData, signTypeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        vFilter.setFiveText(signTypeData.get(position));
                        spinnerPopuwindow.dismiss();
                        signTypeIndex = position;
                        // Changing the sign state refilters the loaded rows with the current
                        // search text and makes no server request.
                        SearchKey(vSearch.getSearchText(),signTypeData.get(signTypeIndex));
                    }
                });
                break;
        }
    }
    @Override
    public void requestRecordSuccess(List<TransferRecordEntity> entities) {
        swipeRefreshLayout.setRefreshing(false);
        listData.clear();
        searchList.clear();
        // SearchKey reapplies the current search text and sign state to the new rows and sets the
        // count; an empty result shows the empty state with a count of 0.
        if (entities.size() > 0) {
            listData.addAll(entities);
            searchList.addAll(listData);
            SearchKey(vSearch.getSearchText(),signTypeData.get(signTypeIndex));
        } else {
            showLoadEmpty();
            tvSize.setText("共" + listData.size() + "条记录");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestRecordFail(String msg) {
        // A failed load is shown like an empty one: both lists are cleared and the count reads 0.
        swipeRefreshLayout.setRefreshing(false);
        listData.clear();
        searchList.clear();
        showLoadEmpty();
        tvSize.setText("共" + listData.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadBillInfoSuccess(SignEntity signEntity) {
        Postcard postcard = ARouter.getInstance().build("/program/modules/sign/edit/signsingle/SignSingleActivity")
                .withSerializable("entity", signEntity)
                .withString("signType", "中转外发")
                .withString("param_arg3",type);
        // completion resolves the route's destination class. The activity can then be started
        // through this fragment's own startActivityForResult, which sends the result to this
        // fragment's onActivityResult with code 101.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent,101);
    }

    @Override
    public void loadBillFail(String msg) {
        UIUtils.showMsg(getActivity(), msg);
    }

    /**
     * Rebuilds listData from searchList. A row is kept when its FTID, TranName or FName contains
     * key and its sign state matches signType. Only the exact value 已签收 keeps signed rows, and any
     * other value keeps unsigned ones. An empty key is contained in every string, so in that case
     * only the sign test applies. With no scheduler the Observable runs synchronously, so listData
     * is complete before the count and the adapter are updated.
     */
    private void SearchKey(String key, String signType) {
        listData.clear();
        Observable.fromIterable(searchList).filter(new Predicate<TransferRecordEntity>() {
            @Override
            public boolean test(TransferRecordEntity entity) throws Exception {
                if(signType.equals("已签收")){
                    return entity.getStatus().contains("签收")
                            && (entity.getFTID().contains(key)
                            || entity.getTranName().contains(key)
                            || entity.getFName().contains(key));
                }else {
                    return !entity.getStatus().contains("签收")
                            && (entity.getFTID().contains(key)
                            || entity.getTranName().contains(key)
                            || entity.getFName().contains(key));
                }
            }
        }).subscribe(new Consumer<TransferRecordEntity>() {
            @Override
            public void accept(TransferRecordEntity entity) throws Exception {
                listData.add(entity);
            }
        });
        tvSize.setText("共" + listData.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_transfer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 for request 101 reloads the list with the current filters; both the detail
        // and sign screens are started with this request code.
        if(requestCode == 101 && resultCode == 1){
            presenter.loadRecord(startDate,endDate,type);
        }
    }
}
