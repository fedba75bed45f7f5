/*
 * Shows a bill query screen with two pages, a list fragment and an excel-style fragment, in a
 * ViewPagerCompat, and keeps the shared query filters (date range, start and end site strings,
 * operator name, keyword, page index and page size) as fields of the activity. Filter popups
 * change those fields and then ask the current page to reload page 1. The debounced search stream
 * instead calls loadBillListForRxjava, which builds the presenter query from the same fields.
 * Presenter results come back through refreshData and loadData, and tabPositon routes them to the
 * current fragment. initData reads the Permissions object that initView creates, so initView has
 * to run first.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.selnorel.smart.sdk.util.UiUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.query.excel.BillExcelFragment;
import com.renvanix.warehous.modules.program.modules.application.bill.query.list.BillListFragment;
import com.renvanix.warehous.modules.program.widget.paramter.ParamterCheckWindow;
import com.renvanix.warehous.modules.program.widget.permissionsite.PermissionSitePopuwndow;
import com.renvanix.warehous.utils.BillUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.ListSelectPopupWindow;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SearchCustomerBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;
import com.renvanix.warehous.widget.ViewPagerCompat;

import butterknife.BindView;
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

public class BillQueryActivity extends BaseActivity<BillQueryPresenter> implements View.OnClickListener,BillQueryContract.View {

    @BindView(R.id.view_page)
    ViewPagerCompat viewpage;
    @BindView(R.id.search_bar)
    SearchCustomerBar searchbar;
    @BindView(R.id.title)
    FilterSelect filterSelect;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    @BindView(R.id.tv_addman)
    TextView tv_addman;
    @BindView(R.id.tv_modle_text)
    TextView tvModelText;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    /**
     * Created in initView; initData and the click handlers read it, so it is null until initView
     * has run.
     */
    public Permissions permissions;

    private ViewPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    private ListSelectPopupWindow listPopuwindow;
    /**
     * Position of the selected row in timeData, passed to SpinnerPopuwindow so the spinner reopens
     * on that row; row 3 is the custom range entry.
     */
    int index = 0;
    int height;

    /**
     * Query range sent to the presenter; both ends start as the current date and change through
     * the spinner presets or onEventTimeMsg.
     */
    public String startDate;
    public String endDate;
    /**
     * Comma-joined start site names sent as the bst query value; showSidePopuwindow splits it back
     * on commas to preselect sites and treats an empty string as no selection. est holds end sites
     * the same way.
     */
    public String bst = "";
    public String est = "";
    /**
     * Operator filter: an empty string when clickOperator's select-all is chosen or a permission
     * branch clears it, otherwise a single user name.
     */
    public String userName = "";
    public String keyWord = "";
    /**
     * Reset to 1 for a fresh query and raised by one for each further page in
     * loadBillListForRxjava.
     */
    public int pageIndex;
    /**
     * Rows per request, read from the s_p_other store: KEY_DAY_PAGE_NUM (default 200) for today,
     * KEY_PAGE_NUM (default 1000) for yesterday, the last seven days or a custom range.
     */
    public int pageSize;
    StoreAuxiliary otherAuxiliary;
    /**
     * Spinner rows: the three presets from timeList and, at index 3, an HTML range label that
     * onEventTimeMsg replaces.
     */
    List<String> timeData;
    ParamterCheckWindow paramterPopWindow;
    private PermissionSitePopuwndow permissionSitePopuwndow;
    private SpinnerPopuwindow spinnerPopuwindow;
    String[] timeList={"今日","昨日","近7日"};
    /**
     * End sites allowed for this user; they become est whenever every end site is selected.
     */
    List<String> endSites;
    /**
     * 0 for the list page, 1 for the excel page; decides which fragment loads data and which
     * receives results.
     */
    int tabPositon;

    @Override
    protected void setUpModel() {
        // Pairs with the unregister in onDestroy; onEventTimeMsg receives DateEntity events while
        // the activity is registered.
        EventBus.getDefault().register(this);//订阅
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
     initData();
    }

    private void initData() {
        // Defaults to the logged-in user; the permission branches below may clear it so that all
        // operators are queried.
        userName=UserHelpers.getInstance().getUser().getUserName();
        tv_addman.setText("开单员");
        // The operator chooser is shown only to holders of permission 5500104 or 5500103, the same
        // two permissions that clear userName below.
        if (permissions.hasPermission(5500104L)||permissions.hasPermission(5500103L)){
            tv_addman.setVisibility(View.VISIBLE);
        }else {
            tv_addman.setVisibility(View.GONE);
        }
        searchbar.setScanVisible(View.VISIBLE);
        otherAuxiliary=new StoreAuxiliary(this,"s_p_other");
        pageSize = otherAuxiliary.getInt(StoreConstants.KEY_DAY_PAGE_NUM, 200);
        // The right-hand action appears only with permission 55007; its label depends on 550029,
        // the same permission onBill checks before offering a menu.
        if (permissions.hasPermission(55007L)){
            String actionName = permissions.hasPermission(550029L) ? "更多" : "开单";
            setUpRight(actionName);
        }
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        timeData=new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        endSites = BillUtils.getLimitEndSiteList(this, StoreConstants.KEY_SITE_END_PERMISSION);
        // All three branches set the same bst and est. They differ only in userName, which is
        // cleared for 5500104 and 5500103 and kept as the user's own name for 5500101. With none
        // of these permissions, bst and est stay empty.
        if (permissions.hasPermission(5500104L)) {
            bst = UserHelpers.getInstance().getUser().getLogSite();
            est = endSites != null && endSites.size() > 0 ? StringUtils.ListToString(endSites, ",") : "";
            userName="";
        } else if (permissions.hasPermission(5500103l)){
            bst = UserHelpers.getInstance().getUser().getLogSite();
            est = endSites != null && endSites.size() > 0 ? StringUtils.ListToString(endSites, ",") : "";
            userName="";
        }else  if (permissions.hasPermission(5500101l)){
            bst = UserHelpers.getInstance().getUser().getLogSite();
            est = endSites != null && endSites.size() > 0 ?  StringUtils.ListToString(endSites, ",") : "";
            userName=UserHelpers.getInstance().getUser().getUserName();
        }
        // Appended as index 3, after the three presets; onClick treats position 3 as the custom
        // range and onEventTimeMsg replaces this row.
        timeData.add(startDate+" <font color='#FF6600'>至</font> "+endDate);
    }

    private void initView() {
        permissions = new Permissions(this);
        fragments=createFragments();

         adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps the page that is not shown attached to the
        // ViewPager.
        viewpage.setOffscreenPageLimit(1);
        filterSelect.setItemClick(this);
        filterSelect.setTreeText(UserHelpers.getInstance().getUser().getLogSite());
        filterSelect.setFourText("全部网点");
        // Search pipeline: it waits SearchBar.searchDelay ms after typing stops and drops the
        // first debounced event, then stores the keyword and starts a first-page query. switchMap
        // disposes of an older query when newer text arrives, so only the latest result reaches
        // the presenter's listener.
        RxTextView.textChangeEvents(searchbar.getEditView())
                .debounce(SearchBar.searchDelay, TimeUnit.MILLISECONDS)
                .skip(1)
                .filter(new Predicate<TextViewTextChangeEvent>() {
                    @Override
                    public boolean test(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        String searchText = textViewTextChangeEvent.toString().trim();
                        return searchText.length() > 0;
                    }
                }).switchMap(new Function<TextViewTextChangeEvent, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                // Stored before the query is built, because loadBillListForRxjava reads keyWord
                // from the field.
                keyWord = textViewTextChangeEvent.text().toString();
                return loadBillListForRxjava(1)
                        .subscribeOn(Schedulers.io());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter.BillResultListener());
    }

    /**
     * The order matters: getBillListFragment and getBillExcelFragment cast adapter items 0 and 1,
     * so the list fragment must stay first and the excel fragment second.
     */
    private ArrayList<Fragment> createFragments(){
        ArrayList<Fragment> fragments=new ArrayList<>();
        fragments.add(new BillListFragment());
        fragments.add(new BillExcelFragment());
        return fragments;
    }

    private BillListFragment getBillListFragment() {
        return (BillListFragment) adapter.getItem(0);
    }

    private BillExcelFragment getBillExcelFragment() {
        return (BillExcelFragment) adapter.getItem(1);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_bill_query;
    }

    @Override
    public void onClick(View v) {
        // Popups size themselves to the content area's height, read at click time.
        height = flContent.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1:
                // A new spinner is built on each click, preselecting index.
                spinnerPopuwindow = new SpinnerPopuwindow(this, llHead, timeData, index, height,
                        (BaseQuickAdapter.OnItemClickListener) (baseQuickAdapter, view, position) -> {
                            index = position;
                            // Rows 0 to 2 are presets applied at once and close the spinner. Row 3
                            // opens the date picker and leaves the spinner open until
                            // onEventTimeMsg dismisses it.
                            if(position!=3){
                            filterSelect.setOneText(timeData.get(position));
                                // Matches on the row's label text, so this only works while the
                                // first three timeData entries equal the timeList strings.
                                switch (timeData.get(position)){
                                    case "今日":
                                        startDate=DateUtil.getCurrentDate();
                                        endDate=DateUtil.getCurrentDate();
                                        // The single-day preset uses the day page size; yesterday
                                        // and the last seven days use the general size.
                                        pageSize = otherAuxiliary.getInt(StoreConstants.KEY_DAY_PAGE_NUM, 200);
                                        loadAndRefreshData();
                                        break;
                                    case "昨日":
                                        startDate=DateUtil.getstartOfYesterday();
                                        endDate=DateUtil.getstartOfYesterday();
                                        pageSize = otherAuxiliary.getInt(StoreConstants.KEY_PAGE_NUM, 1000);
                                        loadAndRefreshData();
                                        break;
                                    case "近7日":
                                        startDate=DateUtil.getStartOfLast7Days();
                                        endDate=DateUtil.getCurrentDate();
                                        pageSize = otherAuxiliary.getInt(StoreConstants.KEY_PAGE_NUM, 1000);
                                        loadAndRefreshData();
                                        break;
                                }
                            spinnerPopuwindow.dismiss();
                            }else {
                                onCallDatePicker(startDate,endDate);
                            }
                        });
                break;
            case R.id.lin_select_3://发网点
                // Changing the start site needs permission 5500104; the end-site chooser below has
                // no check.
                if (permissions.hasPermission(5500104L)){
                    showSidePopuwindow(0);
                }else {
                    UIUtils.showMsg(this, getString(R.string.tips_no_permission));
                }

                break;
            case R.id.lin_select_4://到网点
                showSidePopuwindow(1);
                break;
        }
    }

    /**
     * Toggles between page 0 and page 1. From 0 it moves to the excel page, sets the button text
     * for switching back and shows the column filter row, which stays hidden on the list page. No
     * reload happens here.
     */
    void   onSwitchModle(){
        tabPositon = tabPositon == 0 ? 1 : 0;
        viewpage.setCurrentItem(tabPositon);
        tvModelText.setText(tabPositon == 0 ? "切换列表" : "切换默认");
        ll_filter.setVisibility(tabPositon == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens a column filter over the excel fragment's configuration, dropped below the panel's
     * height. The chosen columns are set on the panel before the reload so the new query runs with
     * them in place.
     */
    void onFilter(View view){
       new ExcelFilter(this, getBillExcelFragment().excelConfigure, new ExcelFilterListener() {
           @Override
           public void setColumn(List<ColumnEntity> list) {
               getBillExcelFragment().espPanel.setExcelColumn(list);
               loadAndRefreshData();
           }
       }).showAsDropDown(view,getBillExcelFragment().espPanel.getHeight());
    }

    /**
     * Opens an operator chooser with the current userName and bst at the bottom, 70% of the screen
     * high. Select-all stores '' and shows the all label; a single pick stores that name. Both
     * reload page 1.
     */
    void clickOperator(){
        paramterPopWindow=new ParamterCheckWindow(context, 1001, "开单员", userName, bst, new ParamterCheckWindow.DataResultListener() {
            @Override
            public void result(Object data) {
                if (paramterPopWindow!=null&&paramterPopWindow.getIsAllSel()){
                    userName="";
                    tv_addman.setText("全选");
                }else {
                    userName= (String) data;
                    tv_addman.setText(userName);
                }

                loadAndRefreshData();
            }
        });
        // The first child of the content view is the anchor for bottom-aligned popups.
        View mRootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        paramterPopWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context)*0.7));
        paramterPopWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Every filter change ends here: only the current page shows its loading state and is asked
     * for page 1.
     */
    private void loadAndRefreshData() {
        if (tabPositon==0){
            getBillListFragment().showLoading();
            getBillListFragment().loadOrRefreshBillList(1);
        }else {
            getBillExcelFragment().showLoading();
            getBillExcelFragment().loadOrRefreshBillList(1);
        }
    }

    /**
     * queryMode 1 starts over at page 1; any other value asks for the next page, so pageIndex 3
     * becomes 4. The field list comes from the current page, list fields or excel fields.
     */
    public Observable loadBillListForRxjava(int queryMode) {
        pageIndex = queryMode == 1 ? 1 : pageIndex + 1;
        String fields = "";
        if (tabPositon == 0) {
            fields = getBillListFragment().getFields();
        } else {
            fields = getBillExcelFragment().getExcelField();
        }

        // The search stream calls this off the main thread, so the loading view is posted to the
        // UI thread.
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
        return presenter.loadBillDataForRxjava(startDate, endDate, bst,
                est,  userName, pageIndex, pageSize, keyWord, fields, queryMode);
    }


    /**
     * 选择网点
     */
    private void showSidePopuwindow(int mode) {
        // Stays empty when the current site string is '', so the popup gets no preselected sites.
        String[] siteStrings = {};
        height = flContent.getHeight();
        switch (mode) {
            case 0:
                // Preselects the current start sites by splitting bst on commas.
                siteStrings = !bst.equals("") ? bst.split(",") : siteStrings;
                permissionSitePopuwndow = new PermissionSitePopuwndow(this, filterSelect, height, 0,
                        Arrays.asList(siteStrings), 0, StoreConstants.KEY_SITE_START_PERMISSION);
                permissionSitePopuwndow.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<SideEntity> listStringDataDone = permissionSitePopuwndow.getListData();
                        // An empty selection is refused with a prompt and the popup stays open.
                        if (listStringDataDone.size() > 0) {
                            List<String> strings = new ArrayList<>();
                            for (SideEntity sideEntity : listStringDataDone) {
                                strings.add(sideEntity.getSpName());
                            }
                            // When every offered site is picked, the header shows the all-sites
                            // label, yet bst still receives the full list of names.
                            if (listStringDataDone.size() == permissionSitePopuwndow.getDataSize()) {
                                filterSelect.setTreeText("全部网点");
                            } else {
                                filterSelect.setTreeText(StringUtils.ListToString(strings, ","));
                            }
                            bst=StringUtils.ListToString(strings, ",");
                            loadAndRefreshData();
                           permissionSitePopuwndow.dismiss();
                        } else {
                            UIUtils.showMsg(BillQueryActivity.this, "请选择网点");
                        }
                    }
                });
                break;
            case 1:
                siteStrings = !est.equals("") ? est.split(",") : siteStrings;
                permissionSitePopuwndow = new PermissionSitePopuwndow(this, filterSelect, height, 0,
                        Arrays.asList(siteStrings), 0, StoreConstants.KEY_SITE_END_PERMISSION);
                permissionSitePopuwndow.OnPushData(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<SideEntity> list = new ArrayList<>();
                        List<SideEntity> listStringDataDone = permissionSitePopuwndow.getListData();
                        if (listStringDataDone.size() > 0) {
                            List<String> strings = new ArrayList<>();
                            for (SideEntity sideEntity : listStringDataDone) {
                                strings.add(sideEntity.getSpName());
                            }
                            // Picking every end site sets est to the allowed endSites list, or ''
                            // when there is none, rather than to the picked names; a partial pick
                            // stores just those names.
                            if (listStringDataDone.size() == permissionSitePopuwndow.getDataSize()) {
                                filterSelect.setFourText("全部网点");
                                est = endSites != null && endSites.size() > 0 ? StringUtils.ListToString(endSites, ",") : "";
                            } else {
                                filterSelect.setFourText(StringUtils.ListToString(strings, ","));
                                est = StringUtils.ListToString(strings, ",");
                            }
                            loadAndRefreshData();
                            permissionSitePopuwndow.dismiss();
                        } else {
                            UIUtils.showMsg(BillQueryActivity.this, "请选择网点");
                        }
                    }
                });
                break;

        }
    }

    /**
     * Shows the range picker anchored on the root view, seeded with the current range; nothing is
     * returned here, and onEventTimeMsg handles DateEntity events.
     */
    public void  onCallDatePicker(String startDate,String endDate){
        View mRootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker picker = new DatePicker(this);
        picker.onShow(mRootView,startDate,endDate,0);
    }

    /**
     * Replaces row 3 of timeData with the new range label and refreshes and dismisses the spinner,
     * which must already exist as it does when row 3 opened the picker. The header drops the first
     * five characters of each date, so a yyyy-MM-dd value shows as MM-dd.
     */
    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEventTimeMsg(DateEntity dateEntity){
        timeData.remove(3);
        timeData.add(dateEntity.getStartDate()+" <font color='#FF6600'>至</font> "+dateEntity.getEndDate());
        spinnerPopuwindow.setListText(timeData);
        spinnerPopuwindow.dismiss();
        filterSelect.setOneText(dateEntity.getStartDate().substring(5)+"/"+dateEntity.getEndDate().substring(5));
        startDate = dateEntity.getStartDate();
        endDate = dateEntity.getEndDate();
        // Custom ranges use the general page size, like the multi-day presets.
        pageSize = otherAuxiliary.getInt(StoreConstants.KEY_PAGE_NUM, 1000);
        loadAndRefreshData();
    }

    /**
     * 开单或批量打印
     * @param v
     */
