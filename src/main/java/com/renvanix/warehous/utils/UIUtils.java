/*
 * Static UI helpers: toasts, screen and window sizes, a click-rate guard, and MaterialDialog
 * builders for info lists, batch-print progress, text input, trial and privacy prompts. Each
 * dialog builder shows its dialog at once and sends button presses to callbacks the caller
 * supplies. Only showBatchPrinterDialog returns its dialog, so that caller can update the progress
 * views and close it.
 */
package com.renvanix.warehous.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.DialogCustomAdapter;
import com.renvanix.warehous.modules.program.entity.DialogCustomEntity;

import java.util.List;

public class UIUtils {

    /**
     * Starts at 0, so the first click always passes; it is shared by every caller, so a click on
     * one view inside the window also blocks a click on another.
     */
    private static long lastClickTime;

    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 界面可用区域（去掉状态栏）的高度
     */
    public static int getRootViewHeight(Context context) {
        // context must be an Activity; the cast throws ClassCastException for any other Context.
        Rect rect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // When the visible frame has no positive height, the full screen height from display
        // metrics is used instead.
        return rect.height() > 0 ? rect.height() : getScreenHeight(context);
    }

    /**
     * 500 毫秒内的重复点击返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Example: an accepted click at t, then t+300 returns true and t+600 returns false;
        // rejected clicks do not move lastClickTime, so the window counts from the last accepted
        // click.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 以键值列表显示详细信息
     */
    public static void showDialogInfo(Context context, List<DialogCustomEntity> list) {
        // Items render through DialogCustomAdapter in a vertical list; the OK button has no
        // callback of its own.
        new MaterialDialog.Builder(context)
                .adapter(new DialogCustomAdapter(list), new LinearLayoutManager(context))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.orange_dark)
                .show();
    }

    /**
     * 批量打印进度框（布局含 v_progressbar、tv_percentage、tv_bill_no），取消按钮回调 callback
     */
    public static MaterialDialog showBatchPrinterDialog(Activity activity, MaterialDialog.SingleButtonCallback callback) {
        // cancelable(false) stops back presses and outside taps from closing it, so the negative
        // button's callback is the user's only way out.
        return new MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_batch_printer, false)
                .cancelable(false)
                .negativeText(R.string.cancle)
                .negativeColorRes(R.color.orange_dark)
                .onNegative(callback)
                .show();
    }

    /**
     * Receives the dialog's input text exactly as entered, without trimming.
     */
    public interface dialogEditListener {
        void onResult(String result);
    }

    /**
     * 输入框对话框，确定后把输入内容交给 listener
     */
    public static void showEditDialog(Activity activity, String title, int inputType, String content, final dialogEditListener listener) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .inputType(inputType)
                .input("", content, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        listener.onResult(input.toString());
                    }
                })
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .show();
    }

    /**
     * 试用说明，点申请试用回调 listener
     */
    public static void showOnTrialDialog(FragmentActivity activity, final View.OnClickListener listener) {
        new MaterialDialog.Builder(activity)
                .content(R.string.core_trial_content)
                .contentColor(ContextCompat.getColor(activity, R.color.black_level_one))
                .positiveText(R.string.core_trial_apply)
                .negativeText(R.string.cancle)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The listener gets the pressed action button as its View.
                        listener.onClick(dialog.getActionButton(which));
                    }
                })
                .show();
    }

    /**
     * 启动时的隐私政策：同意回调 agree（由调用方保存已同意），不同意回调 refuse；只能从两个按钮关闭
     */
    public static void showPrivacyPolicyDialog(Activity activity, final View.OnClickListener agree, final View.OnClickListener refuse) {
        new MaterialDialog.Builder(activity)
                .title(R.string.privacy_policy)
                .content(R.string.core_privacy_policy_content)
                .contentColor(ContextCompat.getColor(activity, R.color.black_level_one))
                .cancelable(false)
                .positiveText(R.string.core_agree)
                .negativeText(R.string.core_refuse)
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Both callbacks receive the pressed action button view, so a single
                        // listener shared by the two buttons can tell them apart.
                        agree.onClick(dialog.getActionButton(which));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        refuse.onClick(dialog.getActionButton(which));
                    }
                })
                .show();
    }
}
