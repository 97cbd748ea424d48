package com.evvovo.aivideo.activities;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.MainActivity;

/**
 * 闪屏页跳过监听器
 */
class SplashSkipClickListener implements View.OnClickListener {

    final SplashActivity activity;

    SplashSkipClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The timer, queued countdown updates and a queued hand-over stop before MainActivity
        // opens and the splash finishes.
        activity.timer.cancel();
        activity.handler.removeMessages(0);
        activity.handler.removeMessages(1);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
