/*
 * A bottom-anchored dialog that lists reservation entries for one customer and returns the entry
 * the user taps to the caller. init runs from onViewCreated: it injects the presenter, wires the
 * list, date tabs and search box, sets the date range to today, and asks the presenter for data.
 * Results arrive in loadSuccess, which replaces sourceData and calls matchData. matchData rebuilds
 * listData, the adapter's backing list, by filtering sourceData on customer, already-chosen order
 * ids and search text. setCustomerId and setPreOrderIds should be called before data arrives,
 * because matchData reads both. The listener passed to show receives the tapped entry just before
 * the dialog dismisses.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseDialogFragment;
import com.renvanix.warehous.modules.program.adapter.TransportWindowAdapter;
import com.renvanix.warehous.modules.program.entity.ReservationEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchCustomerBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class TransportPopWindow extends BaseDialogFragment<TransportPresenter> implements TransportContract.View {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.v_search )
    SearchCustomerBar vSearch;

    /**
     * Built in initView over listData. matchData updates the screen by changing that same list and
     * then notifying the adapter.
     */
    private TransportWindowAdapter adapter;


    /**
     * listData is what the adapter shows. sourceData is the last full server result, which
     * filtering draws from, so new search text can refilter without another request.
     */
    private List<ReservationEntity> listData = new ArrayList<ReservationEntity>();
    private List<ReservationEntity> sourceData = new ArrayList<ReservationEntity>();
    private Window window;
    String customerId;
    String keyword;
    /**
     * Order ids that matchData excludes from the list. An entry whose id is here is never shown.
     */
    ArrayList<String> preOrderIds;
    DataResultListener listener;
    private String startDate;
    private String endDate;
    /**
     * Stays false until loadData has sent the first request. Text placed in the search box during
     * init therefore does not trigger filtering.
     */
    boolean isInitSearch;
    Drawable drawableScan;

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show through, and BOTTOM
        // gravity anchors the dialog to the lower edge of the screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        //设置显示位置
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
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

    public void setCustomerId(String id){
        customerId = id;
    }

    public void setPreOrderIds(ArrayList<String> preOrderIds){
        this.preOrderIds = preOrderIds;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // The size is applied on every resume: full screen width and 0.7 of screen height, so a
        // 1080 by 1920 screen gives a 1080 by 1344 dialog.
        window.setLayout(DisplayUtil.getScreenWidth(context),
                (int) (DisplayUtil.getScreenHeight(context) * 0.7)); // 高度设置为屏幕的0.7
    }


    void init(){
        widgetComponent.inject(this);
        // Injection comes before this check. If no presenter was supplied, the dialog stays
        // unwired and requests nothing.
        if (presenter == null) return;
        presenter.attachView(this);
        initView();
        initListener();
        // Start and end both default to today, matching the TODAY tab selected in initListener, so
        // the first request covers a single day.
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        if(!TextUtils.isEmpty(keyword)){
            vSearch.setSearchText(keyword);
        }
        vSearch.setScanVisible(0);
        loadData();
    }


    private void initView(){
        adapter = new TransportWindowAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new MaterialHeader(context).setColorSchemeColors(context.getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(context));

        // Pull-to-refresh and load-more both reach refreshOrLoadData, only with different status
        // values. That method sends the same request for either value.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
            }
        });

    }

    private void initListener(){
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The today tab sets both ends to today, the week tab spans this week's Monday to
                // Sunday, and the month tab uses getLastAndNextMonthDay(0) and (1). The custom tab
                // only opens a picker and sends no request until a range is chosen.
                switch (v.getId()){
                    case R.id.rb_today:
                        startDate = DateUtil.getCurrentDate();
                        endDate= DateUtil.getCurrentDate();
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_week:
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_mouth:
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_self://自定义弹出时间选择器
                        onCallDatePicker(startDate,endDate);
                        break;
                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listData, the filtered list the adapter shows, not sourceData.
                // The listener is set through show, so the dialog must be opened that way before
                // any tap.
                ReservationEntity entity = listData.get(position);
                listener.result(entity);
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
                if(!isInitSearch) return;
                matchData(s.toString());
            }
        });
    }

    public void loadData(){
        showLoading();
        refreshOrLoadData(1);
        // The reply arrives asynchronously. Until loadSuccess runs, the text watcher filters
        // whatever sourceData already holds.
        isInitSearch = true;
    }



    public void onCallDatePicker(String start,String end) {
        View parent = getView();
        final DatePicker datePicker = new DatePicker(context);
        //响应“时间选择器”时间
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // substring(5) drops the first five characters of each date string. For a date
                // that starts with a four-digit year and a separator, this leaves month and day,
                // and the tab shows them as start/end.
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();
                refreshOrLoadData(1);
            }
        });
        // The picker opens with the current range preselected and is anchored on this dialog's
        // root view.
        datePicker.onShow(parent, start, end, 0);
    }

    private void refreshOrLoadData(int status){
        // Every call requests the current startDate to endDate range for the logged-in user's
        // site, with type "2". The refresh indicators end only when loadSuccess or loadFail runs.
        presenter.loadListData(startDate,endDate, UserHelpers.getInstance().getUser().getLogSite(),"2");
    }

    @Override
    public void loadSuccess(List<ReservationEntity> list) {
        // The previous result is replaced, not appended. Both indicators are finished because
        // either gesture may have started this request.
        sourceData.clear();
        sourceData.addAll(list);
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Refiltering with an empty key shows every entry that passes the customer and order-id
        // test, whatever text is still in the search box.
        matchData("");
    }

    public void matchData(final String key){
        // An entry passes only if its ship company equals customerId and its order id is not in
        // preOrderIds. With a non-empty key, its OCustContract or OName must also contain the key.
        // Example: with customerId "C1" and preOrderIds ["A"], an entry (C1, order B, name
        // "north") passes for keys "" and "nor" but not "south", and an entry with order A never
        // passes. No scheduler is set, so filtering runs synchronously and listData is complete
        // before notifyDataSetChanged.
        listData.clear();
        Observable.fromIterable(sourceData)
                .filter(new Predicate<ReservationEntity>() {
                    @Override
                    public boolean test(ReservationEntity orderEntity) throws Exception {
                        boolean isNewForCustomer = orderEntity.getShipCompany().equals(customerId) && !preOrderIds.contains(orderEntity.getOrderId());
                        boolean matchesKey = orderEntity.getOCustContract().contains(key) || orderEntity.getOName().contains(key);
                        if(TextUtils.isEmpty(key)){
                            return isNewForCustomer;
                        }else {
                            if(!isNewForCustomer ) return false;
                            if(!matchesKey ) return false;
                            return true;
                        }
                    }
                })
                .subscribe(new Consumer<ReservationEntity>() {
                    @Override
                    public void accept(ReservationEntity orderEntity) throws Exception {
                        listData.add(orderEntity);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String error) {
        // Passing false ends both indicators in their failed state instead of the success state.
        smartRefresh.finishRefresh(false);
        smartRefresh.finishLoadMore(false);
        UIUtils.showMsg(context, error);
    }

    @Override
    public void showError(String errorMsg) {
        // Network failures from the presenter arrive here. After the base handling they also go
        // through loadFail, so the refresh indicators stop.
        super.showError(errorMsg);
        loadFail(errorMsg);
    }

    public void show(FragmentManager manager, String tag,DataResultListener result){
        super.show(manager,tag);
        // The listener is stored after the show call. It is read only when an item is tapped.
        listener = result;
    }

    @Override
    public int getLayout() {
        return R.layout.view_transport_pop_window;
    }

    /**
     * Receives the entry the user tapped. It is called once, just before the dialog dismisses.
     */
    public interface DataResultListener{
        void result(ReservationEntity data);
    }
}
