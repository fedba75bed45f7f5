/*
 * Shows orders from a chosen date range, filtered by a search keyword, in a dialog at the bottom
 * of the screen, and hands the order the user picks to a DataResultListener before closing. init
 * restores a stored keyword and the last date-range choice, then loadData requests the first page.
 * Every query goes through refreshOrLoadData, which reads startDate, endDate, pageNum and the
 * search text and passes them to OrderPresenter. The presenter answers with refreshSuccess for
 * type 1, which replaces the rows, loadSuccess for other types, which appends them, or loadFaild.
 * MatchOrderId first looks for a scanned code among the loaded rows and queries the server only
 * when none match; refreshSuccess then auto-picks the first row returned.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.selnorel.smart.sdk.util.Debug;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseDialogFragment;
import com.renvanix.warehous.modules.program.adapter.OrderAdapter;
import com.renvanix.warehous.modules.program.entity.OrderEntity;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchCustomerBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 描述：日期内订单弹窗
 */
public class OrderPopWindow extends BaseDialogFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.v_search)
    SearchCustomerBar vSearch;

    /**
     * Shared with the adapter and changed in place, each time followed by notifyDataSetChanged, so
     * the adapter keeps seeing this same list object.
     */
    private List<OrderEntity> listData = new ArrayList<>();
    private OrderAdapter adapter;
    private String startDate;
    private String endDate;
    /**
     * Zero-based page index sent as pageindex; every new query resets it to 0 and each pull-up
     * load adds 1.
     */
    private int pageNum;

    @BindDrawable(R.mipmap.btn_business_scan)
    Drawable drawableScan;
    /**
     * Stays false until loadData has sent its first request, so afterTextChanged returns early for
     * text changes before then.
     */
    boolean isInitSearch;

    private Window window;
    StoreAuxiliary storeAuxiliary;
    String keyword;
    /**
     * Set by MatchOrderId before a server lookup so that refreshSuccess auto-selects the first
     * row; refreshSuccess and a type-1 loadFaild clear it again.
     */
    private boolean isScanResult;

    /**
     * Assigned only through show(FragmentManager, String, DataResultListener); the row-tap and
     * scan paths call it.
     */
    DataResultListener listener;

    public OrderPopWindow() {
    }

    public interface DataResultListener {
        void result(Object data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Transparent background plus bottom gravity makes the dialog sit at the bottom of the
        // screen without the default frame.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Full screen width and 70% of screen height; a 1920 px tall screen gives (int)(1920 *
        // 0.7) = 1344 px.
        window.setLayout(DisplayUtil.getScreenWidth(context), (int) (DisplayUtil.getScreenHeight(context) * 0.7));
    }

    void init() {
        widgetComponent.inject(this);
        // Injection must supply the presenter; if it is still null, the method returns with no
        // listeners and no request.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        // initView has to run first because initListener registers on the adapter that initView
        // creates.
        initView();
        initListener();
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        // The stored keyword is restored only when KEY_ORDERKEYSTORE is true or unset.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_ORDERKEYSTORE, true)) {
            keyword = storeAuxiliary.getString(StoreConstants.KEY_ORDERKEY);
        }

        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        // When KEY_TIME_CHANGE is set, the stored tab index is restored: 0 is today, 1 is Monday
        // to Sunday of this week, and 2 uses getLastAndNextMonthDay(0) and (1); values outside 0
        // to 2 set neither the tab nor the range.
        boolean isChangeTime = storeAuxiliary.getBoolean(StoreConstants.KEY_TIME_CHANGE, false);
        if (isChangeTime) {
            int selfTimeType = storeAuxiliary.getInt(StoreConstants.KEY_SIGN_SELF_TIME_TYPE, 0);
            switch (selfTimeType) {
                case 0:
                    tvDate.setDefault(0);
                    startDate = DateUtil.getCurrentDate();
                    endDate = DateUtil.getCurrentDate();
                    break;
                case 1:
                    tvDate.setDefault(1);
                    //设置默认时间
                    startDate = DateUtil.getMondayOfThisWeek();
                    endDate = DateUtil.currentDatetime(DateUtil.sunday());
                    break;
                case 2:
                    tvDate.setDefault(2);
                    startDate = DateUtil.getLastAndNextMonthDay(0);
                    endDate = DateUtil.getLastAndNextMonthDay(1);
                    break;
            }
        } else {
            tvDate.setDefault(0);
            startDate = DateUtil.getCurrentDate();
            endDate = DateUtil.getCurrentDate();
        }

        // The restored keyword is put in the search bar before loadData, because refreshOrLoadData
        // reads the keyword from the bar.
        if (!TextUtils.isEmpty(keyword)) {
            vSearch.setSearchText(keyword);
        }
        vSearch.setScanVisible(View.VISIBLE);
        //请求数据
        loadData();
    }

    /**
     * Pull-down refresh restarts at page 0 with type 1 (replace); pull-up load moves to the next
     * page with type 2 (append).
     */
    private void initView() {
        adapter = new OrderAdapter(listData);
        adapter.openLoadAnimation();
        //列表
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        //刷新
        smartRefresh.setRefreshHeader(new MaterialHeader(context).setColorSchemeColors(context.getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(context));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 0;
                refreshOrLoadData(1);
            }
        });
    }

    private void initListener() {
        // Each preset tab resets to page 0, requests a replacing load and saves its index as
        // KEY_SIGN_SELF_TIME_TYPE for init to restore; the custom tab only opens the date picker
        // and saves nothing.
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb_today:{
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        pageNum = 0;
                        showLoading();
                        refreshOrLoadData(1);
                        storeAuxiliary.saveInt(StoreConstants.KEY_SIGN_SELF_TIME_TYPE, 0);
                    }
                        break;
                    case R.id.rb_week: {
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        pageNum = 0;
                        showLoading();
                        refreshOrLoadData(1);
                        storeAuxiliary.saveInt(StoreConstants.KEY_SIGN_SELF_TIME_TYPE, 1);
                    }
                        break;
                    case R.id.rb_mouth: {
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        pageNum = 0;
                        showLoading();
                        refreshOrLoadData(1);
                        storeAuxiliary.saveInt(StoreConstants.KEY_SIGN_SELF_TIME_TYPE, 2);
                    }
                    break;
                    case R.id.rb_self:
                        onCallDatePicker(startDate, endDate);
                        break;
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The trimmed keyword is saved before the tapped row is returned, so the next
                // opening restores it; blank text leaves the stored keyword unchanged.
                if (storeAuxiliary.getBoolean(StoreConstants.KEY_ORDERKEYSTORE, true) && !vSearch.getSearchText().trim().isEmpty()) {
                    storeAuxiliary.saveString(StoreConstants.KEY_ORDERKEY, vSearch.getSearchText().trim());//保留查询关键字
                }
                OrderEntity data = listData.get(position);
                listener.result(data);
                dismiss();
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
                // Once loading has started, each text change empties the list at once and requests
                // page 0 with the new text.
                if (!isInitSearch) {
                    return;
                }
                pageNum = 0;
                listData.clear();
                adapter.notifyDataSetChanged();
                refreshOrLoadData(1);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.view_order;
    }

    @OnClick(R.id.tv_search)
    public void onSearchClick() {
        pageNum = 0;
        // Stores the keyword under the same conditions as a row tap, then requests page 0 again as
        // a replacing load.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_ORDERKEYSTORE, true) && !vSearch.getSearchText().trim().isEmpty()) {
            storeAuxiliary.saveString(StoreConstants.KEY_ORDERKEY, vSearch.getSearchText().trim());//保留查询关键字
        }
        showLoading();
        refreshOrLoadData(1);
    }

    public void loadData() {
        Debug.d("======>loadData");
        showLoading();
        pageNum = 0;
        refreshOrLoadData(1);
        // Set after the request is sent, which turns on the search watcher from now on.
        isInitSearch = true;
    }

    public void onCallDatePicker(String start, String end) {
        View parentView = getView();
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // Drops the first five characters of each date, so a yyyy-MM-dd value shows as
                // MM-dd in the custom tab.
                tvDate.setSelfText(entity.getStartDate().substring(5)+"/"+entity.getEndDate().substring(5));
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                pageNum = 0;
                refreshOrLoadData(1);
            }
        });
        // The picker opens preset to the current range.
        datePicker.onShow(parentView, start, end, 0);
    }

    /**
     * 刷新或加载数据
     */
    private void refreshOrLoadData(int type) {
        // The keyword is always read fresh from the search bar. type 1 ends in refreshSuccess and
        // any other value ends in loadSuccess.
        String keyword = vSearch.getSearchText().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("date1", startDate);
        map.put("date2", endDate);
        map.put("keyword", keyword);
        map.put("pageindex", pageNum);
        presenter.loadOrderList(map, type);
    }


    @Override
    public void loadSuccess(List<OrderEntity> list) {
        smartRefresh.finishLoadMore();
        // A non-empty page turns pull-up loading back on and appends. An empty or null page marks
        // the end of the data and sets pageNum back to 0.
        if (list != null && list.size() > 0) {
            smartRefresh.setNoMoreData(false);//恢复上拉状态
            listData.addAll(list);
        } else {
            pageNum = 0;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String errorMsg, int type) {
        // A failed type-1 load clears the rows and shows the empty layout. A failed page load only
        // ends the pull-up and marks the end of the data.
        if (type == 1) {
            isScanResult = false;
            smartRefresh.setNoMoreData(false);//恢复上拉状态
            smartRefresh.finishRefresh();
            listData.clear();
            adapter.notifyDataSetChanged();
            showLoadEmpty();//显示空布局
        } else {
            smartRefresh.finishLoadMore();
            pageNum = 0;
            smartRefresh.setNoMoreData(true);
            smartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void refreshSuccess(List<OrderEntity> list) {
        smartRefresh.finishRefresh();
        smartRefresh.setNoMoreData(false);//恢复上拉状态
        // Rows are replaced rather than appended, since type 1 always asks for page 0.
        listData.clear();
        if (list.size() > 0) {
            listData.addAll(list);
            // Auto-picks the first row only for a server lookup started by MatchOrderId whose
            // search text is still non-empty.
            if (isScanResult && !vSearch.getSearchText().trim().isEmpty()) {
                listener.result(list.get(0));
                dismiss();
            }
            // Cleared once this refresh returns, with or without rows, so a later manual search
            // does not auto-select.
            isScanResult = false;
        } else {
            isScanResult = false;
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    public void show(FragmentManager manager, String tag, DataResultListener listener) {
        // The listener is stored right after the dialog is shown.
        super.show(manager, tag);
        this.listener = listener;
    }

    /**
     * 根据扫描扫出的编号搜扫单
     *
     * @param orderCode 扫出的编号
     */
    public void MatchOrderId(String orderCode) {
        isScanResult = true;
        // Without schedulers, fromIterable, filter and subscribe run at once on the calling
        // thread, so isMatch is final by the check below. The array is needed because the inner
        // class can capture only effectively final locals.
        final boolean[] isMatch = {false};
        //订单列表过滤出与扫出的单号相同的
        Observable.fromIterable(listData).filter(new Predicate<OrderEntity>() {
            @Override
            public boolean test(OrderEntity entity) throws Exception {
                return entity.getOrderID().equals(orderCode);
            }
        }).subscribe(new Consumer<OrderEntity>() {
            @Override
            public void accept(OrderEntity entityEntity) throws Exception {
                listener.result(entityEntity);
                dismiss();
                isMatch[0] = true;//已匹配到了
            }
        });

        //如果没有请求网络查找
        if (!isMatch[0]) {
            UIUtils.showMsg(context, "请稍等");
            // The search watcher is held off here, so only the request below is sent.
            boolean wasInitSearch = isInitSearch;
            isInitSearch = false;
            vSearch.setSearchText(orderCode);
            isInitSearch = wasInitSearch;
            pageNum = 0;
            Map<String, Object> map = new HashMap<>();
            map.put("date1", DateUtil.getInterValDate(7));
            map.put("date2", DateUtil.getCurrentDate());
            map.put("keyword", orderCode);
            map.put("pageindex", pageNum);
            presenter.loadOrderList(map, 1);
        }
    }
}
