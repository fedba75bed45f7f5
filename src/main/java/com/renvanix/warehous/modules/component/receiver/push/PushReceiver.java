/*
 * Reacts to pushes from the Alibaba push SDK according to the system type stored under
 * KEY_SYSTEM_TYPE in the "s_base" store. When a push arrives, type 0 reads the extra key-values as
 * a PushEntity and decides by mail type and subject, while type 1 decides by notification title.
 * Pushes that change the account show an alert whose button stores login details, clears the
 * stored user and login, and restarts at LoginActivity. A click on a notification with no action
 * opens SplashActivity or MainActivity, depending on the state of the app process. The remaining
 * callbacks do nothing.
 */
package com.renvanix.warehous.modules.component.receiver.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.selnorel.smart.sdk.local.ActivityStack;
import com.selnorel.smart.sdk.local.AppStatusManager;
import com.selnorel.smart.sdk.local.constant.AppStatusConstant;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.modules.program.entity.PushEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.saas.entity.SaasUserEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.splash.SplashActivity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver extends MessageReceiver {

    /**
     * These values are matched as exact strings against the pushed text: mail types and subjects
     * for system type 0, and the notification title for PUSH_SAAS_TYPE_CHANGE_JUR.
     */
    public final static String PUSH_TYPE_USER = "用户管理";
    public final static String PUSH_TYPE_CHANGE_JUR = "修改权限"; //给哪个用户修改了权限
    public final static String PUSH_SAAS_TYPE_CHANGE_JUR = "更改角色权限"; //给哪个用户修改了权限
    public final static String PUSH_TYPE_USER_DELETE = "删除用户"; //删除用户
    public final static String PUSH_TYPE_USER_PASSWORD_EDIT = "修改密码"; //修改密码
    public final static String PUSH_TYPE_MESSAGE = "我的消息";

    /**
     * PushAuxiliary also checks this mail type to open the approval web page.
     */
    public final static String PUSH_TYPE_COSTAPPROVAL = "费用审批";

    /**
     * 在此方法中处理消息接收。
     *
     * @param context  上下文
     * @param title    推送的通知的标题
     * @param summary  推送的消息的内容
     * @param extraMap 扩展字段（即推送中Key-Values的Map）
     */
    @Override
    public void onNotification(final Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);

        // The system type is read again for each push, so a newly stored type applies to the next
        // push. An unset key gives 0, and values other than 0 and 1 do nothing.
        StoreAuxiliary baseAuxiliary = new StoreAuxiliary(context,"s_base");
        int systemType = baseAuxiliary.getInt(StoreConstants.KEY_SYSTEM_TYPE,0);

        switch (systemType) {
            case 0:
                // GsonUtil maps the extra key-values onto PushEntity fields, which the mail type
                // and subject checks below use.
                PushEntity pushEntity = GsonUtil.parseJsonWithGson(extraMap,PushEntity.class);
                // Switching on a null String throws NullPointerException, so a missing mail type
                // becomes "", which matches no case.
                switch (pushEntity.getMailtype() == null ? "" : pushEntity.getMailtype()) {
                    case PUSH_TYPE_USER://用户管理
                        // Same null guard for the subject. Subjects other than the three below
                        // leave the push without effect.
                        switch (pushEntity.getSubject() == null ? "" : pushEntity.getSubject()) {
                            // Deletion and password change fall through to one alert that uses the
                            // account-exception texts.
                            case PUSH_TYPE_USER_DELETE://删除用户
                            case PUSH_TYPE_USER_PASSWORD_EDIT://修改密码
                                // The callback runs only when the button is pressed, so nothing is
                                // stored or cleared until then.
                                AppUtils.showSystemAlert(context, context.getString(R.string.account_exception_title), context.getString(R.string.account_exception_content), context.getString(R.string.again_login), new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // System type 0 keeps its login details in the "s_p_user"
                                        // store; system type 1 uses "s_s_user".
                                        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context,"s_p_user");
                                        storeAuxiliary.saveBoolean(StoreConstants.KEY_ISFIRST,false);
                                        UserEntity userEntity = UserHelpers.getInstance().getUser();

                                        // Company id, user id and password are copied from the
                                        // current user before KEY_USER and KEY_LOGIN are cleared,
                                        // so they stay stored after the session entries are gone.
                                        storeAuxiliary.saveString(StoreConstants.KEY_COMPANYID,userEntity.getCompanyId());
                                        storeAuxiliary.saveString(StoreConstants.KEY_USERID,userEntity.getUserId());
                                        storeAuxiliary.saveString(StoreConstants.KEY_PASSWORD,userEntity.getPassword());

                                        // Both entries are overwritten with null.
                                        storeAuxiliary.save(StoreConstants.KEY_USER,null);
                                        storeAuxiliary.save(StoreConstants.KEY_LOGIN,null);

                                        // LoginActivity is started from the activity on top of
                                        // ActivityStack, not from the receiver context. NEW_TASK
                                        // together with CLEAR_TASK removes every existing activity
                                        // in the task, so Back cannot return to the signed-in
                                        // screens.
                                        Activity activity = ActivityStack.getStackManager().getCurrentActivity();
                                        activity.startActivity(new Intent(activity,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }
                                });
                                break;
                            // A permission change runs the same storing and restart as above, but
                            // its alert uses the role-change title and content.
                            case PUSH_TYPE_CHANGE_JUR://修改权限
                                AppUtils.showSystemAlert(context, context.getString(R.string.account_role_title), context.getString(R.string.account_role_content), context.getString(R.string.again_login), new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context,"s_p_user");
                                        storeAuxiliary.saveBoolean(StoreConstants.KEY_ISFIRST,false);
                                        UserEntity userEntity = UserHelpers.getInstance().getUser();

                                        storeAuxiliary.saveString(StoreConstants.KEY_COMPANYID,userEntity.getCompanyId());
                                        storeAuxiliary.saveString(StoreConstants.KEY_USERID,userEntity.getUserId());
                                        storeAuxiliary.saveString(StoreConstants.KEY_PASSWORD,userEntity.getPassword());

                                        storeAuxiliary.save(StoreConstants.KEY_USER,null);
                                        storeAuxiliary.save(StoreConstants.KEY_LOGIN,null);

                                        Activity activity = ActivityStack.getStackManager().getCurrentActivity();
                                        activity.startActivity(new Intent(activity,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }
                                });
                                break;
                        }
                        break;
                    // Cost-approval and message pushes do nothing when they arrive; cost approval
                    // is acted on when its notification is clicked.
                    case PUSH_TYPE_COSTAPPROVAL://费用审批
                        break;
                    case PUSH_TYPE_MESSAGE:
                        break;
                }

            break;
            case 1:
                // System type 1 ignores the extra map and decides by title; only a role-permission
                // change has an action.
                switch (title){
                    case PUSH_SAAS_TYPE_CHANGE_JUR://更改角色权限
                        AppUtils.showSystemAlert(context, context.getString(R.string.account_role_title), context.getString(R.string.account_role_content), context.getString(R.string.again_login), new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only the user name from the stored user info is saved, under
                                // KEY_USERID; no company id or password is kept for this system
                                // type.
                                StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context,"s_s_user");
                                storeAuxiliary.saveBoolean(StoreConstants.KEY_ISFIRST,false);
                                SaasUserEntity userEntity = SassUserHepler.getInstance().getUser();

                                storeAuxiliary.saveString(StoreConstants.KEY_USERID,userEntity.getUserInfo().getUserName());

                                storeAuxiliary.save(StoreConstants.KEY_USER,null);
                                storeAuxiliary.save(StoreConstants.KEY_LOGIN,null);

                                // Same restart into LoginActivity as for system type 0.
                                Activity activity = ActivityStack.getStackManager().getCurrentActivity();
                                activity.startActivity(new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        });
                        break;
                }
                break;
        }


    }

    /**
     * 在此方法中处理消息接收。
     *
     * @param context  上下文
     * @param cPushMessage 自定义消息体
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {

    }

    /**
     * 通知打开回调
     *
     * @param context  上下文
     * @param title    推送的通知的标题
     * @param summary  推送的消息的内容
     * @param extraMap 扩展字段
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {

    }

    /**
     * 删除通知回调
     *
     * @param context   context
     * @param messageId 通知删除
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {

    }

    /**
     * 无动作通知点击回调
     *
     * @param context   上下文
     * @param title     标题
     * @param summary   内容
     * @param extraMap  额外参数
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {

        // The process state decides which activity a click opens: killed, in the background, or on
        // top.
        int appAlive = AppStatusManager.getInstance().isAppAlive(context, context.getPackageName());
        StoreAuxiliary baseAuxiliary = new StoreAuxiliary(context,"s_base");
        // Same system-type lookup as in onNotification, with 0 when the key is unset.
        int systemType = baseAuxiliary.getInt(StoreConstants.KEY_SYSTEM_TYPE,0);

        switch (systemType) {
            case 0:
                PushEntity pushEntity;
                // Here the extras arrive as a JSON string instead of a map and are parsed into the
                // same PushEntity. A null mail type passes the check below, because equals is
                // called on the constants.
                pushEntity = GsonUtil.parseJsonWithGson(extraMap,PushEntity.class);
                // 用户管理、修改权限类通知点击时不做处理
                if (!PUSH_TYPE_USER.equals(pushEntity.getMailtype())
                        && !PUSH_TYPE_CHANGE_JUR.equals(pushEntity.getMailtype())) {
                        // With the process killed, the app starts at SplashActivity as if from the
                        // launcher, carrying the entity under "param_arg0".
                        if (appAlive == AppStatusConstant.ALIVE_STACK_KILLED) {   //进程死掉
                            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            launcherIntent.setClass(context, SplashActivity.class);
                            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            launcherIntent.putExtra("param_arg0", pushEntity);
                            context.startActivity(launcherIntent);

                        } else if (appAlive == AppStatusConstant.ALIVE_STACK_BACKGROUND ||appAlive == AppStatusConstant.ALIVE_STACK_TOP) {     //进程后台、进程在前台

                            // While the process is alive, MainActivity is opened with 103 under
                            // "param_arg0" and the entity under "param_arg1"; any other status
                            // opens nothing. Android needs NEW_TASK to start an activity from a
                            // non-Activity context such as this receiver's.
                            Intent intent=new Intent();
                            intent.setClass(context,MainActivity.class);
                            //需设置为fag
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("param_arg0", 103);
                            intent.putExtra("param_arg1", pushEntity);
                            context.startActivity(intent);
                        }
                          // Whatever was opened, a cost-approval click also posts a sticky event
                          // of type 10002 with the tip_app_examine text. Because it is sticky, it
                          // reaches a subscriber that registers after the launched activity comes
                          // up.
                          switch (pushEntity.getMailtype() == null ? "" : pushEntity.getMailtype()){
                        case PUSH_TYPE_COSTAPPROVAL:
                            EventBusEntity<String> eventData=new EventBusEntity<>();
                            eventData.setData(context.getString(R.string.tip_app_examine));
                            eventData.setEntityType(10002);
                            EventBus.getDefault().postSticky(eventData);
                            break;
                    }
                }

                break;
            case 1:
                // System type 1 takes no action on click, not even for a role-permission change.
                switch (title){
                    case PUSH_SAAS_TYPE_CHANGE_JUR:
                        break;
                }
                break;
        }
    }

    /**
     * 应用处于前台时通知到达回调。
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     * @param openType
     * @param openActivity
     * @param openUrl
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {

    }

}
