/*
 * Runs the accounts payable screen: a pager with a car page and a bill page sits under a filter
 * bar whose period, site and type slots feed shared fields. init fills the filter lists from the
 * timeList and types arrays that the view binding loads. It sets the range to today, the site to
 * the user's login site, and opens page 1. Each popup choice in onClick updates startDate,
 * endDate, site or typeIndex and then calls refreshData, which reloads only the fragment on the
 * page that typeIndex names.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountspayable;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.bill.AccountsPayableBillFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountspayable.car.AccountsPayableCarFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class AccountsPayableActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;
    @BindView(R.id.filter_select)
    FilterSelect filterSelect;

    SpinnerPopuwindow spinnerPopuwindow;
    ViewPagerAdapter adapter;
    /**
     * 筛选数据源
     */
    List<String> timeData = new ArrayList<>();
    List<String> typeData = new ArrayList<>(); //车单、运单
    /**
     * The view binding fills these from string arrays, and init copies them into timeData and
     * typeData, so they must be set before init runs.
     */
    String[] timeList, types;

    /**
     * 筛选项
     */
    int timeIndex;
    /**
     * Also serves as the page index: 0 is the car page and 1 the bill page, matching the order in
     * createFragments and the positions used in getCarFragment and getBillFragment. Starting at 1
     * shows the bill page and its type label first.
     */
    int typeIndex = 1;

    /**
     * These hold the current filter values, and each popup choice replaces them. site holds
     * comma-separated site names, the format that showSidePopuwindow splits and rebuilds.
     */
    public String startDate, endDate;
    public String site;

    ArrayList<Fragment> fragments = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();

    @Override
    protected void setUpView() {
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        init();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpModel() {

    }

    private void init() {
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // The appended custom range is wrapped in HTML font markup and must sit at index 3, where
        // onClick and onCallDatePicker look for it. With three labels in timeList, it lands there.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        typeData = new ArrayList<>(Arrays.asList(types));

        site = UserHelpers.getInstance().getUser().getLogSite();

        filterSelect.setOneText(timeData.get(timeIndex));
        filterSelect.setTwoText(UserHelpers.getInstance().getUser().getLogSite());
        filterSelect.setFiveText(typeData.get(typeIndex));
        filterSelect.setItemClick(this);
        // onClick handles the period, site and type slots only, so the other two stay hidden.
        filterSelect.setlinSelect3(View.GONE);
        filterSelect.setlinSelect4(View.GONE);

        fragments = createFragments();
        // Titles are added in the same order as the fragments, so each title labels the page at
        // its position.
        mTitle.add(getString(R.string.report_capital_total));
        mTitle.add(getString(R.string.report_capital_entry));
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // Opening page typeIndex keeps the pager in step with the type label set above.
        viewpage.setCurrentItem(typeIndex);
    }

    private ArrayList<Fragment> createFragments() {
        final ArrayList<Fragment> list = new ArrayList<>();
        list.add(new AccountsPayableCarFragment());
        list.add(new AccountsPayableBillFragment());
        return list;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_accounts_payable;
    }

    @Override
    public void onClick(View v) {
        // The pager height is passed to both spinner popups, as is the height in
        // showSidePopuwindow.
        int height = viewpage.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1:
                // Stored in a field so that the item callback and the date picker's completion can
                // dismiss or update this popup after onClick returns.
                spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex,
                        height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        timeIndex = position;
                        // Index 3 is the custom range, so the popup stays open and the date picker
                        // takes over. The picker's completion closes the popup.
                        if (timeIndex != 3) {
                            filterSelect.setOneText(timeData.get(position));
                            // This matches on the label text, not the index. A label outside these
                            // three still updates the slot text and closes the popup, but it
                            // changes no dates and skips the refresh.
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getCurrentDate();
                                    endDate = DateUtil.getCurrentDate();
                                    refreshData();
                                    break;
                                case "本周":
                                    startDate = DateUtil.getMondayOfThisWeek();
                                    endDate = DateUtil.currentDatetime(DateUtil.sunday());
                                    refreshData();
                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDay(0);
                                    endDate = DateUtil.getLastAndNextMonthDay(1);
                                    refreshData();
                                    break;
                            }
                            spinnerPopuwindow.dismiss();
                        } else {
                            onCallDatePicker(startDate, endDate);
                        }
                    }
                }
                );

                break;
            case R.id.lin_select_2:
                showSidePopuwindow();
                break;
            case R.id.lin_select_5:
                spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex,
                        height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The same index picks both the pager page and the fragment that
                        // refreshData reloads.
                        typeIndex = position;
                        viewpage.setCurrentItem(typeIndex);
                        filterSelect.setFiveText(typeData.get(position));
                        spinnerPopuwindow.dismiss();
                        refreshData();
                    }
                }
                );
                break;
        }
    }

    /**
     * 选择网点
     */
    private void showSidePopuwindow() {
        // Ticks the sites of the current selection; the popup lists every site.
        String[] array = site.split(",");
        int height = viewpage.getHeight();
        final SidePopuwindow sidePopuwindow = new SidePopuwindow(this, filterSelect, height, 0, Arrays.asList(array), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty choice keeps the popup open, shows a prompt and leaves site unchanged.
                if (sidePopuwindow.getListData().size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (SideEntity item : sidePopuwindow.getListData()) {
                        list.add(item.getSpName());
                    }
                    site = StringUtils.ListToString(list, ",");
                    // With every site ticked, the slot shows an all-sites label, but site still
                    // lists each name.
                    if (sidePopuwindow.getListData().size() == sidePopuwindow.getDataSize()) {
                        filterSelect.setTwoText("全部网点");
                    } else {
                        filterSelect.setTwoText(site);
                    }

                    sidePopuwindow.dismiss();
                    refreshData();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }

            }
        });
    }

    /**
     * The parameters seed the picker and shadow the fields, which is why the completion writes
     * through AccountsPayableActivity.this.
     */
    public void onCallDatePicker(String startDate, String endDate) {
        View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // Removing and then re-adding keeps the custom range as the last entry, at index
                // 3, now holding the new dates.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                // spinnerPopuwindow is the period popup that opened this picker from onClick, so
                // its list and dismissal are updated here.
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date for a shorter slot
                // label, so both dates need at least five characters.
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                AccountsPayableActivity.this.startDate = entity.getStartDate();
                AccountsPayableActivity.this.endDate = entity.getEndDate();
                refreshData();
            }
        });
        datePicker.onShow(parentView, startDate, endDate, 0);
    }

    private AccountsPayableBillFragment getBillFragment() {
        // Looked up through the fragment manager on every call, at position 1 to match
        // createFragments.
        return (AccountsPayableBillFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 1);
    }

    private AccountsPayableCarFragment getCarFragment() {
        return (AccountsPayableCarFragment) ViewPagerAdapter.getFragment(getSupportFragmentManager(), viewpage.getId(), adapter, 0);
    }

    /**
     * Reloads only the page that typeIndex names: it shows loading, clears that page's search
     * text, then calls its refreshData. The other page is left unchanged.
     */
    public void refreshData() {
        if (typeIndex == 1) {
            getBillFragment().showLoading();
            getBillFragment().searchBar.setSearchText("");
            getBillFragment().refreshData();
        } else {
            getCarFragment().showLoading();
            getCarFragment().searchBar.setSearchText("");
            getCarFragment().refreshData();
        }

    }

    @OnClick(R.id.tv_right)
    void onRight() {

    }

}
