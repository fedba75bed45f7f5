/*
 * Shows payment summary rows in a spreadsheet-style panel under four filters: time range, type,
 * and two comma-joined site lists. On start the presenter's site list arrives in showSiteData,
 * which fills est with every site name and makes the first loadData call. After that, each filter
 * change rewrites one of the shared fields startDate, endDate, typeIndex, bst or est, then calls
 * loadData with all of them. Results return through showData or showLoadEmpty. The time spinner's
 * last entry is a custom range that a date picker replaces.
 */
package com.renvanix.warehous.modules.program.modules.application.paymentsummary;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.PaymentSummaryEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SidePopuwindow;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//代收货款断单汇总表
public class PaymentSummaryActivity extends BaseActivity<PaymentSummaryPresenter> implements PaymentSummaryContract.View {


    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    String[] timeList;//时间段枚举
    String[] typeList;//类型枚举

    /**
     * Mutable copies of the arrays above. timeData also gets one extra entry at its end for the
     * custom range, and that entry is swapped out whenever a new range is picked.
     */
    List<String> timeData;//时间段集合
    List<String> typeData;//类型集合

    /**
     * Holds the open spinner so the item listeners and the date picker can refresh or dismiss it.
     * It is replaced each time a spinner opens.
     */
    SpinnerPopuwindow spinnerPopuwindow;

    /**
     * Positions of the current choices in timeData and typeData. typeIndex starts at 0, so the
     * first type label is sent until the user picks another.
     */
    int timeIndex, typeIndex;

    Permissions permissions;

    /**
     * bst and est hold comma-joined site names for the third and fourth filters. An empty string
     * means nothing is pre-selected in the side popup.
     */
    String startDate, endDate, bst = "", est = "";

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Injection must come before attachView; if it leaves presenter null, the view is never
        // attached.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        permissions = new Permissions(context);
        // The copies are needed because a list from Arrays.asList cannot grow, and the
        // custom-range entry is appended below.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(typeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();

        // bst starts as the login site; est stays empty until showSiteData fills it.
        bst = UserHelpers.getInstance().getUser().getLogSite();
        est = "";

        filterSelect.setTwoText("按天");
        filterSelect.setParentBackground(R.color.white);

