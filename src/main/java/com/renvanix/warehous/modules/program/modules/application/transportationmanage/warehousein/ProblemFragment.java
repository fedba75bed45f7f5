/*
 * Lists problem items for a date range, keyword and type, and lets the user open or delete them.
 * startDate, endDate, mKeyword and type are shared state. The date buttons, custom date picker,
 * type spinner, search bar, scanner and pull-to-refresh each update some of them and call
 * refreshData, which passes them to presenter.loadData. loadSuccess and loadFail then replace
 * dataList and searchList, which back the adapter. A row tap opens ProblemDetails with its STID,
 * and a confirmed delete calls deleteDDGJOrder, after which submitSuccess removes the row.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.renvanix.warehous.modules.program.adapter.ProblemAdapter;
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

public class ProblemFragment extends BaseFragment<WarehouseInPresenter> implements WarehouseInContract.View {
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.v_date)
    RadioDateHorizontal vDate;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_two_text)
    TextView tvOneText;
    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * dataList backs the adapter. searchList keeps the last server result, which clearing the
     * search box shows until the full list reloads.
     */
    List<ReservationEntity> dataList =new ArrayList<>();
    List<ReservationEntity> searchList =new ArrayList<>();
    ProblemAdapter adapter;
    /**
     * The keyword sent with each load; it is reset to empty when the search box is cleared.
     */
    String mKeyword="";
    /**
     * The position last picked in the type spinner, handed back to it as the selection. It starts
     * at 1 to match the initial type "1".
     */
    private int index =1;
    /**
     * The popup height, computed in onLinSelect from the current layout sizes.
     */
    private int mHeight = 0;
    private SpinnerPopuwindow spinnerPopuwindow;

    /**
     * The row index saved when a delete is confirmed; submitSuccess uses it to remove that row.
     */
    int currentPosition;

    String startDate;
    String endDate;
    /**
     * The type filter sent to loadData: the spinner position as a string, so position 2 gives "2".
     */
    String type;
    /**
     * Site names chosen in the side popup, joined with commas. It starts as the user's log site.
     */
    String site;
    /**
     * Date filter labels from resources with a custom range label appended; that label contains an
     * HTML font tag around the separator.
     */
    List<String> timeData;
    List<String> typeData;

    /**
     * Injection happens on attach, so presenter is set before onFragmentViewCreated checks it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter none of the setup below runs, so the list, the listeners and the
        // first load are all skipped.
        if (presenter == null) return;
        presenter.attachView(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init must run before initListener, which attaches a child-click listener to the adapter
        // that init creates. initData runs last because it starts the first load.
        init();
        initListener();
        initData();
    }
    private void init() {
        // The adapter keeps dataList itself, so later code changes that list in place and calls
        // notifyDataSetChanged instead of giving the adapter a new list.
        adapter = new ProblemAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeResources(R.color.orange_dark));
        // Only pull-to-refresh is enabled; each load brings all results at once.
        smartRefresh.setEnableLoadMore(false);
    }

    private void initListener() {
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty box reloads from the server with the trimmed keyword. An empty box
                // shows the cached list, clears mKeyword and reloads the full list.
                if (!editable.toString().isEmpty()) {
                    // Emptiness is checked before trimming, so a box holding only spaces takes
                    // this branch and reloads with an empty keyword.
                    mKeyword = editable.toString().trim();
                    refreshData(false);
                } else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.notifyDataSetChanged();
                    mKeyword = "";
                    refreshData(false);
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh passes false; loadSuccess and loadFail stop the header's own
                // indicator through finishRefresh.
                refreshData(false);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll:
                        // The STID is turned into a string because ProblemDetails reads param_arg0
                        // as a string extra.
                        ARouter.getInstance().build("/program/modules/transportationmanage/warehousein/add/ProblemDetails")
                                .withSerializable("param_arg0", ""+ProblemFragment.this.adapter.getData().get(position).getSTID())
                                .navigation();
                        break;
                    case R.id.tv_delete:
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content("您确定删除当前问题件吗？")
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The position is stored only when the user confirms;
                                        // submitSuccess relies on it to know which row to drop.
                                        currentPosition = position;
                                        presenter.deleteDDGJOrder(dataList.get(position).getSTID());
                                    }
                                }).show();
                        break;
                }

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_warehouse_in;
    }

    private void initData() {
        // Copied into an ArrayList because Arrays.asList is fixed-size and the custom range label
        // is appended next.
        timeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bill_filter_time)));
        // The initial range starts at DateUtil.getTimeForThirty() and ends today.
        startDate = DateUtil.getTimeForThirty();
        endDate = DateUtil.getCurrentDate();
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // substring(5) drops the first five characters of each date to shorten the label.
        vDate.setSelfText(startDate.substring(5) + "/" + endDate.substring(5));
        vDate.setDefault(3);
        site = UserHelpers.getInstance().getUser().getLogSite();
        // The initial type "1" matches index 1, the spinner's initial selection.
        type = "1";
        tvOneText.setText("未认领");
        typeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.problem_post_type)));
        refreshData(true);
    }

    @OnClick({R.id.rb_today, R.id.rb_week, R.id.rb_mouth, R.id.rb_self})
    void onDate(View view) {
        // Each preset sets both ends of the range and reloads with the loading indicator. The
        // custom button reloads only once the picker reports a range.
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
        }
    }

    @OnClick({R.id.tv_site})
    void showSidePopuwindow(final TextView textView) {
        // The popup starts with a single entry: the all-sites label when site is empty, otherwise
        // the current site string.
        String[] site = this.site.equals("") ? new String[]{"全部网点"} : new String[]{this.site};
        int[] slectDefaultId = new int[1];
        slectDefaultId[0] = 0;
        int height = smartRefresh.getHeight();
        final SidePopuwindow sidePopuwindow = new SidePopuwindow(getActivity(), rlFilter, height, 0, Arrays.asList(site),  slectDefaultId[0]);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SideEntity> listData = sidePopuwindow.getListData();
                // At least one site must be picked. With none, a message is shown and the popup
                // stays open.
                if (listData.size() > 0) {
                    List<String> strings = new ArrayList<>();
                    for (SideEntity entity : listData) {
                        strings.add(entity.getSpName());
                    }
                    // For example, picking sites A and B sets site to their names joined by
                    // StringUtils.ListToString with a comma separator.
                    ProblemFragment.this.site = StringUtils.ListToString(strings, ",");
                    // Picking every entry shows the all-sites label instead of the joined names.
                    if (listData.size() == sidePopuwindow.getDataSize()) {
                        textView.setText("全部网点");
                    } else {
                        textView.setText(ProblemFragment.this.site);
                    }
                    sidePopuwindow.dismiss();
                    refreshData(true);
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    @OnClick({R.id.iv_scan})
    void onScan() {
        // Returns when PermissionsUtils reports that the needed permissions are not granted.
        boolean permission = new PermissionsUtils().popUpReminder(getActivity(), true, true, true, false, false, false);
        if (!permission) return;
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // onActivityResult matches request code 11 to read the scan result.
        startActivityForResult(intent, 11);
    }

    @OnClick({R.id.ll_item})
    void onLinSelect() {
//        选择的类型
        mHeight = linear.getHeight() - searchLl.getHeight() -rlFilter.getHeight();
        // mHeight, computed just above, is the container height minus the search row and the
        // filter bar; for example 1000 - 120 - 80 = 800 pixels. Picking a position stores it as
        // index and type, shows its label and reloads.
        spinnerPopuwindow = new SpinnerPopuwindow(getContext(), rlFilter, typeData,index, mHeight, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                index =position;
                type =position+"";
                tvOneText.setText(typeData.get(position));
                refreshData(true);
                spinnerPopuwindow.dismiss();
            }
        });
    }

    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is anchored to the first child of the activity's content view.
        ViewGroup viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View view = viewGroup.getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {

            @Override
            public void onCompleted(DateEntity entity) {
                // Index 3 is removed before the new range label is appended, so the list size
                // stays the same.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                vDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The fields are updated only here; the startDate and endDate parameters only seed
                // the picker's initial range.
                ProblemFragment.this.startDate = entity.getStartDate();
                ProblemFragment.this.endDate = entity.getEndDate();
                refreshData(true);
            }
        });

        datePicker.onShow(view, startDate, endDate, 0);
    }

    private void searchKey(final String key) {
        dataList.clear();
        // Rebuilds dataList from searchList, keeping entries whose HFContent, EndRegion,
        // OCustContract or FTID contains key. With no scheduler, fromIterable runs the filter and
        // the adds synchronously, so the notify below sees the finished list.
        Observable.fromIterable(searchList).filter(new Predicate<ReservationEntity>() {
            @Override
            public boolean test(ReservationEntity entity) throws Exception {
                return entity.getHFContent().contains(key) || entity.getEndRegion().contains(key) || entity.getOCustContract().contains(key)
                        || entity.getFTID().contains(key);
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
        // true shows the loading indicator first; typing and pull-to-refresh pass false.
        if(showLoading)
        showLoading();
        presenter.loadData(startDate, endDate, mKeyword,type);
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void notifyDataRefresh(EventBusEntity entity) {
        // Only the reservation refresh action reloads; other event types are ignored.
        if (entity.getEntityType()== EventBusAction.ACTION_RESERVATION_REFRESH){
            refreshData(true);
        }
    }
    @Override
    public void loadVipSuccess(List<VipEntity> list) {

    }
    @Override
    public void loadSuccess(List<ReservationEntity> list) {
        // Called on every result, so a pending pull-to-refresh stops.
        smartRefresh.finishRefresh();
        dataList.clear();
        searchList.clear();
        // Both lists are replaced: dataList for display, and searchList as the copy that a cleared
        // search box falls back to. An empty result leaves both lists empty and shows the empty
        // state.
        if (list.size() > 0) {
            dataList.addAll(list);
            searchList.addAll(dataList);
        } else {
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        smartRefresh.finishRefresh();
        UIUtils.showMsg(getActivity(), msg);
        // A failed load empties the list rather than keeping the previous rows.
        dataList.clear();
        searchList.clear();
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11, the scanner, is handled in this branch. A result with no data or no
        // extras leaves the search text unchanged.
        if (requestCode == 11) {
            //扫描结果
            if (data == null) return;
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                // The raw scan_result string goes through AppUtils.onScanResultProcess before it
                // is put in the search bar.
                String scanResult = AppUtils.onScanResultProcess(bundle.getString("scan_result"));
                searchBar.setSearchText(scanResult);
            }
        } else if (requestCode == 101 && resultCode == 200){
            refreshData(true);
        }
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), "删除成功！");
        // Removes the row recorded when the delete was confirmed, from both dataList and searchList.
        searchList.remove(dataList.remove(currentPosition));
        adapter.notifyDataSetChanged();

    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }
}
