/*
 * A CountDownTimer that turns a TextView into a countdown button. Each tick disables clicks and
 * shows the remaining seconds on a gray background. Finishing restores the label, clickability and
 * a blue background. The inherited start() must be called to begin.
 */
package com.renvanix.warehous.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.renvanix.warehous.R;

/**
 * 倒计时工具
 */
public class CountDownTimerUtils extends CountDownTimer {
    TextView view;

    Context context;

    /**
     * 倒计时
     *
     * @param mTextView         显示倒计时的 textview
     * @param millisInFuture    总时长
     * @param countDownInterval 计时间隔
     */
    public CountDownTimerUtils(Context context, TextView mTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        view = mTextView;
        this.context = context;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        if (view == null) {
            return;
        }
        view.setClickable(false); //设置不可点击

        // Integer division drops the remainder, so 4999 ms left shows as 4 seconds.
        view.setText(millisUntilFinished / 1000 +"秒"); //设置倒计时时间
        view.setBackground(context.getResources().getDrawable(R.drawable.shape_radius_gray));
    }

    @Override
    public void onFinish() {
        view.setText("获取验证码"); //重新获取验证码
        view.setClickable(true); //还原点击状态
        view.setBackground(context.getResources().getDrawable(R.drawable.shape_radius_blue_dark));
    }
}
