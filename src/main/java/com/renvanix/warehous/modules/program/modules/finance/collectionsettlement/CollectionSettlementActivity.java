/*
 * Builds a collection settlement voucher screen. The user picks a date, a settlement method, a
 * fund category, a subject and optional numbers, chooses waybills on a separate screen, and
 * submits them through the presenter. Account templates come from the local store, or from one
 * presenter request whose result showStockData caches, and they prefill the fund category and
 * subject for a settlement method. The waybill list dataList is shared by the table panel, the
 * delete listener, the total and the submit payload, and every change to it is followed by
 * calculation() to refresh the count and total. A successful submit clears the list and the
 * inputs.
 */
package com.renvanix.warehous.modules.program.modules.finance.collectionsettlement;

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
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.AccountTempleEntity;
import com.renvanix.warehous.modules.program.entity.CollectionEntity;
import com.renvanix.warehous.modules.program.entity.ExpenseEntity;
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
 * 收款结算
 */
public class CollectionSettlementActivity extends BaseActivity<CollectionSettlementPresenter>
        implements View.OnClickListener, CollectionSettlementContract.View {


    TextView tvDate;
    TextView tvPayment;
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

    /**
     * Settlement method labels, read from the collection_settlement_payment string array when the
     * views are bound. init shows payments[0] as the default, so the array must hold at least one
     * entry.
     */
    String[] payments;

    //账目模板数据
    List<AccountTempleEntity> accountTempleEntitys = new ArrayList<>();

    ExcelConfigure excelConfigure;
    /**
     * Waybills currently selected. onActivityResult replaces the whole list, and it is emptied
     * when the method changes or after a successful submit. The list feeds both the header's
     * document type and the submitted detail array.
     */
    List<CollectionEntity> dataList = new ArrayList<CollectionEntity>();
    /**
     * Created in getData and reused by showStockData to cache templates, so getData has to run
     * before the template response is handled.
     */
    StoreAuxiliary storeAuxiliary;
    /**
     * Account ID of the chosen subject. It is set either from the matching template in setData or
     * from an ExpensePanel pick, whichever came last, and is sent as ZKID.
     */
    String subjectId;

    @Override
    public int getLayout() {
        return R.layout.activity_collection_settlement;
    }

    /**
     * If injection leaves no presenter, the view is not attached, and later presenter calls would
     * have no target.
     */
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);

    }

    @Override
    protected void setUpView() {
        init();

        initListener();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    /**
     * Templates are loaded first so fund category and subject can be prefilled. Then the date
     * defaults to today, the method defaults to the first label, and the table columns are
     * configured.
     */
    private void init() {
        getData();
        tvDate.setText(DateUtil.getCurrentDate());
        tvPayment.setText(payments[0]);

        // view上设置点击监听器
        civFundCategory.setOnclick(this, "civFundCategory");
        civSubject.setOnclick(this, "civSubject");
        civAbstract.setOnIconClick(this, "civAbstract");

        List<ColumnEntity> list = new ArrayList<>();
        list.add(ExcelParamHepler.createColumn("FTID", "运单号", true));
        list.add(ExcelParamHepler.createColumn("StatusValue", "运单状态", true));
        list.add(ExcelParamHepler.createColumn("FTDate", "开单时间", getResources().getDimensionPixelSize(R.dimen.dp_150), 0, true));
        // The money column header takes the method label shown at setup time, which is
        // payments[0].
        list.add(ExcelParamHepler.createColumn("FVMoney", tvPayment.getText().toString(), true));
        list.add(ExcelParamHepler.createColumn("FRebate", "返款", true));
        list.add(ExcelParamHepler.createColumn("FAdvance", "垫付", true));
        list.add(ExcelParamHepler.createColumn("Payment", "结算方式", true));
        list.add(ExcelParamHepler.createColumn("Bst", "始发地", true));
        list.add(ExcelParamHepler.createColumn("Est", "目的地", true));
        list.add(ExcelParamHepler.createColumn("LEndSite", "终端网点", true));
        list.add(ExcelParamHepler.createColumn("Csige", "收货人", true));
        list.add(ExcelParamHepler.createColumn("Shipper", "发货人", true));
        list.add(ExcelParamHepler.createColumn("FName", "品名", true));
        list.add(ExcelParamHepler.createColumn("Qty", "件数", true));
        list.add(ExcelParamHepler.createColumn("Weight", "重量", true));
        list.add(ExcelParamHepler.createColumn("Volume", "体积", true));

        // Rows are anchored by FTID in the left column. Load-more is off because onActivityResult
        // delivers the whole selection at once, and refresh stays on.
        excelConfigure = new ExcelConfigure(CollectionEntity.class).setPanelLeftField("FTID").
                setEnableLoadMore(false).setEnableRefresh(true).setColumnData(list).setModel(2).setHideStatistics(true);
        espPanel.setConfigure(excelConfigure);
        espPanel.init();
    }



    /**
     * Reads cached templates from the s_p_app store. A null result means nothing is cached, so the
     * presenter is asked and showStockData finishes the prefill later. A non-null list, even an
     * empty one, counts as cached, so no request is made and fields are prefilled for 现付 at once.
     */
    public void getData() {
        //本地保存文件
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        List<AccountTempleEntity> dataList = storeAuxiliary.getList(StoreConstants.KEY_ACCOUNT, AccountTempleEntity.class);
        //没有本地保存信息请求服务器
        if (dataList == null) {
            presenter.getAccountTemple();
        } else {
            accountTempleEntitys = dataList;
            setData("现付");
        }
    }

    private void initListener() {

        //项条目删除监听
        espPanel.setItemDeleteListener(new ExcelContentItemDeleteListener() {
            @Override
            public void deleteSelectItem(int position) {
                dataList.remove(position);
                espPanel.resetExcelContentData();
                espPanel.setExcelContent(dataList);
                tvSize.setText("已选运单（" + dataList.size() + "）");
                calculation();
            }
        });

    }


    /**
     * 日期选择
     */
    void onDate() {
        // The current date is passed as both start and end because the picker is shown in
        // single-date mode.
        onCallDatePicker(tvDate.getText().toString(), tvDate.getText().toString());
    }

    /**
     * 回款方式
     */
    void onPaymentType() {
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        BottomPopuwindow popuwindow = new BottomPopuwindow(context, 1, false);
        popuwindow.setTileText("结算方式");
        // List height is screen height / 2.5, which is 40%; on a 2000 px screen that is 800 px.
        popuwindow.setListHeight((int) (DisplayUtil.getScreenHeight(this) / 2.5));
        popuwindow.getLocalDataType(payments);
        popuwindow.setOnOkListClick(new BottomPopuwindow.onCompletedListener() {
            @Override
            public void onRadioCompleted(CustomBottomEntity entity) {
                // Changing the method refills fund category and subject from the matching
                // template. It also drops every selected waybill, because onSelectBill sends the
                // method to the selection screen, so rows picked under another method are
                // discarded.
                tvPayment.setText(entity.getTitle());
                setData(entity.getTitle());
                dataList.clear();
                espPanel.resetExcelContentData();
                espPanel.setExcelContent(dataList);
                calculation();
            }

            @Override
            public void onCheckCompleted(List<CustomBottomEntity> selects, boolean type, PopupWindow popupWindow) {

            }
        });
        popuwindow.onShow(view);
    }

    /**
     * Finds the first template whose ATName equals the method label and copies its ATType, AName
     * and ATKID into fund category, subject and subjectId. With no match, or a null list, all
     * three keep their previous values.
     */
    public void setData(String payment) {
        for (int i = 0; accountTempleEntitys != null && i < accountTempleEntitys.size(); i++) {
            if (accountTempleEntitys.get(i).getATName().equals(payment)) {
                civFundCategory.setEditText(accountTempleEntitys.get(i).getATType());
                civSubject.setEditText(accountTempleEntitys.get(i).getAName());
                subjectId = accountTempleEntitys.get(i).getATKID();
                break;
            }
        }
    }

    /**
     * 展开和收起
     */
    void onNumber() {
        //图标改变
        ivDownHook.setImageDrawable(
                ContextCompat.getDrawable(this,
                        tvDownHook.getText().toString().equals("展开") ? R.drawable.vector_drawable_up_orange :
                                R.drawable.vector_drawable_down_orange));
        //文字 切换
        tvDownHook.setText(tvDownHook.getText().toString().equals("展开") ? "收起" : "展开");
        // 展开或者收起信息
        llNumber.setVisibility(tvDownHook.getText().toString().equals("展开") ? View.GONE : View.VISIBLE);
    }


    /**
     * 选择运单
     */
    void onSelectBill() {
        // Opens the waybill picker with the current method as param_arg0 and request code 101.
        // onActivityResult only accepts results that carry this code.
        ARouter.getInstance()
                .build("/program/modules/finance/collectionsettlement/stock/CollectionSettlementStockActivity")
                .withString("param_arg0", tvPayment.getText().toString())
                .navigation(this, 101);
    }

    /**
     * 封装方法回调接口
     */
    @Override
    public void onClick(View v) {
        // Routes by the tag given in init. A tag that matches no case does nothing.
        String tag = v.getTag().toString();

        switch (tag) {
            case "civFundCategory":
                // Shows dictionary 019 as a single-choice list titled 资金类型. The chosen title
                // becomes the fund category.
                BottomPopuwindow.showDictionaryPopu(this, "资金类型",
                        (int) (DisplayUtil.getScreenHeight(this) / 2.5), "019",
                        new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {
                                civFundCategory.setEditText(entity.getTitle());
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> selects, boolean isAllSelect, PopupWindow popupWindow) {
                            }
                        });
                break;
            case "civSubject":
                // A pick here sets both the subject text and subjectId, replacing whatever the
                // template had put there.
                new ExpensePanel(this, new ExpensePanel.DataResultListener() {
                    @Override
                    public void result(ExpenseEntity data) {
                        civSubject.setEditText(data.getAName());
                        subjectId = data.getAccountID();
                    }
                }).showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);

                break;
            case "civAbstract":
                // Same dictionary popup as fund category but with code 018. The chosen title fills
                // the abstract field.
                BottomPopuwindow.showDictionaryPopu(this, "摘要",
                        (int) (DisplayUtil.getScreenHeight(this) / 2.5), "018",
                        new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {
                                civAbstract.setEditText(entity.getTitle());
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> selects, boolean isAllSelect, PopupWindow popupWindow) {
                            }
                        });
                break;

        }
    }


    /**
     * 提交
     */
    void onSubmit() {
        //判断必填项
        if (TextUtils.isEmpty(civFundCategory.getEditText())
                || TextUtils.isEmpty(civSubject.getEditText())) {
            // Blocks when either fund category or subject is empty; both must be filled to
            // continue.
            UIUtils.showMsg(this, "您有必填项未选择！");
            return;
        }
        //判断是否添加运单
        if (dataList.size() == 0) {
            // Rejecting an empty selection here also guarantees that getParameterMap can read
            // dataList.get(0).
            UIUtils.showMsg(this, "您还未选择运单！");
            return;
        }

        //确认提交
        new MaterialDialog.Builder(this).title(R.string.ship_title)
                .content("您确认提交当前数据？").positiveText(R.string.ok).positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark).contentColorRes(R.color.black_level_one).
                negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Each waybill becomes one detail object with FTID, TranFType (from its FType) and
                // FVMoney. If a put throws, that waybill is skipped after the stack trace is
                // printed, and the others are still sent.
                JSONArray jsonArray = new JSONArray();
                for (CollectionEntity collectionEntity : dataList) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("FTID", collectionEntity.getFTID());
                        object.put("TranFType", collectionEntity.getFType());
                        object.put("FVMoney", collectionEntity.getFVMoney());
                        jsonArray.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The header map and the detail array go to the presenter together in a single
                // call.
                presenter.insertVoucher(getParameterMap(), jsonArray);
            }
        }).show();

    }

    /**
     * Builds the voucher header. Fund direction is fixed to 收入, the document type is taken from
     * the first selected waybill, and department is always sent as an empty string. It must only
     * be called while dataList is non-empty.
     */
    private Map<String, Object> getParameterMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("ZFVDate", tvDate.getText().toString()); //收款日期
        map.put("ZFType", civFundCategory.getEditText()); //资金类型
        map.put("ZFDirection", "收入"); //资金方向
        map.put("ZLType", dataList.get(0).getFType()); //单据类型
        map.put("ZKID", subjectId); //科目ID
        map.put("ZKType", civSubject.getEditText());  //科目

        map.put("ZFVRemark", civAbstract.getEditText()); //摘要
        map.put("ZFVDepartment", ""); //部门 ：
        map.put("ZFVSJNo", civReceiptNumber.getEditText()); //收据号：
        map.put("ZFVFPNo", civInvoiceNumber.getEditText()); //发票号：
        map.put("ZFVZPNo", civCheckNumber.getEditText()); //支票号：
        return map;
    }

    /**
     * 计算金额
     */
    private void calculation() {
        // Sums YSMoney over every selected waybill, while the submitted detail carries FVMoney
        // instead. For example, rows of 100.5 and 20 sum to 120.5, which is formatted by
        // doubleDecialZeroToEmpty after a ￥ prefix. An empty list sums to 0.
        double num = 0.00;
        for (CollectionEntity collectionEntity : dataList) {
            num = num + collectionEntity.getYSMoney();
        }
        tvTotalMoney.setText("￥" + ConvertUtils.doubleDecialZeroToEmpty(num));
        tvSize.setText("已选运单（" + dataList.size() + "）");
    }


    /**
     * 日期选择弹窗
     */
    public void onCallDatePicker(String firstDate, String fiveDate) {
        // The start and end controls are hidden so only one date is picked. The start date of the
        // completed entity becomes the voucher date.
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                tvDate.setText(entity.getStartDate());
            }
        });
        datePicker.onShow(view, firstDate, fiveDate, 0);
    }

    /**
     * Empties the list and the panel, clears the six inputs, and recomputes so the count and total
     * reflect the empty list. Date, method and subjectId are left as they were.
     */
    private void clearData() {
        dataList.clear();
        espPanel.resetExcelContentData();
        civAbstract.viewClear();
        civFundCategory.viewClear();
        civSubject.viewClear();
        civCheckNumber.viewClear();
        civInvoiceNumber.viewClear();
        civReceiptNumber.viewClear();
        calculation();

    }

    /**
     * 提交成功
     */
    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        //清空数据
        clearData();
    }

    @Override
    public void submitFail(String errorMesg) {
        super.submitFail(errorMesg);
        UIUtils.showMsg(this, errorMesg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调成功
        if (resultCode == 200 && requestCode == 101) {
            dataList = GsonUtil.parseJsonArrayWithGson(GsonUtil.toJsonArray(data.getStringExtra("param_arg1")), CollectionEntity.class);
            espPanel.setExcelContentData(dataList);
            calculation();

        }
    }

    /**
     * Saves the fetched templates under KEY_ACCOUNT so getData finds them next time, then prefills
     * for 现付. A null response is still saved, but no prefill happens.
     */
    @Override
    public void showStockData(List<AccountTempleEntity> dataList) {
        //请求成功，保存到本地第二次不用再请求
        accountTempleEntitys = dataList;
        storeAuxiliary.save(StoreConstants.KEY_ACCOUNT, accountTempleEntitys);
        if (accountTempleEntitys != null) {
            //再次设置数据
            setData("现付");
        }
    }
}
