/*
 * Lets the signed-in user change a password. The screen shows the stored user's name, site and
 * company as read-only, takes the account id and the old and new passwords, and passes them to the
 * injected SetPassWordPresenter once the user confirms. The presenter answers through
 * submitSuccess or submitFail. On success the stored login data is cleared and the app restarts at
 * LoginActivity in a fresh task. setUpModel must run before any submit, because it injects the
 * presenter and attaches this view.
 */
package com.renvanix.warehous.modules.program.modules.person.password;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class SetPassWordActivity extends BaseActivity<SetPassWordPresenter> implements SetPassWordContract.View {
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_site)
    EditText etSite;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_user_id)
    EditText etUserId;

    @Override
    public int getLayout() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    protected void setUpModel() {
        // Dagger sets the presenter field here, and attachView runs only when one was injected, so
        // that the presenter can reach this screen through getView().
        activityComponent.inject(this);

        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
    }


    @Override
    protected void setUpView() {
        // 设置不可编辑状态
        setFocusStatus(etUser, false);
        setFocusStatus(etSite, false);
        setFocusStatus(etCompany, false);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    /**
     * Turns focus, touch focus and the cursor on or off together. Each call also copies the
     * current user's name, site, company and id into the four fields, so setUpView refills them
     * once per call. With no stored user, the fields keep their layout text.
     */
    private void setFocusStatus(EditText editText, boolean status) {
        //设置不可获取焦点
        editText.setFocusable(status);
        //设置不能获取焦点
        editText.setFocusableInTouchMode(status);
        //设置不显示光标
        editText.setCursorVisible(status);

        if (UserHelpers.getInstance().getUser() == null)
            return;

        etUser.setText(UserHelpers.getInstance().getUser().getUserName());
        etSite.setText(UserHelpers.getInstance().getUser().getLogSite());
        etCompany.setText(UserHelpers.getInstance().getUser().getCompany());
        etUserId.setText(UserHelpers.getInstance().getUser().getUserId());
    }

    @OnClick({R.id.bt_submit})
    void onSubmitCilck() {
        // The checks run in this order: old password, new password, account id. The first one that
        // is blank after trimming shows its message and stops the submit.
        if (etOldPwd.getText().toString().trim().isEmpty()) {
            UIUtils.showMsg(this, "旧密码不能为空");
            return;
        }
        if (etNewPwd.getText().toString().trim().isEmpty()) {
            UIUtils.showMsg(this, "新密码不能为空");
            return;
        }

        if (etUserId.getText().toString().trim().isEmpty()) {
            UIUtils.showMsg(this, "请输入登录账号");
            return;
        }

        // The request is sent only on the positive button; cancelling just closes the dialog.
        new MaterialDialog.Builder(this).title(R.string.ship_title).content("您确认提交修改吗")
                .positiveColor(getResources().getColor(R.color.orange_dark))
                .negativeColor(getResources().getColor(R.color.orange_dark)).positiveText(R.string.ok)
                .negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The trimmed account id is passed as the presenter's userName.
                presenter.submitPassWordInfo(etUserId.getText().toString().trim(), etOldPwd.getText().toString().trim(), etNewPwd.getText().toString().trim());
            }
        }).show();
    }


    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(this, getString(R.string.success));

        //清除用户信息
        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context, "s_s_user");
        // Resets the first-run flag and empties the saved user and login entries in the s_s_user
        // store.
        storeAuxiliary.saveBoolean(StoreConstants.KEY_ISFIRST, false);
        storeAuxiliary.save(StoreConstants.KEY_USER, null);
        storeAuxiliary.save(StoreConstants.KEY_LOGIN, null);

        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back cannot return to the
        // old session.
        startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);
        UIUtils.showMsg(this, msg);
    }
}
