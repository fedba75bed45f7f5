/*
 * Screen for creating a new fund voucher or editing an existing one, chosen by editType. Header
 * values (date, direction, fund type) live on voucherEntity and in their TextViews, while entry
 * rows live in dataList, which the adapter displays and whose callbacks write back into by row
 * index. setTotalMoney recomputes the total from dataList after amount edits and deletions. On
 * submit, rows are validated and turned into parameter maps, then passed to the presenter's add or
 * update call, which answers through submitSuccess, submitFail, loadEntrySuccess or loadFail.
 */
package com.renvanix.warehous.modules.program.modules.finance.financialvoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.FinancialVoucherAdapter;
import com.renvanix.warehous.modules.program.entity.ExpenseEntity;
import com.renvanix.warehous.modules.program.entity.FinancialVoucherEntity;
import com.renvanix.warehous.modules.program.entity.FinancialVoucherEntryEntity;
import com.renvanix.warehous.modules.program.entity.VoucherEntryEntity;
import com.renvanix.warehous.modules.program.widget.expensepanel.ExpensePanel;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.sitebottom.BottomPopuwindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 创建资金凭证 + 更新资金凭证
 * </pre>
 */
public class FinancialVoucherActivity extends BaseActivity<FinancialVoucherPresenter> implements FinancialVoucherContract.View {

    /**
     * Assigned by the view binding; null before binding and after unbind.
     */
    TextView tvDate;
    TextView tvDirection;
    TextView tvFundCategory;
    RecyclerView rvList;
    TextView tvTotal;

    /**
     * Compared against "add" to choose between create and update; any other value takes the update
     * path.
     */
    @Autowired(name = "param_arg0")
    String editType;//更新或者添加

    /**
     * In add mode init replaces it with a fresh entity; in update mode it must arrive through
     * routing and supplies the ZFVPID used to load and update entries.
     */
    @Autowired(name = "param_arg1")
    FinancialVoucherEntity voucherEntity;

    FinancialVoucherAdapter financialVoucherAdapter;
    /**
     * Handed to the adapter in init; every edit path changes this list and then calls
     * notifyDataSetChanged.
     */
    List<FinancialVoucherEntryEntity> dataList = new ArrayList<>();

    @Override
    protected void setUpModel() {
        // Injection runs before attachView so the presenter can be set; if it is still null, the
        // view is simply not attached.
        activityComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {
        // Add mode seeds the header with today's date, the first direction in the resource array
        // and a fixed fund type, and starts with one empty row for the user to fill.
        if (editType.equals("add")) {
            voucherEntity = new FinancialVoucherEntity();
            voucherEntity.setZFVDate(DateUtil.getCurrentDate());
            voucherEntity.setZFDirection(getResources().getStringArray(R.array.financial_voucher_direction_type)[0]);
            voucherEntity.setZFType("现金");
            dataList.add(new FinancialVoucherEntryEntity());
        } else {
            if (voucherEntity == null) return;
            // Update mode starts with no rows; they arrive later through loadEntrySuccess.
            presenter.loadEntry(voucherEntity.getZFVPID());
        }
        tvDate.setText(voucherEntity.getZFVDate());
        tvDirection.setText(voucherEntity.getZFDirection());
        tvFundCategory.setText(voucherEntity.getZFType());

        financialVoucherAdapter = new FinancialVoucherAdapter(dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(financialVoucherAdapter);
        // Child clicks receive the row position i; the popup callbacks run later and write into
        // dataList at that same index.
        financialVoucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                switch (view.getId()) {
                    case R.id.civ_subject:
                        new ExpensePanel(context, new ExpensePanel.DataResultListener() {
                            @Override
                            public void result(ExpenseEntity expense) {

                                // The chosen subject is shown in the clicked field, and its id and
                                // name are stored on the row; the name is one of the two fields
                                // checked at submit.
                                if (view instanceof CustomInputView) {
                                    ((CustomInputView) view).setEditText(expense.getAName());
                                }
                                dataList.get(i).setFVKid(expense.getAccountID());
                                dataList.get(i).setFVKname(expense.getAName());
                            }
                        }).showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
                        break;
                    case R.id.civ_abstract:
                        int screenHeight = DisplayUtil.getScreenHeight(FinancialVoucherActivity.this);
                        // Picker height is screen height divided by 2.5, so a 1920 pixel screen
                        // gives 768. Only single selection is handled; the multi-select callback
                        // does nothing.
                        BottomPopuwindow.showDictionaryPopu(FinancialVoucherActivity.this, "摘要", (int) (screenHeight / 2.5), "018", new BottomPopuwindow.onCompletedListener() {
                            @Override
                            public void onRadioCompleted(CustomBottomEntity entity) {
                                if (view instanceof CustomInputView) {
                                    ((CustomInputView) view).setEditText(entity.getTitle());
                                }
                                dataList.get(i).setFVRemark(entity.getTitle());
                            }

                            @Override
                            public void onCheckCompleted(List<CustomBottomEntity> list, boolean checked, PopupWindow popupWindow) {

                            }
                        });
                        break;
                    case R.id.ll_add:
                        // Appends an empty row, which adds nothing to the total until an amount is
                        // typed.
                        dataList.add(new FinancialVoucherEntryEntity());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_delete:
                        // The total is recomputed because the removed row's amount no longer
                        // counts.
                        dataList.remove(i);
                        adapter.notifyDataSetChanged();
                        setTotalMoney();
                        break;
                }
            }
        });

