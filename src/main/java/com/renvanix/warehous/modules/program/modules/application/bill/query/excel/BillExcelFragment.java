/*
 * Shows a paged bill list in a spreadsheet-style panel and lets the user open a bill or ask to
 * delete one. The host BillQueryActivity supplies the filter values, and the presenter is asked
 * for one page at a time. Its View callbacks refreshData and loadData replace or extend Datalist,
 * which the panel shows by position. Before display, each row's amounts become permission-aware
 * display strings, and the totals row is filled from the statistics object. The columns requested
 * come from the user's saved column choices when present, otherwise from the default list built in
 * initData, so initData must run before getExcelField can work.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.query.excel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.local.ExcelStore;
import com.selnorel.smart.excel.local.constants.StoreConstants;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.google.gson.JsonObject;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.BillExcelEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryContract;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryPresenter;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillExcelFragment extends BaseFragment<BillQueryPresenter> implements BillQueryContract.View {

    /**
     * The 1-based page number sent to the presenter: reset to 1 on refresh, raised by one on
     * load-more, and lowered again if a later page fails to load.
     */
    public int pageIndex = 1;
    /**
     * Row data shared with the panel; click positions reported by the panel index straight into
     * this list, so it must match what the panel shows.
     */
    List<BillExcelEntity> Datalist = new ArrayList<>();
    public ExcelSmarkPanel espPanel;
    /**
     * Set in initData; getExcelField reads the row class and the default columns from it.
     */
    public ExcelConfigure excelConfigure;
    /**
     * The host activity, whose filter fields (dates, bst, est, user name, page size, keyword) are
     * read on every load.
     */
    BillQueryActivity queryActivity;
    /**
     * Persisted column settings, looked up by the row class name to find which columns the user
     * has kept.
     */
    ExcelStore excelStore;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before the view exists, so presenter is set by the time
        // onFragmentViewCreated checks it.
        fragmentComponent.inject(this);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        queryActivity = (BillQueryActivity) context;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_bill_excel;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the fragment stays unwired: no listeners and no panel
        // setup.
        if (presenter == null) return;
        presenter.attachView(this);
        initListener();
        initData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads from page 1; if this runs before onAttach,
        // loadOrRefreshBillList returns without loading.
        if (getUserVisibleHint()) {
            showLoading();
            loadOrRefreshBillList(1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initData() {
        pageIndex = 1;
        // Keys ending in Excel hold display strings made in setExcelPermission; getExcelLocalField
        // maps them back to the raw field names sent with each load.
        List<ColumnEntity> cols = new ArrayList<>();
        cols.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        cols.add(ExcelParamHepler.createColumn("StatusValue", "状态", true));
        // These three columns get explicit pixel widths from dimension resources; the others use
        // the helper's shorter overload.
        cols.add(ExcelParamHepler.createColumn("GNo", "货号", getResources().getDimensionPixelSize(R.dimen.dp_170), 0, true));
        cols.add(ExcelParamHepler.createColumn("LLine", "线路", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        cols.add(ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        cols.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        cols.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        cols.add(ExcelParamHepler.createColumn("LEndSite", "终端网点", true));
        cols.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        cols.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        cols.add(ExcelParamHepler.createColumn("FName", "品名", true));
        cols.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        cols.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        cols.add(ExcelParamHepler.createColumn("Volume", "体积", true));
        // This column's title comes from the current user's system settings rather than a fixed
        // label.
        cols.add(ExcelParamHepler.createColumn("Model", UserHelpers.getInstance().getSystem().getZDY_Model(), true));
        cols.add(ExcelParamHepler.createColumn("FBasicExcel", "基本运费", true));
        cols.add(ExcelParamHepler.createColumn("FTotalExcel", "总金额", true));
        cols.add(ExcelParamHepler.createColumn("FCashExcel", "现付", true));
        cols.add(ExcelParamHepler.createColumn("FCarryExcel", "提付", true));
        cols.add(ExcelParamHepler.createColumn("FBackExcel", "回单付", true));
        cols.add(ExcelParamHepler.createColumn("FMonthExcel", "月结", true));
        cols.add(ExcelParamHepler.createColumn("FCodeExcel", "代收货款", true));
        cols.add(ExcelParamHepler.createColumn("FCoddel", "货款扣", true));
        cols.add(ExcelParamHepler.createColumn("FAdvance", "垫付中转", true));
        cols.add(ExcelParamHepler.createColumn("FRebate", "返款", true));
        cols.add(ExcelParamHepler.createColumn("FDelive", "送货费", true));
        cols.add(ExcelParamHepler.createColumn("LRecGoodsMoney", "接货成本", true));
        cols.add(ExcelParamHepler.createColumn("FISafe", "保险费", true));
        cols.add(ExcelParamHepler.createColumn("ShipTel", "发货方电话", true));
        cols.add(ExcelParamHepler.createColumn("ShipPhone", "发货方手机", true));
        cols.add(ExcelParamHepler.createColumn("CsigTel", "收货方电话", true));
        cols.add(ExcelParamHepler.createColumn("CsigPhone", "收货方手机", true));
        cols.add(ExcelParamHepler.createColumn("Payment", "结算方式", true));
        cols.add(ExcelParamHepler.createColumn("BackType", "回单要求", true));
        cols.add(ExcelParamHepler.createColumn("DeliveType", "交接方式", true));
        cols.add(ExcelParamHepler.createColumn("AddMan", "录单员", true));
        cols.add(ExcelParamHepler.createColumn("SaleMan", "业务员", true));
        // FTID is given as the panel's left field, and refresh and load-more are both enabled,
        // which are what fire the callbacks set in initListener.
        ExcelConfigure excelConfigure = new ExcelConfigure(BillExcelEntity.class)
                .setPanelLeftField("FTID")
                .setEnableLoadMore(true)
                .setEnableRefresh(true)
                .setColumnData(cols);
        // Stored in the field because the local variable shadows it, and getExcelField reads the
        // field.
        this.excelConfigure = excelConfigure;
        espPanel.setConfigure(excelConfigure);
        espPanel.init();
        // The same Datalist instance is handed over now, still empty, and again after every
        // change.
        espPanel.setExcelContentData(Datalist);
        excelStore = new ExcelStore(context, StoreConstants.KEY_EXCEL);
    }

    private void initListener() {

        espPanel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void loadMore() {
                // Load-more asks for the next page; refresh below restarts at page 1.
                loadOrRefreshBillList(2);
            }

            @Override
            public void refresh() {
                loadOrRefreshBillList(1);
            }
        });

        espPanel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(final int position) {
                // Opens the detail screen for the tapped row, passing its FTID as the only
                // argument.
                ARouter.getInstance()
                        .build("/program/modules/application/bill/detial/BillDetialActivity")
                        .withString("param_arg0", Datalist.get(position).getFTID())
                        .navigation();
            }

            @Override
            public void clickLongItem(final int position) {
                // Bills whose status is "0" get no delete dialog.
                if (Datalist.get(position).getStatus().equals("0")) return;
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.ship_title)
                        .content(R.string.tips_delete_bill)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancle)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The bill's FTID is kept so deleteSuccess can remove its row.
                                // Only one pending delete is remembered at a time.
                                deleteFTID = Datalist.get(position).getFTID();
                                // The app version is sent along with the FTID of the bill to
                                // delete.
                                presenter.deleteData(deleteFTID, AppUtils.getVersion(getActivity()));
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Prepares every row in Datalist for display: each amount's Excel string is built by
     * getShowFreight from the row's payment method and raw value, Status becomes its label, and
     * FTDate is reformatted.
     */
    private void setExcelPermission() {
        for (BillExcelEntity item : Datalist) {
            item.setFBackExcel(BillAuxiliary.getShowFreight(getActivity(), item.getPayment(), item.getFBack() + ""));
            item.setFBasicExcel(BillAuxiliary.getShowFreight(getActivity(), item.getPayment(), item.getFBasic() + ""));
            item.setFCarryExcel(BillAuxiliary.getShowFreight(getActivity(), item.getPayment(), item.getFCarry() + ""));
            item.setFCashExcel(BillAuxiliary.getShowFreight(getActivity(), item.getPayment(), item.getFCash() + ""));
            item.setFMonthExcel(BillAuxiliary.getShowFreight(getActivity(), item.getPayment(), item.getFMonth() + ""));
            item.setFTotalExcel(BillAuxiliary.getShowFreight(getActivity(), item.getPayment(), item.getFTotal() + ""));
            item.setFCodeExcel(BillAuxiliary.getShowFreight(getActivity(), item.getPayment(), item.getFCod() + ""));
            item.setStatusValue(BillEntity.toStatusValue(item.getStatus()));
            // Zeroing runs after the strings above, so those were built from the real amounts;
            // e.g. FBack 50 where isShowFreight is false ends as FBack 0, while FBackExcel keeps
            // what getShowFreight returned for "50".
            item.setFBack(BillAuxiliary.isShowFreight(getActivity(), item.getPayment()) ? item.getFBack() : 0);
            item.setFBasic(BillAuxiliary.isShowFreight(getActivity(), item.getPayment()) ? item.getFBasic() : 0);
            item.setFCarry(BillAuxiliary.isShowFreight(getActivity(), item.getPayment()) ? item.getFCarry() : 0);
            item.setFCash(BillAuxiliary.isShowFreight(getActivity(), item.getPayment()) ? item.getFCash() : 0);
            item.setFMonth(BillAuxiliary.isShowFreight(getActivity(), item.getPayment()) ? item.getFMonth() : 0);
            item.setFTotal(BillAuxiliary.isShowFreight(getActivity(), item.getPayment()) ? item.getFTotal() : 0);
            item.setFCod(BillAuxiliary.isShowFreight(getActivity(), item.getPayment()) ? item.getFCod() : 0);
            item.setFTDate(DateUtil.formatDateT(item.getFTDate()));
        }
    }

    /**
     * Fills the panel's totals row. First, any statistics key equal to one of the requested field
     * names is set on that column; e.g. with fields "FTID,Qty,FBasic" and statistics holding Qty
     * and FBasic, both columns get values. Because those are raw names, the Excel columns are then
     * set explicitly from the raw totals below.
     */
    private void changeStatistics(JsonObject statistics) {
        String[] fields = getExcelField().split(",");
        for (String field : fields) {
            for (String key : statistics.keySet()) {
                if (field.equals(key)) {
                    espPanel.setCustomStatisticsValue(key, statistics.get(key).getAsString());
                }
            }
        }
        // These lines need statistics to contain FBasic, FTotal, FCod and TotalCount, plus FBack,
        // FMonth, FCarry and FCash where the matching permission is held; without a permission the
        // value is shown as "***" instead.
        espPanel.setCustomStatisticsValue("FBasicExcel", statistics.get("FBasic").getAsString());
        espPanel.setCustomStatisticsValue("FBackExcel", new Permissions(context).hasPermission(55002001L) ? statistics.get("FBack").getAsString() : "***");
        espPanel.setCustomStatisticsValue("FCarryExcel", new Permissions(context).hasPermission(55002003L) ? statistics.get("FCarry").getAsString() : "***");
        espPanel.setCustomStatisticsValue("FMonthExcel", new Permissions(context).hasPermission(55002001L) ? statistics.get("FMonth").getAsString() : "***");
        espPanel.setCustomStatisticsValue("FTotalExcel", statistics.get("FTotal").getAsString());
        espPanel.setCustomStatisticsValue("FCodeExcel", statistics.get("FCod").getAsString());
        espPanel.setCustomStatisticsValue("FCashExcel", new Permissions(context).hasPermission(55002002L) ? statistics.get("FCash").getAsString() : "***");
        // The total count is appended to the fixed label text.
        espPanel.setCustomStatisticsSizeValue("统计" + statistics.get("TotalCount").toString());
    }


    /**
     * type 1 means refresh and restarts at page 1; any other value advances one page. type is
     * passed on to the presenter together with the host's filters and the current column field
     * list.
     */
    public void loadOrRefreshBillList(int type) {
        // Returns quietly when called before onAttach, such as from an early setUserVisibleHint.
        if (queryActivity == null) return;
        if (type == 1) pageIndex = 1;
        else pageIndex++;
        presenter.loadBillData(queryActivity.startDate, queryActivity.endDate, queryActivity.bst, queryActivity.est, queryActivity.userName, pageIndex, queryActivity.pageSize, queryActivity.keyWord, getExcelField(), type);
    }


    /**
     * Builds the comma-separated raw field names of the columns the user has checked. Saved
     * settings take precedence over the defaults from initData, and a column counts when its check
     * status is not 0. Example: FTID, StatusValue and FBasicExcel checked with GNo unchecked gives
     * "FTID,Status,FBasic". Needs initData to have set excelStore and excelConfigure.
     */
    public String getExcelField() {
        List<ColumnEntity> savedCols = excelStore.getList(excelConfigure.getTableClass().getName(), ColumnEntity.class);
        List<ColumnEntity> cols = savedCols == null ? excelConfigure.getColumnData() : savedCols;
        List<String> fields = new ArrayList<>();
        for (ColumnEntity item : cols) {
            if (item.getCheckStatus() != 0) fields.add(getExcelLocalField(item.getKey()));
        }
        return StringUtils.ListToString(fields, ",");
    }

    // Maps a display column key to the underlying data field name
    private String getExcelLocalField(String key) {
        // Only the eight display keys below are renamed, e.g. FCodeExcel to FCod; every other key,
        // such as GNo or FTID, comes back unchanged.
        if (key.equals("StatusValue")) return "Status";
        else if (key.equals("FBasicExcel")) return "FBasic";
        else if (key.equals("FCashExcel")) return "FCash";
        else if (key.equals("FCarryExcel")) return "FCarry";
        else if (key.equals("FBackExcel")) return "FBack";
        else if (key.equals("FMonthExcel")) return "FMonth";
        else if (key.equals("FTotalExcel")) return "FTotal";
        else if (key.equals("FCodeExcel")) return "FCod";
        return key;
    }


    /**
     * Null until a delete is confirmed; deleteSuccess compares each row's FTID against it.
     */
    String deleteFTID;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshData(List<BillEntity> data, JsonObject statistics) {
        // Replaces the whole list with the new first page; rows are converted to BillExcelEntity,
        // prepared, shown, then the totals are updated and the refresh indicator is stopped.
        showContent();
        Datalist.clear();
        Datalist.addAll(GsonUtil.parseJsonArrayWithGson(data, BillExcelEntity.class));
        setExcelPermission();
        espPanel.setExcelContentData(Datalist);
        changeStatistics(statistics);
        espPanel.finishRefresh();
    }

    @Override
    public void loadData(List<BillEntity> data, JsonObject statistics) {
        // Appends the next page without clearing, and setExcelPermission then runs over every row,
        // including those already shown.
        Datalist.addAll(GsonUtil.parseJsonArrayWithGson(data, BillExcelEntity.class));
        setExcelPermission();
        espPanel.setExcelContentData(Datalist);
        changeStatistics(statistics);
        espPanel.finishLoadMore();
    }

    @Override
    public void loadBillFail(String msg) {
        // A failed load-more must not leave its page counted as loaded.
        if (pageIndex > 1) pageIndex--;
        // Both indicators are stopped because the failed call may have been either a refresh or a
        // load-more.
        espPanel.finishRefresh();
        espPanel.finishLoadMore();
    }

    @Override
    public void deleteSuccess(String msg) {
        // Removes the row whose FTID was stored at the long press, wherever it now sits.
        for (int i = 0; i < Datalist.size(); i++) {
            if (deleteFTID.equals(Datalist.get(i).getFTID())) {
                Datalist.remove(i);
                break;
            }
        }
        UIUtils.showMsg(getActivity(), msg);
        // The list is handed to the panel again after the removal so it shows the shortened list.
        espPanel.setExcelContentData(Datalist);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }
}
