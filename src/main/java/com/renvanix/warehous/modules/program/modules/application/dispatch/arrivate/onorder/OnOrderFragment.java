/*
 * Shows vehicle records awaiting arrival, which the presenter loads for a date window, and lets
 * the user mark a row arrived. The presenter answers through LoadSuccess, submitSuccess,
 * showLoadEmpty and showError. Every load replaces both dataList, which the adapter displays, and
 * searchList, the full copy that text search filters back into dataList. Loads start when the view
 * is created, each time the fragment becomes visible, on pull-to-refresh and on each date choice,
 * and all of them use the date1/date2 fields. Confirming an arrival first checks midway unloading
 * for routes that are not direct, remembers the row in itemEntity, and submitSuccess later removes
 * that row from both lists.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.onorder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.OnOrderAdapter;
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
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 待到发单列表
 */
public class OnOrderFragment extends BaseFragment<OnOrderPresenter> implements OnOrderContract.View {

    /**
     * Created in initView from the host activity; it gates the arrival button by a permission
     * code.
     */
    private Permissions permissions;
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
    @BindColor(R.color.orange_dark)
    int defaultColor;

    private OnOrderAdapter adapter;
    /**
     * The current load window. Every reload path reads these fields, and the range buttons and the
     * date picker overwrite them before loading.
     */
    private String date1, date2;//时间日期

