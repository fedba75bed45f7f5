/*
 * Shows a filterable table of capital voucher totals and lets the user edit or delete a row. init
 * fills the filter lists, wires each filter chip to a popup, sets up the table and requests the
 * first data. Every reload passes the same six shared fields (startDate, endDate, site, type,
 * status, direction), so each filter handler changes only its own field before calling
 * presenter.loadTotalData. Results arrive in loadTotalSuccess, which prepares the rows for display
 * and hands them to the panel. submitSuccess and a successful return from the edit screen reload
 * the same query.
 */
package com.renvanix.warehous.modules.program.modules.application.capital.total;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.CapitalEntity;
import com.renvanix.warehous.modules.program.entity.CapitalTotalEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.FinancialVoucherEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.capital.CapitalContract;
import com.renvanix.warehous.modules.program.modules.application.capital.CapitalPresenter;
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

import butterknife.BindView;

public class CapitalTotalFragment extends BaseFragment<CapitalPresenter> implements CapitalContract.View {

    @BindView(R.id.filter_select)
    FilterSelect filterSelect;
    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    /**
     * Rows shown in the panel; the panel's long-click position indexes into this list, so it must
     * be replaced whenever the panel content changes. It starts empty so loadFail can clear it
     * before any load.
     */
    List<CapitalTotalEntity> dataList = new ArrayList<>();

    /**
     * Fund-type choices: three fixed entries from init, followed by any dictionary names that
     * loadDictionarySuccess appends.
     */
    List<String> typeData;
    /**
     * Index of the chosen type; it stays 0 until a type is picked, so the first entry is the
     * starting filter.
     */
    int typeIndex;

    /**
     * Comma-joined site names sent with every load; it starts as the user's log site and is
     * replaced by the side popup's selection.
     */
    String site;
    List<String> statusData;
    int statusIndex;
    String status;
    /**
     * Preset time-range labels, filled from a string array resource by the view binding before
     * init copies them.
     */
    String[] timeList;
    /**
     * Copy of timeList plus one trailing custom-range row written as HTML-coloured text; the code
     * treats index 3 as that row.
     */
    List<String> timeData;

    /**
     * Most recently opened popup, kept so item callbacks and the date picker can update or dismiss
     * it.
     */
    SpinnerPopuwindow spinnerPopuwindow;
    int timeIndex;
    /**
     * startDate and endDate are the range sent with every load; both start as today.
     */
    String startDate;
    String endDate;
    String type;
    List<String> directionData;
    int directionIndex;
    String direction;

