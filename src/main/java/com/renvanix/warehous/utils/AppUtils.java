/*
 * Static helpers shared across screens: resource and version lookups that fall back to 0 or an
 * empty string, normalising of scanned codes, phone-number format checks, MaterialDialog alerts,
 * permission checks with a route to the app's settings page, dialing, and a restart that
 * relaunches SplashActivity. Three of the four dialog helpers build their dialog on the activity
 * on top of ActivityStack, and three make their dialog non-cancelable.
 */
package com.renvanix.warehous.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.local.ActivityStack;
import com.selnorel.smart.sdk.local.Permissions;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.splash.SplashActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * 获取资源ID
     *
     * @param name
     * @param defType
     */
    public static int getResourceId(Context context, String name, String defType) {
        Resources thisResources = context.getResources();
        // getIdentifier returns 0 when no resource matches the name and type in this package.
        return thisResources.getIdentifier(name, defType, context.getPackageName());

    }

    /**
     * 获取版本信息用于显示
     *
     * @param context 上下文引用
     */
    public static String getVersion(Context context) {
        try {
            // On any failure, such as an unknown package, the method falls through to return an
            // empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取用于内部识别的版本
     *
     * @param context
     */
    public static int getVersionCode(Context context) {
        try {
            // Falls back to 0 on failure, like getVersion.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 扫描返回结果处理
     *
     * @param data
     */
    public static String onScanResultProcess(String data) {
        // data must be non-null, since contains is called on it directly.
        String result = data;
        if (result.contains("OTK_APP.aspx")) {   //链接形式的扫描结果，取 ftid 参数
            // Keeps everything after the first '&' and deletes every "ftid=":
            // "OTK_APP.aspx?a=1&ftid=123" gives "123". "OTK_APP.aspx?ftid=123" has no '&', so
            // indexOf gives -1 and the whole string is kept apart from "ftid=".
            int index = result.indexOf("&");
            result = result.substring(index + 1, result.length()).replace("ftid=", "");
        } else { //特殊处理（倒数第5位为 "-" 时去掉末尾5位后缀）
            String key = "-";
            // The length guard keeps charAt in range; "AB1234-0001" has length 11 and '-' at index
            // 6, so it becomes "AB1234", while "AB-1" is left as is.
            if (result.contains(key) && result.length() >= 5 && (result.charAt(result.length() - 5) + "").equals(key)) {
                result = result.substring(0, result.length() - 5);
            }
        }
        return result;
    }

    public static boolean verificationSinglePhone(String str) {
        if (str.length() != 11) {
            return false;
        }
        // After the length check, accepts 1, then a digit from 3 to 9, then nine digits:
        // "13812345678" passes, "12812345678" fails.
        Pattern pattern = Pattern.compile("^1[3456789]\\d{9}$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 验证手机号码
     *
     * @param str
     */
    public static boolean verificationPhone(String str) {
        if (str.length() != 11) {
            return false;
        }
        // Narrower prefixes than verificationSinglePhone: "16612345678" passes, while
        // "16512345678" and "15412345678" fail, since only 166 is listed for 16 and the 15 group
        // excludes 4.
        Pattern pattern = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    public static int TYPE_NUMBER_FLAG_DECIMAL = 0x00002002;

    /**
     * 显示带一个按钮的对话框
     */
    public static void showSystemAlert(Context context, String title, String message, String positiveText, MaterialDialog.SingleButtonCallback onClickListener) {
        // With no activity on top of the stack no dialog is shown; context only supplies the
        // content color.
        if (ActivityStack.getStackManager().getCurrentActivity() == null) {
            return;
        }
        // A null or empty positiveText gives a dialog without buttons which, being non-cancelable,
        // closes only from code.
        if (!TextUtils.isEmpty(positiveText)) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(ActivityStack.getStackManager().getCurrentActivity()).title(title)
                    .positiveText(positiveText)
                    .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                    .positiveColorRes(R.color.sdk_printer_black_level_one)
                    .content(message)
                    .onPositive(onClickListener)
                    .show();
            materialDialog.setCanceledOnTouchOutside(false);
            materialDialog.setCancelable(false);
        } else {
            MaterialDialog materialDialog = new MaterialDialog.Builder(ActivityStack.getStackManager().getCurrentActivity()).title(title)
                    .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                    .content(message)
                    .show();
            materialDialog.setCanceledOnTouchOutside(false);
            materialDialog.setCancelable(false);
        }
    }

    /**
     * 显示账号过期对话框
     *
     * @param context
     */
    public static void showSystemAlertOfExpiration(Context context, MaterialDialog.SingleButtonCallback cancelListener, MaterialDialog.SingleButtonCallback callListener) {
        if (ActivityStack.getStackManager().getCurrentActivity() == null) {
            return;
        }

        // positiveColorRes is set twice; the later orange_dark call is the one that takes effect.
        MaterialDialog materialDialog = new MaterialDialog.Builder(ActivityStack.getStackManager().getCurrentActivity())
                .title(R.string.account_expire_title)
                .negativeText(R.string.exit_system)
                .positiveText(R.string.again_login)
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .content(R.string.account_expire_content)
                .onNegative(cancelListener)
                .onPositive(callListener)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.black_tint)
                .show();
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.setCancelable(false);
    }

    /**
     * 显示带一个按钮的对话框
     */
    public static void showSystemAlertOfActivity(Activity activity, String title, String message, String positiveText, MaterialDialog.SingleButtonCallback onClickListener) {
        // A null activity shows nothing; unlike showSystemAlert, this dialog always has a cancel
        // button with no handler attached.
        if (activity != null) {
            if (!TextUtils.isEmpty(positiveText)) {
                MaterialDialog materialDialog = new MaterialDialog.Builder(activity).title(title)
                        .negativeText(R.string.cancle)
                        .positiveText(positiveText)
                        .contentColor(ContextCompat.getColor(activity, R.color.sdk_printer_black_level_one))
                        .positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.black_tint)
                        .content(message)
                        .onPositive(onClickListener)
                        .show();
                materialDialog.setCanceledOnTouchOutside(false);
                materialDialog.setCancelable(false);
            } else {
                MaterialDialog materialDialog = new MaterialDialog.Builder(activity).title(title)
                        .negativeText(R.string.cancle)
                        .contentColor(ContextCompat.getColor(activity, R.color.sdk_printer_black_level_one))
                        .positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.black_tint)
                        .content(message)
                        .show();
                materialDialog.setCanceledOnTouchOutside(false);
                materialDialog.setCancelable(false);
            }
        }
    }

    /**
     * 检查权限
     *
     * @param activity
     * @param permission
     */
    public static boolean checkHasPermission(Activity activity, String permission) {
        return Permissions.checkPermission(activity, new String[]{permission});
    }

    public static MaterialDialog showPermissionDialog(Activity context) {
        // Built on the top activity of ActivityStack, while strings, colors and the settings
        // launch use the activity passed in; returned so the caller can keep or dismiss it.
        MaterialDialog noticeDialog = new MaterialDialog.Builder(ActivityStack.getStackManager().getCurrentActivity())
                .title(context.getString(R.string.ship_title))
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .content("正常使用系统需要开启以下权限\n1.存储读写权限-存储和读写系统相关文件需要开启该权限\n2.定位权限-使用相关打印设备定位使用区域?")
                .positiveText("前往设置")
                .negativeText(R.string.cancle)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.black_tint)
                .onPositive((dialog, which) -> {
                    // The action opens the system details page for this app's package; the result
                    // comes back to the passed activity with request code 0.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivityForResult(intent, 0);
                    dialog.dismiss();
                }).show();
        return noticeDialog;
    }

    /**
     * 调用拨号功能
     *
     * @param phone 电话号码
     */
    public static void gotoCallAction(Activity mFragmentActivity, String phone) {
        PermissionsUtils permissionsUtils = new PermissionsUtils();
        // Dialing starts only when popUpReminder returns true and CALL_PHONE is granted; otherwise
        // the method does nothing more.
        if (permissionsUtils.popUpReminder(mFragmentActivity, false, false, false, false, true, false)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            if (Permissions.checkPermission(mFragmentActivity, new String[]{"android.permission.CALL_PHONE"})) {
                mFragmentActivity.startActivity(intent);
            }
        }
    }

    public static void restartApp(Activity activity) {
        Intent launcherIntent = new Intent(activity, SplashActivity.class);
        // CLEAR_TOP closes any activities above an existing SplashActivity in the task before it
        // is shown.
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(launcherIntent);
        activity.finish();
        // Called after startActivity and finish so the fade applies to this switch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
