/*
 * Shared base for the transfer list fragments. Once the fragment view exists, it reads the saved
 * transfer type index from a local store. It then stops and colors the refresh indicator, builds
 * the type and time filter option lists, and gives the list a vertical layout. initView relies on
 * the view fields and on the filter, timeList and defaultColor values already being set by the
 * matching view binding. A null array would fail inside Arrays.asList.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TransferBaseFragment<T extends BaseContract.Presenter> extends BaseFragment<T> {

    protected RecyclerView rvList;
    protected SearchBar vSearch;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected TextView tvSize;
    protected LinearLayout llFooterTab1;
    protected SpinnerPopuwindow spinnerPopuwindow;
    /**
     * typeData starts empty and is replaced in initView. timeData stays null until initView runs.
     */
    protected List<String> typeData = new ArrayList<>(), timeData;
    protected StoreAuxiliary storeAuxiliary;
    protected int baseTextColor;
    public int defaultColor;
    protected int height;
    /**
     * Selected transfer type. It is restored from the store and falls back to 0 when nothing was
     * saved under KEY_TRANSFER_TYPE.
     */
    protected int index = 0;
    protected int stockIndex = 0;
    protected String startDate, endDate, type;
    String[] filter;
    String[] timeList;

    @Override
    public void onFragmentViewCreated() {
        // Runs the base setup first, so the binding and context are in place before the store and
        // views are used.
        super.onFragmentViewCreated();
        storeAuxiliary = new StoreAuxiliary(getActivity(), "s_p_other");
        index = storeAuxiliary.getInt(StoreConstants.KEY_TRANSFER_TYPE, 0);
        initView();
    }

    /**
     * 初始化界面
     */
    public void initView() {
        // Clears any spinner left from an earlier refresh, then uses defaultColor, which the
        // binding loads, for the indicator.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        //筛选条件
        typeData = new ArrayList<>(Arrays.asList(filter));
        //时间筛选
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // Both dates start as today, so the extra time option reads "today 至 today" with the
        // connector in orange HTML. It is appended after the resource-defined options.
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
    }

    /**
     * 设置统计
     *
     * @param text
     */
    public void setSize(String text) {
        // Writes the given summary text into the footer count view.
        tvSize.setText(text);

    }
}
