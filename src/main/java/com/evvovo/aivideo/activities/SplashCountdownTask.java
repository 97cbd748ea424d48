/*
 * Timer task run on each countdown tick. It posts message 0 to refresh the label and decrements
 * countdownSeconds. Once the count drops below 1, it cancels the timer and posts message 1 for the
 * hand-over.
 */
package com.evvovo.aivideo.activities;

import java.util.TimerTask;

/**
 * 闪屏页倒计时任务
 */
class SplashCountdownTask extends TimerTask {

    final SplashActivity activity;

    SplashCountdownTask(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);

        activity.countdownSeconds--;
        // For example, starting from 3, the third tick takes the count to 0, which cancels the
        // timer and triggers the hand-over.
        if (activity.countdownSeconds < 1) {
            activity.timer.cancel();
            activity.handler.sendEmptyMessage(1);
        }
    }
}
