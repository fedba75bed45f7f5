/*
 * Shows the list of parcels waiting to be collected, fetched page by page from the injected
 * presenter and filtered by a date range, a keyword, a fixed type value and a selectable category
 * index. Start-up runs through onFragmentViewCreated, which attaches the view to the presenter,
 * wires the adapter and refresh listeners, then sets default filters and requests page one. Every
 * request goes through refreshData or onLoadMoreData, which share pageIndex with loadSuccess so
 * that page one replaces the list and later pages append. The filter handlers onDate, onTypeClick
 * and onCallDatePicker only change the shared filter fields and then call refreshData.
 */
package com.renvanix.warehous.modules.program.modules.application.collecting;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.CollectingAdapter;
import com.renvanix.warehous.modules.program.entity.ColletingEntity;
import com.renvanix.warehous.modules.program.util.GeocoderUtil;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 类描述：待揽件
 */
public class WaitCollectingFragment extends BaseFragment<CollectingPresenter>  implements CollectingContract.View {

    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;

    String keyword = "";

    RadioDateHorizontal vDate;//日期查询控件

    String type ;//判断是否接单 0已接未揽 , 1未接未揽
    LinearLayout rlFilter;//筛选布局
    TextView  tvDateType;//状态类型 全部 自营 加盟 精准 专线
    List<String> typeData;

    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Sent to the presenter as a string and overwritten by the position picked in the type popup,
     * so it works as a zero-based index into typeData.
     */
    private int typeIndex=1;//默认 自营

    List<String>  timeData;//时间集合
    LinearLayout linear;
    String startDate;//开始时间
    String endDate;//结束时间
    private String dateType;

