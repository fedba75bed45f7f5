/*
 * Runs a callback repeatedly at a fixed period. A java.util.Timer task posts a message to a
 * Handler, so the callback runs on the thread that built the wrapper, not on the timer thread.
 * After stopTimer the Timer is cancelled for good, and later startTimer calls do nothing.
 */
package com.selnorel.smart.sdk.local;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimerWrapper {

    TimerTask task;
    Timer timer = new Timer();
    int periodTime;
    TimerTaskCallBack timerTaskCallBack;
    boolean isStop;

    final int TIMER_TASK = 100;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (TIMER_TASK == msg.what) {
                timerTaskCallBack.timerTask();
            }
        }
    };

    public TimerWrapper(int time, TimerTaskCallBack callBack) {
        timerTaskCallBack = callBack;
        periodTime = time;
    }

    public void startTimer() {
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(TIMER_TASK);
            }
        };
        // A cancelled Timer throws IllegalStateException on schedule, so isStop blocks scheduling
        // after stopTimer; the first run is immediate, then every periodTime ms.
        if (!isStop)
            timer.schedule(task, 0, periodTime);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            isStop = true;
        }
    }


    public interface TimerTaskCallBack {
        void timerTask();
    }
}
