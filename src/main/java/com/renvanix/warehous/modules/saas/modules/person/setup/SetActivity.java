/*
 * Settings screen that shows the app version and handles four taps: update check, an about web
 * page, clearing the web disk cache, and logging out. setUpData must run before any tap that uses
 * userStore, because the store is created there. Logging out clears the stored session entries,
 * unbinds the account on the application object, and restarts at the login screen in a fresh task.
 */
package com.renvanix.warehous.modules.saas.modules.person.setup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.modules.main.SDKManager;
import com.just.agentweb.AgentWebConfig;
import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;

public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_version_code)
    TextView tv_version_code;

    /**
     * Opened on the "s_s_user" name in setUpData and null until then, so clickExitLogin relies on
     * setUpData having run.
     */
    StoreAuxiliary userStore;

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(@Nullable Bundle savedInstanceState) {
        userStore = new StoreAuxiliary(context, "s_s_user");

        tv_version_code.setText(AppUtils.getVersion(context));
    }

    @OnClick(R.id.rl_version)
    void clickVersion() {
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // Returns early when popUpReminder reports false, so the update check is reached only
        // after that check passes; the meaning of the six flags lies in PermissionsUtils.
        if (!permissionsUtils.popUpReminder(this, false, true, true, false, false, false))
            return;

        SDKManager.getInstance().openCheckUpdateVersion();
    }

    @OnClick(R.id.rl_our)
    void clickOur() {
        // Opens the web screen by its router path and passes the page address under the
        // "param_arg0" key.
        ARouter.getInstance()
                .build("/modules/web/WebActivity")
                .withString("param_arg0", "http://www.company-site.example/")
                .navigation(context);
    }

    @OnClick(R.id.rl_clear_cache)
    void clickClearCache() {
        AgentWebConfig.clearDiskCache(getContext());

        UIUtils.showMsg(context, getString(R.string.tip_clear_sucess));
    }

    @OnClick(R.id.bt_exit_login)
    void clickExitLogin() {
        // The first-run flag and the user and login entries are cleared before the login screen
        // starts.
        userStore.saveBoolean(StoreConstants.KEY_ISFIRST, false);
        userStore.save(StoreConstants.KEY_USER, null);
        userStore.save(StoreConstants.KEY_LOGIN, null);

        ((WarehouseLogistics) getApplication()).unBindAccount(null);

        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return to this screen.
        startActivity(new Intent(context, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_set;
    }
}