    /**
     * Row chosen for deletion, recorded before the delete request is sent.
     */
    int currentPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen before onFragmentViewCreated, which depends on the presenter being
        // present.
        fragmentComponent.inject(this);

    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the fragment neither attaches nor loads anything.
        if (null == presenter) return;
        // The view is attached before init because init calls the presenter right away.
        presenter.attachView(this);
        init();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_capital_total;
    }

    @Override
    public void showData(List<CapitalEntity> list) {

    }

    private void init() {
        filterSelect.setParentBackground(R.color.white);
        // Wrapped in an ArrayList because the custom row is later removed and re-added, which the
        // fixed-size Arrays.asList view would reject.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        // The custom-range row starts as today to today.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        filterSelect.setTwoText(UserHelpers.getInstance().getUser().getLogSite());
        site = UserHelpers.getInstance().getUser().getLogSite();

        typeData = new ArrayList<>();
        typeData.add("全部");
        typeData.add("现金");
        typeData.add("银行");
        filterSelect.setTreeText(typeData.get(typeIndex));
        type = typeData.get(typeIndex);

        // Status choices come straight from a resource array; index 0 is the starting filter.
        statusData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.financial_voucher_status)));
        filterSelect.setFourText(statusData.get(statusIndex));
        status = statusData.get(statusIndex);

        directionData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.financial_voucher_direction_type)));
        // An extra leading entry is inserted, so the resource entries shift up by one and index 0
        // is the starting direction.
        directionData.add(0, "全部");
        filterSelect.setFiveText(directionData.get(directionIndex));
        direction = directionData.get(directionIndex);

        filterSelect.setItemClick(new View.OnClickListener() {
            public void onClick(View v) {
                //获取Excel面板的高度
                int height = esp_panel.getHeight();
                switch (v.getId()) {
                    case R.id.lin_select_1:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;
                                // Position 3 opens the date picker instead of applying a preset.
                                if (position != 3) {
                                    filterSelect.setOneText(timeData.get(position));
                                    // Presets are matched by label text; a label matching none of
                                    // these cases only updates the chip text and timeIndex, with
                                    // no reload. Choosing "近7日", for example, sets startDate to
                                    // the start of the last seven days and endDate to today, then
                                    // reloads.
                                    switch (timeData.get(position)) {
                                        case "昨日":
                                            startDate = DateUtil.getstartOfYesterday();
                                            endDate = DateUtil.getstartOfYesterday();
                                            showLoading();
                                            presenter.loadTotalData(startDate, endDate, site, type, status, direction);
                                            break;
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadTotalData(startDate, endDate, site, type, status, direction);
                                            break;
                                        case "近7日":
                                            startDate = DateUtil.getStartOfLast7Days();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadTotalData(startDate, endDate, site, type, status, direction);
                                            break;
                                    }
                                    // Only a preset closes the popup here; for the custom row the
                                    // date picker's completion updates the list and dismisses it.
                                    spinnerPopuwindow.dismiss();
                                } else {
                                    // The current range is passed as the picker's starting values.
                                    onCallDatePicker(startDate, endDate);
                                }
                            }
                        });
                        break;
                    case R.id.lin_select_2:
                        showSidePopuwindow();
                        break;
                    case R.id.lin_select_3:
                        // The type, status and direction popups follow the same steps: store the
                        // index and label, show the label on the chip, reload with all six fields,
                        // then dismiss.
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                showLoading();
                                typeIndex = position;
                                type = typeData.get(position);
                                filterSelect.setTreeText(typeData.get(position));
                                showLoading();
                                presenter.loadTotalData(startDate, endDate, site, type, status, direction);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                    case R.id.lin_select_4:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, statusData, statusIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                showLoading();
                                statusIndex = position;
                                status = statusData.get(position);
                                filterSelect.setFourText(statusData.get(position));
                                showLoading();
                                presenter.loadTotalData(startDate, endDate, site, type, status, direction);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                    case R.id.lin_select_5:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, directionData, directionIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                showLoading();
                                directionIndex = position;
                                direction = directionData.get(position);
                                filterSelect.setFiveText(directionData.get(position));
                                showLoading();
                                presenter.loadTotalData(startDate, endDate, site, type, status, direction);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                }
            }
        });

        // The table is configured before the first load so the panel is ready when rows arrive.
        initExcel();
        //加载数据
        showLoading();
        presenter.loadTotalData(startDate, endDate, site, type, status, direction);
        // The dictionary results are appended to typeData in loadDictionarySuccess.
        presenter.loadDictionary("019");
    }

    /**
     * Builds the table columns and the long-press actions. Each column key matches a
     * CapitalTotalEntity property (ZFVPID, ZFVDate and so on), and the second argument is the
     * header text.
     */
    void initExcel() {
        List<ColumnEntity> columnEntitiesList = new ArrayList<>();
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZFVPID", "凭证号", true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZCheckStatusStr", "审核状态", true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZFundStatusStr", "状态", true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZFVType", "凭证类型", true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZFAddMan", "操作员", true));
        // The date and subject columns get an explicit width taken from a dimension resource.
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZFVDate", "记账时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZFDirection", "方向", true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZKType", "科目", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZIncome", "收入", true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZExpense", "支出", true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZLType", "来源类型", true));
        columnEntitiesList.add(ExcelParamHepler.createColumn("ZFVSite", "记账网点", true));

        // ZFVPID is set as the panel's left field, and load-more and refresh are turned off, so
        // the only reloads are the explicit loadTotalData calls.
        ExcelConfigure configure = new ExcelConfigure(CapitalTotalEntity.class).setPanelLeftField("ZFVPID")
                .setEnableLoadMore(false).setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(columnEntitiesList);
        // The configuration must be set before init.
        esp_panel.setConfigure(configure);
        esp_panel.init();
        esp_panel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
            }

            @Override
            public void clickLongItem(final int position) {
                // A long press offers two actions: 0 opens the voucher for editing and 1 deletes
                // it.
                new MaterialDialog.Builder(getActivity())
                        .title("选择操作")
                        .items("修改", "删除")
                        .itemsColorRes(R.color.orange_dark)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        // The edit screen receives the row's date with the time
                                        // removed, plus its type, direction and voucher id.
                                        FinancialVoucherEntity data = new FinancialVoucherEntity();
                                        data.setZFVDate(DateUtil.dateRemoveHMS(dataList.get(position).getZFVDate()));
                                        data.setZFType(dataList.get(position).getZFType());
                                        data.setZFDirection(dataList.get(position).getZFDirection());
                                        data.setZFVPID(dataList.get(position).getZFVPID());
                                        //修改资金凭证
                                        Postcard postcard = ARouter.getInstance().build("/program/modules/finance/financialvoucher/FinancialVoucherActivity")
                                                .withString("param_arg0", "update")
                                                .withObject("param_arg1", data);
                                        // completion resolves the route's destination class, so a
                                        // plain Intent can be started for a result; request code
                                        // 101 is matched in onActivityResult.
                                        LogisticsCenter.completion(postcard);
                                        Intent intent = new Intent(getActivity(), postcard.getDestination());
                                        intent.putExtras(postcard.getExtras());
                                        startActivityForResult(intent, 101);
                                        break;
                                    case 1:
                                        currentPosition = position;
                                        // The delete request is sent by voucher id.
                                        presenter.deleteFundVoucher(dataList.get(position).getZFVPID());
                                        break;
                                }
                            }
                        })
                        .negativeColor(CapitalTotalFragment.this.getResources().getColor(R.color.black))
                        .positiveColor(CapitalTotalFragment.this.getResources().getColor(R.color.black))
                        .contentColor(CapitalTotalFragment.this.getResources().getColor(R.color.black))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .show();
            }
        });

    }

    private void showSidePopuwindow() {
        // The choices come from splitting the current site field, so once a subset is confirmed,
        // later popups offer only that subset.
        String[] sideData = site.split(",");
        //获取Excel面板的高度
        int height = esp_panel.getHeight();
        final SidePopuwindow sidePopuwindow = new SidePopuwindow(getActivity(), filterSelect, height, 0, Arrays.asList(sideData), 0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing selected only shows a prompt and leaves the popup open.
                if (sidePopuwindow.getListData().size() > 0) {
                    List<String> listSide = new ArrayList<>();
                    for (SideEntity sideEntity : sidePopuwindow.getListData()) {
                        listSide.add(sideEntity.getSpName());
                    }
                    site = StringUtils.ListToString(listSide, ",");
                    // If every listed site is selected, the chip shows the all-sites label instead
                    // of the joined names.
                    if (sidePopuwindow.getListData().size() == sidePopuwindow.getDataSize()) {
                        filterSelect.setTwoText("全部网点");
                    } else {
                        filterSelect.setTwoText(site);
                    }
                    showLoading();
                    presenter.loadTotalData(startDate, endDate, site, type, status, direction);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }

    public void onCallDatePicker(String startDate, String endDate) {
        // The first child of the activity content view is the anchor for the picker.
        ViewGroup viewGroup = ((ViewGroup) getActivity().findViewById(android.R.id.content));
        View view = viewGroup.getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            public void onCompleted(DateEntity entity) {
                // The old custom row at index 3 is removed and the new range appended, which keeps
                // it at index 3 only while it is the last row.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date; for a yyyy-MM-dd
                // value this leaves month and day.
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The fields are qualified because the method parameters shadow them.
                CapitalTotalFragment.this.startDate = entity.getStartDate();
                CapitalTotalFragment.this.endDate = entity.getEndDate();
                showLoading();
                presenter.loadTotalData(CapitalTotalFragment.this.startDate, CapitalTotalFragment.this.endDate, site, type, status, direction);
            }
        });
        datePicker.onShow(view, startDate, endDate, 0);
    }

    @Override
    public void loadDictionarySuccess(List<DictionaryEntity> data) {
        // Names are appended after the three fixed type entries, so they start at index 3.
        for (DictionaryEntity itemData : data) {
            typeData.add(itemData.getIName());
        }
    }

    @Override
    public void loadTotalSuccess(List<CapitalTotalEntity> list) {
        // The list reference is replaced, so long-press positions now index into these rows.
        dataList = list;
        for (CapitalTotalEntity data : dataList) {
            // Each row's date loses its time part and gets display strings; a check status of 0
            // becomes the unchecked label and any other value becomes the checked label.
            data.setZFVDate(DateUtil.dateRemoveHMS(data.getZFVDate()));
            data.setZFundStatusStr(CapitalTotalEntity.getFundStatus(data.getZFundStatus()));
            data.setZCheckStatusStr(data.getZCheckStatus() == 0 ? "未审核" : "已审核");
        }
        esp_panel.setExcelContentData(dataList);
    }

    @Override
    public void loadFail(String msg) {
        // On failure the rows and the panel are both emptied, so stale rows cannot be
        // long-pressed.
        UIUtils.showMsg(getContext(), msg);
        dataList.clear();
        esp_panel.resetExcelContentData();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), "操作成功！");
        // After a successful operation the same filter is reloaded.
        showLoading();
        presenter.loadTotalData(startDate, endDate, site, type, status, direction);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen started with request 101 and returning 200 triggers a reload.
        if (resultCode == 200 && requestCode == 101) {
            showLoading();
            presenter.loadTotalData(startDate, endDate, site, type, status, direction);
        }
    }
}
