/*
 * Runs the launch routing. On creation it marks the app status normal, keeps any push payload from
 * the intent, and requires the privacy policy flag in the "s_base" store before going on. The
 * stored system type then picks a branch. Type 1 restores the SaaS login and user, checks the
 * token expiry and asks the presenter for insurance settings; that call's success or failure
 * callback opens the SaaS main screen. Type 0 waits launchDelay, then restores the program user
 * and opens either login or the program main screen. The handler is shared with onDestroy, which
 * drops any delayed routing still queued.
 */
package com.renvanix.warehous.modules.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.local.ActivityStack;
import com.selnorel.smart.sdk.local.AppStatusManager;
import com.selnorel.smart.sdk.local.constant.AppStatusConstant;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.PushEntity;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.saas.entity.InsureSetEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.SaasUserEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
    }

    /**
     * Milliseconds, used only before the type 0 branch; the SaaS branch starts at once.
     */
    int launchDelay = 2000;
    /**
     * Created in setUpData before routing starts, since gotoTypeSystem posts to it; onDestroy
     * clears and nulls it.
     */
    Handler handler;
    /**
     * Stays null when the intent has no extras or no "param_arg0" entry; it is forwarded under the
     * same key to the program main screen.
     */
    PushEntity pushEntity;

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        handler = new Handler();
        if (getIntent() != null && getIntent().getExtras() != null) {
            pushEntity =  (PushEntity) getIntent().getExtras().getSerializable("param_arg0");
        }
        gotoTypeSystemOrPrivacyPolicy();
        MobclickAgent.onPageStart("SplashActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the status is already APP_NORMAL when the base class runs
        // its creation steps.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.APP_NORMAL);
        super.onCreate(savedInstanceState);
    }

    /**
     * 隐私政策
     **/
    private void gotoTypeSystemOrPrivacyPolicy() {
        final StoreAuxiliary store = new StoreAuxiliary(context, "s_base");
        // Defaults to false, so the dialog shows until the user has accepted once.
        boolean privacyPolicys = store.getBoolean(StoreConstants.KEY_PRIVACY_POLICY, false);
        if (!privacyPolicys) {
            UIUtils.showPrivacyPolicyDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved before routing, so later launches skip the dialog.
                    store.saveBoolean(StoreConstants.KEY_PRIVACY_POLICY, true);
                    gotoTypeSystem();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining saves nothing and closes every activity on the stack, so the
                    // dialog shows again on the next launch.
                    ActivityStack.getStackManager().popAllActivity();
                }
            });
        } else {
            gotoTypeSystem();
        }
    }

    void gotoTypeSystem() {
        StoreAuxiliary auxiliary = new StoreAuxiliary(context, "s_base");
        // The default 0 selects the program branch; any value other than 0 or 1 routes nowhere and
        // leaves the splash screen open.
        int systemType = auxiliary.getInt(StoreConstants.KEY_SYSTEM_TYPE, 0);
        if (systemType == 1) {
            gotoSaas();
        } else if (systemType == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoProgram();
                }
            }, launchDelay);
        }
    }

    void gotoProgram() {
        StoreAuxiliary auxiliary = new StoreAuxiliary(context, "s_p_user");
        UserEntity user = (UserEntity) auxiliary.get(StoreConstants.KEY_USER, UserEntity.class);
        UserHelpers.getInstance().setUser(user);
        // Without a stored user, login opens only when KEY_ISFIRST is false; either way the splash
        // finishes below.
        if (null == user) {
            boolean isFirst = auxiliary.getBoolean(StoreConstants.KEY_ISFIRST, false);
            if (!isFirst) {
                ARouter.getInstance().build("/modules/base/LoginActivity").navigation();
            }
        } else {
            SystemEntity typeEntity = (SystemEntity) auxiliary.get(StoreConstants.KEY_SYSTEM_DATA, SystemEntity.class);
            UserHelpers.getInstance().setSystem(typeEntity);
            ARouter.getInstance().build("/program/modules/MainActivity").withSerializable("param_arg0", pushEntity).navigation();
        }
        finish();
    }

    void gotoSaas() {
        StoreAuxiliary auxiliary = new StoreAuxiliary(context, "s_s_user");
        SaasLoginEntity login = (SaasLoginEntity) auxiliary.get(StoreConstants.KEY_LOGIN, SaasLoginEntity.class);
        SaasUserEntity user = (SaasUserEntity) auxiliary.get(StoreConstants.KEY_USER, SaasUserEntity.class);
        SassUserHepler.getInstance().setLogin(login);
        SassUserHepler.getInstance().setUser(user);
        // True only when both the login and the user were stored.
        boolean isLogin = user == null ? false : (login == null ? false : true);
        if (isLogin) {
            // Remaining validity in milliseconds, the parsed expiry minus now: an expiry of
            // 1,000,000 at a time of 999,000 leaves 1,000, so insurance settings load; zero or
            // less goes to login.
            long expires = DateUtil.stringToLong(login.getExpires()) - System.currentTimeMillis();
            if (expires > 0) {
                // This branch does not finish here; the presenter's success or failure callback
                // finishes the activity.
                presenter.loadSaasInsure();
            } else {
                ARouter.getInstance().build("/modules/base/LoginActivity").navigation();
                finish();
            }
        } else {
            boolean isFirst = auxiliary.getBoolean(StoreConstants.KEY_ISFIRST, false);
            if (!isFirst) {
                ARouter.getInstance().build("/modules/base/LoginActivity").navigation();
            }
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void loadSaasInsureDataSucessful(InsureSetEntity body) {
        StoreAuxiliary auxiliary = new StoreAuxiliary(context, "s_s_user");
        // Settings are saved in "s_s_user" before the SaaS main screen opens; the failure path
        // below opens it without saving.
        auxiliary.save(StoreConstants.KEY_INSURE, body);
        ARouter.getInstance().build("/saas/modules/MainActivity").navigation();
        finish();
    }

    @Override
    public void loadSaasInsureDataFail() {
        ARouter.getInstance().build("/saas/modules/MainActivity").navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing all callbacks cancels a gotoProgram still waiting on launchDelay.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        MobclickAgent.onPageEnd("SplashActivity");
    }
}
