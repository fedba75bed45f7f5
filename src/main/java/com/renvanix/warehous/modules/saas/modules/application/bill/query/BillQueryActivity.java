/*
 * Drives a bill query screen. It keeps the current filter state (date range, search key, page
 * number, origin and destination networks, bill type index) and hands all of it to the presenter
 * through refreshOrLoadData. Each outcome is posted as a sticky EventBus event, tagged with one of
 * the BILL_ constants, to two ViewPager pages: a list page at index 0 and a spreadsheet page at
 * index 1. Each filter popup updates a field, updates a label, then reloads. setUpView needs
 * typeArray and setUpData needs timeList to be filled by the view binding first.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.query;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.modules.application.bill.query.excel.BillExcelFragment;
import com.renvanix.warehous.modules.saas.modules.application.bill.query.list.BillListFragment;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class BillQueryActivity extends BaseActivity<BillQueryPresenter> implements View.OnClickListener, BillQueryContract.View {
    /**
     * Type codes carried by each posted EventBusEntity, so a subscriber can tell a refresh, a
     * loaded page, a deletion and an error apart. BILL_LOAD is also the load type that every
     * reload shown here passes to the presenter.
     */
    public static final int BILL_REFRSH = 0;
    public static final int BILL_LOAD = 1;
    public static final int BILL_DELETE = 2;
    public static final int BILL_ERROR = 3;
    public static final int SEARCH = 4;
    public static final int CUSTOM = 5;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Filled from a string array resource by the view binding, then copied into filterList as the
     * rows of the bill type popup.
     */
    String[] typeArray ;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    private ViewPagerAdapter adapter;

    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;
    //页面集合
    private List<Fragment> fragments = new ArrayList<>();
    //标题集合
    private List<String> mTitle = new ArrayList<>();

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.tv_model_text)
    TextView tvModelText;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch ;

    /**
     * 0 shows the list page and 1 the spreadsheet page; onSwitchModle toggles it.
     */
    int tabPositon;

    /**
     * Labels of the date popup: the entries of timeList plus one appended custom-range entry,
     * which onCallDatePicker later replaces at index 3.
     */
    List<String> timeData;
    /**
     * Selected row of the date popup, passed back in so a newly built popup marks it.
     */
    int index = 0;
    int height;// 网点与时间筛选弹窗位置Y轴方向
    String[] timeList;
    private SpinnerPopuwindow spinnerPopuwindow;
    /**
     * Page requested from the presenter. It is reset to 1 when the search text changes and stepped
     * back by loadSuccess after an empty page.
     */
    public int pageNum = 1;
    /**
     * Held as "date time" strings. The date popup splits them on the space to seed the picker, and
     * onCallDatePicker appends 00:00:00 and 23:59:59.
     */
    private String startDate;
    private String endDate;
    /**
     * Search key sent with every query. It starts empty and takes the whole search bar text after
     * each edit.
     */
    private String key = "";
    /**
     * Origin and destination network names sent with every query; the side popup replaces them
     * wholesale.
     */
    private String[] networks;
    private String[] destNetWorks;

    @Override
    protected void setUpModel() {
        // Injection must come before attachView so the presenter field is set; if it is still
        // null, the view is not attached at all.
        activityComponent.inject(this);
        if (presenter == null)
            return;
        ((BillQueryPresenter) presenter).attachView(this);
    }

    @Override
    protected void setUpView() {
        // Mutable copy of typeArray that supplies the rows of the bill type popup.
        filterList=new ArrayList<>(Arrays.asList(typeArray));

        filterSelect.setItemClick(this);
        // The origin label starts at the user's own group, matching the networks value set in
        // setUpData. The destination label starts at 全部网点, matching its empty array.
        filterSelect.setTreeText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        filterSelect.setFourText("全部网点");

        fragments = createFragments();
        // Page order matters, because getBillExcelFragment reads index 1 and onSwitchModle selects
        // pages by the same indices.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the text restarts the query at page 1 with the new key and shows
                // the loading state first.
                key = s.toString();
                pageNum = 1;
                showLoading();
                refreshOrLoadData(BILL_LOAD);
            }
        });

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        // Copied into an ArrayList because a list from Arrays.asList cannot grow, and the custom
        // entry is appended below and later removed.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // The default range is today, the same range the 今日 option of the date popup sets.
        startDate = DateUtil.getTimesmorning();//开始时间
        endDate = DateUtil.getTimesnight();//结束时间
        networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        destNetWorks = new String[]{};//目的中心网点,全部为空
        // The appended custom-range row shows today to today, with the 至 separator colored through
        // HTML font markup. It lands at index 3, where the popup code expects it, only when
        // timeList has three entries.
        timeData.add(DateUtil.getCurrentDate() + " <font color='#FF6600'>至</font> " + DateUtil.getCurrentDate());
        refreshOrLoadData(BILL_LOAD);
    }

    /**
     * 创建页面集合
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new BillListFragment());
        fragments.add(new BillExcelFragment());
        return fragments;
    }

    private BillListFragment getBillListFragment() {
        return (BillListFragment) adapter.getItem(0);
    }

    /**
     * The cast relies on createFragments putting BillExcelFragment second.
     */
    private BillExcelFragment getBillExcelFragment() {
        return (BillExcelFragment) adapter.getItem(1);
    }

    /**
     * Passes the ids straight to the presenter without any check; an empty array goes through as
     * is.
     */
    public void deleteData(String[] ids) {
        presenter.deleteData(ids);
    }

    /**
     * Position chosen in the bill type popup and sent to the presenter with every query; it is 0
     * at start.
     */
    int typeIndex=0;
    String type;

    void onSelectType() {
        showTypeSelect(llSearch);
    }

    private List<String> filterList;
    @Override
    public void onClick(View view) {
        // The popups are placed from the content area height, read at click time so it reflects
        // the current layout.
        height = flContent.getHeight();
        switch (view.getId()) {
            case R.id.lin_select_1:// 时间选择弹窗
                // A new popup is built on each click and anchored at llHead. The field keeps the
                // latest one so the date picker callback can refresh its rows and dismiss it.
                spinnerPopuwindow = new SpinnerPopuwindow(this, llHead, timeData, index, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        index = position;
                        // Position 3 is the custom-range row: it opens the date picker and leaves
                        // the popup open. Any other row sets the label and closes the popup.
                        if (position != 3) {
                            showLoading();
                            filterSelect.setOneText(timeData.get(position));
                            String selected = timeData.get(position);
                            // The range is chosen by label text. A resource label that matches
                            // none of these cases changes only the displayed text, not the dates.
                            switch (selected) {
                                case "今日":
                                    startDate = DateUtil.getTimesmorning();//开始时间
                                    endDate = DateUtil.getTimesnight();//结束时间
                                    refreshOrLoadData(BILL_LOAD);
                                    break;
                                case "本周":
                                    startDate = DateUtil.getMondayOfThisWeekTimes();//开始时间
                                    endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());//结束时间
                                    refreshOrLoadData(BILL_LOAD);
                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                                    endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                                    refreshOrLoadData(BILL_LOAD);
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            // Seeds the picker with the date part of the current range, e.g. a
                            // start of "YYYY-MM-DD 00:00:00" becomes "YYYY-MM-DD".
                            onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                        }
                    }
                });
                break;
            // Side popup 0 edits the origin networks and side popup 1 the destination networks.
            case R.id.lin_select_3:// 始发网点
                showSidePopuwindow(0);
                break;
            case R.id.lin_select_4:// 目的网点
                showSidePopuwindow(1);
                break;
        }
    }


    /**
     * 简单布局和高级布局切换
     **/
    @OnClick(R.id.ll_switch)
    void onSwitchModle() {
        // Toggles between 0 and 1. From 0 it moves to the spreadsheet page, labels the button 切换列表
        // and shows the column filter; back at 0 the filter is hidden, since onFilter acts only on
        // the spreadsheet page.
        tabPositon = (tabPositon == 0) ? 1 : 0;
        viewpage.setCurrentItem(tabPositon);
        tvModelText.setText(tabPositon == 0 ? "切换默认" : "切换列表");
        ll_filter.setVisibility(tabPositon == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 筛选
     **/
    @OnClick(R.id.ll_filter)
    void onFilter(View view) {
        // The filter reads the spreadsheet page's configuration and pushes the chosen columns back
        // into that page's panel, both reached through public fields of the fragment.
        ExcelFilter excelFilter = new ExcelFilter(this, getBillExcelFragment().excelConfigure, new ExcelFilterListener() {
            @Override
            public void setColumn(List<ColumnEntity> columnEntityList) {
                getBillExcelFragment().espPanel.setExcelColumn(columnEntityList);
            }
        });
        excelFilter.showAsDropDown(view, getBillExcelFragment().espPanel.getHeight());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK reloads; other results are ignored.
        switch (requestCode) {
            case 101:
                if (RESULT_OK == resultCode) {
                    refreshOrLoadData(BILL_LOAD);
                }
                break;
        }
    }

    public void onCallDatePicker(String start, String end) {
        DatePicker.onCallDatePicker(this, start, end, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // Removes the custom-range row at index 3 and appends the new one, so the list
                // keeps its size. This needs the list to hold at least four entries.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters, so for dates written as yyyy-MM-dd
                // the label reads MM-dd/MM-dd.
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The picked dates are widened to whole days, from the first second of the start
                // day to the last second of the end day.
                startDate = entity.getStartDate() + " 00:00:00";
                endDate = entity.getEndDate() + " 23:59:59";
                refreshOrLoadData(BILL_LOAD);
            }
        });
    }

    private SassSidePopuwindow sidePopuwindow;

    /**
     * @Description 弹出侧边栏
     */
    private void showSidePopuwindow(int sideType) {
        // Any sideType other than 0 or 1 leaves this list empty.
        String[] strings = new String[]{};
        switch (sideType) {
            case 0:
                strings = networks;
                break;
            case 1:
                strings = destNetWorks;
                break;
        }
        height = flContent.getHeight();
        // A new popup is built on each call from the current names of the chosen side.
        sidePopuwindow = new SassSidePopuwindow(this, filterSelect, height, 0, Arrays.asList(strings), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SassSideEntity> listData = sidePopuwindow.getListData();
                // An empty selection is refused with a message, leaving the filters and the popup
                // as they were.
                if (listData.size() > 0) {
                    List<String> objects = new ArrayList<>();
                    for (SassSideEntity entity : listData) {
                        objects.add(entity.getGroupName());
                    }
                    if (sideType == 0) {
                        // When every row is selected, the label reads 全部网点 instead of the joined
                        // names, yet the array still holds each name.
                        if (listData.size() == sidePopuwindow.getDataSize()) {
                            filterSelect.setTreeText("全部网点");
                        } else {
                            filterSelect.setTreeText(StringUtils.ListToString(objects, ","));
                        }
                        // The field is replaced, not merged, so the next query sends exactly the
                        // confirmed names.
                        networks = objects.toArray(new String[objects.size()]);
                    } else {
                        if (listData.size() == sidePopuwindow.getDataSize()) {
                            filterSelect.setFourText("全部网点");
                        } else {
                            filterSelect.setFourText(StringUtils.ListToString(objects, ","));
                        }
                        destNetWorks = objects.toArray(new String[objects.size()]);
                    }
                    showLoading();
                    refreshOrLoadData(BILL_LOAD);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(BillQueryActivity.this, "请选择网点");
                }
            }
        });
    }

    /**
     * @Description 刷新或则加载更多
     */
    public void refreshOrLoadData(int type) {
        // Sends the whole current filter state on every call, and type is passed through as the
        // presenter's loadType.
        presenter.loadBillData(startDate, endDate, pageNum, key, networks, destNetWorks,typeIndex,  type);
    }

    @Override
    public void refreshSuccess(List<BillEntity> list) {
        // An empty list leaves the screen's current state as is, but the event is posted either
        // way.
        if (list.size() > 0) {
            showContent();
        }
        EventBusEntity entityBus = new EventBusEntity();
        entityBus.setData(list);
        entityBus.setEntityType(BILL_REFRSH);
        // A sticky post keeps the latest event of this class, so a subscriber that registers later
        // still receives it.
        EventBus.getDefault().postSticky(entityBus);

    }

    @Override
    public void loadSuccess(List<BillEntity> list) {
        // An empty page steps pageNum back once here, not in a tab, as the sticky event may be
        // delivered again.
        if (list == null || list.isEmpty()) {
            pageNum--;
        }
        EventBusEntity entityBus = new EventBusEntity();
        entityBus.setData(list);
        entityBus.setEntityType(BILL_LOAD);
        EventBus.getDefault().postSticky(entityBus);
    }

    @Override
    public void requestFaild(String msg) {
        // Request failures and base-class errors both end in loadDataError, which posts BILL_ERROR
        // carrying the message.
        loadDataError(msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        loadDataError(msg);
    }

    private void loadDataError(String msg) {
        EventBusEntity entityBus = new EventBusEntity();
        entityBus.setData(msg);
        entityBus.setEntityType(BILL_ERROR);
        EventBus.getDefault().postSticky(entityBus);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        EventBusEntity entityBus = new EventBusEntity();
        // This event carries a fixed success message instead of bill data.
        entityBus.setData("删除成功");
        entityBus.setEntityType(BILL_DELETE);
        EventBus.getDefault().postSticky(entityBus);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        // Failures are shown directly as a message, not posted as an event.
        UIUtils.showMsg(this, msg);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_saas_bill_query;
    }

    private void showTypeSelect(View view) {
        // Placed from the pager height instead of the content area, and anchored at the view
        // passed in.
        height = viewpage.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(this, view, filterList, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Stores the position because the presenter receives typeIndex; the label text
                // goes to tvType.
                typeIndex = position;
                type=filterList.get(position);
                tvType.setText(type);
                refreshOrLoadData(BILL_LOAD);
                spinnerPopuwindow.dismiss();
            }
        });

    }
}
