/*
 * Lets the user build one expense voucher that settles payments against a chosen set of waybills.
 * The user picks a date and a settlement type, fills fund category, expense subject, summary and
 * optional receipt, invoice and cheque numbers, then opens a picker screen whose result fills
 * dataList. dataList drives the table panel, the count label and the total. It is also the source
 * of the per-waybill JSON array that onSubmit sends, together with the header map from
 * getParameterMap, to the presenter. Changing the type empties the selection, and a successful
 * submit clears the form.
 */
package com.renvanix.warehous.modules.program.modules.finance.paymentsettlement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemDeleteListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.ExpenseEntity;
import com.renvanix.warehous.modules.program.entity.PaymentEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.widget.expensepanel.ExpensePanel;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结算
 */
public class PaymentSettlementActivity extends BaseActivity<PaymentSettlementPresenter> implements View.OnClickListener, PaymentSettlementContract.View {
    /**
     * PaymentSettlementActivity_ViewBinding assigns these views and types. init reads tvType and
     * types, so both must already be bound when it runs.
     */
    TextView tvDate;
    TextView tvType;
    ImageView ivDownHook;
    TextView tvDownHook;
    LinearLayout llNumber;
    CustomInputView civFundCategory;
    CustomInputView civSubject;
    CustomInputView civAbstract;
    CustomInputView civReceiptNumber;
    CustomInputView civInvoiceNumber;
    CustomInputView civCheckNumber;
    ExcelSmarkPanel espPanel;
    TextView tvSize;
    TextView tvTotalMoney;

    ExcelConfigure excelConfigure;
    /**
     * Holds the selected waybills and is the one source for the table rows, the count, the total
     * and the submitted array. onActivityResult replaces it with a new list rather than filling
     * the existing one.
     */
    List<PaymentEntity> dataList = new ArrayList<>();
    String[] types;

