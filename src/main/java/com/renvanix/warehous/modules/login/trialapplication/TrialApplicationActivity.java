/*
 * Screen where a user applies for a trial. It checks the name, phone and code inputs, asks the
 * presenter to text a verification code or to submit the application, and answers the presenter's
 * callbacks with toasts or navigation. The input fields and click handlers are filled in from
 * outside by the view binding class. The presenter is injected and attached to this view in
 * setUpModel.
 */
package com.renvanix.warehous.modules.login.trialapplication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.CountDownTimerUtils;
import com.renvanix.warehous.utils.UIUtils;

public class TrialApplicationActivity extends BaseActivity<TrialApplicationPresenter> implements TrialApplicationContract.View {

    /**
     * Together with INTERVAL_TIMER this gives 120 s (120000 ms) in 1 s steps, both passed to
     * CountDownTimerUtils along with the tapped button.
     */
    private static final int CODE_TIMER = 1000 * 120; //倒计时总时间
    private static final int INTERVAL_TIMER = 1000;//倒计时间隔时间

    EditText etName; //姓名

    EditText etPhone; //手机号码

    EditText etCode; //手机验证码

    Button btCode; //发送验证码

    void back() {
        finish();
    }

    /**
     * The countdown starts and a code is requested only when the phone is non-empty and passes
     * AppUtils.verificationSinglePhone; otherwise a toast names the failed check.
     */
    void onCode(View view) {

        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone))
            UIUtils.showMsg(this, "请输入手机号码后获取验证码");
        else if (!AppUtils.verificationSinglePhone(phone))
            UIUtils.showMsg(this, "手机号码格式不正确");
        else {
            // The countdown starts before the request returns, so it keeps running even if
            // sendFail or showError follows.
            new CountDownTimerUtils(this, (TextView) view, CODE_TIMER, INTERVAL_TIMER).start();
            presenter.sendMessage(phone);
        }
    }

    void submit() {

        // Only emptiness is tested here, and only the first empty field is reported, in the order
        // name, phone, code.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            UIUtils.showMsg(this, "请您输入姓名！");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            UIUtils.showMsg(this, "请您输入手机号码！");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            UIUtils.showMsg(this, "请您输入手机验证码！");
        } else {
            presenter.submitTrialPrivacy(etName.getText().toString(), etPhone.getText().toString(), etCode.getText().toString());
        }
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Returns early without calling attachView when injection left presenter null.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_trial_application;
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // The flag is stored in the "s_p_user" store under KEY_TRIAL_REQUEST before this screen
        // navigates away and finishes.
        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(this, "s_p_user");
        storeAuxiliary.saveBoolean(StoreConstants.KEY_TRIAL_REQUEST, true);

        // ARouter opens the WaitForActivity route by its path, then finish removes this screen
        // from the back stack.
        ARouter.getInstance().build("/program/modules/login/waitfor/WaitForActivity").navigation(TrialApplicationActivity.this);
        finish();
    }

    @Override
    public void submitFail(String message) {
        super.submitFail(message);
        UIUtils.showMsg(this, message);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        UIUtils.showMsg(this, message);
    }

    @Override
    public void sendSuccess() {
        UIUtils.showMsg(this, "发送成功!");
    }

    @Override
    public void sendFail(String message) {
        UIUtils.showMsg(this, message);
    }
}
