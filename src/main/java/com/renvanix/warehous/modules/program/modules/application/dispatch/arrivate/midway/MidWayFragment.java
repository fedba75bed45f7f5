/*
 * Shows a refreshable, searchable list of mid-way arrival records and opens follow-up screens for
 * each row. Every load goes through presenter.loadMidWayList with the shared fields date1, date2,
 * site and passType. The date tabs, the custom date picker, pull-to-refresh and a successful
 * return from the unload screen all reuse the last chosen range and filter. Results arrive in
 * loadMidWaySuccess or loadListFail, which refill two lists: searchList keeps the full result, and
 * dataList holds what the adapter shows, filtered from searchList by the search box. initView must
 * run before initData and initListener, because they use the adapter and listeners it sets up.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.midway;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.MidWayAdapter;
import com.renvanix.warehous.modules.program.entity.ArrivateEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * des:中途到达
 */
public class MidWayFragment extends BaseFragment<MidWayPresenter> implements MidWayContract.View {

    /**
     * These view fields and defaultColor are filled by MidWayFragment_ViewBinding, which sets the
     * views back to null when it unbinds.
     */
    SearchBar vSearch;
    RadioDateHorizontal rhDate;
    RecyclerView rvOnorderList;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvSize;
    @ColorInt
    int defaultColor;
    /**
     * The rows the adapter shows. This same list object is handed to the adapter, so it is always
     * cleared and refilled in place rather than replaced.
     */
    private List<ArrivateEntity> dataList = new ArrayList<>();
    private MidWayAdapter adapter;
    /**
     * A copy of the last loaded result. Searching filters from it, and clearing the search text
     * restores dataList from it.
     */
    private List<ArrivateEntity> searchList = new ArrayList<>();
    /**
     * The start and end of the current query range. Refresh and every reload reuse them, so they
     * must hold the last range the user chose.
     */
    private String date1, date2;
    private String site;
    private String passType;
    private Permissions permissions;

