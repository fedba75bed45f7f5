/*
 * Provides a settings screen whose rows start the update check, open the about page, payment
 * settings, other settings and the privacy policy, clear the web cache, or sign the user out.
 * setUpData loads the current user and two key-value stores and shows the app version. The
 * sign-out handler reads those fields, so it relies on setUpData having run. Sign-out saves the
 * company id, user id and password, clears the session entries, unbinds the account in the
 * application object and restarts at LoginActivity.
 */
package com.renvanix.warehous.modules.program.modules.person.setup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.modules.main.SDKManager;
import com.selnorel.smart.sdk.modules.pay.set.PaySetActivity;
import com.selnorel.smart.sdk.util.AppUtil;
import com.just.agentweb.AgentWebConfig;
import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.WebAuxilary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述：App设置
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    /**
     * Created in setUpData and used only by the sign-out handler.
     */
    StoreAuxiliary userStore;
    StoreAuxiliary otherStore;
    /**
     * A snapshot of the user taken in setUpData; it is not refreshed while this screen stays open.
     */
    UserEntity user;

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        user = UserHelpers.getInstance().getUser();
        userStore = new StoreAuxiliary(context, "s_p_user");
        otherStore = new StoreAuxiliary(context, "s_p_other");

        tv_version_code.setText(AppUtils.getVersion(context));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set;
    }


    @OnClick({R.id.rl_version})
    void clickVersion() {
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // The update check starts only when popUpReminder returns true; otherwise the screen stays
        // open.
        if (!permissionsUtils.popUpReminder(this, false, true, true, false, false, false))
            return;
        SDKManager.getInstance().openCheckUpdateVersion();
        finish();
    }

    @OnClick({R.id.rl_our})
    void clickOur() {
        ARouter.getInstance()
                .build("/modules/web/WebActivity")
                .withString("param_arg0", "http://www.company-site.example/")
                .navigation(context);
    }

    @OnClick({R.id.rl_clear_cache})
    void clickClearCache() {
        // Clears AgentWeb's disk cache and always shows the success message, because no failure
        // path exists here.
        AgentWebConfig.clearDiskCache(getContext());
        UIUtils.showMsg(context, getString(R.string.tip_clear_sucess));
    }

    @OnClick({R.id.rl_set_pay})
    void clickSetPay() {
        startActivity(new Intent(this, PaySetActivity.class));
    }

    @OnClick({R.id.rl_other_pay})
    void clickSetOther() {
        ARouter.getInstance().build("/program/modules/person/other/SetOtherActivity").navigation(this);
    }

    @OnClick({R.id.bt_exit_login})
    void clickExitLogin() {
        // 更新缓存
        userStore.saveBoolean(StoreConstants.KEY_ISFIRST, false);
        // The company id, user id and password are kept in the store, while the user and login
        // entries below are emptied.
        userStore.saveString(StoreConstants.KEY_COMPANYID, user.getCompanyId());

        userStore.saveString(StoreConstants.KEY_USERID, user.getUserId());
        userStore.saveString(StoreConstants.KEY_PASSWORD, user.getPassword());
        userStore.save(StoreConstants.KEY_USER, null);
        userStore.save(StoreConstants.KEY_LOGIN, null);
        otherStore.save(StoreConstants.KEY_DRIVING_EXPENSES_PARAMETER, null);
        otherStore.saveInt(StoreConstants.KEY_DEFAULT_DEPARTRE, 0);

        ((WarehouseLogistics) getApplication()).unBindAccount(null);

        // Clearing the task leaves no screen from the signed-out session on the back stack.
        startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @OnClick({R.id.rl_privacy})
    void onPrivacy() {
        // The privacy URL is chosen from the app's channel and passed on with a title and
        // param_arg1 set to true.
        String url = WebAuxilary.getPrivacyPolicyUrl(AppUtil.getChannel(context));
        ARouter.getInstance()
                .build("/modules/web/WebActivity")
                .withString("param_arg0", url)
                .withBoolean("param_arg1", true)
                .withString("param_arg2", context.getString(R.string.privacy_policy))
                .navigation(context);
    }
}
