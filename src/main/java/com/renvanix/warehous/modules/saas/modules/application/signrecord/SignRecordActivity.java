/*
 * Shows a paged, searchable list of sign records filtered by a time range and a set of networks.
 * setUpData sets today's range and the login group as the only network, then refreshOrLoadData
 * puts those fields and pageNum into a map for the presenter, which answers through refreshSuccess
 * for state 1 or loadSuccess otherwise. The range, the network array and pageNum are shared fields
 * that the filter popups rewrite before they ask for page 1 again. dataList backs the adapter
 * while searchList keeps every loaded row, so text search narrows dataList and clearing the text
 * restores it.
 */
package com.renvanix.warehous.modules.saas.modules.application.signrecord;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StatisticalAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.SignRecordAdapter;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomTable;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignRecordActivity extends BaseActivity<SignRecordPresenter> implements SignRecordContract.View, View.OnClickListener {
    SearchBar vSearch;
    FilterSelect vFilter;
    RecyclerView rvList;
    BottomTable vBottom;
    SmartRefreshLayout smartRefresh;
    /**
     * timeList is filled from a string array resource by the view binding; signNetWorks holds the
     * network names sent as "signNetworks" and is also handed to the side popup.
     */
    String timeList[], signNetWorks[];
    /**
     * The adapter holds this same list instance, so it is only changed in place (clear/addAll/add)
     * and followed by a notify call.
     */
    List<SignEntity> dataList = new ArrayList<>();
    private SignRecordAdapter adapter;
    /** 搜索获取匹配数据 **/
    List<SignEntity> searchList = new ArrayList<>();
    /**
     * Combined height of the refresh layout and bottom table, recomputed before each popup is
     * built and passed to it.
     */
    int height;
    private SpinnerPopuwindow spinnerPopuwindow;
    private SassSidePopuwindow sidePopuwindow;
    private StatisticalAuxiliary auxiliary;
    private List<String> timeData;
    /**
     * Page index sent to the server: incremented before a load more, reset to 1 by a refresh, and
     * stepped back by one on failure.
     */
    private int pageNum = 1;
    private String startDate, endDate;
    /**
     * Position last picked in the time spinner, passed back in so the popup opens on it.
     */
    int index = 0;

    @Override
    protected void setUpModel() {
        // Injection sets presenter; attachView then lets the presenter's callbacks reach this
        // activity.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        vFilter.setItemClick(this);
        // The network label starts as the login group name, matching the single entry setUpData
        // puts in signNetWorks.
        vFilter.setFourText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
        // The adapter is given dataList itself, not a copy.
        adapter = new SignRecordAdapter(dataList);
        rvList.setAdapter(adapter);

        auxiliary = new StatisticalAuxiliary(this);
        // Copied into an ArrayList because Arrays.asList is fixed-size and the add here and the
        // remove/add in onCallDatePicker would throw on it.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        // Appends the custom-range entry, starting as today to today; onCallDatePicker later swaps
        // the entry at index 3 for the picked range.
        timeData.add(DateUtil.getCurrentDate() + " <font color='#FF6600'>至</font> " + DateUtil.getCurrentDate());

        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // onLoadMore increments pageNum before asking, since refreshOrLoadData reads it as the
        // page index; onRefresh passes state 1, which resets it to 1.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrLoadData(1);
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
                // Non-empty text filters the loaded rows; empty text puts every row from
                // searchList back into dataList.
                if (!s.toString().isEmpty())
                    SearchKey(s.toString());
                else {
                    dataList.clear();
                    dataList.addAll(searchList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        // Default range is today, so the first request covers only today's records.
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        // The network filter starts with just the logged-in group.
        signNetWorks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        refreshOrLoadData(1);
    }

    @Override
    public void onClick(View v) {
        // Measured on each click so the popup uses the current layout heights.
        height = smartRefresh.getHeight() + vBottom.getHeight();
        switch (v.getId()) {
            case R.id.lin_select_3:
                // A new spinner is built on each click, opening at the stored index.
                spinnerPopuwindow = new SpinnerPopuwindow(this, vFilter, timeData, index, height, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        index = position;
                        // Position 3 leaves the popup open and starts the date picker with only
                        // the date part of each bound, e.g. "yyyy-MM-dd HH:mm:ss" split on the
                        // space keeps "yyyy-MM-dd".
                        if (position != 3) {
                            showLoading();
                            vFilter.setTreeText(timeData.get(position));
                            // Matched by label text, so these cases only apply when the resource
                            // labels equal these strings exactly.
                            switch (timeData.get(position)) {
                                case "今日":
                                    startDate = DateUtil.getTimesmorning();
                                    endDate = DateUtil.getTimesnight();
                                    refreshOrLoadData(1);
                                    break;
                                case "本周":
                                    // Week range runs from this week's Monday to the value built
                                    // from sundayTimes.
                                    startDate = DateUtil.getMondayOfThisWeekTimes();
                                    endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                                    refreshOrLoadData(1);
                                    break;
                                case "本月":
                                    startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                                    endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                                    refreshOrLoadData(1);
                                    break;
                            }
                            // Closing only happens for non-custom picks; the custom path closes
                            // the popup in the picker's callback.
                            spinnerPopuwindow.dismiss();
                        } else
                            onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                    }
                });
                break;
            case R.id.lin_select_4:
                showSidePopuwindow();
                break;
        }
    }

    /**
     * 调用时间选择器
     **/
    public void onCallDatePicker(String startDate, String endDate) {
        DatePicker.onCallDatePicker(this, startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // Removes the entry at index 3 and appends the new range label, so the spinner
                // shows the picked range next time.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                // The same popup is updated and dismissed here, so spinnerPopuwindow must still be
                // the one opened by the last click.
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();

                // substring(5) drops the first five characters, so a yyyy-MM-dd value becomes
                // MM-dd and the label reads like "MM-dd/MM-dd".
                vFilter.setTreeText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                // Start and end get day-bound times so the whole of both picked days is covered,
                // in the same shape the split on a space strips again.
                SignRecordActivity.this.startDate = dateEntity.getStartDate() + " 00:00:00";
                SignRecordActivity.this.endDate = dateEntity.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }

    /**
     * 显示侧边视图
     **/
    private void showSidePopuwindow() {
        height = smartRefresh.getHeight() + vBottom.getHeight();
        sidePopuwindow = new SassSidePopuwindow(this, vFilter, height, 0, Arrays.asList(signNetWorks), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows ticked in the side popup; this local list shadows the dataList field.
                List<SassSideEntity> dataList = sidePopuwindow.getListData();
                // An empty selection sends no query and only shows a message asking to pick a
                // network.
                if (dataList.size() > 0) {
                    List<String> netWorkData = new ArrayList<>();
                    for (SassSideEntity item : dataList)
                        netWorkData.add(item.getGroupName());
                    // When every row is ticked the label shows the all-networks text, otherwise
                    // the names joined by commas.
                    if (dataList.size() == sidePopuwindow.getDataSize())
                        vFilter.setFourText("全部网点");
                    else
                        vFilter.setFourText(StringUtils.ListToString(netWorkData, ","));
                    // The picked names replace signNetWorks, so later pages and the next popup use
                    // them.
                    signNetWorks = netWorkData.toArray(new String[netWorkData.size()]);
                    showLoading();
                    refreshOrLoadData(1);
                    sidePopuwindow.dismiss();
                } else
                    UIUtils.showMsg(SignRecordActivity.this, "请选择网点");
            }
        });
    }

    /**
     * 刷新或加载新数据
     **/
    private void refreshOrLoadData(int state) {
        // Keys here are the ones loadSignList reads back out of the map.
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        // A refresh starts at page 1. For a load more, pageNum must be set before this call,
        // because it is read here as the page index.
        if (state == 1) pageNum = 1;
        params.put("pageIndex", pageNum);
        // Passed as a String array; the presenter serializes it into a JSON array.
        params.put("signNetworks", signNetWorks);
        presenter.loadSignList(params, state);
    }

    @Override
    public void loadSuccess(List<SignEntity> dataList) {
        // A non-empty page is appended to both lists and re-enables load more.
        if (dataList != null && dataList.size() > 0) {
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            this.dataList.addAll(dataList);
            searchList.addAll(dataList);
        } else {
            // An empty page ends load more with the no-more-data footer and sets pageNum back to
            // 1.
            pageNum = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
        // The bottom table is rebuilt from every row in dataList, not only the new page.
        setBottomList(this.dataList);
    }

    @Override
    public void refreshSuccess(List<SignEntity> dataList) {
        smartRefresh.finishRefresh(true);
        // Both lists are emptied first so a refresh replaces the old rows rather than adding to
        // them.
        this.dataList.clear();
        searchList.clear();
        if (dataList.size() > 0) {
            smartRefresh.setNoMoreData(false);
            this.dataList.addAll(dataList);
            // searchList is filled from dataList after it holds the new rows, so the two start
            // equal.
            searchList.addAll(this.dataList);
        } else {
            smartRefresh.setNoMoreData(true);
            // An empty refresh shows the empty state and blocks load more.
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
        setBottomList(this.dataList);
    }

    @Override
    public void loadFaild(String msg) {
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        // Undoes the increment done in onLoadMore so the next load more asks for the same page
        // again; it never goes below 1.
        if (pageNum > 1) pageNum--;
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void showError(String errorMsg) {
        // Base error handling runs first, then the refresh widgets are released and pageNum is
        // rolled back as in loadFaild.
        super.showError(errorMsg);
        smartRefresh.finishLoadMore(false);
        smartRefresh.finishRefresh(false);
        if (pageNum > 1) pageNum--;
    }

    /**
     * Matches against searchList, which holds every loaded row. A row matches on
     * its ship number, network, or signer. fromIterable without a scheduler emits on the calling
     * thread, so dataList is complete before the adapter is notified.
     */
    public void SearchKey(String keyValue) {
        dataList.clear();
        Observable.fromIterable(searchList).filter(new Predicate<SignEntity>() {
            @Override
            public boolean test(SignEntity data) throws Exception {
                // A plain case-sensitive substring match on any of the three fields keeps the row.
                return data.getShipNo().contains(keyValue) ||
                        data.getNetwork().contains(keyValue) ||
                        data.getSignPersion().contains(keyValue);
            }
        }).subscribe(new Consumer<SignEntity>() {
            @Override
            public void accept(SignEntity data) throws Exception {
                dataList.add(data);
            }
        });
        adapter.notifyDataSetChanged();
    }

    public void setBottomList(List<SignEntity> dataList) {
        // Statistic settings are read through auxiliary by file name and key, then passed with the
        // rows to build the bottom table.
        List<BTableEntity> bottomData = auxiliary.getStaticalData(getString(R.string.file_saas_statistical), StoreConstants.KEY_SAAS_BILLQUERY);
        vBottom.createTabList(dataList, bottomData, getString(R.string.file_saas_statistical), StoreConstants.KEY_SAAS_BILLQUERY);
    }

    @Override
    public int getLayout() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_sass_sign_record;
    }
}
