/*
 * Shows a paged list of receipt records filtered by date range and networks. The filters live in
 * startDate, endDate, networks and pageIndex. The date tags, the custom date picker and the
 * network popup each update them and go back to page one, then refreshOrLoadData asks
 * SummaryPresenter to load. The presenter answers through refreshSuccess, which replaces dataList,
 * loadSuccess, which appends to it, or loadFail, which steps pageIndex back. The adapter is built
 * over dataList itself, so notifyDataSetChanged is enough after each change to the list.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiptmanagement.summary;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.adapter.ReceiptRecordAdapter;
import com.renvanix.warehous.modules.saas.entity.ReceiptRecordEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SummaryActivity extends BaseActivity<SummaryPresenter> implements SummaryContract.View, View.OnClickListener {

  @BindView(R.id.tv_site)
  TextView tvSite;
  @BindView(R.id.tv_date)
  RadioDateHorizontal tvDate;
  @BindView(R.id.rl_sign_filter)
  RelativeLayout rlSignFilter;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout smartRefresh;
  private String startDate;
  private String endDate;
  private String[] networks;
  /**
   * Pages start at 1; load-more raises the number before requesting, and pull-to-refresh or any
   * filter change sets it back to 1.
   */
  private int pageIndex = 1;
  /**
   * Shared with the adapter and only cleared and refilled in place, so the adapter always sees the
   * same list object.
   */
  private List<ReceiptRecordEntity> dataList = new ArrayList<>();
  private ReceiptRecordAdapter adapter;

  @Override
  protected void setUpModel() {
    // Injection must come before attachView; if no presenter was injected, the view is never
    // attached.
    activityComponent.inject(this);
    if (presenter == null) {
      return;
    }
    presenter.attachView(this);
  }

  @Override
  protected void setUpView() {
    // The site label starts with the logged-in user's group name, which matches the initial
    // networks filter set in setUpData.
    tvSite.setText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
    rvList.setLayoutManager(ComponentUtils.getLayoutManager(context, 1));
  }

  @Override
  protected void setUpData(Bundle savedInstanceState) {
    adapter = new ReceiptRecordAdapter(dataList);
    rvList.setAdapter(adapter);
    // Clicks on the date tags come back to this activity's onClick.
    tvDate.setOnTagClick(this);
    tvDate.setDefault(RadioDateHorizontal.TODAY);//默认今天
    smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
    smartRefresh.setRefreshFooter(new ClassicsFooter(this));
    smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // pageIndex is raised before the request; loadFail lowers it again if that page fails, so
        // the next load-more asks for the same page.
        pageIndex++;
        refreshOrLoadData(2);
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        refreshOrLoadData(1);
      }
    });
    showLoading();
    // The first load uses today's bounds and only the user's own group, which matches the default
    // tag and the site label.
    startDate = DateUtil.getTimesmorning();
    endDate = DateUtil.getTimesnight();
    networks = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
    refreshOrLoadData(1);
  }

  @OnClick(R.id.tv_site)
  void onSiteClick() {
    // The popup is anchored to rlSignFilter, sized with the refresh layout's height and given the
    // current network names.
    SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(SummaryActivity.this, rlSignFilter, smartRefresh.getHeight(), 0,Arrays.asList(networks),0);
    sidePopuwindow.OnPushData(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        List<SassSideEntity> listData = sidePopuwindow.getListData();
        // An empty selection keeps the old filter and only shows a prompt.
        if (listData.size() > 0) {
          List<String> groups = new ArrayList<>();
          for (SassSideEntity entity : listData) {
            groups.add(entity.getGroupName());
          }
          // When every offered network is picked, the label shows the all-networks text; otherwise
          // the names are joined with commas, so picking A and B shows "A,B".
          if (listData.size() == sidePopuwindow.getDataSize()) {
            tvSite.setText("全部网点");
          } else {
            tvSite.setText(StringUtils.ListToString(groups, ","));
          }
          // pageIndex is reset here, so refreshOrLoadData(1) replaces the list with the first page
          // of the result.
          networks = groups.toArray(new String[groups.size()]);
          showLoading();
          pageIndex = 1;
          refreshOrLoadData(1);
          sidePopuwindow.dismiss();
        } else {
          UIUtils.showMsg(SummaryActivity.this, "请选择网点");
        }
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rb_mouth:
        showLoading();
        pageIndex = 1;
        startDate = DateUtil.getLastAndNextMonthDayTimes(0);
        endDate = DateUtil.getLastAndNextMonthDayTimes(1);
        refreshOrLoadData(1);
        break;
      case R.id.rb_self:
        // Each bound is cut at its first space, which drops the time part before seeding the
        // picker.
        onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
        break;
      case R.id.rb_today:
        showLoading();
        pageIndex = 1;
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        refreshOrLoadData(1);
        break;
      case R.id.rb_week:
        showLoading();
        pageIndex = 1;
        startDate = DateUtil.getMondayOfThisWeekTimes();
        endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
        refreshOrLoadData(1);
        break;
    }
  }

  public void onCallDatePicker(String dateTimeStart, String dateTimeEnd) {
    DatePicker.onCallDatePicker(this, dateTimeStart, dateTimeEnd,
        new DatePicker.onCompletedListener() {
          @Override
          public void onCompleted(DateEntity dateEntity) {
            showLoading();
            pageIndex = 1;
            // substring(5) drops the first five characters of each picked date to build the short
            // label.
            tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
            // Appending start-of-day and end-of-day times makes the range cover both picked days
            // in full.
            startDate = dateEntity.getStartDate() + " 00:00:00";
            endDate = dateEntity.getEndDate() + " 23:59:59";
            refreshOrLoadData(1);
          }
        });
  }

  @Override
  public int getLayout() {
    return R.layout.activity_summary;
  }

  private void refreshOrLoadData(int refreshType) {
    // Each load reads the current filter fields, so they must be set before this call; refreshType
    // is 1 for a first page and 2 for load-more.
    presenter.loadData(startDate, endDate, pageIndex, networks, refreshType);
  }

  @Override
  public void loadSuccess(List<ReceiptRecordEntity> List) {
    // A non-empty page is appended and allows further loading; an empty page ends paging and shows
    // the no-more-data footer.
    if (List.size() > 0) {
      smartRefresh.setNoMoreData(false);
      dataList.addAll(List);
      adapter.notifyDataSetChanged();
      smartRefresh.finishLoadMore();
    } else {
      // After an empty page, pageIndex goes back to 1 instead of staying on the page that came
      // back empty.
      pageIndex = 1;
      smartRefresh.setNoMoreData(true);
      smartRefresh.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void refreshSuccess(List<ReceiptRecordEntity> List) {
    // Old rows are cleared before the result is checked, so an empty refresh shows the empty state
    // with no stale rows.
    dataList.clear();
    smartRefresh.finishRefresh();
    if (List.size() > 0) {
      smartRefresh.setNoMoreData(false);
      dataList.addAll(List);
    } else {
      smartRefresh.setNoMoreData(true);
      showLoadEmpty();
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void loadFail(String message) {
    // Undoes the load-more increment so the failed page is asked for again, and never goes below
    // 1. For example, load-more raises 2 to 3, the request fails, and pageIndex returns to 2.
    if (pageIndex > 1) {
      pageIndex--;
    }
    // Both finish calls run because the failure may have come from either a refresh or a
    // load-more.
    smartRefresh.finishRefresh();
    smartRefresh.finishLoadMore();
    UIUtils.showMsg(SummaryActivity.this, message);
  }
}
