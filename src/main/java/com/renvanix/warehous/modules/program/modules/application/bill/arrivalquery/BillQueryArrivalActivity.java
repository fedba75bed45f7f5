/*
 * Shows arrival bill query results in a ViewPager with two interchangeable pages, a list page and
 * a spreadsheet-style page, and keeps the filter state both pages query with: date range, the
 * comma-separated site filters bst and est, keyword, page index and page size. The time spinner,
 * the date picker event, the side site picker and the column filter all end in a page-1 reload of
 * the visible page. The debounced search box instead goes through loadBillListForRxjava and the
 * presenter. Presenter callbacks are routed to whichever page tabPositon selects. The EventBus
 * registration made in setUpModel is removed in onDestroy.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.excel.BillExcelFragment;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.list.BillListFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;
import com.renvanix.warehous.widget.ViewPagerCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillQueryArrivalActivity extends BaseActivity<BillQueryArrivalPresenter> implements View.OnClickListener, BillQueryArrivalContract.View {

    /**
     * Views from here down are assigned directly by BillQueryArrivalActivity_ViewBinding in the
     * same package, so these fields cannot be private.
     */
    public SearchBar searchbar;
    FilterSelect filterSelect;

    FrameLayout flContent;
    LinearLayout llHead;


    private SpinnerPopuwindow spinnerPopuwindow;
    private SidePopuwindow sidePopuwindow;


    ViewPagerCompat viewpage;

    private ViewPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> mTitle = new ArrayList<>();

    /**
     * Height of flContent, read again on each click so popups match the current content area.
     */
    int height;
    /**
     * Position last picked in the time spinner, passed back to it when it opens again; starts at
     * 0.
     */
    int index = 0;

    /**
     * Date range sent with every query; setUpData sets both ends to the current date.
     */
    public String startDate, endDate;
    /**
     * An empty bst means all sites. est starts as the logged-in user's site.
     */
    public String bst = "", est = "";
    /**
     * Labels from the bill_filter_time_new array, set by the view binding before setUpData copies
     * them into timeData.
     */
    String[] timeList;
    /**
     * Spinner labels: the timeList entries plus one custom-range entry added at the end in HTML.
     * Index 3 is treated as that entry by onClick and onEventTimeMsg.
     */
    List<String> timeData;
    public String userName = "";
    public String keyWord = "";

    /**
     * pageSize comes from stored settings: the day setting (default 200) for today, the general
     * setting (default 1000) for longer ranges. pageIndex counts from 1.
     */
    public int pageSize, pageIndex;


    /**
     * 0 while the list page shows, 1 for the spreadsheet page; every dispatch to a fragment
     * branches on it.
     */
    int tabPositon;
    TextView tvModelText;


    LinearLayout ll_filter;


    /**
     * Settings store named s_p_other that holds the page-size settings.
     */
    StoreAuxiliary otherAuxiliary;
    public Permissions permissions;

    /**
     * Registers with EventBus first so onEventTimeMsg can receive date ranges, then injects the
     * presenter. If the presenter is still null after injection, the view is not attached.
     */
    @Override
    protected void setUpModel() {
        EventBus.getDefault().register(this);
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    /**
     * Builds the pager with both fragments and keeps both pages alive through an offscreen limit
     * of 2. It then sets up the filter bar with this activity as its click handler, hides the
     * fourth selector and widens the first. Finally it wires the search box to the presenter.
     */
    @Override
    protected void setUpView() {
        otherAuxiliary = new StoreAuxiliary(this, "s_p_other");
        pageSize = otherAuxiliary.getInt(StoreConstants.KEY_DAY_PAGE_NUM, 200);

        permissions = new Permissions(this);

        fragments = createFragments();
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        viewpage.setOffscreenPageLimit(2);

        filterSelect.setItemClick(this);
        filterSelect.setSideShow(View.GONE);
        filterSelect.getLin_select_4().setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) filterSelect.getLin_select_1().getLayoutParams()).weight = 0.9f;

        //状态监听搜索编辑框
        RxTextView.textChangeEvents(searchbar.getEditView())
                .debounce(SearchBar.searchDelay, TimeUnit.MILLISECONDS)
                .skip(1)
                .filter(new Predicate<TextViewTextChangeEvent>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        // Upstream, text changes are debounced by SearchBar.searchDelay ms and the
                        // first debounced event is skipped, since RxBinding emits the current text
                        // on subscribe. This test lets through only events whose string form is
                        // not blank after trimming.
                        return textViewTextChangeEvent.toString().trim().length() > 0;
                    }
                })
                .switchMap(new Function<TextViewTextChangeEvent, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@io.reactivex.annotations.NonNull TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        // switchMap drops the load for an older keyword once a newer one arrives.
                        // The keyword is kept in the shared field so later page loads reuse it.
                        // Page 1 is requested on an io thread, and results reach
                        // presenter.BillResultListener on the main thread.
                        keyWord = textViewTextChangeEvent.text().toString();
                        return loadBillListForRxjava(1).subscribeOn(Schedulers.io());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter.BillResultListener());
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The right toolbar action is the new-bill entry; the view binding routes its clicks to
        // onBill.
        setUpRight("开单");
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));

        // Needs timeList, which the view binding assigns when it binds; the filters reset to
        // today, all sites for bst and no user.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();

        bst = "";

        filterSelect.setTreeText(bst.isEmpty() ? "全部网点" : bst);

        est = UserHelpers.getInstance().getUser().getLogSite();

        userName = "";

        // Adds the custom-range label as HTML with an orange separator word between start and end;
        // it starts as today to today.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
    }

    /**
     * Asks the visible page to show loading and reload from page 1, keeping the current filters.
     */
    private void loadAndRefreshData() {
        if (tabPositon == 0) {
            getBillListFragment().showLoading();
            getBillListFragment().loadOrRefreshBillList(1);
        } else {
            getBillExcelFragment().showLoading();
            getBillExcelFragment().loadOrRefreshBillList(1);
        }

    }

    /**
     * Builds the query Observable for the visible page. A resultCode of 1 restarts at page 1; any
     * other value moves pageIndex on by one, e.g. from 3 to 4. Requested fields come from the
     * visible page. showLoading is posted to the UI thread because this method can run off the
     * main thread, as it does from the debounced search chain. resultCode is also passed through
     * to the presenter.
     */
    public Observable loadBillListForRxjava(int resultCode) {
        pageIndex = resultCode == 1 ? 1 : pageIndex + 1;
        String fields = null;
        if (tabPositon == 0) {
            fields = getBillListFragment().getFields();
        } else {
            fields = getBillExcelFragment().getExcelField();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tabPositon == 0) {
                    getBillListFragment().showLoading();
                } else {
                    getBillExcelFragment().showLoading();
                }

            }
        });
        return presenter.loadBillDataForRxjava(startDate, endDate, bst, est, userName, pageIndex, pageSize, keyWord, fields, resultCode);
    }

    /**
     * List order sets the page positions: 0 is the list page and 1 the spreadsheet page. This
     * matches the tabPositon values and the casts in the two getters below.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new BillListFragment());
        fragments.add(new BillExcelFragment());

        return fragments;
    }

    private BillListFragment getBillListFragment() {
        return (BillListFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    private BillExcelFragment getBillExcelFragment() {
        return (BillExcelFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 1);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bill_query_arrival;
    }

    @Override
    public void onClick(View v) {
        // Height is taken before the switch so the spinner and the side picker open sized to the
        // content area.
        height = flContent.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1:
                // The time spinner opens under llHead with the last chosen index marked.
                spinnerPopuwindow = new SpinnerPopuwindow(this, llHead, timeData, index, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        // The index is stored before branching so the spinner reopens on this
                        // choice. Index 3, the custom range, opens the date picker and leaves the
                        // spinner open until onEventTimeMsg closes it. Any other index applies a
                        // preset range and closes the spinner. A label that matches no preset only
                        // changes the selector text.
                        index = i;
                        if (i != 3) {
                            filterSelect.setOneText(timeData.get(i));
                            switch (timeData.get(i)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    // Today uses the day page size (default 200); yesterday and
                                    // the last seven days below use the general size (default
                                    // 1000).
                                    pageSize = otherAuxiliary.getInt(StoreConstants.KEY_DAY_PAGE_NUM, 200);
                                    loadAndRefreshData();
                                    break;

                                case "昨日":
                                    startDate = DateUtil.getstartOfYesterday();
                                    endDate = DateUtil.getstartOfYesterday();
                                    pageSize = otherAuxiliary.getInt(StoreConstants.KEY_PAGE_NUM, 1000);
                                    loadAndRefreshData();
                                    break;

                                case "近7日":
                                    startDate = DateUtil.getStartOfLast7Days();
                                    endDate = DateUtil.getCurrentDate();
                                    pageSize = otherAuxiliary.getInt(StoreConstants.KEY_PAGE_NUM, 1000);
                                    loadAndRefreshData();
                                    break;


                                default:
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                });
                break;
            case R.id.lin_select_3:
                // Selector 3 edits bst (side type 0) and selector 4 edits est (side type 1). Each
                // is gated by its own permission id and otherwise shows the no-permission message.
                if (permissions.hasPermission(550022L)) {
                    showSidePopuwindow(0);
                } else {
                    UIUtils.showMsg(this, getString(R.string.tips_no_permission));
                }
                break;

            case R.id.lin_select_4:
                if (permissions.hasPermission(5500103L)) {
                    showSidePopuwindow(1);
                } else {
                    UIUtils.showMsg(this, getString(R.string.tips_no_permission));
                }
                break;

        }
    }


    /**
     * Switches between the list page (0) and the spreadsheet page (1), updates the switch label,
     * and shows the column filter button only on the spreadsheet page. It does not reload data.
     */
    void onSwitchModle() {

        tabPositon = tabPositon == 0 ? 1 : 0;
        viewpage.setCurrentItem(tabPositon);
        tvModelText.setText(tabPositon == 0 ? "切换列表" : "切换默认");
        ll_filter.setVisibility(tabPositon == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Opens the column filter with the spreadsheet page's configuration, offset by the panel
     * height. Applying a column choice sets it on the panel and reloads page 1.
     */
    void onFilter(View v) {
        ExcelFilter excelFilter = new ExcelFilter(this, getBillExcelFragment().excelConfigure, new ExcelFilterListener() {
            @Override
            public void setColumn(List<ColumnEntity> excel) {
                getBillExcelFragment().espPanel.setExcelColumn(excel);
                getBillExcelFragment().espPanel.setExcelColumn(excel);
                loadAndRefreshData();

            }


        });
        excelFilter.showAsDropDown(v, getBillExcelFragment().espPanel.getHeight());
    }


    /**
     * Opens the site picker with the current bst (type 0) or est (type 1) split on commas as its
     * data. An empty filter passes an empty list.
     */
    private void showSidePopuwindow(final int sideType) {
        List<String> data = new ArrayList<>();
        switch (sideType) {
            case 0:
                if (!bst.equals("")) {
                    data = Arrays.asList(bst.split(","));
                }
                break;

            case 1:
                if (!est.equals("")) {
                    data = Arrays.asList(est.split(","));
                }
                break;
        }
        height = flContent.getHeight();
        sidePopuwindow = new SidePopuwindow(this, filterSelect, height, 0, data, 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm, the chosen site names are joined with commas, e.g. picking sites A
                // and B out of five stores "A,B" and shows it on the selector. Confirming with
                // nothing chosen shows a prompt and keeps the picker open.
                List<String> net = new ArrayList<>();
                List<SideEntity> mData = sidePopuwindow.getListData();
                if (mData.size() > 0) {
                    List<String> listString = new ArrayList<>();
                    for (SideEntity sideEntity : mData) {
                        listString.add(sideEntity.getSpName());
                    }

                    if (sideType == 0) {
                        // When the chosen count equals the total count, every site was picked, so
                        // the filter is stored as empty with the all-sites label instead of
                        // listing every name.
                        if (mData.size() == sidePopuwindow.getDataSize()) {
                            filterSelect.setTreeText("全部网点");
                            bst = "";
                        } else {
                            filterSelect.setTreeText(StringUtils.ListToString(listString, ","));
                            bst = StringUtils.ListToString(listString, ",");
                        }
                    } else {
                        if (mData.size() == sidePopuwindow.getDataSize()) {
                            filterSelect.setFourText("全部网点");
                            est = "";
                        } else {
                            filterSelect.setFourText(StringUtils.ListToString(listString, ","));
                            est = StringUtils.ListToString(listString, ",");
                        }
                    }
                    loadAndRefreshData();

                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(BillQueryArrivalActivity.this, "请选择网点");
                }
            }
        });
    }

    /**
     * Anchors the date picker on the root content view and fills it with the current range.
     * onEventTimeMsg, the DateEntity subscriber, applies a chosen range.
     */
    public void onCallDatePicker(String start, String end) {
        View v = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        new DatePicker(this).onShow(v, start, end, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimeMsg(DateEntity dte) {
        // Runs on the main thread. The label at index 3 is removed and the new range label
        // appended, then the spinner list is refreshed and closed.
        timeData.remove(3);
        timeData.add(dte.getStartDate() + " <font color='#FF6600'>至</font> " + dte.getEndDate());
        spinnerPopuwindow.setListText(timeData);
        spinnerPopuwindow.dismiss();

        // Each date loses its first five characters, so dates of the form yyyy-MM-dd show as
        // MM-dd/MM-dd. The range then uses the general page size (default 1000) and reloads page
        // 1.
        filterSelect.setOneText(dte.getStartDate().substring(5) + "/" + dte.getEndDate().substring(5));
        startDate = dte.getStartDate();
        endDate = dte.getEndDate();
        pageSize = otherAuxiliary.getInt(StoreConstants.KEY_PAGE_NUM, 1000);
        loadAndRefreshData();
    }

    void onBill() {
        // Request code 101 is matched in onActivityResult. KEY_BILL_WINDOW_MODE 0 opens the
        // form-style billing screen; any other value opens the table-style one.
        if (new StoreAuxiliary(this, "s_p_app").getInt(StoreConstants.KEY_BILL_WINDOW_MODE, 0) == 0) {
            ARouter.getInstance().build("/program/modules/application/bill/BillActivity")
                    .navigation(this, 101);
        } else {
            ARouter.getInstance().build("/program/modules/application/bill/table/BillTableActivity")
                    .navigation(this, 101);
        }
    }

    /**
     * refreshData, loadData and loadBillFail each forward to the page tabPositon selects at call
     * time. A result that arrives after a page switch therefore lands on the newly visible page.
     */
    @Override
    public void refreshData(List<BillEntity> entities, JsonObject jo) {
        if (tabPositon == 0) {
            getBillListFragment().refreshData(entities, jo);
        } else {
            getBillExcelFragment().refreshData(entities, jo);
        }

    }

    @Override
    public void loadData(List<BillEntity> newEntities, JsonObject jo) {
        if (tabPositon == 0) {
            getBillListFragment().loadData(newEntities, jo);
        } else {
            getBillExcelFragment().loadData(newEntities, jo);
        }
    }

    @Override
    public void deleteSuccess(String stickyValue) {
        // Posts the value as a sticky EventBus event of entity type 10007, so a subscriber that
        // registers later still receives it.
        EventBusEntity eventBusEntity = new EventBusEntity();
        eventBusEntity.setData(stickyValue);
        eventBusEntity.setEntityType(10007);
        EventBus.getDefault().postSticky(eventBusEntity);
    }

    @Override
    public void loadBillFail(String stickyValue) {
        if (tabPositon == 0) {
            getBillListFragment().loadBillFail(stickyValue);
        } else {
            getBillExcelFragment().loadBillFail(stickyValue);
        }
    }

    @Override
    public void showError(String error) {
        UIUtils.showMsg(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in setUpModel so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the billing screen opened by onBill under request code 101 returns
        // result code 200.
        if (requestCode == 101 && resultCode == 200) {
            loadAndRefreshData();
        }
    }

}
