/*
 * Shows one exception record's type and description with the logged-in user as handler, lets the
 * user pick a status with two radio buttons and type a result, and after a confirmation dialog
 * hands these to the presenter. The entity arrives from the intent before setUpView reads it. The
 * presenter reports back through submitSuccess or submitFail, and success returns result code 200
 * to the caller and closes the screen.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.edit;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.ExceptionEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.UIUtils;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

public class ExceptionEditActivity extends BaseActivity<ExceptionEditPresenter> implements ExceptionContract.View {
    @Autowired(name = "param_arg2")
    ExceptionEntity entity;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.rb_processed)
    RadioButton rbProcessed;
    /**
     * Status, handler and result to submit; DStatus tracks the checked radio button, while DMan
     * and DResult are read only when the user confirms.
     */
    private String DStatus, DMan, DResult;

    @Override
    protected void setUpData(Bundle savedInstanceState) {
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // The view is attached only when injection supplied a presenter.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        tvType.setText(entity.getEType());
        tvRemark.setText(entity.getEDescribe());
        tvMan.setText(UserHelpers.getInstance().getUser().getUserName());
        // Seeds the status from the processed button's label, so submitting without touching the
        // radios sends that label.
        DStatus = rbProcessed.getText().toString();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));
        setResult(200);
        finish();
    }

    @Override
    public void submitFail(String errMsg) {
        super.submitFail(errMsg);
        UIUtils.showMsg(this, errMsg);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_exception_edit;
    }

    @OnCheckedChanged({R.id.rb_processed, R.id.rb_untreated})
    void onHanldCheckChange(CompoundButton button, boolean isChecked) {
        // Both radio buttons report on every change, and the deselected one reports false;
        // ignoring false keeps the label of the newly checked button.
        if (isChecked) DStatus = button.getText().toString();
    }

    @OnClick({R.id.bt_ok})
    void onSubmit() {
        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content("您确定提交当前数据吗？")
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.black_level_one)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Values are read at confirm time, so edits made while the dialog was open
                        // are included.
                        DMan = tvMan.getText().toString();
                        DResult = etResult.getText().toString();
                        presenter.submitParams(entity.getErrorID(), DStatus, DMan, DResult);
                    }
                }).show();
    }
}