    /**
     * Rows shown by the adapter, which holds this same list instance, so the list is cleared and
     * refilled rather than replaced.
     */
    private List<ArrivateEntity> dataList = new ArrayList<>();
    /**
     * Unfiltered rows of the last load. Search filters from this list, and an empty query copies
     * it back into dataList.
     */
    private List<ArrivateEntity> searchList = new ArrayList<>();
    private ArrivateEntity itemEntity;//点击的条目数据


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter no view setup happens at all. attachView must come before
        // the first load, and initView must run before initClick because the listeners are set on
        // the adapter that initView creates.
        if (null == presenter) return;
        presenter.attachView(this);
        initView();
        initData();
        initClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, so the presenter is null until the fragment is attached.
        fragmentComponent.inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the fragment becomes visible. The null check covers calls that arrive
        // before onAttach has injected the presenter.
        if (getUserVisibleHint()) {
            if (null == presenter) return;
            presenter.LoadArriveList(date1, date2);
        }
    }

    private void initView() {
        permissions = new Permissions(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOnorderList.setLayoutManager(manager);
        adapter = new OnOrderAdapter(dataList);
        rvOnorderList.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
    }

    private void initData() {
        // The first load uses date1 from DateUtil.getInterValDate(7) and date2 from
        // DateUtil.getCurrentDate(), the same pair the week button sets.
        showLoading();
        date1 = DateUtil.getInterValDate(7);
        date2 = DateUtil.getCurrentDate();
        presenter.LoadArriveList(date1, date2);
        rhDate.setChangeWeekAndMouthContent();
    }

    private void initClick() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the current window; the spinner is stopped later in LoadSuccess,
                // showError or showLoadEmpty.
                presenter.LoadArriveList(date1, date2);
            }
        });
        //处理事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position indexes dataList, which is exactly what the adapter shows, so it stays
                // valid while a search filter is applied.
                switch (view.getId()) {
                    case R.id.iv_phone://拨打电话
                        AppUtils.gotoCallAction(getActivity(), dataList.get(position).getDriTel());
                        break;
                    case R.id.bt_check://查看车辆详情
                        ARouter.getInstance().build("/program/modules/arrivate/vehicledetails/VehicleDetailsActivity")
                                .withBoolean("param_arg0", true)
                                .withString("vid", dataList.get(position).getVID())
                                .navigation();
                        break;
                    case R.id.bt_ok://到货
                        // Without the permission code the button only shows a tip, and no dialog
                        // opens.
                        if (!permissions.hasPermission(5500902L)) {
                            UiUtils.showMsg(getActivity(), getString(R.string.tips_no_permission));
                            break;
                        }
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content(R.string.tips_confirm_arrival)
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // Rows of type 整车直送 skip the midway check and go straight to
                                // submit.
                                if (!dataList.get(position).getVType().equals("整车直送")) {//中途网点校验是否卸载完成
                                    // The route is stored with spaces and an escaped arrow "-&gt;"
                                    // between stops. For example, "A -&gt; B -&gt; C" becomes [A,
                                    // B, C].
                                    String[] cities = dataList.get(position).getVestSite().replaceAll(" ", "").split("-&gt;");//规划路线
                                    // Load status is split on single spaces, and each entry holds
                                    // a city before a "[", so the entry B[已卸货] gives city B.
                                    String[] loadCities = dataList.get(position).getZTLoadStetus().trim().split(" ");//装载状态
                                    // A route of more than two stops has midway stations, so an
                                    // empty load status blocks the arrival with a message.
                                    if (cities.length > 2 && TextUtils.isEmpty(dataList.get(position).getZTLoadStetus())) {
                                        UIUtils.showMsg(getActivity(), "中途网点暂无卸货信息，无法进行到达操作！");
                                        return;
                                    }
                                    // A mutable copy is needed because the Arrays.asList view
                                    // cannot remove. Removing the start and end stations leaves
                                    // the midway ones: [A, B, C] with start A and end C leaves
                                    // [B]. remove drops only the first match.
                                    ArrayList<String> midwayCities = new ArrayList<String>(Arrays.asList(cities));
                                    midwayCities.remove(dataList.get(position).getVBst());//去除两端
                                    midwayCities.remove(dataList.get(position).getVEst());
                                    // Each midway city must appear somewhere in the load status
                                    // text; otherwise a message shows and nothing is submitted.
                                    for (String city : midwayCities) {
                                        if (!dataList.get(position).getZTLoadStetus().contains(city)) {
                                            UIUtils.showMsg(getActivity(), "中途网点暂未卸货");
                                            return;
                                        } else {
                                            for (String s : loadCities) {
                                                String[] cts = s.split(Pattern.quote("["));
                                                // An entry for this city passes only if the unloaded
                                                // marker appears after its first character. For
                                                // B[已卸货], indexOf returns 2 and the check passes,
                                                // while a missing marker gives -1 and stops the
                                                // submit.
                                                if (city.equals(cts[0]) && s.indexOf("已卸货") <= 0) {
                                                    UIUtils.showMsg(getActivity(), cts[0] + "货物未卸载");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                                // The row is remembered so submitSuccess can drop it, even if
                                // dataList is refiltered or reloaded before the submit returns.
                                itemEntity = dataList.get(position);
                                // The VID goes in the jsonData argument together with the vehicle
                                // type; the result comes back through submitSuccess or submitFail.
                                presenter.submitArriveData(dataList.get(position).getVID(),dataList.get(position).getVType());
                            }
                        }).show();
                        break;
                }
            }
        });
        //查询
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters searchList; clearing the box restores every loaded row
                // and its count.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {//为空适配原始数据
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.setNewData(dataList);
                    tvSize.setText("共" + dataList.size() + "条记录");
                }
            }
        });


        //日期选择
        rhDate.setDefault(1);
        rhDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each range button sets date1 and date2 and then loads. The custom button opens
                // the picker instead, and the picker loads when it completes.
                switch (v.getId()) {
                    case R.id.rb_self://自定义
                        onCallDatePicker(date1, date2, 0);
                        break;
                    case R.id.rb_today://今天
                        showLoading();
                        date1 = DateUtil.getCurrentDate();
                        date2 = DateUtil.getCurrentDate();
                        presenter.LoadArriveList(date1, date2);
                        break;
                    case R.id.rb_week://一周
                        showLoading();
                        date1 = DateUtil.getInterValDate(7);
                        date2 = DateUtil.getCurrentDate();
                        presenter.LoadArriveList(date1, date2);
                        break;
                    case R.id.rb_mouth://一个月
                        showLoading();
                        date1 = DateUtil.getInterValDate(30);
                        date2 = DateUtil.getCurrentDate();
                        presenter.LoadArriveList(date1, date2);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 日期控件
     */
    public void onCallDatePicker(String date1, String date2, int Mouth) {
        // The first child of the activity's content view is the anchor the picker is shown
        // against.
        ViewGroup group = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View menueView = group.getChildAt(0);
        DatePicker picker = new DatePicker(getActivity());
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                // These assignments write the fields, not the same-named parameters, so later
                // refreshes keep the picked range.
                OnOrderFragment.this.date1 = date.getStartDate();
                OnOrderFragment.this.date2 = date.getEndDate();
                // substring(5) drops the first five characters of each date, so a value shaped
                // yyyy-MM-dd shows as MM-dd in the custom tab label.
                rhDate.setSelfText(date.getStartDate().substring(5) + "/" + date.getEndDate().substring(5));
                presenter.LoadArriveList(OnOrderFragment.this.date1, OnOrderFragment.this.date2);
            }
        });
        picker.onShow(menueView, date1, date2, Mouth);
    }

    private void SearchKey(final String key) {
        // With nothing loaded, the query is cleared and a no-data tip is shown instead of
        // filtering.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }
        dataList.clear();
        // Without a scheduler the Observable runs synchronously, so dataList is filled before the
        // notifyDataSetChanged call below. Matching is a case-sensitive substring test on driver,
        // vehicle number, start station, end station and VID.
        Observable.fromIterable(searchList).filter(new Predicate<ArrivateEntity>() {
            @Override//只返回 满足条件的的传递项
            public boolean test(ArrivateEntity entity) throws Exception {
                return entity.getDriver().contains(key) || entity.getVechileno().contains(key) ||
                        entity.getVBst().contains(key) || entity.getVEst().contains(key) || entity.getVID().contains(key);
            }
        }).subscribe(new Consumer<ArrivateEntity>() {
            @Override
            public void accept(ArrivateEntity entity) throws Exception {
                dataList.add(entity);
            }
        });
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + dataList.size() + "条记录");
    }

    @Override
    public void LoadSuccess(List<ArrivateEntity> list) {
        // Both lists are reset before the refill so repeated loads never accumulate. searchList
        // copies dataList so that search starts from the full result.
        swipeRefreshLayout.setRefreshing(false);
        dataList.clear();
        searchList.clear();
        tvSize.setText("共" + list.size() + "条记录");
        if (list.size() > 0) {
            dataList.addAll(list);
            searchList.addAll(dataList);
        } else {
            // An empty result goes through showLoadEmpty, which clears the lists again and shows
            // the empty state.
            showLoadEmpty();
        }
        adapter.setNewData(dataList);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getActivity().getResources().getString(R.string.success));
        showContent();
        //判断在系统的参数设置
        if(UserHelpers.getInstance().getSystem().getAPPFTArriveComfrimType()==0){
            presenter.sendMessage(itemEntity.getVID());
        }
        // The remembered row is dropped from both lists, so it disappears from the current filter
        // and from later searches without a reload.
        dataList.remove(itemEntity);
        searchList.remove(itemEntity);
        tvSize.setText("共" + dataList.size() + "条记录");
        adapter.notifyDataSetChanged();
    }


    //清空所有视图
    @Override
    public void showLoadEmpty() {
        // LoadSuccess also calls this for empty results. It clears both lists so that a search
        // cannot bring back stale rows.
        tvSize.setText("共0条记录");
        super.showLoadEmpty();
        swipeRefreshLayout.setRefreshing(false);
        dataList.clear();
        searchList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String message) {
        super.submitFail(message);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Stops the pull-to-refresh spinner so a failed load does not leave it running.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_arrivate;
    }
}
