/*
 * Shows the login form, fills it from saved preferences, and sends the entered credentials to the
 * injected LoginPresenter. onAttach injects the presenter. onFragmentViewCreated then attaches
 * this fragment as its view and runs init; if the presenter is null, both steps are skipped. The
 * presenter answers through the LoginContract.View methods, which show a message for each empty
 * field or open MainActivity on success.
 */
package com.renvanix.warehous.modules.program.modules.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.api.LoginRetrofitWrapper;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.utils.UIUtils;

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View {

  @BindView(R.id.et_companyID)
  EditText et_companyID;
  @BindView(R.id.et_userID)
  EditText et_userID;
  @BindView(R.id.et_password)
  EditText et_password;
  @BindView(R.id.trial_application)
  Button trialApplication;
    StoreAuxiliary userStore;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection has to happen here, before onFragmentViewCreated reads the presenter.
    fragmentComponent.inject(this);
  }

  @Override
  public void onFragmentViewCreated() {
    super.onFragmentViewCreated();
    if (presenter == null)
      return;
    presenter.attachView(this);
    init();
  }

  void init() {
    // Each saved value falls back to an empty string, so a first launch shows an empty form.
    userStore = new StoreAuxiliary(context, "s_p_user");
    et_companyID.setText(userStore.getString(StoreConstants.KEY_COMPANYID, ""));
    et_userID.setText(userStore.getString(StoreConstants.KEY_USERID, ""));
    et_password.setText(userStore.getString(StoreConstants.KEY_PASSWORD, ""));
    // 是否已经申请过
    final boolean trial = userStore.getBoolean(StoreConstants.KEY_TRIAL_APPLICATION, false);
    // The trial button stays visible until KEY_TRIAL_APPLICATION has been stored as true.
    trialApplication.setVisibility(trial ? View.GONE : View.VISIBLE);
    // These three singletons are discarded each time the login form is initialised.
    UserHelpers.destroyInstance();
    LoginRetrofitWrapper.destroyInstance();
    RetrofitWrapper.destroyInstance();
  }

  @Override
  public void companyIDEmpty(boolean empty) {
    if (empty)
      UiUtils.showMsg(context, getString(R.string.login_emptyship_cid));
  }

  @Override
  public void userIDEmpty(boolean empty) {
    if (empty)
      UiUtils.showMsg(context, getString(R.string.login_emptyship_user));
  }

  @Override
  public void passwordEmpty(boolean empty) {
    if (empty)
      UiUtils.showMsg(context, getString(R.string.login_emptyship_password));
  }

  @Override
  public void loginSuccessful() {
    startActivity(new Intent(context, MainActivity.class));
    // Finishing the host activity keeps Back from returning to the login screen.
    getActivity().finish();
  }

  @Override
  public void showError(String msg) {
    super.showError(msg);
    UiUtils.showMsg(context, msg);
  }

  @OnClick({R.id.login})
  public void login() {
    // Repeat taps are dropped here before reaching the presenter, on top of the binding's
    // debounced listener.
    if (UIUtils.isFastDoubleClick()) return;
    presenter.login(et_companyID.getText().toString(), et_userID.getText().toString(), et_password.getText().toString());
  }

  @OnClick({R.id.trial_application})
  void trialApplication() {
    UIUtils.showOnTrialDialog(getActivity(), new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // KEY_TRIAL_REQUEST is read at click time: true opens the waiting screen, false or unset
        // opens the application form.
        ARouter.getInstance().build(userStore.getBoolean(StoreConstants.KEY_TRIAL_REQUEST, false) ?
                "/program/modules/login/waitfor/WaitForActivity" : "/program/modules/login/trialapplication/TrialApplicationActivity")
                .navigation(getActivity());
      }
    });
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_login_program;
  }
}