    @Override
    public int getLayout() {
        return R.layout.fragment_arrivate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requests injection before the view exists, so the presenter can be in place when
        // onFragmentViewCreated checks it.
        fragmentComponent.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter nothing is set up: there is no adapter, no listeners and no first
        // load, and the list stays empty.
        if (null == presenter)
            return;
        // Attaching comes first because initData starts a request right away, and the presenter's
        // callback needs this view to deliver to.
        presenter.attachView(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        permissions = new Permissions(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOnorderList.setLayoutManager(linearLayoutManager);
        adapter = new MidWayAdapter(R.layout.adapter_onorder_list, dataList);
        rvOnorderList.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        rhDate.setDefault(1);
        // Each preset tab recomputes a range ending today and reloads at once. The custom tab only
        // opens the picker, seeded with the current range, and the load waits for the picker's
        // completion callback.
        rhDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb_today://今日
                        showLoading();
                        date1 = DateUtil.getCurrentDate();
                        date2 = DateUtil.getCurrentDate();
                        presenter.loadMidWayList(date1, date2, site, passType);
                        break;
                    case R.id.rb_week://周（七日）
                        showLoading();
                        // The week and month tabs differ only in the interval passed to
                        // getInterValDate, 7 or 30.
                        date1 = DateUtil.getInterValDate(7);
                        date2 = DateUtil.getCurrentDate();
                        presenter.loadMidWayList(date1, date2, site, passType);
                        break;
                    case R.id.rb_mouth: //月（30日）
                        showLoading();
                        date1 = DateUtil.getInterValDate(30);
                        date2 = DateUtil.getCurrentDate();
                        presenter.loadMidWayList(date1, date2, site, passType);
                        break;
                    case R.id.rb_self: //自定义日期
                        onCallDatePicker(date1, date2, 0);
                        break;
                }

            }
        });
    }

    private void initData() {
        showLoading();
        // The initial query uses the seven-day range, the user's log site and a fixed pass type.
        // No other code in this class assigns site or passType, so every later load keeps them.
        date1 = DateUtil.getInterValDate(7);
        date2 = DateUtil.getCurrentDate();
        rhDate.setChangeWeekAndMouthContent();
        site = UserHelpers.getInstance().getUser().getLogSite();
        passType ="未卸货";
        presenter.loadMidWayList(date1, date2, site, passType);



    }

    private void initListener() {
        // Refresh does not call showLoading. The refresh spinner is stopped by loadMidWaySuccess,
        // loadListFail or showError, whichever the response leads to.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadMidWayList(date1, date2, site, passType);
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
                // Non-empty text filters the rows. Empty text, for example after the user deletes
                // the last character, puts the full result from searchList back on screen.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                }

            }
        });


        // position indexes dataList, which is the list currently shown, so after a search it
        // points at the filtered row, not the row's place in the full result.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_ok: //到达确认
                        // Without the required permission code, a message is shown and the handler
                        // returns without navigating.
                        if (!permissions.hasPermission(550090101)) {
                            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                            return;
                        }
                        // Navigation starts from the activity with request code 1. This fragment's
                        // onActivityResult only reloads for 101, so this screen's result does not
                        // trigger a reload here.
                        ARouter.getInstance().build("/program/modules/dispatch/entry/addstock/AddDispatchStockActivity")
                                .withString("param_arg0", dataList.get(position).getVID())
                                .withString("param_arg1", dataList.get(position).getVestSite())
                                .navigation(getActivity(), 1);
                        break;
                    case R.id.bt_check: //查看
                        if (!permissions.hasPermission(550090102)) {
                            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("vid", dataList.get(position).getVID());
                        bundle.putString("LoadStatus", dataList.get(position).getZTLoadStetus());
                        bundle.putString("driver", dataList.get(position).getDriver());
                        Postcard postcard = ARouter.getInstance()
                                .build("/program/modules/arrivate/midway/unload/UnLoadActivity")
                                .withBundle("param", bundle);
                        // completion resolves the route's destination class so the fragment can
                        // build the Intent itself. Calling the fragment's own
                        // startActivityForResult with 101 sends the result back to
                        // onActivityResult below.
                        LogisticsCenter.completion(postcard);
                        Intent intent = new Intent(getActivity(), postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        startActivityForResult(intent, 101);
                        break;
                    case R.id.iv_phone:
                        //联系电话
                        AppUtils.gotoCallAction(getActivity(), dataList.get(position).getDriTel());
                        break;
                    case R.id.bt_dateils: //明细
                        ARouter.getInstance().build("/program/modules/arrivate/vehicledetails/VehicleDetailsActivity")
                                .withString("vid", dataList.get(position).getVID())
                                .navigation(getActivity(), 1);
                        break;
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Network or parse errors must also stop the refresh spinner, or it would keep spinning
        // after a failed pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMidWaySuccess(List<ArrivateEntity> list) {
        swipeRefreshLayout.setRefreshing(false);
        // Both lists are cleared first so a reload never keeps stale rows. For example, if 3 rows
        // are shown and a reload returns 0, both lists end empty and showLoadEmpty runs.
        dataList.clear();
        searchList.clear();
        // The count reflects the whole result. Searching later does not change it.
        tvSize.setText("共" + list.size() + "条记录");
        if (list.size() > 0) {
            dataList.addAll(list);
            // searchList receives copies of the references into its own list, so later filtering
            // of dataList leaves the full result intact.
            searchList.addAll(dataList);
        } else {
            showLoadEmpty();
        }
        adapter.setNewData(dataList);
    }

    /**
     * Clears the shown list, searchList and the count.
     */
    @Override
    public void loadListFail(String errorMsg) {
        // setNewData is not needed here. notifyDataSetChanged is enough because the adapter
        // already holds dataList.
        tvSize.setText("共0条记录");
        swipeRefreshLayout.setRefreshing(false);
        dataList.clear();
        searchList.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
    }


    public void onCallDatePicker(String startDate, String endDate, int type) {
        // The first child of the activity's content view serves as the anchor the picker is shown
        // over. The type argument is passed straight through to DatePicker.
        ViewGroup touchView = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View content = touchView.getChildAt(0);
        DatePicker buyBottomPopupView = new DatePicker(getActivity());
        buyBottomPopupView.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                date1 = date.getStartDate();
                date2 = date.getEndDate();
                // The tab label drops the first five characters of each chosen date and joins the
                // rest with a slash.
                rhDate.setSelfText(date.getStartDate().substring(5) + "/" + date.getEndDate().substring(5));
                presenter.loadMidWayList(date1, date2, site, passType);
            }
        });
        buyBottomPopupView.onShow(content, startDate, endDate, type);
    }


    private void SearchKey(final String key) {
        // With nothing loaded there is nothing to filter, so the search text is reset and a
        // no-data tip is shown instead.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }
        dataList.clear();
        // Without a scheduler, fromIterable and subscribe run synchronously on the calling thread,
        // so dataList is fully refilled before notifyDataSetChanged. A row matches when any of the
        // five fields contains the key as a case-sensitive substring; for example, key "A1" keeps
        // a row whose vehicle number contains "A1".
        Observable.fromIterable(searchList)
                .filter(new Predicate<ArrivateEntity>() {
                    @Override
                    public boolean test(@NonNull ArrivateEntity ownOderEntity) throws Exception {
                        return ownOderEntity.getDriver().contains(key) ||
                                ownOderEntity.getVechileno().contains(key) ||
                                ownOderEntity.getVBst().contains(key) ||
                                ownOderEntity.getVEst().contains(key) ||
                                ownOderEntity.getVID().contains(key);
                    }
                })
                .subscribe(new Consumer<ArrivateEntity>() {
                    @Override
                    public void accept(ArrivateEntity ownOderEntity) throws Exception {
                        dataList.add(ownOderEntity);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the unload screen, started with 101, reloads the list with
        // the current range and filters.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            presenter.loadMidWayList(date1, date2, site, passType);
        }
    }
}
