/*
 * A generic base fragment for transfer lists that binds a search bar, a filter bar, a RecyclerView
 * inside a SmartRefreshLayout, and a size label. initView runs after view creation and needs the
 * filter and timeList arrays the view binding sets. It defaults the range to today and the type to
 * a local-transfer label. Taps on the filter bar open a SpinnerPopuwindow for either the time
 * range or the type. A choice updates startDate and endDate, or type, and then calls getDate or
 * getType, which here only show loading.
 */
package com.renvanix.warehous.modules.saas.modules.application.transfer.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransferBaseFragment<T extends BaseContract.Presenter> extends BaseFragment<T>
        implements View.OnClickListener {
    @BindView(R.id.v_search)
    protected SearchBar vSearch;
    @BindView(R.id.v_filter)
    protected FilterSelect vFilter;
    @BindView(R.id.rv_list)
    protected RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    protected SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_size)
    protected TextView tvSize;
    @BindView(R.id.ll_footer_tab1)
    protected LinearLayout llFooterTab1;


    /**
     * Replaced in initView by a copy of the filter string array.
     */
    protected List<String> typeData = new ArrayList<>();
    /**
     * Recomputed on every filter click from the current layout sizes and passed to the popup.
     */
    protected int height;
    public int defaultColor;

    /**
     * Selected position in the type list; stockIndex is the selected position in the time list.
     * Each is passed to its popup as the current choice.
     */
    protected int index = 0;
    protected int stockIndex = 0;

    protected int pageNum = 1;
    protected String type;
    /**
     * The bill_filter_time entries followed by one custom-range entry appended in initView.
     * Position 3 is treated as that custom entry, which holds only when the array has three items.
     */
    protected List<String> timeData;
    protected String startDate;
    protected String endDate;
    /**
     * Filled by the view binding from string arrays; package-private so the binder can set them.
     */
    String[] timeList;
    String[] filter;

    protected SpinnerPopuwindow spinnerPopuwindow;

    @Override
    public int getLayout() {
        return R.layout.fragment_sass_transfer;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initView();
    }

    public void initView() {
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Copied into ArrayLists because Arrays.asList is fixed-size, and timeData later has items
        // added and removed.
        typeData = new ArrayList<>(Arrays.asList(filter));
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // The default range is today, matching the date texts set on the filter bar below.
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        type = getString(R.string.transfer_local);
        // The custom entry starts as today to today, with font markup colouring the separator.
        timeData.add(DateUtil.getCurrentDate() + " <font color='#FF6600'>至</font> " + DateUtil.getCurrentDate());
        vFilter.setTreeText(DateUtil.getCurrentDate());
        vFilter.setFourText(DateUtil.getCurrentDate());
        vFilter.setItemClick(this);
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, RecyclerView.VERTICAL));
    }

    public void setSize(String trim) {
        tvSize.setText(trim);
    }


    @Override
    public void onClick(View v) {
        // Sizes are read at click time, once layout has given them values.
        height = smartRefresh.getHeight() + llFooterTab1.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_1:
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, timeData, stockIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        // Set even when the custom entry is chosen, so the popup marks it next
                        // time.
                        stockIndex = i;
                        // entry 3 is the custom date range, which opens the date picker
                        if (i != 3) {
                            showLoading();
                            vFilter.setOneText(timeData.get(i));
                            String type = timeData.get(i);
                            // Matches on the displayed label, and each case sets both bounds
                            // through DateUtil. A label that matches no case leaves the previous
                            // startDate and endDate in place.
                            switch (type) {
                                case "今日":
                                    startDate = DateUtil.getTimesmorning();
                                    endDate = DateUtil.getTimesnight();
                                    break;
                                case "本周":
                                    startDate = DateUtil.getMondayOfThisWeekTimes();
                                    endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDay(0);
                                    endDate = DateUtil.getLastAndNextMonthDay(1);
                                    break;
                            }
                            DateEntity entity = new DateEntity();
                            entity.setStartDate(startDate);
                            entity.setEndDate(endDate);
                            // getDate runs before the popup is dismissed. For preset ranges the
                            // popup closes here; for the custom range it closes in the date picker
                            // callback.
                            getDate(entity);
                            spinnerPopuwindow.dismiss();
                        } else {
                            // Only the part before the first space is passed to the picker; for
                            // example, a start of "D 00:00:00" becomes "D".
                            onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                        }

                    }
                });
                break;
            case R.id.lin_select_5:
                // The type popup shows typeData and marks the current index.
                spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), vFilter, typeData, index, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        index = i;
                        getType(typeData.get(i));
                        vFilter.setFiveText(typeData.get(i));
                        spinnerPopuwindow.dismiss();
                    }
                });
                break;
            default:

        }
    }

    /**
     * On completion, the callback removes position 3 and appends the new range. The list keeps its
     * custom entry last, and at index 3, only if it held exactly four items. The filter label
     * drops the first five characters of each date. The bounds are widened to whole days and
     * written back into the DateEntity, so getDate receives the same strings stored in the fields.
     */
    public void onCallDatePicker(String startTime, String endTime) {
        DatePicker.onCallDatePicker(getActivity(), startTime, endTime, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                showLoading();
                timeData.remove(3);
                timeData.add(date.getStartDate() + " <font color='#FF6600'>至</font> " + date.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                vFilter.setOneText(date.getStartDate().substring(5) + "/" + date.getEndDate().substring(5));
                startDate = date.getStartDate() + " 00:00:00";
                endDate = date.getEndDate() + " 23:59:59";
                date.setStartDate(startDate);
                date.setEndDate(endDate);
                getDate(date);
            }
        });
    }

    /**
     * Here it only shows loading; the range itself is read from the argument or from startDate and
     * endDate.
     */
    public void getDate(DateEntity date) {
        showLoading();
    }

    /**
     * Stores the chosen label as the current type after showing loading.
     */
    public void getType(String trim) {
        showLoading();
        type = trim;

    }
}
