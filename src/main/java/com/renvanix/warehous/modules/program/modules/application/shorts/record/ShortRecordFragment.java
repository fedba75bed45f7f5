/*
 * Shows a list of ShortRecordEntity rows for a date range and a type, and searches that list
 * locally. The date tabs, the custom date picker, the type popup and pull-to-refresh each update
 * startDate, endDate or type and then call presenter.loadRecordList. The presenter answers through
 * requestListSuccess or requestListFail. Each successful load replaces both listData, which the
 * adapter displays, and cacheList, the full copy that text search filters from. The presenter must
 * be injected in onAttach and attached to the view before any load runs.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.record;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ShortRecordAdapter;
import com.renvanix.warehous.modules.program.entity.ShortRecordEntity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.Loading;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShortRecordFragment extends BaseFragment<ShortRecordPresenter> implements View.OnClickListener, ShortRecordContract.View {

    private ShortRecordAdapter adapter;
    /**
     * Backing list given to the adapter; every update changes it in place and then notifies the
     * adapter, so the adapter and this field keep pointing at the same list.
     */
    private List<ShortRecordEntity> listData = new ArrayList<>();
    /**
     * Full result of the last load; search filters from this copy, and clearing the search box
     * restores listData from it.
     */
    private List<ShortRecordEntity> cacheList = new ArrayList<>();
    @BindView(R.id.rv_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;
    @BindView(R.id.v_load)
    Loading vLoad;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Type options from resources; initData copies them into typeData for the type popup.
     */
    @BindArray(R.array.short_record)
    String[] filter;
    private SpinnerPopuwindow spinnerPopuwindow;
    @BindColor(R.color.orange_dark)
    int defaultColor;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    /**
     * Current query; refresh, the date tabs and the type popup each change only their own part and
     * reuse the rest, so changing the type keeps the chosen dates.
     */
    private String startDate, endDate, type;
    /**
     * Index of the selected type in typeData, passed to the popup so it can mark the current
     * choice; starts at the first entry.
     */
    private int stockIndex = 0;
    /**
     * Popup height, recomputed on every click as the refresh layout height plus the bottom bar
     * height.
     */
    private int height;
    private List<String> typeData = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so the presenter exists before onFragmentViewCreated checks for
        // it.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the screen is left unbound and no load is made.
        if (presenter == null)
            return;
        presenter.attachView(this);
        // initView must run before initData, because initData starts a load whose callbacks use
        // the adapter, search bar and refresh layout set up here.
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads on every visibility change with whatever query is current, once a presenter is
        // present.
        super.setUserVisibleHint(isVisibleToUser);
        if (presenter == null)
            return;
        presenter.loadRecordList(startDate, endDate, type);
    }

    private void initData() {
        typeData = new ArrayList<>(Arrays.asList(filter));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // Default type string sent with the first request; the type label on screen is not changed
        // here.
        type = "全部";
        presenter.loadRecordList(startDate, endDate, type);
    }

    private void initView() {
        slRefresh.setColorSchemeColors(defaultColor);
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(this);
        tvType.setOnClickListener(this);
        rvRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShortRecordAdapter(listData);
        rvRecordList.setAdapter(adapter);
        slRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadRecordList(startDate, endDate, type);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_phone:
                        // Position indexes listData, the list actually shown, so it stays correct
                        // while a search filter is active.
                        AppUtils.gotoCallAction(getActivity(), listData.get(position).getDrPhone());
                        break;
                    case R.id.ll_item:
                        // Opens the detail screen with the clicked entity passed as a Serializable
                        // extra, using request code 2.
                        ARouter.getInstance().build("/program/modules/shorts/entry/ShortDetailsActivity")
                                .withSerializable("entity", listData.get(position))
                                .navigation(getActivity(), 2);
                        break;

                }

            }
        });
        //搜索
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text filters the cached list; empty text puts the full cached list
                // back without a new request.
                if (!editable.toString().isEmpty()) {
                    SearchKey(editable.toString());
                } else {
                    listData.clear();
                    listData.addAll(cacheList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Filters cacheList into listData on the calling thread: fromIterable with no scheduler emits
     * synchronously, so listData is complete before notifyDataSetChanged runs. With no cached data
     * it clears the search text, shows a tip and leaves the list as it is.
     */
    private void SearchKey(final String key) {
        if (cacheList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }
        listData.clear();
        Observable.fromIterable(cacheList)
                .filter(new Predicate<ShortRecordEntity>() {
                    @Override
                    public boolean test(ShortRecordEntity shortSendEntity) throws Exception {
                        // A row matches if any of seven fields contains the key as a
                        // case-sensitive substring; for example the key "A12" keeps every row
                        // whose car number, driver or ID includes "A12".
                        return shortSendEntity.getDriver().contains(key) || shortSendEntity.getDrPhone().contains(key) ||
                                shortSendEntity.getSBst().contains(key) || shortSendEntity.getSEst().contains(key) ||
                                shortSendEntity.getSID().contains(key) || shortSendEntity.getChkStatus().contains(key) ||
                                shortSendEntity.getCarNo().contains(key);
                    }
                }).subscribe(new Consumer<ShortRecordEntity>() {
            @Override
            public void accept(ShortRecordEntity shortArrivePayment) throws Exception {
                listData.add(shortArrivePayment);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_short_record;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Computed before the switch so the type popup gets the current layout height.
        height = slRefresh.getHeight() + llBottom.getHeight();
        switch (view.getId()) {
            // Month tab: both bounds come from DateUtil.getLastAndNextMonthDay, with 0 for the
            // start and 1 for the end.
            case R.id.rb_mouth:
                showLoading();
                startDate = DateUtil.getLastAndNextMonthDay(0);
                endDate = DateUtil.getLastAndNextMonthDay(1);
                presenter.loadRecordList(startDate, endDate, type);
                break;
            case R.id.rb_self:
                // The custom range starts no load here; the picker seeds itself with the current
                // range and loads only when completed.
                onCallDatePicker(startDate, endDate);
                break;
            case R.id.rb_today:
                showLoading();
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                presenter.loadRecordList(startDate, endDate, type);
                break;
            case R.id.rb_week:
                showLoading();
                startDate = DateUtil.getMondayOfThisWeek();
                endDate = DateUtil.currentDatetime(DateUtil.sunday());
                presenter.loadRecordList(startDate, endDate, type);
                break;
            case R.id.tv_type:
                // A new popup is built on each tap; choosing an item stores its index and text,
                // updates the label, closes the popup and reloads with the current dates.
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), rlFilter, typeData, stockIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        stockIndex = position;
                        type = typeData.get(position);
                        tvType.setText(typeData.get(position));
                        spinnerPopuwindow.dismiss();
                        showLoading();
                        presenter.loadRecordList(startDate, endDate, type);
                    }
                });
                break;
        }
    }

    public void onCallDatePicker(String start, String end) {
        // Uses the first child of the activity's content root as the view the picker is shown
        // against.
        View dialog = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // The tab label keeps each date from its sixth character on, joined by a slash,
                // while the full dates go into the query.
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();
                presenter.loadRecordList(startDate, endDate, type);
            }
        });
        datePicker.onShow(dialog, start, end, 0x00);
    }

    @Override
    public void requestListSuccess(List<ShortRecordEntity> listEntity) {
        // Stops the pull-to-refresh spinner whether the load came from a swipe or from a button.
        slRefresh.setRefreshing(false);
        // The search box is cleared so the shown list and the new cache start out equal.
        searchBar.setSearchText("");
        listData.clear();
        cacheList.clear();
        // An empty result shows the empty state, and the adapter still receives the cleared list
        // so no old rows remain.
        if (listEntity.size() > 0) {
            listData.addAll(listEntity);
            cacheList.addAll(listEntity);
        } else {
            showLoadEmpty();
        }
        adapter.setNewData(listData);
        // The count is taken from listData after the update, so an empty result shows zero.
        tvSize.setText("共" + listData.size() + "条记录");
    }

    @Override
    public void requestListFail(String msg) {
        slRefresh.setRefreshing(false);
        // A failed load clears both lists, so rows from an earlier query are not left shown beside
        // a failed one.
        listData.clear();
        cacheList.clear();
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + listData.size() + "条记录");
        // This one server message counts as an empty result and shows the empty state; any other
        // message is shown as a tip.
        if (msg.equals("无数据")) {
            showLoadEmpty();
        } else {
            UIUtils.showMsg(getActivity(), msg);
        }
    }
}
