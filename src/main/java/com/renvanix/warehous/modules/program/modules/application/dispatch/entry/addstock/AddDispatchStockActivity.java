/*
 * Lets the user pick bill rows from a paged, searchable, date-filtered stock list and submit the
 * chosen rows against the vid and vestSite passed in at launch. setUpView wires the refresh
 * layout, search bar, date tabs and row clicks, and each of these calls refreshOrLoadData to
 * request a page from DispatchStockPresenter. Results come back through refreshStockList,
 * loadStockList or showStockListFail. listData is the single list shown by the adapter, and
 * selectedData is rebuilt from each row's select flag whenever the selection changes. onSubmit
 * joins the selected FTIDs and sends them with vid; requestSuccess posts a refresh event and
 * closes the screen.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.addstock;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.DispatchStockAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.dispatch.stock.DispatchStockContract;
import com.renvanix.warehous.modules.program.modules.application.dispatch.stock.DispatchStockPresenter;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddDispatchStockActivity extends BaseActivity<DispatchStockPresenter> implements DispatchStockContract.View, View.OnClickListener {
    /**
     * Filled from the launch extra "param_arg0" and passed unchanged to submitData in onSubmit.
     */
    @Autowired(name = "param_arg0")
    String vid;

    /**
     * Filled from the launch extra "param_arg1" and reformatted into the lendsite filter on every
     * load.
     */
    @Autowired(name = "param_arg1")
    String vestSite;


    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.rb_date)
    RadioDateHorizontal rbDate;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rv_stock_list)
    RecyclerView rvStockList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_submit)
    Button tvSubmit;


    /**
     * The same list instance is handed to the adapter, so rows are changed in place and each
     * change is followed by notifyDataSetChanged instead of replacing the list.
     */
    private List<BillEntity> listData = new ArrayList<>();

    /**
     * Date range sent as begindate and enddate; it is set by setUpData, the date tabs or the date
     * picker.
     */
    private String startDate;
    private String endDate;

    /**
     * Search keyword: null until the user searches, empty after the search text is cleared, and
     * sent as-is.
     */
    private String keyWord;

    /**
     * Day count for the system date tab; setUpData uses it for the initial range, so it relies on
     * setUpView having set it first.
     */
    private int intervalDays;
    /**
     * 1-based page number: reset to 1 on every refresh and raised by one on each load-more.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, read from stored settings in setUpData.
     */
    private int pageSize;
    private DispatchStockAdapter adapter;
    /**
     * Rows whose select flag is set, in list order; onShowSelectedItem rebuilds it, and
     * isAllSelectStatus and onSubmit read it.
     */
    List<BillEntity> selectedData = new ArrayList<>();

    int defaultColor;
    int sideHight = 0;

    @Override
    protected void setUpModel() {
        // inject sets presenter; if presenter stays null, the view is never attached.
        activityComponent.inject(this);
        if (this.presenter == null)
            return;

        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));

        // 1 = refresh from first page, 2 = load next page
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before loading and mode 2 keeps it, so after two load-mores
                // page 3 is requested.
                pageIndex += 1;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                refreshOrLoadData(1);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStockList.setLayoutManager(manager);
        adapter = new DispatchStockAdapter(listData, DispatchStockAdapter.SHOWCHECK);
        rvStockList.setAdapter(adapter);

        searchBar.setIsOnline(true);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the text triggers a reload, and it runs with an empty keyword;
                // typing alone does not search, only the search button or the keyboard search
                // action does.
                if (s.toString().isEmpty()) {
                    keyWord = s.toString();
                    pageIndex = 1;
                    refreshOrLoadData(1);
                }
            }
        });

        searchBar.setOnSearchClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchBar.getSearchText();
                pageIndex = 1;
                // Explicit searches show the loading state first, unlike pull-to-refresh.
                showLoading();
                refreshOrLoadData(1);
            }
        });

        searchBar.setOnActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchBar.getSearchText();
                    pageIndex = 1;
                    showLoading();
                    refreshOrLoadData(1);
                    return true;
                }
                return false;
            }
        });

        // The system tab length comes from the system settings, and a value of 0 falls back to 3
        // days, which is also the number put into the tab label.
        intervalDays = UserHelpers.getInstance().getSystem().getIsOpenKCDate();
        if (intervalDays == 0)
            intervalDays = 3;
        rbDate.setSystemRbVisibilityAndText(true, "最近" + intervalDays + "天");
        rbDate.setDefault(4);
        rbDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rb_today:
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    case R.id.rb_week:
                        // Each range tab sets both ends of the range and reloads from page 1.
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
                    case R.id.rb_system:
                        startDate = DateUtil.getInterValDate(intervalDays);
                        endDate = DateUtil.getCurrentDate();
                        showLoading();
                        refreshOrLoadData(1);
                        break;
                    // The custom tab does not load here; it opens the picker seeded with the
                    // current range, and the picker's onCompleted loads once a range is chosen.
                    case R.id.rb_self:
                        onCallDatePicker(startDate, endDate, 0);
                        break;
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps and child-view taps both toggle the same row.
                setOnSelect(position);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                setOnSelect(position);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_dispatch_stock;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context, "s_p_other");
        // Page size comes from stored settings, with 1000 passed as the fallback.
        pageSize = storeAuxiliary.getInt(StoreConstants.KEY_PAGE_NUM, 1000);
        // The initial range matches the system tab: intervalDays back through today.
        startDate = DateUtil.getInterValDate(intervalDays);
        endDate = DateUtil.getCurrentDate();
        refreshOrLoadData(1);
    }

    /**
     * Toggles one row's selection and then rebuilds the selection list, the submit button text and
     * the select-all label.
     */
    private void setOnSelect(int position) {
        if (listData.get(position).isSelectStatus()) {
            listData.get(position).setSelectStatus(false);
        } else {
            listData.get(position).setSelectStatus(true);
        }
        // Order matters: selectedData must be rebuilt before isAllSelectStatus compares its size
        // with listData. For example, selecting the last unselected row of 3 gives 3 of 3, so the
        // label switches to its deselect text.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();

    }

    private boolean isAllSelectStatus() {
        // True only when every row is selected and at least one row exists; 0 of 0 gives false, so
        // an empty list keeps the select-all text.
        return selectedData.size() == listData.size() && selectedData.size() != 0 ? true : false;
    }

    private void onShowSelectedItem() {
        selectedData.clear();

        // fromIterable with no scheduler emits synchronously on subscribe, so selectedData is
        // complete before count is read below.
        Observable.fromIterable(listData)
                .filter(new Predicate<BillEntity>() {
                    @Override
                    public boolean test(BillEntity stockEntity) throws Exception {
                        return stockEntity.isSelectStatus();
                    }
                }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity entity) throws Exception {
                selectedData.add(entity);
            }
        });

        // The submit button carries the count, so 2 selected rows put 2 into its label; 0 restores
        // the plain text.
        int count = selectedData.size();
        if (count > 0) {
            tvSubmit.setText("提交配载(已选" + count + "项)");
        } else {
            tvSubmit.setText("提交配载");
        }
    }

    /**
     * Sets the select-all label from the given state; only when isNeedRefreshList is true does it
     * also write that state into every row and redraw. It never rebuilds selectedData, so callers
     * that change row flags must call onShowSelectedItem afterwards.
     */
    private void onAllSelectStatusSwitch(final boolean isAllSelectStatus, boolean isNeedRefreshList) {
        String strSelected = isAllSelectStatus ? "取消" : "全选";
        tvAll.setText(strSelected);
        if (isNeedRefreshList) {
            Observable.fromIterable(listData).subscribe(new Consumer<BillEntity>() {
                @Override
                public void accept(BillEntity stockEntity) throws Exception {
                    stockEntity.setSelectStatus(isAllSelectStatus);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshOrLoadData(int loadType) {
        // Mode 1 always restarts at page 1, while mode 2 uses the page that onLoadMore already
        // raised.
        pageIndex = loadType == 1 ? 1 : pageIndex;
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("site", UserHelpers.getInstance().getUser().getLogSite());
        // vestSite must be present or this throws. Spaces are removed and each "-&gt;" becomes a
        // comma, so "A -&gt; B" is sent as "A,B".
        hashMap.put("lendsite", vestSite.replaceAll(" ", "").replace("-&gt;", ","));
        // HashMap accepts null values, so an unset date or keyword is put into the map as null.
        hashMap.put("begindate", startDate);
        hashMap.put("enddate", endDate);
        hashMap.put("pageindex", pageIndex + "");
        hashMap.put("pagesize", pageSize + "");
        hashMap.put("keyword", keyWord);
        presenter.loadStockData(hashMap, loadType);

    }

    public void onCallDatePicker(String startDate, String endDate, int flag) {
        // The picker is anchored to the activity's root view, which is the first child of
        // android.R.id.content.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        final View rootView = contentView.getChildAt(0);

        DatePicker picker = new DatePicker(this);
        picker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                AddDispatchStockActivity.this.startDate = dateEntity.getStartDate();
                AddDispatchStockActivity.this.endDate = dateEntity.getEndDate();
                // The custom tab shows both dates with their first five characters cut off by
                // substring(5), joined by a slash, so each date string must be at least five
                // characters long.
                rbDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                refreshOrLoadData(1);
            }
        });
        picker.onShow(rootView, startDate, endDate, flag);
    }

    @Override
    public void loadStockList(List<BillEntity> data) {
        // Appends the next page, and an empty page marks the end so the footer stops offering
        // more. selectedData is not rebuilt here, so isAllSelectStatus compares the old selection
        // count with the now larger list.
        smartRefresh.finishLoadMore(true);
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            this.listData.addAll(data);
        } else {
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
    }

    @Override
    public void refreshStockList(List<BillEntity> data) {

        // A refresh replaces the whole list; the selection count and label are then rebuilt from
        // the new rows' flags.
        listData.clear();
        smartRefresh.finishRefresh(true);
        if (data.size() > 0) {
            smartRefresh.setNoMoreData(false);
            listData.addAll(data);
        } else {
            smartRefresh.setNoMoreData(true);
            // An empty first page also shows the empty state.
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();

        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
    }

    @Override
    public void showStockListFail(String strMsg) {
        // A failure clears the list, ends both refresh and load-more as unsuccessful, and then
        // resets the selection count and label.
        listData.clear();
        adapter.notifyDataSetChanged();
        smartRefresh.finishRefresh(false);
        smartRefresh.finishLoadMore(false);
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        UIUtils.showMsg(this, strMsg);
    }

    void onAllSelect() {
        // Row flags are written first (isNeedRefreshList is true) and only then is selectedData
        // rebuilt from them; in the other order selectedData would keep the old selection.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    void onSubmit() {
        if (selectedData.size() > 0) {
            // FTIDs are joined with commas and no trailing comma, so three rows with FTIDs 11, 12
            // and 13 give "11,12,13".
            String strIds = "";
            for (int i = 0; i < selectedData.size(); i++) {
                if (i < selectedData.size() - 1) {
                    strIds = strIds + selectedData.get(i).getFTID() + ",";
                } else {
                    strIds = strIds + selectedData.get(i).getFTID();
                }
            }
            presenter.submitData(strIds, vid);
        } else {
            // When no row is selected, nothing is sent and a message is shown instead.
            UIUtils.showMsg(this, "请选择运单！");
        }

    }

    @Override
    public void requestSuccess() {
        UIUtils.showMsg(this, getResources().getString(R.string.success));
        // Posts the string "refresh" on the default EventBus before closing, so any subscriber for
        // String events receives it.
        EventBus.getDefault().post("refresh");
        finish();
    }

    @Override
    public void requestFaild(String msg) {
        UIUtils.showMsg(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void comfirmSuccess() {
    }

    @Override
    public void submitSuccess() {
    }

    @Override
    public void submitSuccess(String msg) {

    }

    @Override
    public void insureSuccess() {
    }
}