    /**
     * Account ID of the chosen expense subject, sent as ZKID. Only the ExpensePanel callback sets
     * it, and clearData resets it to null.
     */
    String subjectId;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // With no presenter, attachView is skipped and the view stays unattached.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        init();
        initListener();
    }

    private void init() {
        // The fourth settlement type label is replaced by the system's ZDY_LRecGoodsMoney text
        // when a system record exists and that value is non-empty; otherwise the resource label
        // stays.
        if (UserHelpers.getInstance().getSystem() != null && !UserHelpers.getInstance().getSystem().getZDY_LRecGoodsMoney().isEmpty()) {
            types[3] = UserHelpers.getInstance().getSystem().getZDY_LRecGoodsMoney();
        }
        tvDate.setText(DateUtil.getCurrentDate());
        // The date starts as today and the first type in the array is the default.
        tvType.setText(types[0]);
        civFundCategory.setOnclick(this, "civFundCategory");//资金类型
        civSubject.setOnclick(this, "civSubject");//费用科目
        civAbstract.setOnIconClick(this, "civAbstract");//摘要

        List<ColumnEntity> columnList = new ArrayList<>();
        columnList.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        columnList.add(ExcelParamHepler.createColumn("StatusValue", "运单状态", true));
        columnList.add(ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        // The FVMoney header takes the type label shown at this moment, which is types[0].
        columnList.add(ExcelParamHepler.createColumn("FVMoney", tvType.getText().toString(), true));
        columnList.add(ExcelParamHepler.createColumn("YFMoney", "应付", true));
        columnList.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        columnList.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        columnList.add(ExcelParamHepler.createColumn("LEndSite", "终端网点", true));
        columnList.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        columnList.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        columnList.add(ExcelParamHepler.createColumn("FName", "品名", true));
        columnList.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        columnList.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        columnList.add(ExcelParamHepler.createColumn("Volume", "体积", true));
        // Rows are PaymentEntity objects with FTID as the left field. Load-more is off, refresh is
        // on and statistics are hidden, so the total shown on screen comes from calculation.
        excelConfigure = new ExcelConfigure(PaymentEntity.class).setPanelLeftField("FTID")
                .setEnableLoadMore(false).setEnableRefresh(true).setColumnData(columnList)
                .setModel(2).setHideStatistics(true);
        espPanel.setConfigure(excelConfigure);
        espPanel.init();
    }

    private void initListener() {
        espPanel.setItemDeleteListener(new ExcelContentItemDeleteListener() {
            @Override
            public void deleteSelectItem(int value) {
                // value is a row index into dataList. The panel is reset and refilled from the
                // list so its rows keep matching dataList indexes, then the count and total are
                // recomputed.
                dataList.remove(value);
                espPanel.resetExcelContentData();
                espPanel.setExcelContent(dataList);
                tvSize.setText("已选运单（" + dataList.size() + "）");
                calculation();
            }
        });
    }

    void onDate() {
        // The current date is passed as both start and end, and the picker hides its range fields;
        // only the start date it returns is used.
        onCallDatePicker(tvDate.getText().toString(), tvDate.getText().toString());
    }

    void onPaymentType() {
        View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        BottomPopuwindow bottomPopuwindow = new BottomPopuwindow(context, 1, false);//1单选
        bottomPopuwindow.setTileText("结算方式");
        bottomPopuwindow.setListHeight((int) (DisplayUtil.getScreenHeight(this) / 2.5));
        bottomPopuwindow.getLocalDataType(types);
        bottomPopuwindow.setOnOkListClick(new BottomPopuwindow.onCompletedListener() {
            @Override
            public void onRadioCompleted(CustomBottomEntity data) {
                tvType.setText(data.getTitle());
                //切换类型清空列表
                dataList.clear();
                espPanel.resetExcelContentData();
                espPanel.setExcelContent(dataList);
                calculation();
            }

            @Override
            public void onCheckCompleted(List<CustomBottomEntity> data, boolean isRadio, PopupWindow pw) {

            }
        });
        bottomPopuwindow.onShow(parentView);
    }

    void onNumber() {
        // The icon and label are computed from the old label and the visibility from the new one.
        // With "展开" showing, the icon turns to the up arrow, the label becomes "收起", and since it
        // no longer reads "展开" the number fields become VISIBLE; the next tap reverses all three.
        ivDownHook.setImageDrawable(ContextCompat.getDrawable(this, tvDownHook.getText().toString().equals("展开") ? R.drawable.vector_drawable_up_orange : R.drawable.vector_drawable_down_orange));
        tvDownHook.setText(tvDownHook.getText().toString().equals("展开") ? "收起" : "展开");
        llNumber.setVisibility(tvDownHook.getText().toString().equals("展开") ? View.GONE : View.VISIBLE);
    }

    void onSelectBill() {
        String revenueType = tvType.getText().toString();
        // Request code 101 is the one onActivityResult checks before taking the returned
        // selection.
        ARouter.getInstance()
                .build("/program/modules/finance/paymentsettlement/stock/PaymentSettlementStockActivity")
                .withString("param_arg0", revenueType)
                .navigation(this, 101);
    }

    @Override
    public void onClick(View view) {
        // The tag strings are the keys that init passes to setOnclick and setOnIconClick.
        switch (view.getTag().toString()) {
            case "civFundCategory":
                BottomPopuwindow.showDictionaryPopu(this, "资金类型", (int) (DisplayUtil.getScreenHeight(this) / 2.5), "019", new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity data) {
                        civFundCategory.setEditText(data.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> data, boolean isRadio, PopupWindow pw) {

                    }
                });
                break;
            case "civSubject":
                ExpensePanel expensePanel = new ExpensePanel(this, new ExpensePanel.DataResultListener() {
                    @Override
                    public void result(ExpenseEntity entity) {
                        civSubject.setEditText(entity.getAName());
                        // Only this path sets subjectId, so the subject text and its ID change
                        // together.
                        subjectId = entity.getAccountID();
                    }
                });
                expensePanel.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
                break;
            case "civAbstract":
                BottomPopuwindow.showDictionaryPopu(this, "摘要", (int) (DisplayUtil.getScreenHeight(this) / 2.5), "018", new BottomPopuwindow.onCompletedListener() {
                    @Override
                    public void onRadioCompleted(CustomBottomEntity data) {
                        civAbstract.setEditText(data.getTitle());
                    }

                    @Override
                    public void onCheckCompleted(List<CustomBottomEntity> data, boolean isRadio, PopupWindow pw) {
                    }
                });
                break;
        }
    }

    void onSubmit() {
        // Fund category and expense subject are required; the summary and number fields may be
        // left empty.
        if (TextUtils.isEmpty(civFundCategory.getEditText()) || TextUtils.isEmpty(civSubject.getEditText())) {
            UIUtils.showMsg(this, "您有必填项未选择！");
            return;
        }

        if (dataList.size() == 0) {
            UIUtils.showMsg(this, "您还未选择运单！");
            return;
        }

        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content("您确认提交当前数据？")
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Each entry carries FTID, the source type as TranFType and FVMoney. An entity
                // whose put throws is logged and left out of the array, while the rest are still
                // sent.
                JSONArray jarr = new JSONArray();
                for (PaymentEntity entity : dataList) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("FTID", entity.getFTID());//运单号
                        obj.put("TranFType", entity.getFType());//来源表类型
                        obj.put("FVMoney", entity.getFVMoney());//金额
                        jarr.put(obj);
                    } catch (JSONException x) {
                        x.printStackTrace();
                    }
                }
                // The header map is built only after confirmation, so it holds the field values at
                // that moment. The outcome comes back through submitSuccess or submitFail.
                presenter.insertVoucher(getParameterMap(), jarr);
            }
        }).show();
    }

    private Map<String, Object> getParameterMap() {
        Map<String, Object> map = new HashMap();
        map.put("ZFVDate", tvDate.getText().toString());//日期
        map.put("ZFType", civFundCategory.getEditText());//资金类型
        map.put("ZFDirection", "支出");
        // For the type "垫付中转费" the system's ZDY_FAdvance value is sent instead of the label; any
        // other type is sent as displayed.
        if (tvType.getText().toString().equals("垫付中转费"))
            map.put("ZLType", UserHelpers.getInstance().getSystem().getZDY_FAdvance());//结算方式
        else
            map.put("ZLType", tvType.getText().toString());//结算方式

        map.put("ZKID", subjectId);//费用科目ID
        map.put("ZKType", civSubject.getEditText());//费用科目
        map.put("ZFVRemark", civAbstract.getEditText());//备注
        map.put("ZFVDepartment", "");//部门编码
        map.put("ZFVSJNo", civReceiptNumber.getEditText());//收据编号
        map.put("ZFVFPNo", civInvoiceNumber.getEditText());//发票号
        map.put("ZFVZPNo", civCheckNumber.getEditText());//支票号

        return map;
    }

    private void calculation() {
        // The total sums YFMoney, the payable column. For example, rows with 100.5 and 49.5 give
        // 150.0 before formatting, and an empty list gives 0.
        double price = 0;
        for (PaymentEntity entity : dataList) {
            price += entity.getYFMoney();
        }
        tvTotalMoney.setText("￥" + ConvertUtils.doubleDecialZeroToEmpty(price));
        tvSize.setText("已选运单（" + dataList.size() + "）");
    }

    public void onCallDatePicker(String startTime, String endTime) {
        View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity data) {
                tvDate.setText(data.getStartDate());
            }
        });
        datePicker.onShow(parentView, startTime, endTime, 0);
    }

    private void clearData() {
        // Clears the selection and every input after a successful submit, but leaves the date and
        // settlement type as they were.
        dataList.clear();
        espPanel.resetExcelContentData();
        civAbstract.viewClear();
        civFundCategory.viewClear();
        civSubject.viewClear();
        subjectId = null;
        civCheckNumber.viewClear();
        civInvoiceNumber.viewClear();
        civReceiptNumber.viewClear();
        calculation();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        clearData();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the result code expected from the picker together with request 101; any other
        // result leaves the selection unchanged. The picker returns its selection as a JSON string
        // under param_arg1.
        if (resultCode == 200 && requestCode == 101) {
            dataList = GsonUtil.parseJsonArrayWithGson(GsonUtil.toJsonArray(data.getStringExtra("param_arg1")), PaymentEntity.class);
            espPanel.setExcelContentData(dataList);
            calculation();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_payment_settlement;
    }

    /**
     * Nothing is loaded on start; rows arrive only through the picker.
     */
    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }
}