void onBill(View v){
        if (permissions.hasPermission(550029L)){
            List<String> list = new ArrayList<>();
            list.add("开单");
            list.add("批量打印");
            listPopuwindow = new ListSelectPopupWindow(this, v, list, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    listPopuwindow.dismiss();
                    switch (i) {
                        case 0:
                            openBill();
                            break;
                        case 1:
                            //批量打印
                            ARouter.getInstance().build("/program/modules/batchPrinter/BatchPrinterActivity").navigation(BillQueryActivity.this, 101);
                            break;
                    }

                }
            });
        }else {
            openBill();
        }

}

    /**
     * Window mode 0 in the s_p_app store picks the standard bill screen and any other value picks
     * the table screen. Request code 101 lets onActivityResult reload afterwards.
     */
    private void openBill() {
        StoreAuxiliary appAuxiliary = new StoreAuxiliary(context, "s_p_app");
        if (appAuxiliary.getInt(StoreConstants.KEY_BILL_WINDOW_MODE, 0) == 0) {
            ARouter.getInstance().build("/program/modules/application/bill/BillActivity").navigation(this, 101);
        } else {
            ARouter.getInstance().build("/program/modules/application/bill/table/BillTableActivity").navigation(this, 101);
        }
    }

    /**
     * Sent to whichever page tabPositon names when the result arrives, so switching pages while a
     * query runs hands the result to the newer page.
     */
    @Override
    public void refreshData(List<BillEntity> data, JsonObject jsonObject) {
        if (tabPositon == 0) {
            getBillListFragment().refreshData(data,jsonObject);
        }else {
            getBillExcelFragment().refreshData(data,jsonObject);
        }
    }

    @Override
    public void loadData(List<BillEntity> data, JsonObject jsonObject) {
        if (tabPositon == 0) {
            getBillListFragment().loadData(data,jsonObject);
        }else {
            getBillExcelFragment().loadData(data,jsonObject);
        }
    }

    /**
     * Failures go to both pages, since either one may be showing a loading state.
     */
    @Override
    public void loadBillFail(String msg) {
        getBillListFragment().loadBillFail(msg);
        getBillExcelFragment().loadBillFail(msg);
    }

    @Override
    public void showError(String msg) {
        UiUtils.showMsg(context,msg);
    }

    @Override
    public void deleteSuccess(String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen so that the search field stays unfocusable.
        searchbar.setFocusable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Result 200 on request 101 reloads page 1. Request 11 carries a scan under scan_result, which
     * is put into the search bar where the text-change stream can start a search; a null Intent or
     * bundle is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==101&&resultCode==200){
            loadAndRefreshData();
        }else if(requestCode==11){
            if (data==null){
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle!=null){
                String result = bundle.getString("scan_result");
                searchbar.setSearchText(result);
            }

        }
    }
}