    CollectingAdapter adapter;
    /**
     * Page last requested; refreshData resets it to 1, onLoadMoreData increments it before each
     * further request, and loadSuccess reads it to choose between replacing and appending.
     */
    int pageIndex = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before the view is created, because onFragmentViewCreated reads
        // presenter.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the fragment stays blank, because no adapter, listeners or
        // data load are set up.
        if (presenter==null)return;
        presenter.attachView(this);
        // init must run before initData, because the first request's result lands in loadSuccess,
        // which uses the adapter and refresh layout set up there.
        init();
        initListener();
        initData();
    }

    private void init() {
        adapter = new CollectingAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
        vDate.setChangeWeekAndMouthContent();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.bt_collecting://揽件
                        // If the permission prompt returns false the tap is ignored; otherwise the
                        // tapped row's item is passed to the bill screen.
                        if (!new PermissionsUtils()
                                .popUpReminder(getActivity(), false, true, true, false, false, false)) {
                            return;
                        }
                        ARouter.getInstance().build("/program/modules/application/bill/BillActivity")
                                .withString("param_arg0", "bill")
                                .withObject("param_arg2", WaitCollectingFragment.this.adapter.getItem(position))
                                .navigation(getActivity());
                        break;
                    case R.id.bt_address://地址导航
                        // requireNonNull throws if the adapter has no item at this position,
                        // instead of passing on a missing address.
                        String destAdd = Objects.requireNonNull(WaitCollectingFragment.this.adapter.getItem(position)).getShipAddress();
                        startNavigation(destAdd);
                        break;
                    default:
                        break;
                }
            }
        });

        smartRefresh.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getActivity())).setColorSchemeResources(R.color.orange_dark));
        smartRefresh.setEnableLoadMore(true);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_collecting;
    }

    private void initListener() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                onLoadMoreData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData(false);
            }
        });

    }

    private void initData() {
        // Copied into an ArrayList because onCallDatePicker later removes and appends entries,
        // which the fixed-size list from Arrays.asList would reject.
        timeData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bill_filter_time)));
        startDate = DateUtil.getCurrentDate();//默认开始时间
        endDate = DateUtil.getCurrentDate();//默认结束时间
        vDate.setDefault(0);//默认选择 今天
        type="1";//获取类型 0 已接未揽 1待揽件

        typeData= new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.problem_pick_type)));

        // Passing true shows the loading indicator for the first load; pull-to-refresh passes
        // false instead.
        refreshData(true);
    }

    @Override
    public void loadSuccess(ColletingEntity data) {
        // Example: after a refresh and two load-mores pageIndex is 3, so that page's items are
        // appended; an empty first page clears the list and shows a message.
        if (pageIndex==1){
            adapter.setNewData(data.getLst());
            if (data.getLst().isEmpty()) submitFail("无数据");
        }else {
            adapter.addData(data.getLst());
        }
        // Both are finished because this one callback serves both pull-to-refresh and load-more.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void loadSearchSuccess(ColletingEntity entity) {

    }

    @Override
    public void loadFail(String message) {
    }

    @Override
    public void submitFail(String message) {
        super.submitFail(message);
        UIUtils.showMsg(getActivity(),message);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        UIUtils.showMsg(getActivity(),errorMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 刷新数据
     */
    private void refreshData(boolean isshow) {
        if (isshow){
            showLoading();
        }
        pageIndex=1;
        // Every filter is sent as a string, so typeIndex 1 becomes "1".
        presenter.loadListData(startDate,endDate,pageIndex+"",keyword,type,typeIndex+"");
    }
    /**
     * 加载数据
     */
    private void onLoadMoreData() {
        pageIndex++;
        // Sends the same filters as the last refresh, so only the page number changes from page to
        // page.
        presenter.loadListData(startDate,endDate,pageIndex+"",keyword,type,typeIndex+"");
    }

    /**
     * 根据地址打开导航线路
     *
     * @param end 目的地地址
     */
    private void startNavigation(String end) {
        // An empty address stops here with a toast, before any permission prompt.
        if (end.isEmpty()){
            ToastUtils.showShortToast(getActivity(),"收货人地址不能为空！");
            return;
        }
        // This check passes a different set of flags from the collect button's and aborts
        // navigation when it returns false.
        if (!new PermissionsUtils()
                .popUpReminder(getActivity(), false, true, true, true, false, false)) {
            return;
        }
        GeocoderUtil geocoderUtil = new GeocoderUtil();
        geocoderUtil.setNavigation(getActivity(),end);
    }

    //-----------------------------------------------日期筛选-------------------------------------------//

    /**
     * 日期筛选
     *
     * @param view
     */
    void onDate(View view) {

        // The three preset ranges reset both dates and reload; the custom option only opens the
        // picker, and the reload waits until a range is chosen.
        switch (view.getId()) {
            case R.id.rb_today:
                startDate = DateUtil.getCurrentDate();//默认开始时间
                endDate = DateUtil.getCurrentDate();//默认结束时间
                showLoading();
                refreshData(true);
                break;

            case R.id.rb_week:
                // Start is taken 7 days back through DateUtil.getInterValDate, while end stays
                // today; the month case does the same with 30.
                startDate = DateUtil.getInterValDate(7);//默认开始时间
                endDate = DateUtil.getCurrentDate();//默认结束时间

                showLoading();
                refreshData(true);
                break;
            case R.id.rb_mouth:
                startDate = DateUtil.getInterValDate(30);//默认开始时间
                endDate = DateUtil.getCurrentDate();//默认结束时间
                showLoading();
                refreshData(true);
                break;
            case R.id.rb_self:
                onCallDatePicker(startDate,endDate);
                break;
            default:
                break;
        }
    }


    /**
     * 类型选择
     */
    void onTypeClick(){

        // The refresh layout's height is passed as the popup's vertical offset, and the popup is
        // rebuilt on every tap with typeIndex marking the current choice.
        int top = smartRefresh.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(context, rlFilter, typeData, typeIndex, top, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked position becomes the index sent on the next request, and its label
                // replaces the header text.
                typeIndex = position;
                dateType = typeData.get(position);
                tvDateType.setText(dateType);
                refreshData(true);
                spinnerPopuwindow.dismiss();
            }
        });
    }

    /**
     * 日期筛选控件
     *
     * @param startDate
     * @param endDate
     */
    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is anchored to the first child of the activity's root content view, not to
        // this fragment's view.
        View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                // Only one custom range entry is kept: anything at index 3 is removed before the
                // new one is appended, so with three preset entries the list stays at four items
                // after every pick.
                if (timeData.size() > 3) {
                    timeData.remove(3);
                }
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                // substring(5) drops the first five characters of each date, so a yyyy-MM-dd value
                // is shown as MM-dd/MM-dd.
                vDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                // The fields are written through the outer reference because this method's
                // parameters shadow them, and refreshData reads the fields.
                WaitCollectingFragment.this.startDate = dateEntity.getStartDate();
                WaitCollectingFragment.this.endDate = dateEntity.getEndDate();
                refreshData(true);
            }
        });

        // The current range preselects the picker's dates.
        datePicker.onShow(view, startDate, endDate,0);
    }
}
