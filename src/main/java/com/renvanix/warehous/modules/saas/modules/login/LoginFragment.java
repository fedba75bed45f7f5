/*
 * Login screen for the SaaS mode: it prefills the saved user ID and password, checks both fields
 * and hands them to the presenter. Each presenter callback stores its result in the "s_s_user"
 * preferences and starts the next request, so a successful login runs login, then user info, then
 * the combined dictionary, system and insurance load. Only after the last step does it mark the
 * base store as initialised, open the main activity and close the current one.
 */
package com.renvanix.warehous.modules.saas.modules.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.entity.InsureSetEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.SaasUserEntity;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.utils.UIUtils;

public class LoginFragment extends BaseFragment<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.userID)
    EditText userInput;
    @BindView(R.id.password)
    EditText passwordInput;
    /**
     * Opened in init() and written by loadUserInfoSucessful, so it stays null until the view has
     * been created with a presenter.
     */
    StoreAuxiliary userStore;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_login_saas;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the fragment neither attaches nor prefills the fields, and
        // userStore stays null.
        if(presenter==null){
            return;
        }
        presenter.attachView(this);
        init();
    }

    /**
     * Reads back the credentials saved by loginSuccessful; on first use both keys are missing and
     * the fields start empty.
     */
    void init(){
        userStore=new StoreAuxiliary(context,"s_s_user");
        userInput.setText(userStore.getString(StoreConstants.KEY_USERID,""));
        passwordInput.setText(userStore.getString(StoreConstants.KEY_PASSWORD,""));
    }

    @Override
    public void loginSuccessful(SaasLoginEntity entity) {
        // Saves the whole login entity plus the user ID and password the presenter copied onto it,
        // which init() uses to prefill the form next time.
        StoreAuxiliary saasStore=new StoreAuxiliary(context,"s_s_user");
        saasStore.save(StoreConstants.KEY_LOGIN,entity);
        saasStore.saveString(StoreConstants.KEY_USERID,entity.getUserId());
        saasStore.saveString(StoreConstants.KEY_PASSWORD,entity.getPassword());
        // Starts the next step of the chain; nothing navigates until the combined load finishes.
        presenter.loadUserInfo();
    }

    @Override
    public void loadUserInfoSucessful(SaasUserEntity entity) {
        // The presenter calls this only when the user has at least one role.
        userStore.save(StoreConstants.KEY_USER,entity);
        presenter.loadCompresiveInfo();
    }

    @Override
    public void loadloadCompresiveInfoSucessful(InsureSetEntity entity) {
        // The combined load finishes asynchronously, so the view may already be gone; in that case
        // nothing is stored and no navigation happens.
        if (getView()==null){
            return;
        }
        StoreAuxiliary saasStore=new StoreAuxiliary(context,"s_s_user");
        saasStore.save(StoreConstants.KEY_INSURE,entity);
        // Clears the loading state that login() showed before leaving the screen.
        showContent();
        // App-wide flags go to a separate "s_base" store and are written only after all three
        // login steps have succeeded.
        StoreAuxiliary baseStore=new StoreAuxiliary(getView().getContext(),"s_base");
        //1 SaaS系统
        baseStore.saveInt(StoreConstants.KEY_SYSTEM_TYPE,1);
        baseStore.saveBoolean(StoreConstants.KEY_INIT,true);
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        // Finishing the host activity keeps the login screen out of the back stack once the main
        // activity is open.
        getActivity().finish();
    }

    @Override
    public void showError(String error) {
        // Keeps the base error handling and also shows the message as a toast, which is how
        // presenter failures reach the user.
        super.showError(error);
        UiUtils.showMsg(context,error);
    }

    @OnClick(R.id.tv_register)
    void register(){
        UiUtils.showMsg(context,"暂未开通");

    }
    @OnClick(R.id.tv_forgetpassword)
    void forgetpassword(){
        UiUtils.showMsg(context,"暂未开通");

    }
    @OnClick(R.id.login)
    public void login(){
        // The checks run in order and stop at the first empty field; text made only of spaces is
        // not empty and passes.
        if (TextUtils.isEmpty(userInput.getText().toString())){
            UIUtils.showMsg(context,getString(R.string.hint_username));
            return;
        }
        if(TextUtils.isEmpty(passwordInput.getText().toString())){
            UIUtils.showMsg(context,getString(R.string.hint_password));
            return;
        }
        // The loading indicator is cleared by showContent at the end of the success chain.
        showSubmitLoading();
        presenter.login(userInput.getText().toString(),passwordInput.getText().toString());
    }
}
