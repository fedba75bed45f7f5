/*
 * Shows a pull-to-refresh list of reservation entries for warehouse intake, filtered by date
 * range, site and type, with a local text search on top. The filter values live in startDate,
 * endDate, site and type. The filter controls, the pull gesture, an EventBus refresh event and a
 * confirmed result from the confirm screen all end in refreshData, which calls
 * presenter.loadListData. Results come back through loadSuccess or loadFail. searchList holds the
 * full last result and dataList holds what the adapter shows: typing filters searchList into
 * dataList, and an empty search box copies it back. Deleting a row calls presenter.deleteOrder,
 * and submitSuccess removes the row that was remembered when the deletion was confirmed.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.scan.activity.CaptureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.TransportWarehouseInAdapter;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarehouseInFragment extends BaseFragment<WarehouseInPresenter> implements WarehouseInContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Rows the adapter shows; the adapter is built over this same list, so it is only changed in
     * place.
     */
    List<ReservationEntity> dataList = new ArrayList<>();
    /**
     * Full copy of the last loaded result; searchKey filters from it, and an emptied search box
     * restores it.
     */
    List<ReservationEntity> searchList = new ArrayList<>();
    TransportWarehouseInAdapter adapter;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.v_date)
    RadioDateHorizontal vDate;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.tv_one_text)
    TextView tvOneText;
    /**
     * Time filter labels from R.array.bill_filter_time plus one custom-range label; onCompleted
     * replaces the entry at index 3 with the newly picked range.
     */
    List<String> timeData;
    /**
     * Current filter values, sent unchanged with every load; type holds a position in typeData as
     * a string.
     */
    String startDate, endDate, site, type;
    List<String> typeData;
    /**
     * Row index saved when a delete is confirmed and read back by submitSuccess.
     */
    int currentPosition;
    /**
     * Selected position in typeData; it starts at 1 to match type "1" and is passed to each new
     * SpinnerPopuwindow.
     */
    private int index = 1;
    private SpinnerPopuwindow spinnerPopuwindow;
    private int mHeight = 0;

    @Override
    public int getLayout() {
        return R.layout.fragment_warehouse_in;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected here, before onFragmentViewCreated checks for it.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter nothing is set up: no listeners, no EventBus registration and no
        // load.
        if (null == presenter) {
            return;
        }
        presenter.attachView(this);
        // The isRegistered check stops a recreated view from registering the same fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: init creates the adapter that initListener attaches to, and initData
        // starts the first load only after the listeners are in place.
        init();
        initListener();
        initData();
    }

    private void init() {
        adapter = new TransportWarehouseInAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeResources(R.color.orange_dark));
        // Only pull-down refresh is used; loadListData takes no paging values.
        smartRefresh.setEnableLoadMore(false);
    }

    private void initListener() {
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters searchList into dataList; clearing the text restores the
                // full last result without a new request.
                if (!s.toString().isEmpty()) {
                    searchKey(s.toString());
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passing false skips showLoading, since the pull gesture shows its own refresh
                // header.
                refreshData(false);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {

                    case R.id.bt_sure:
                        // Opens the confirm screen with the tapped row and request code 101;
                        // onActivityResult reloads when it returns with result code 200.
                        ARouter.getInstance().build("/program/modules/transportationmanage/warehousein/confirm/WarehouseInConfirmActivity")
                                .withObject("param_arg0", dataList.get(position))
                                .navigation(getActivity(), 101);
                        break;
                    case R.id.tv_delete:
                        new MaterialDialog.Builder(getActivity()).title(R.string.ship_title)
                                .content("您确定删除预约单？")
                                .positiveText(R.string.ok).positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The position is stored only once the user confirms, and
                                        // submitSuccess later removes that row from both lists.
                                        currentPosition = position;
                                        presenter.deleteOrder(dataList.get(position).getOrderId());
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
    }

    private void initData() {
        // A mutable copy is needed because a custom-range label is appended here and replaced
        // later.
        timeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bill_filter_time)));
        startDate = DateUtil.getTimeForThirty();
        endDate = DateUtil.getCurrentDate();
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // substring(5) drops the first five characters of each date, so the custom button shows
        // the shortened start and end joined by a slash.
        vDate.setSelfText(startDate.substring(5) + "/" + endDate.substring(5));
        vDate.setDefault(3);
        // Site starts as the logged-in user's site; if it is an empty string, the site popup
        // offers only the all-sites label.
        site = UserHelpers.getInstance().getUser().getLogSite();
        // type "1" and index 1 start in step, and onLinSelect keeps them equal.
        type = "1";
        tvOneText.setText("待入库");
        typeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.warehouse_post_type)));
        refreshData(true);
    }

    @OnClick({R.id.rb_today, R.id.rb_week, R.id.rb_mouth, R.id.rb_self})
    void onDate(View view) {
        // The three preset buttons set the range and reload at once, while rb_self only opens the
        // picker and the load waits for onCompleted.
        switch (view.getId()) {
            case R.id.rb_today:
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                showLoading();
                refreshData(true);
                break;
            case R.id.rb_week:
                startDate = DateUtil.getMondayOfThisWeek();
                endDate = DateUtil.currentDatetime(DateUtil.sunday());
                showLoading();
                refreshData(true);
                break;
            case R.id.rb_mouth:
                startDate = DateUtil.getLastAndNextMonthDay(0);
                endDate = DateUtil.getLastAndNextMonthDay(1);
                showLoading();
                refreshData(true);
                break;
            case R.id.rb_self:
                onCallDatePicker(startDate, endDate);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_site)
    void showSidePopuwindow(final TextView tv) {
        String sites[];
        // Only the current site, or the all-sites label when site is empty, is offered in the
        // popup.
        if (site.equals("")) {
            sites = new String[]{"全部网点"};
        } else {
            sites = new String[]{site};
        }
        //获取列表区域高度
        int top = smartRefresh.getHeight();
        final SidePopuwindow sidePopuwindow = new SidePopuwindow(getActivity(), rlFilter, top, 0, Arrays.asList(sites), 0);
        //设置回调事件
        sidePopuwindow.OnPushData(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<SideEntity> listData = sidePopuwindow.getListData();
                // Nothing is applied when no site is ticked; the popup stays open and shows a
                // prompt.
                if (listData.size() > 0) {
                    List<String> siteData = new ArrayList<>();
                    for (SideEntity entity : listData) {
                        siteData.add(entity.getSpName());
                    }
                    // The chosen names are joined by StringUtils.ListToString with a comma
                    // separator, and that string becomes the site for the next load.
                    site = StringUtils.ListToString(siteData, ",");
                    // When every offered site is chosen the label reads 全部网点 instead of the joined
                    // names, while site still holds the full list.
                    if (listData.size() == sidePopuwindow.getDataSize()) {
                        tv.setText("全部网点");
                    } else {
                        tv.setText(site);
                    }
                    sidePopuwindow.dismiss();
                    refreshData(true);
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is anchored to the first child of the activity's content view.
        View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker mDatePicker = new DatePicker(context);
        mDatePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // The custom-range label at index 3 is swapped for the picked range.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                vDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The fields are set through WarehouseInFragment.this because the method's
                // parameters shadow them.
                WarehouseInFragment.this.startDate = entity.getStartDate();
                WarehouseInFragment.this.endDate = entity.getEndDate();
                refreshData(true);
            }
        });
        mDatePicker.onShow(view, startDate, endDate, 0);
    }

    private void searchKey(final String key) {
        dataList.clear();
        // No scheduler is given, so the filter runs synchronously and dataList is complete before
        // notifyDataSetChanged.
        Observable.fromIterable(searchList).filter(new Predicate<ReservationEntity>() {
            @Override
            public boolean test(ReservationEntity listEntity) throws Exception {
                // A row matches when any of these four text fields contains the key, comparing
                // case exactly.
                return listEntity.getEst().contains(key) || listEntity.getShipper().contains(key) ||
                        listEntity.getOCustContract().contains(key) || listEntity.getShipPhone().contains(key);
            }
        }).subscribe(new Consumer<ReservationEntity>() {
            @Override
            public void accept(ReservationEntity entity) throws Exception {
                dataList.add(entity);
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void refreshData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        // Every load uses the current four filter values; none of them is reset here.
        presenter.loadListData(startDate, endDate, site, type);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void notifyDataRefresh(EventBusEntity busEntity) {
        // Only the reservation-refresh action triggers a reload; ThreadMode.POSTING runs it on the
        // thread that posted the event.
        if (busEntity.getEntityType() == EventBusAction.ACTION_RESERVATION_REFRESH) {
            refreshData(true);
        }
    }

    @OnClick(R.id.iv_scan)
    void onScan() {
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // The scanner starts, with request code 11, only when popUpReminder returns true.
        if (permissionsUtils.popUpReminder(getActivity(), true, true, true, false, false, false)) {
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 11);
        }
    }

    @OnClick(R.id.lin_select_1)
    void onLinSelect() {
        // The popup height is the space left in linear below the search row and the filter bar.
        mHeight = linear.getHeight() - searchLl.getHeight() - rlFilter.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(getContext(), rlFilter, typeData,
                index, mHeight, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // index and type stay equal, so picking position 2 sends type "2" on the reload.
                index = position;
                type = position + "";
                tvOneText.setText(typeData.get(position));
                refreshData(true);
                spinnerPopuwindow.dismiss();
            }
        });
    }

    @Override
    public void loadSuccess(List<ReservationEntity> data) {
        smartRefresh.finishRefresh();
        // Both lists are rebuilt from the new result, so search and delete work on the same rows.
        dataList.clear();
        searchList.clear();
        if (data.size() > 0) {
            dataList.addAll(data);
            searchList.addAll(dataList);
        } else {
            showLoadEmpty();
        }
        // A search text that is still in the bar is applied again, narrowing dataList to the
        // matching fresh rows.
        if (!TextUtils.isEmpty(searchBar.getSearchText())) {
            searchKey(searchBar.getSearchText());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String error) {
        smartRefresh.finishRefresh();
        UIUtils.showMsg(getActivity(), error);
        // A failed load clears the list instead of leaving stale rows visible.
        dataList.clear();
        searchList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadVipSuccess(List<VipEntity> data) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {  // 扫描二维码/条形码返回
            if (data == null) return;
            Bundle extras = data.getExtras();
            if (extras != null) {
                // The processed scan text is put into the search bar; it is not sent to the
                // presenter.
                String resultStr = AppUtils.onScanResultProcess(extras.getString("scan_result"));//扫描结果
                searchBar.setSearchText(resultStr);
            }
        } else if (requestCode == 101 && resultCode == 200) {
            refreshData(true);
        }
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), "删除成功！");
        // Removes the index saved when the dialog was confirmed, from dataList and searchList.
        searchList.remove(dataList.remove(currentPosition));
        // The row removed from dataList is found in searchList by equality, and the adapter is
        // refreshed after both removals.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String error) {
        super.submitFail(error);
        UIUtils.showMsg(getActivity(), error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the registration made in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }


}
