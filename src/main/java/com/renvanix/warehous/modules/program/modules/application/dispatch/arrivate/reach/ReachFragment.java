/*
 * Shows vehicles already marked as arrived and lets the user filter them, open details, call the
 * driver or cancel an arrival. Every load goes through ReachPresenter.loadReachList with the
 * date1, date2 and site fields; the date tabs and the date picker change these fields, while
 * pull-to-refresh and becoming visible reuse them. Results are kept in two lists. searchList holds
 * the full last load, and dataList backs the adapter with either all of it or the current search
 * matches. onFragmentViewCreated attaches the presenter before initView, initData and initListener
 * run, and initView must come before initData because it creates permissions.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reach;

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
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ReachAdapter;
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
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已到达界面
 */


public class ReachFragment extends BaseFragment<ReachPresenter> implements ReachContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.rh_date)
    RadioDateHorizontal rhDate;
    @BindView(R.id.rv_onorder_list)
    RecyclerView rvOnorderList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;
    /**
     * Backing list of the adapter, cleared and refilled in place and never reassigned, so
     * notifyDataSetChanged always refers to the rows the adapter holds.
     */
    private List<ArrivateEntity> dataList = new ArrayList<>();
    /**
     * Full result of the last load, used as the source for filtering and to restore dataList when
     * the search box is emptied.
     */
    private List<ArrivateEntity> searchList = new ArrayList<>();
    private ReachAdapter adapter;
    /**
     * Filled by the view binding from R.color.orange_dark and applied to the refresh spinner in
     * initView.
     */
    int defaultColor;
    /**
     * Stays null until initView runs, which is why setUserVisibleHint checks it, since that call
     * can come before the view exists.
     */
    private Permissions permissions;
    /**
     * This is the row saved when a cancel is confirmed, and submitSuccess removes that row from
     * dataList and searchList.
     */
    private ArrivateEntity item;
    /**
     * The current query range and site stay null until initData sets them, and they persist so
     * refresh and becoming visible repeat the last range.
     */
    private String date1;
    private String date2;
    private String site;

    @Override
    public int getLayout() {
        return R.layout.fragment_arrivate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();

        // Without an injected presenter nothing is set up. Otherwise the view is attached first,
        // so the load started in initData can report back.
        if (presenter == null) return;
        presenter.attachView(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list reloads on each visible switch, but only after initView has created
        // permissions; without permission 550090201 a notice is shown instead.
        if (getUserVisibleHint() && permissions != null) {  //已到达
            if (!permissions.hasPermission(550090201L)) {
                UIUtils.showMsg(getActivity(), "暂无该模块权限！");
                return;
            }
            presenter.loadReachList(date1, date2, site);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, so presenter is set before onFragmentViewCreated checks it.
        fragmentComponent.inject(this);
    }

    private void initData() {
        // Without permission 550090201, pull-to-refresh is disabled and no load starts, leaving
        // date1, date2 and site null.
        if (!permissions.hasPermission(550090201L)) {
            swipeRefreshLayout.setEnabled(false);
            return;
        }
        showLoading();
        // The default range is the last 7 days up to today, the same range the rb_week tab sets.
        date1 = DateUtil.getInterValDate(7);
        date2 = DateUtil.getCurrentDate();
        rhDate.setChangeWeekAndMouthContent();
        site = UserHelpers.getInstance().getUser().getLogSite();
        presenter.loadReachList(date1, date2, site);
    }

    private void initView() {
        permissions = new Permissions(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOnorderList.setLayoutManager(manager);
        // The adapter is given dataList itself, so refilling that list and notifying redraws the
        // rows.
        adapter = new ReachAdapter(R.layout.adapter_t_reach, dataList);
        rvOnorderList.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(defaultColor);
    }

    private void initListener() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                presenter.loadReachList(date1, date2, site);
            }
        });

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text filters searchList into dataList, and an emptied box restores
                // the full last load.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                }
            }
        });

        adapter.setOnItemChildClickListener(this);

        rhDate.setDefault(1);
        rhDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each preset tab shows loading, sets both ends and reloads. Today uses the
                // current date for both ends, and week and month start 7 and 30 days back and end
                // today.
                switch (v.getId()) {
                    case R.id.rb_today:  //今日
                        showLoading();
                        date1 = DateUtil.getCurrentDate();
                        date2 = DateUtil.getCurrentDate();
                        presenter.loadReachList(date1, date2, site);
                        break;
                    case R.id.rb_week: //近7天
                        showLoading();
                        date1 = DateUtil.getInterValDate(7);
                        date2 = DateUtil.getCurrentDate();
                        presenter.loadReachList(date1, date2, site);
                        break;
                    case R.id.rb_mouth://近1月
                        showLoading();
                        date1 = DateUtil.getInterValDate(30);
                        date2 = DateUtil.getCurrentDate();
                        presenter.loadReachList(date1, date2, site);
                        break;
                    case R.id.rb_self: //自定义
                        // The custom tab starts no load itself; the picker's completion callback
                        // sets the dates and loads.
                        onCallDatePicker(date1, date2, 0);
                        break;
                }
            }
        });
    }

    /**
     * 调起时间选择器
     */
    public void onCallDatePicker(String startDate, String endDate, int mode) {

        // The first child of the activity's content view is the view the picker is shown on.
        View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);

        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                date1 = date.getStartDate();
                date2 = date.getEndDate();
                // Each date must be at least five characters long, or substring(5) throws.
                rhDate.setSelfText(date.getStartDate().substring(5) + "/" + date.getEndDate().substring(5));
                presenter.loadReachList(date1, date2, site);
            }
        });

        datePicker.onShow(view, startDate, endDate, mode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadReachSuccess(List<ArrivateEntity> list) {

        // Both lists are rebuilt from the new result, so a search still typed in the box no longer
        // filters the rows until the text changes. The count shows the full result size, and list
        // must not be null.
        swipeRefreshLayout.setRefreshing(false);

        dataList.clear();
        searchList.clear();

        tvSize.setText("共" + list.size() + "条记录");

        if (list.size() > 0) {
            dataList.addAll(list);
            searchList.addAll(dataList);
        } else {
            // An empty result shows the empty state, and the adapter is still notified below so
            // the old rows disappear.
            showLoadEmpty();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadReachFail(String msg) {
        // A failed load discards the previous rows too and resets the count, and msg itself is not
        // shown.
        tvSize.setText("共0条记录");
        swipeRefreshLayout.setRefreshing(false);
        dataList.clear();
        searchList.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        showContent();
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        // Removal is by the row saved at confirm time, so a reload or search meanwhile is safe.
        dataList.remove(item);
        searchList.remove(item);
        // The count follows dataList, so during a search it shows the remaining matches rather
        // than the full load.
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the pull-to-refresh spinner, which onRefresh started, after a failed load.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // position indexes dataList, which during a search holds only the matches, and so lines up
        // with the rows the adapter shows.
        switch (view.getId()) {
            case R.id.bt_check:  //查看
                // Opens the details screen by route path, passing the row's vehicle id and false
                // for param_arg0.
                ARouter.getInstance()
                        .build("/program/modules/arrivate/vehicledetails/VehicleDetailsActivity")
                        .withString("vid", dataList.get(position).getVID()).withBoolean("param_arg0", false)
                        .navigation();
                break;
            case R.id.iv_phone:  //电话
                AppUtils.gotoCallAction(getActivity(), dataList.get(position).getDriTel());
                break;
            case R.id.bt_ok: //撤销
                // Cancelling needs permission 550090202, and the check comes before the dialog
                // opens.
                if (!permissions.hasPermission(550090202L)) {
                    UIUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                    return;
                }

                new MaterialDialog.Builder(getActivity())
                        .title(R.string.ship_title)
                        .content(R.string.tips_cancle_arrival)
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one)
                        .negativeText(R.string.cancle)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The row is stored only on confirm, so submitSuccess removes
                                // exactly the row the user confirmed.
                                item = dataList.get(position);
                                presenter.CancelReach(dataList.get(position).getVID());
                            }
                        }).show();

                break;
        }
    }

    /**
     * 搜索
     *
     * @param key
     */

    private void SearchKey(final String key) {
        // With nothing loaded, the search text is reset and a notice is shown instead of
        // filtering.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }

        dataList.clear();
        // The filter matches a row when the key occurs, case-sensitively, in driver, vehicle
        // number, VBst, VEst or VID, so "A1" matches VID "A12"; each of these getters must return
        // non-null. No scheduler is set, so the filter finishes before notifyDataSetChanged below.
        Observable.fromIterable(searchList).filter(new Predicate<ArrivateEntity>() {
            @Override
            public boolean test(ArrivateEntity arrivateEntity) throws Exception {
                return arrivateEntity.getDriver().contains(key) ||
                        arrivateEntity.getVechileno().contains(key) ||
                        arrivateEntity.getVBst().contains(key) ||
                        arrivateEntity.getVEst().contains(key) ||
                        arrivateEntity.getVID().contains(key);
            }
        }).subscribe(new Consumer<ArrivateEntity>() {
            @Override
            public void accept(ArrivateEntity arrivateEntity) throws Exception {
                dataList.add(arrivateEntity);
            }
        });
        adapter.notifyDataSetChanged();
    }
}
