/*
 * Change-password screen. It shows the current user's name, network name and tenant name in
 * read-only fields. It checks the old password, the new password and the confirmation, asks for
 * confirmation in a dialog and then hands the old password and the confirmed new one to the
 * presenter. On success it sets KEY_ISFIRST to false, clears the stored user and login in the
 * "s_s_user" store and restarts at LoginActivity in a fresh task. On failure it shows the message
 * it was given.
 */
package com.renvanix.warehous.modules.saas.modules.person.password;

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
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class SetPassWordActivity extends BaseActivity<SetPassWordPresenter> implements SetPassWordContract.View {
	@BindView(R.id.et_user)  EditText etUser;
	@BindView(R.id.et_site)  EditText etSite;
	@BindView(R.id.et_company)  EditText etCompany;
	@BindView(R.id.et_old_pwd)  EditText etOldPwd;
	@BindView(R.id.et_new_pwd)  EditText etNewPwd;
	@BindView(R.id.et_second_pwd)  EditText etSecondPwd;

	@Override
	protected void setUpModel() {
		activityComponent.inject(this);
		if(presenter==null)return;
		presenter.attachView(this);
	}

	@Override
	protected void setUpView() {
		// These three fields take neither keyboard nor touch focus and hide their cursor, so they
		// only display account details.
		setFocusStatus(etUser,false);
		setFocusStatus(etSite,false);
		setFocusStatus(etCompany,false);
		// With no user loaded, the three display fields stay blank.
		if(SassUserHepler.getInstance().getUser()!=null){
			etUser.setText(SassUserHepler.getInstance().getUser().getUserInfo().getUserName());
			etSite.setText(SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName());
			etCompany.setText(SassUserHepler.getInstance().getUser().getTenantInfo().getName());
		}
	}

	private void setFocusStatus(EditText editText,boolean focusable) {
		editText.setFocusable(focusable);
		editText.setFocusableInTouchMode(focusable);
		editText.setCursorVisible(focusable);
	}


	@Override
	public int getLayout() {
		return R.layout.activity_change_pass_word;
	}

	@Override
	protected void setUpData(Bundle savedInstanceState) {


	}

	@OnClick(R.id.bt_submit)
	void onSubmitCilck(){
		// Text is trimmed before the check, so input of only spaces counts as empty.
		if(etOldPwd.getText().toString().trim().isEmpty()){
			UIUtils.showMsg(this,"旧密码不能为空");
			return;
		}
		if(etNewPwd.getText().toString().trim().isEmpty()){
			UIUtils.showMsg(this,"新密码不能为空");
			return;
		}
		// The confirmation must be non-blank and, once trimmed, equal the trimmed new-password text.
		if(etSecondPwd.getText().toString().trim().isEmpty()||!etSecondPwd.getText().toString().trim().equals(etNewPwd.getText().toString().trim())){
			UIUtils.showMsg(this,"确认密码不能为空且必须和新密码一致");
			return;
		}
		// Only the positive button submits; the negative button just closes the dialog with no
		// callback.
		new MaterialDialog.Builder(this)
				.title(R.string.ship_title)
				.content("您确认提交修改吗")
				.positiveColor(getResources().getColor(R.color.orange_dark))
				.negativeColor(getResources().getColor(R.color.orange_dark))
				.positiveText(R.string.ok)
				.negativeText(R.string.cancle)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						// The trimmed confirmation text is sent as the new password; the check
						// above made it equal to the trimmed new-password text.
						presenter.submitPassWordData(etOldPwd.getText().toString().trim(),etSecondPwd.getText().toString().trim());
					}
				})
				.show();

	}

	@Override
	public void submitSuccess() {
		super.submitSuccess();
		UIUtils.showMsg(this, getString(R.string.success));
		StoreAuxiliary storeAux = new StoreAuxiliary(context, "s_s_user");
		// KEY_ISFIRST is stored as false before the saved user and login entries are cleared.
		storeAux.saveBoolean(StoreConstants.KEY_ISFIRST, false);
		//清空保存的账号信息
		storeAux.save(StoreConstants.KEY_USER,null);
		storeAux.save(StoreConstants.KEY_LOGIN,null);
		// CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
		// return to screens opened under the old session.
		startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK));

	}

	@Override
	public void submitFail(String message) {
		// The message is whatever the presenter passed, either the server's text or the
		// network-error string.
		super.submitFail(message);
		UIUtils.showMsg(this, message);
	}
}
