/*
 * Base screen for waybill-sign lists. It wires a date-range selector, a search bar, a
 * pull-to-refresh list with load-more, two tabs and a barcode-scan entry, and leaves the actual
 * data fetch to subclasses through refreshOrLoadData. Each date choice first sets the shared
 * startDate/endDate pair and then calls refreshOrLoadData(1). Load-more bumps pageNum and then
 * calls refreshOrLoadData(2). Search edits go to onAfterTextChanged. Views and resource values
 * must already be assigned when super.onCreate returns, because initView uses them at once.
 */
package com.renvanix.warehous.modules.saas.modules.application.sign.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.selnorel.smart.sdk.local.Permissions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 运单签收
 */
public abstract class BaseSignActivity<T extends BaseContract.Presenter> extends BaseActivity<T> implements View.OnClickListener {

    /**
     * View references assigned by BaseSignActivity_ViewBinding and set back to null by its unbind,
     * so they are only valid between bind and unbind.
     */
    protected RecyclerView rvSignList;
    protected SmartRefreshLayout smartRefresh;
    protected RadioDateHorizontal vDate;
    protected SearchBar vSearch;
    protected TextView tvTabLeft;
    protected TextView tvTabRight;
    protected TextView tvAll;
    protected Button btSubmit;
    protected TextView tvBatch;
    protected LinearLayout llTab;
    protected LinearLayout llBottom;

    protected List<SignEntity> dataList = new ArrayList<>();
    protected List<SignEntity> searchList = new ArrayList<>();
    protected List<SignEntity> selectedData = new ArrayList<>();
    protected boolean isShowButton = true;

    /**
     * Page counter shared with subclasses: reset to 1 by refreshOrLoadData(1) and incremented
     * before each load-more, so after two load-mores page 3 is requested.
     */
    protected int pageNum = 1;
    protected int tabType = 0;

    /**
     * These resource values are filled by the view binding, not by this class, so they are unset
     * until binding has run.
     */
    protected String[] timeList;
    protected int baseTextColor;
    protected Drawable drawableScan;

    public String signBatch, signSing;
    public int defaultColor;
    protected String startDate, endDate;

    /**
     * initView runs straight after super.onCreate, so the bound views and drawableScan must
     * already be in place at that point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        iv_right.setImageDrawable(drawableScan);
        vDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        vDate.setOnTagClick(this);
        rvSignList.setLayoutManager(ComponentUtils.getLayoutManager(this, 1));
        // Pull-down header tinted with the orange_dark color; the footer gives the load-more
        // gesture.
        smartRefresh.setRefreshHeader(new MaterialHeader(this).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Load-more increments pageNum before delegating, while refresh relies on
        // refreshOrLoadData(1) to reset it; the two share one counter.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                refreshOrLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshOrLoadData(1);
            }
        });

        // Only afterTextChanged is forwarded, so subclasses see the final text once per edit.
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onAfterTextChanged(s);
            }
        });
    }

    /**
     * Empty hook that subclasses override to react to search input; by default, typing does
     * nothing.
     */
    public void onAfterTextChanged(Editable s) {
    }

    /**
     * Hook for subclasses to load data: 1 reloads from the first page, 2 loads the next page.
     */
    public void refreshOrLoadData(int refreshType) {
        // Only type 1 resets the page. Any other value keeps the pageNum already advanced by
        // onLoadMore. An override that skips this call keeps the old page on refresh.
        if (refreshType == 1) pageNum = 1;

    }

    /**
     * The three preset ranges show loading, set both bounds and reload from page 1. The custom
     * range only opens the picker and reloads from its callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_today:
                showLoading();
                startDate = DateUtil.getTimesmorning();
                endDate = DateUtil.getTimesnight();
                refreshOrLoadData(1);
                break;
            case R.id.rb_week:
                showLoading();
                startDate = DateUtil.getMondayOfThisWeekTimes();
                endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                refreshOrLoadData(1);
                break;
            case R.id.rb_mouth:
                showLoading();
                startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                refreshOrLoadData(1);
                break;
            case R.id.rb_self:
                // Passes only the part before the first space of each bound. startDate and endDate
                // are null until a preset or the picker has assigned them, so this needs one of
                // those to have run first.
                onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                break;
            default:
                break;
        }
    }


    /**
     * The picker is seeded with the current bounds; nothing reloads unless the user completes the
     * picker.
     */
    public void onCallDatePicker(String startDate, String endDate) {
        DatePicker.onCallDatePicker(this, startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // substring(5) drops the first five characters of each date, so a yyyy-MM-dd value
                // shows as MM-dd; dates shorter than five characters would throw.
                vDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                // Picker dates carry no time, so the range is widened to whole days: midnight on
                // the first day through 23:59:59 on the last.
                BaseSignActivity.this.startDate = dateEntity.getStartDate() + " 00:00:00";
                BaseSignActivity.this.endDate = dateEntity.getEndDate() + " 23:59:59";
                refreshOrLoadData(1);
            }
        });
    }

    /**
     * 初始化tab
     */
    protected void initTab(TextView check) {
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);
        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);
        check.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        check.setTextColor(defaultColor);
    }


    /**
     * 扫描条形码
     */
    public void onScan(View view) {

        // Both camera and storage access are required before the scanner opens.
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // When the check fails, the scanner opens only from onRequestPermissionsResult once every
        // permission is granted; both paths use request code 11.
        if (Permissions.checkPermission(this, permission))
            startActivityForResult(new Intent(this, CaptureActivity.class), 11);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The Permissions helper reports whether all requested permissions were granted; a partial
        // grant counts as a refusal and only shows the tip.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean isAllGanted, Map<String, Integer> grantedResultMap) {
                if (isAllGanted) {
                    startActivityForResult(new Intent(BaseSignActivity.this, CaptureActivity.class), 11);
                } else {
                    UIUtils.showMsg(context, getString(R.string.perimiss_tip));
                }
            }
        });
    }

}