        // Typed text is written straight onto the row; only amount changes refresh the total.
        financialVoucherAdapter.setTextChangeAfterListener(new FinancialVoucherAdapter.textChangeAfterListener() {
            @Override
            public void textChange(View view, String text, BaseQuickAdapter adapter, int i) {
                switch (view.getId()) {
                    case R.id.civ_abstract:
                        dataList.get(i).setFVRemark(text);
                        break;
                    case R.id.civ_expense_amount:
                        dataList.get(i).setFVMoney(text);
                        setTotalMoney();
                        break;
                }
            }
        });
    }

    void onDate() {
        // The currently shown date serves as both the start and the end given to the picker.
        onCallDatePicker(tvDate.getText().toString(), tvDate.getText().toString());
    }

    void onDirection() {
        new MaterialDialog.Builder(this)
                .title("方向类型")
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .negativeText(getString(R.string.cancle))
                .items(getResources().getStringArray(R.array.financial_voucher_direction_type))
                .itemsColorRes(R.color.orange_dark)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {

                        // Reads the same array that built the dialog's list, so index i maps to
                        // the tapped item.
                        String directionArray[] = getResources().getStringArray(R.array.financial_voucher_direction_type);
                        tvDirection.setText(directionArray[i]);
                        voucherEntity.setZFDirection(directionArray[i]);
                    }
                })
                .show();
    }

    void onFundCategory() {
        int screenHeight = DisplayUtil.getScreenHeight(this);
        // Same sizing as the abstract picker (screen height / 2.5) but a different dictionary
        // code; the chosen title updates both the label and the entity.
        BottomPopuwindow.showDictionaryPopu(this, "资金类型", (int) (screenHeight / 2.5), "019", new BottomPopuwindow.onCompletedListener() {
            @Override
            public void onRadioCompleted(CustomBottomEntity entity) {
                tvFundCategory.setText(entity.getTitle());
                voucherEntity.setZFType(entity.getTitle());
            }

            @Override
            public void onCheckCompleted(List<CustomBottomEntity> list, boolean checked, PopupWindow popupWindow) {

            }
        });
    }

    void onSubmit() {
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content("您确认提交当前数据？")
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        boolean check = true;

                        List<Map<String, Object>> mDataList = new ArrayList<>();

                        // Every row needs an amount and a subject name, and one incomplete row
                        // blocks the whole submit: with three rows where the second lacks its
                        // amount, nothing is sent. The loop does not stop at the first failure,
                        // and an empty list passes the check with no rows.
                        for (FinancialVoucherEntryEntity data : dataList) {
                            //判断必填项不能为空
                            if (!TextUtils.isEmpty(data.getFVMoney()) && !TextUtils.isEmpty(data.getFVKname())) {
                                mDataList.add(getParameterMap(data));
                            } else {
                                check = false;
                            }
                        }

                        if (!check) {
                            UIUtils.showMsg(FinancialVoucherActivity.this, "必填项不能为空！");
                            return;
                        }

                        // Header values come from voucherEntity, which the pickers keep in step
                        // with the labels; update also sends the voucher's ZFVPID.
                        if (editType.equals("add")) {
                            presenter.addFundVoucher(voucherEntity.getZFVDate(), voucherEntity.getZFType(), voucherEntity.getZFDirection(), mDataList);
                        } else {
                            presenter.updateFundVoucher(voucherEntity.getZFVPID(), voucherEntity.getZFVDate(), voucherEntity.getZFType(), voucherEntity.getZFDirection(), mDataList);
                        }

                    }
                })
                .show();
    }

    private Map<String, Object> getParameterMap(FinancialVoucherEntryEntity entry) {
        Map<String, Object> params = new HashMap<String, Object>();
        // A missing remark is sent as an empty string, while subject id, name and money are passed
        // through unchanged.
        params.put("FVRemark", TextUtils.isEmpty(entry.getFVRemark()) ? "" : entry.getFVRemark());
        params.put("FVKid", entry.getFVKid());
        params.put("FVKname", entry.getFVKname());
        params.put("FVMoney", entry.getFVMoney());
        return params;
    }

    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is anchored on the first child of the content frame, which is the inflated
        // layout root.
        ViewGroup contentView = findViewById(android.R.id.content);
        View rootView = contentView.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setStartAndEndVisibility(View.GONE);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity date) {
                // Only the start date is used because the range controls are hidden.
                voucherEntity.setZFVDate(date.getStartDate());
                tvDate.setText(date.getStartDate());
            }
        });
        datePicker.onShow(rootView, startDate, endDate, 0);
    }

    public void setTotalMoney() {
        double total = 0;
        for (FinancialVoucherEntryEntity entry : dataList) {
            // Each amount is parsed and passed through doubleDecial before summing; if the helpers
            // read "12.5" and "3" as those numbers, the label shows ￥ followed by
            // double2String(15.5).
            total += ConvertUtils.doubleDecial(ConvertUtils.string2Double(entry.getFVMoney()));
        }

        tvTotal.setText("￥" + ConvertUtils.double2String(total));
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        // Hands result code 200 back to the caller before closing.
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void loadEntrySuccess(List<VoucherEntryEntity> mDataList) {

        dataList.remove(dataList);
        // Each loaded entry becomes an edit row; its amount is the expense figure when
        // getFDirection equals the fixed label compared here, and the income figure otherwise.
        for (VoucherEntryEntity data : mDataList) {
            FinancialVoucherEntryEntity entry = new FinancialVoucherEntryEntity();
            entry.setFVMoney(ConvertUtils.double2String(data.getFDirection().equals("支出") ? data.getExpenses() : data.getIncome()));
            entry.setFVKid(data.getKID());
            entry.setFVKname(data.getKType());
            entry.setFVRemark(data.getFVRemark());
            dataList.add(entry);
        }
        // Rows were appended to dataList, which the adapter was built on, so a full refresh shows
        // them.
        financialVoucherAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadFail(String msg) {
        UIUtils.showMsg(this, msg);
    }

    @Override
    public void showError(String errormsg) {
        super.showError(errormsg);
        // The raw error text goes only to the base class; the user sees a generic network error
        // string.
        UIUtils.showMsg(this, getString(R.string.net_error));
    }


    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_finacial_voucher;
    }
}
