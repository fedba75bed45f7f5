/*
 * Shows arrival-query bills in a spreadsheet panel with paged refresh and load more, opens a
 * bill's detail screen on tap and offers deletion on long press. The filters come from the host
 * activity, which must be the context the fragment attaches to. The presenter fetches pages and
 * answers through refreshData, loadData, deleteSuccess or the fail callbacks. Each page becomes
 * display rows whose freight amounts are masked by payment type, and the footer totals come from
 * the JSON object sent with the page. The columns the user keeps checked, read from the panel's
 * local store, decide the field list sent with every request.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.excel;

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
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalContract;
import com.renvanix.warehous.modules.program.modules.application.bill.arrivalquery.BillQueryArrivalPresenter;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillExcelFragment extends BaseFragment<BillQueryArrivalPresenter> implements BillQueryArrivalContract.View {
    public ExcelSmarkPanel espPanel;
    BillQueryArrivalActivity queryActivity;

    /**
     * Rows backing the panel, cleared on refresh and appended on load more; the panel's click
     * positions index straight into it, so it must keep the order the panel shows.
     */
    List<BillExcelEntity> Datalist = new ArrayList<>();
    public ExcelConfigure excelConfigure;
    /**
     * Last page requested: reset to 1 on refresh and raised by one on load more, so after a
     * refresh and two load mores it is 3.
     */
    public int pageIndex = 1;
    double ftotal = 0.0;
    double fbasic = 0.0;
    double fback = 0.0;
    double fcarry = 0.0;
    double fcash = 0.0;
    double fmonth = 0.0;
    double fcode = 0.0;
    ExcelStore excelStore;
    /**
     * Row index chosen in the long-press dialog, read back by deleteSuccess; only one pending
     * delete is tracked.
     */
    int deletePosition;

    @Override
    public int getLayout() {
        return R.layout.fragment_bill_excel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
        // The cast throws ClassCastException under any other activity; all query filters are later
        // read from this reference.
        queryActivity = (BillQueryArrivalActivity) context;


    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the listeners and columns are never set up and the panel
        // stays unconfigured.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        initListener();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible it reloads from page 1; loadOrRefreshBillList does
        // nothing until onAttach has set queryActivity.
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
        // Each column gives the row field, the shown title and a visible flag; three of them also
        // pass an explicit width from dp_150.
        List<ColumnEntity> list = new ArrayList<>();
        //字段  名称  是否显示
        list.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        list.add(ExcelParamHepler.createColumn("StatusValue", "状态", true));
        list.add(ExcelParamHepler.createColumn("GNo", "货号", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        list.add(ExcelParamHepler.createColumn("LLine", "线路", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        list.add(ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        list.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        list.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        list.add(ExcelParamHepler.createColumn("LEndSite", "终端网点", true));
        list.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        list.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        list.add(ExcelParamHepler.createColumn("FName", "品名", true));
        list.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        list.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        list.add(ExcelParamHepler.createColumn("Volume", "体积", true));
        // This column's title is taken from the system settings instead of a fixed string.
        list.add(ExcelParamHepler.createColumn("Model", UserHelpers.getInstance().getSystem().getZDY_Model(), true));
        // The keys ending in Excel hold display strings filled by setExcelPermission;
        // getExcelLocalField maps them back to server field names.
        list.add(ExcelParamHepler.createColumn("FBasicExcel", "基本运费", true));
        list.add(ExcelParamHepler.createColumn("FCashExcel", "现付", true));
        list.add(ExcelParamHepler.createColumn("FCarryExcel", "提付", true));
        list.add(ExcelParamHepler.createColumn("FBackExcel", "回单付", true));
        list.add(ExcelParamHepler.createColumn("FMonthExcel", "月结", true));
        list.add(ExcelParamHepler.createColumn("FTotalExcel", "总金额", true));

        list.add(ExcelParamHepler.createColumn("FCodeExcel", "代收货款", true));
        list.add(ExcelParamHepler.createColumn("ShipTel", "发货方电话", true));
        list.add(ExcelParamHepler.createColumn("ShipPhone", "发货方手机", true));
        list.add(ExcelParamHepler.createColumn("CsigTel", "收货方电话", true));
        list.add(ExcelParamHepler.createColumn("CsigPhone", "收货方手机", true));
        list.add(ExcelParamHepler.createColumn("Payment", "结算方式", true));
        list.add(ExcelParamHepler.createColumn("BackType", "回单要求", true));
        list.add(ExcelParamHepler.createColumn("DeliveType", "交接方式", true));
        list.add(ExcelParamHepler.createColumn("FCoddel", "货款扣", true));
        list.add(ExcelParamHepler.createColumn("FAdvance", "垫付中转", true));
        list.add(ExcelParamHepler.createColumn("FRebate", "返款", true));
        list.add(ExcelParamHepler.createColumn("AddMan", "录单员", true));
        list.add(ExcelParamHepler.createColumn("SaleMan", "业务员", true));
        // FTID is the fixed left column that identifies each row.
        excelConfigure = new ExcelConfigure(BillExcelEntity.class)
                .setPanelLeftField("FTID")//每行固定标题字段（标识字段）
                .setEnableLoadMore(true)
                .setEnableRefresh(true)
                .setColumnData(list);
        espPanel.setConfigure(excelConfigure);
        espPanel.init();
        espPanel.setExcelContentData(Datalist);
        // getExcelField reads saved column choices from this store, so no request can be built
        // before this line has run.
        excelStore = new ExcelStore(context, StoreConstants.KEY_EXCEL);

    }

    private void initListener() {
        // Pull to refresh asks for page 1 with type 1, reaching the end asks for the next page
        // with type 2.
        espPanel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void refresh() {
                loadOrRefreshBillList(1);
            }

            @Override
            public void loadMore() {
                loadOrRefreshBillList(2);
            }
        });
        espPanel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
                // The panel position is used directly as an index into Datalist.
                ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity").withString("param_arg0", Datalist.get(position).getFTID()).navigation();
            }

            @Override
            public void clickLongItem(int position) {
                // Rows whose status is "0" get no delete prompt.
                if (Datalist.get(position).getStatus().equals("0")) {
                    return;
                }
                new MaterialDialog.Builder(getActivity()).title(R.string.ship_title).content(R.string.tips_delete_bill).positiveText(R.string.ok).negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The position is saved before the request so deleteSuccess knows which
                        // row to drop.
                        deletePosition = position;
                        presenter.deleteData(Datalist.get(position).getFTID(), AppUtils.getVersion(getActivity()));
                    }
                }).show();
            }
        });
    }

    /**
     * For each row, builds display strings for the seven amounts with getShowFreight from the
     * row's payment type, then zeroes each numeric amount when isShowFreight rejects that payment
     * type, so a hidden amount leaves neither text nor number. It also turns the status code into
     * text and formats FTDate in place.
     */
    private void setExcelPermission() {
        for (BillExcelEntity entity : Datalist) {
            entity.setFBackExcel(BillAuxiliary.getShowFreight(getActivity(), entity.getPayment(), entity.getFBack() + ""));
            entity.setFBasicExcel(BillAuxiliary.getShowFreight(getActivity(), entity.getPayment(), entity.getFBasic() + ""));
            entity.setFCarryExcel(BillAuxiliary.getShowFreight(getActivity(), entity.getPayment(), entity.getFCarry() + ""));
            entity.setFCashExcel(BillAuxiliary.getShowFreight(getActivity(), entity.getPayment(), entity.getFCash() + ""));
            entity.setFMonthExcel(BillAuxiliary.getShowFreight(getActivity(), entity.getPayment(), entity.getFMonth() + ""));
            entity.setFTotalExcel(BillAuxiliary.getShowFreight(getActivity(), entity.getPayment(), entity.getFTotal() + ""));
            entity.setFCodeExcel(BillAuxiliary.getShowFreight(getActivity(), entity.getPayment(), entity.getFCod() + ""));
            entity.setStatusValue(BillEntity.toStatusValue(entity.getStatus()));
            // Masking must follow the string building: in the other order the display strings
            // would be built from zeros.
            entity.setFBack(BillAuxiliary.isShowFreight(getActivity(), entity.getPayment()) ? entity.getFBack() : 0);
            entity.setFBasic(BillAuxiliary.isShowFreight(getActivity(), entity.getPayment()) ? entity.getFBasic() : 0);
            entity.setFCarry(BillAuxiliary.isShowFreight(getActivity(), entity.getPayment()) ? entity.getFCarry() : 0);
            entity.setFCash(BillAuxiliary.isShowFreight(getActivity(), entity.getPayment()) ? entity.getFCash() : 0);
            entity.setFMonth(BillAuxiliary.isShowFreight(getActivity(), entity.getPayment()) ? entity.getFMonth() : 0);
            entity.setFTotal(BillAuxiliary.isShowFreight(getActivity(), entity.getPayment()) ? entity.getFTotal() : 0);
            entity.setFCod(BillAuxiliary.isShowFreight(getActivity(), entity.getPayment()) ? entity.getFCod() : 0);
            entity.setFTDate(DateUtil.formatDateT(entity.getFTDate()));
        }
    }

    /**
     * Refresh result: replaces every row with the new page, updates the totals and ends the
     * refresh animation.
     */
    @Override
    public void refreshData(List<BillEntity> list, JsonObject jsonObject) {
        showContent();
        Datalist.clear();
        // Each BillEntity is turned into a BillExcelEntity by a Gson round trip.
        Datalist.addAll(GsonUtil.parseJsonArrayWithGson(list, BillExcelEntity.class));
        setExcelPermission();
        espPanel.setExcelContentData(Datalist);
        changeStatistics(jsonObject);
        espPanel.finishRefresh();
    }

    /**
     * Load-more result: appends the page after the existing rows and ends the load-more animation.
     */
    @Override
    public void loadData(List<BillEntity> list, JsonObject jsonObject) {
        Datalist.addAll(GsonUtil.parseJsonArrayWithGson(list, BillExcelEntity.class));
        setExcelPermission();
        espPanel.setExcelContentData(Datalist);
        changeStatistics(jsonObject);
        espPanel.finishLoadMore();
    }

    /**
     * First copies every total whose key equals a requested field, such as "Qty" when that column
     * is checked, then sets the amount columns under their display keys. FBack, FCarry, FMonth and
     * FCash show "***" unless the user holds the matching permission. FBasic, FTotal, FCod and
     * TotalCount are always read, so a totals object lacking one of them throws
     * NullPointerException.
     */
    private void changeStatistics(JsonObject jsonObject) {
        // These are server names such as "FBasic", not the panel's "FBasicExcel" keys, which is
        // why the amount cells are set separately below.
        String fields[] = getExcelField().split(",");
        for (String field : fields) {
            for (String name : jsonObject.keySet()) {
                if (field.equals(name)) {
                    espPanel.setCustomStatisticsValue(name, jsonObject.get(name).getAsString());
                }
            }
        }
        espPanel.setCustomStatisticsValue("FBasicExcel", jsonObject.get("FBasic").getAsString());
        espPanel.setCustomStatisticsValue("FBackExcel", new Permissions(context).hasPermission(55002001L) ? jsonObject.get("FBack").getAsString() : "***");
        espPanel.setCustomStatisticsValue("FCarryExcel", new Permissions(context).hasPermission(55002003L) ? jsonObject.get("FCarry").getAsString() : "***");
        espPanel.setCustomStatisticsValue("FMonthExcel", new Permissions(context).hasPermission(55002001L) ? jsonObject.get("FMonth").getAsString() : "***");
        espPanel.setCustomStatisticsValue("FTotalExcel", jsonObject.get("FTotal").getAsString());
        espPanel.setCustomStatisticsValue("FCodeExcel", jsonObject.get("FCod").getAsString());
        espPanel.setCustomStatisticsValue("FCashExcel", new Permissions(context).hasPermission(55002002L) ? jsonObject.get("FCash").getAsString() : "***");
        // The row count goes into the panel's size cell after a fixed label.
        espPanel.setCustomStatisticsSizeValue("统计" + jsonObject.get("TotalCount").toString());
    }

    /**
     * Both animations are stopped because the failed call may have been a refresh or a load more;
     * rows are left as they are.
     */
    @Override
    public void loadBillFail(String msg) {
        espPanel.finishRefresh();
        espPanel.finishLoadMore();
    }

    @Override
    public void deleteSuccess(String msg) {
        // Removes the row by the index saved in the dialog callback.
        Datalist.remove(deletePosition);
        UIUtils.showMsg(getActivity(), msg);
        espPanel.setExcelContentData(Datalist);
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(getActivity(), msg);
    }

    //1为刷新  2为加载更多
    public void loadOrRefreshBillList(int pageType) {
        // Returns quietly until onAttach has set queryActivity.
        if (queryActivity == null) {
            return;
        }
        // With pageIndex 2, type 2 asks for page 3; type 1 always asks for page 1.
        pageIndex = pageType == 1 ? 1 : pageIndex + 1;
        // Sends the host activity's current filters and the checked field list, passing pageType
        // along with the request.
        presenter.loadBillData(queryActivity.startDate, queryActivity.endDate, queryActivity.bst,
                queryActivity.est, queryActivity.userName, pageIndex, queryActivity.pageSize,
                queryActivity.keyWord, getExcelField(), pageType);
    }

    /**
     * Builds a comma-separated list of server field names for the checked columns, using the list
     * saved under the row class name or, if none is saved, the defaults from initData. Checked
     * FTID, StatusValue and FBasicExcel give "FTID,Status,FBasic". Needs initData to have run,
     * since excelConfigure and excelStore are set there.
     */
    public String getExcelField() {
        String excelLocalKey = excelConfigure.getTableClass().getName();
        List<ColumnEntity> list = excelStore.getList(excelLocalKey, ColumnEntity.class);
        if (list == null)
            list = excelConfigure.getColumnData();
        List<String> newList = new ArrayList<>();
        for (ColumnEntity entity : list) {
            // A check status of 0 means the user unchecked the column.
            if (entity.getCheckStatus() != 0) {
                newList.add(getExcelLocalField(entity.getKey()));
            }
        }
        return StringUtils.ListToString(newList, ",");
    }

    /**
     * Maps a display key back to its server field; keys with no special case, such as "Qty", pass
     * through unchanged.
     */
    private String getExcelLocalField(String key) {
        String fields;
        if (key.equals("StatusValue"))
            fields = "Status";
        else if (key.equals("FBasicExcel"))
            fields = "FBasic";
        else if (key.equals("FCashExcel"))
            fields = "FCash";
        else if (key.equals("FCarryExcel"))
            fields = "FCarry";
        else if (key.equals("FBackExcel"))
            fields = "FBack";
        else if (key.equals("FMonthExcel"))
            fields = "FMonth";
        else if (key.equals("FTotalExcel"))
            fields = "FTotal";
        else if (key.equals("FCodeExcel"))
            fields = "FCod";
        else fields = key;
        return fields;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
