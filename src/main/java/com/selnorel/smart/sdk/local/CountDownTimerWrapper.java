/*
 * Runs a one-second countdown with Android's CountDownTimer and forwards each tick and the finish
 * to a callback through a Handler. startCountDownTimer cancels any running timer first, so
 * repeated calls restart the countdown instead of stacking timers. stopCountDownTimer cancels
 * without a finish callback.
 */
package com.selnorel.smart.sdk.local;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

public class CountDownTimerWrapper {
    final int COUNT_DOWN_EXECUTE = 100;
    final int COUNT_DOWN_FINISH = 101;
    CountDownTimer timer;
    int secondsInFuture;
    CountDownTimerCallBack countDownTimerCallBack;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this wrapper, so
     * callbacks run on that thread, which must have a Looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNT_DOWN_EXECUTE:
                    // obj is the boxed Integer set in onTick.
                    int secondsLeft = (int) msg.obj;
                    countDownTimerCallBack.counDown(secondsLeft);
                    break;
                case COUNT_DOWN_FINISH:
                    countDownTimerCallBack.counDownFinish();
                    break;
            }
        }
    };

    public CountDownTimerWrapper(int seconds, CountDownTimerCallBack callBack) {
        secondsInFuture = seconds;
        countDownTimerCallBack = callBack;
    }

    public void startCountDownTimer() {
        if (timer != null) timer.cancel();
        // Seconds become milliseconds with a 1000 ms interval, e.g. 60 gives 60000.
        timer = new CountDownTimer(secondsInFuture * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59400 ms left is reported as 59.
                int secondsLeft = (int) (millisUntilFinished / 1000);
                Message msg = Message.obtain();
                msg.what = COUNT_DOWN_EXECUTE;
                msg.obj = secondsLeft;
                handler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                Message msg = Message.obtain();
                msg.what = COUNT_DOWN_FINISH;
                handler.sendMessage(msg);
            }
        }.start();
    }

    public void stopCountDownTimer() {
        if (timer != null) timer.cancel();
    }

    public interface CountDownTimerCallBack {
        void counDownFinish();

        void counDown(int times);
    }
}