        // The custom-range entry wraps its separator in an HTML font tag. It is expected at index
        // 3, the position the time spinner treats as custom and onCallDatePicker removes and
        // re-adds.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        LinearLayout lin_select_1 = filterSelect.getLin_select_1();
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) lin_select_1.getLayoutParams();
        linearParams.weight = 0.4f;// 控件的宽强制设成0.4
        lin_select_1.setLayoutParams(linearParams);

        LinearLayout lin_select_2 = filterSelect.getLin_select_2();
        LinearLayout.LayoutParams linearParams2 =
                (LinearLayout.LayoutParams) lin_select_2.getLayoutParams();
        linearParams2.weight = 0.4f;// 控件的宽强制设成0.4
        lin_select_2.setLayoutParams(linearParams2);


        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The table panel's current height is passed to each popup opened below.
                int height = esp_panel.getHeight();
                switch (view.getId()) {
                    case R.id.lin_select_1:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;
                                // Position 3 opens the date picker and leaves the spinner open, so
                                // the picker's completion handler can dismiss it. Other positions
                                // are matched by label text; a label outside these three cases
                                // only changes the filter text, without reloading.
                                if (position != 3) {
                                    filterSelect.setOneText(timeData.get(position));
                                    switch (timeData.get(position)) {
                                        case "近7日":
                                            startDate = DateUtil.getStartOfLast7Days();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(typeData.get(typeIndex), startDate, endDate, bst, est);
                                            break;
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(typeData.get(typeIndex), startDate, endDate, bst, est);
                                            break;
                                        case "昨日":
                                            startDate = DateUtil.getstartOfYesterday();
                                            endDate = DateUtil.getstartOfYesterday();
                                            showLoading();
                                            presenter.loadData(typeData.get(typeIndex), startDate, endDate, bst, est);
                                            break;
                                    }
                                    spinnerPopuwindow.dismiss();
                                } else {
                                    onCallDatePicker(startDate, endDate);
                                }
                            }
                        });
                        break;
                    case R.id.lin_select_2:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Changing the type keeps the current dates and both site values.
                                showLoading();
                                typeIndex = position;
                                filterSelect.setTwoText(typeData.get(position));

                                presenter.loadData(typeData.get(typeIndex), startDate, endDate, bst, est);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                    case R.id.lin_select_3:
                        // Only the third filter, which edits bst, is gated by a permission check;
                        // the fourth opens without one.
                        if (permissions.hasPermission(5600201L)) {
                            showSidePopuwindow(0);
                        } else {
                            UIUtils.showMsg(context, getString(R.string.tips_no_permission));
                        }

                        break;
                    case R.id.lin_select_4:
                        showSidePopuwindow(1);
                        break;
                }
            }
        });
        //第三个筛选项默认显示当前登录网点
        filterSelect.setTreeText(UserHelpers.getInstance().getUser().getLogSite());
        // The fourth filter starts labelled as all sites, matching est being filled with every
        // site in showSiteData.
        filterSelect.setFourText("全部网点");

        initExcel();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Sites load first; the first summary request is sent only once they arrive in
        // showSiteData.
        showLoading();
        presenter.loadSite();
    }

    /**
     * Each column key names a PaymentSummaryEntity field the panel reads, and FTDate is also
     * pinned as the left column. Paging and pull-to-refresh are off, so new rows come only from
     * filter changes calling loadData.
     */
    void initExcel() {
        List<ColumnEntity> columns = new ArrayList<>();
        columns.add(ExcelParamHepler.createColumn("FTDate", "运单日期", true));
        columns.add(ExcelParamHepler.createColumn("FCod", "代收货款", true));
        columns.add(ExcelParamHepler.createColumn("EditMoney", "变更金额", true));
        columns.add(ExcelParamHepler.createColumn("SSMoney", "已收货款", true));
        columns.add(ExcelParamHepler.createColumn("WeiShouMoney", "未收货款", true));
        columns.add(ExcelParamHepler.createColumn("SFMoney", "已发货款", true));

        ExcelConfigure configure = new ExcelConfigure(PaymentSummaryEntity.class)
                .setPanelLeftField("FTDate")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columns);

        esp_panel.setConfigure(configure);
        esp_panel.init();
    }

    @Override
    public void showData(List<PaymentSummaryEntity> entities) {
        esp_panel.setExcelContentData(entities);
    }

    /**
     * select 0 edits bst (third filter) and select 1 edits est (fourth). The current joined value
     * becomes the popup's pre-selection, so bst "A,B" pre-selects A and B. The empty checks matter
     * because splitting an empty string gives one empty element, not an empty array.
     */
    private void showSidePopuwindow(int select) {
        String[] treeList = {};
        switch (select) {
            case 0:
                if (!bst.equals("")) {
                    treeList = bst.split(",");
                }
                break;
            case 1:
                if (!est.equals("")) {
                    treeList = est.split(",");
                }
                break;
        }

        int height = esp_panel.getHeight();
        SidePopuwindow sidePopuwindow = new SidePopuwindow(PaymentSummaryActivity.this, filterSelect, height, 0, Arrays.asList(treeList), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> strings = new ArrayList<>();
                List<SideEntity> list = sidePopuwindow.getListData();
                // An empty selection is refused with a prompt, and the popup stays open.
                if (list.size() > 0) {
                    List<String> siteNames = new ArrayList<>();
                    for (SideEntity entity : list) {
                        siteNames.add(entity.getSpName());
                    }
                    switch (select) {
                        case 0:
                            // When every entry is picked, the label shows all sites but bst still
                            // gets the full joined list; in the same case est below is cleared to
                            // an empty string.
                            if (list.size() == sidePopuwindow.getDataSize()) {
                                filterSelect.setTreeText("全部网点");
                                bst = StringUtils.ListToString(siteNames, ",");
                            } else {
                                filterSelect.setTreeText(StringUtils.ListToString(siteNames, ","));
                                bst = StringUtils.ListToString(siteNames, ",");
                            }
                            break;
                        case 1:
                            if (list.size() == sidePopuwindow.getDataSize()) {
                                filterSelect.setFourText("全部网点");
                                est = "";
                            } else {
                                filterSelect.setFourText(StringUtils.ListToString(siteNames, ","));
                                est = StringUtils.ListToString(siteNames, ",");
                            }
                            break;
                    }
                    // The reload sends both site values, not just the one edited.
                    presenter.loadData(typeData.get(typeIndex), startDate, endDate, bst, est);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    /**
     * The parameters shadow the fields, so the completion handler writes the picked range back
     * through PaymentSummaryActivity.this to update the shared state. The first child of the
     * content view is passed as the picker's parent view.
     */
    public void onCallDatePicker(String startDate, String endDate) {
        ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        final DatePicker dpd = new DatePicker(context);
        dpd.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {

                // The custom entry at index 3 is swapped for the new range, and the list is pushed
                // to the still-open spinner before it closes.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " +
                        entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // Each date loses its first five characters; for a yyyy-MM-dd value this keeps
                // MM-dd, so the label reads MM-dd/MM-dd.
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                PaymentSummaryActivity.this.startDate = entity.getStartDate();
                PaymentSummaryActivity.this.endDate = entity.getEndDate();
                showLoading();
                presenter.loadData(typeData.get(typeIndex), PaymentSummaryActivity.this.startDate, PaymentSummaryActivity.this.endDate, bst, est);
            }
        });
        dpd.onShow(parentView, startDate, endDate, 0);
    }

    /**
     * Joins every site name into est and sends the first summary load. That load uses
     * today-to-today dates, the first type, and the login site as bst.
     */
    @Override
    public void showSiteData(List<SiteEntity> entities) {
        List<String> list = new ArrayList<>();
        for (SiteEntity entity : entities) {
            list.add(entity.getSpName());
        }
        this.est = StringUtils.ListToString(list, ",");
        presenter.loadData(typeData.get(typeIndex), startDate, endDate, bst, est);
    }

    @Override
    public void showLoadEmpty() {
        // Besides the base empty state, the panel's rows are reset so rows from an earlier filter
        // don't stay on screen.
        super.showLoadEmpty();
        esp_panel.resetExcelContentData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_payment_summary;
    }
}
