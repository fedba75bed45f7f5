/*
 * Hosts the receivable screen. A pager holds the vehicle fragment at index 0 and the bill fragment
 * at index 1, under a filter bar with period, site and type selectors. Each selector updates the
 * shared startDate, endDate, site, timeIndex or typeIndex fields and then calls refreshData.
 * refreshData clears the visible fragment's search text and reloads it, and the fragments read the
 * public date and site fields back. init depends on timeList and types, which the view binding
 * fills from resources.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable;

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
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.bill.AccountsReceivableBillFragment;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.car.AccountsReceivableCarFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;
import com.renvanix.warehous.widget.ViewPagerCompat;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 其他/应收款
 */

public class AccountsReceivableActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.viewpage)
    ViewPagerCompat viewpage;
    @BindView(R.id.filter_select)
    FilterSelect filterSelect;

    ViewPagerAdapter adapter;


    /**
     * The period labels from the bill_filter_time resource array.
     */
    String[] timeList;
    List<String> timeData = new ArrayList<>();
    public String startDate;
    public String endDate;


    String[] types;
    List<String> typeData = new ArrayList<>();
    /**
     * Defaults to 1, so the bill tab and the second type label are selected at start.
     */
    int typeIndex = 1;

    /**
     * Defaults to 0, the first period label.
     */
    int timeIndex;
    SpinnerPopuwindow spinnerPopuwindow;
    public String site;

    List<Fragment> fragments = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpData(Bundle savedState) {

    }


    private void init() {
        tv_right.setTextColor(getResources().getColor(R.color.orange_dark));
        // Copied into an ArrayList because the custom range entry is later removed and re-added,
        // which a fixed-size Arrays.asList list would not allow.
        timeData = new ArrayList<String>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // The appended entry shows a start and end date joined by an HTML-coloured separator. Its
        // position must be the one that onClick treats as the custom range, which is index 3 when
        // timeList has three items.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        typeData = new ArrayList<String>(Arrays.asList(types));
        site = UserHelpers.getInstance().getUser().getLogSite();
        filterSelect.setOneText(timeData.get(timeIndex));
        filterSelect.setTwoText(UserHelpers.getInstance().getUser().getLogSite());
        filterSelect.setFiveText(typeData.get(typeIndex));
        filterSelect.setItemClick(this);
        // onClick handles the period, site and type slots only, so the other two stay hidden.
        filterSelect.setlinSelect3(View.GONE);
        filterSelect.setlinSelect4(View.GONE);


        fragments = createFragments();
        mTitle.add(getString(R.string.report_capital_total));
        mTitle.add(getString(R.string.report_capital_entry));
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpage.setAdapter(adapter);
        // Keeps the visible page in step with typeIndex, so the bill page shows at start.
        viewpage.setCurrentItem(typeIndex);
    }


    /**
     * The list order fixes the tab indexes that getCarFragment, getBillFragment and refreshData
     * depend on.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AccountsReceivableCarFragment());
        fragments.add(new AccountsReceivableBillFragment());
        return fragments;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_accounts_receivable;
    }


    void onRight() {

    }


    @Override
    public void onClick(View v) {
        // popuWidth takes the pager's height and is passed to the popups as their size argument.
        int popuWidth = viewpage.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1:
                spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, popuWidth, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        timeIndex = position;
                        // Position 3 is the custom range. It opens the date picker and leaves this
                        // popup open until a range is chosen.
                        if (position != 3) {
                            filterSelect.setOneText(timeData.get(position));
                            // Matches on label text. A label not listed here leaves the dates
                            // unchanged and triggers no reload, but the popup is still dismissed.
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
                });
                break;
            case R.id.lin_select_2://网点
                showSidePopuwindow();
                break;
            case R.id.lin_select_5:
                spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, popuWidth, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        typeIndex = position;
                        // Switching the page and reloading together keeps the type label, the page
                        // and the loaded fragment the same.
                        viewpage.setCurrentItem(typeIndex);
                        filterSelect.setFiveText(typeData.get(position));
                        spinnerPopuwindow.dismiss();
                        refreshData();
                    }
                });
                break;
        }
    }

    private void showSidePopuwindow() {
        // An empty site means all sites, so the popup shows "全部网点" instead of an empty name.
        String[] temp = site.equals("") ? new String[]{"全部网点"} : new String[]{site};
        int height = viewpage.getHeight();
        final SidePopuwindow sidePopuwindow = new SidePopuwindow(this, filterSelect, height, 0, Arrays.asList(temp), 2);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing selected only shows a prompt, and the site stays
                // unchanged.
                if (sidePopuwindow.getListData().size() > 0) {
                    SideEntity data = sidePopuwindow.getListData().get(0);
                    String name = data.getSpName();
                    filterSelect.setTwoText(name);
                    // Maps the all-sites label back to an empty site. Any other name is used as
                    // the site itself.
                    site = "全部网点".equals(name) ? "" : name;
                    sidePopuwindow.dismiss();
                    refreshData();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    public void onCallDatePicker(String startDate, String endDate) {
        ViewGroup vg = (ViewGroup) findViewById(android.R.id.content);
        View v = vg.getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // Replaces the custom range entry at index 3 with the chosen range and keeps it at
                // the same position.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // The short label drops the first five characters of each date.
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // Qualified because the parameters of the same names hide the fields.
                AccountsReceivableActivity.this.startDate = entity.getStartDate();
                AccountsReceivableActivity.this.endDate = entity.getEndDate();
                refreshData();
            }
        });
        datePicker.onShow(v, startDate, endDate, 0);
    }

    private AccountsReceivableBillFragment getBillFragment() {
        // Both getters rely on the order set in createFragments.
        return (AccountsReceivableBillFragment) adapter.getItem(1);
    }

    private AccountsReceivableCarFragment getCarFragment() {
        return (AccountsReceivableCarFragment) adapter.getItem(0);
    }

    public void refreshData() {
        // Type 1 reloads the bill fragment, and any other value reloads the vehicle fragment.
        if (typeIndex == 1) {
            getBillFragment().showLoading();
            // The search text is cleared before loading, so the new result is not shown through an
            // old filter.
            getBillFragment().searchBar.setSearchText("");
            getBillFragment().refreshData();
        } else {
            getCarFragment().showLoading();
            getCarFragment().searchBar.setSearchText("");
            getCarFragment().refreshData();
        }
    }
}
