/*
 * Handler that carries out splash countdown messages. Message 0 writes the remaining seconds as
 * text such as "3s". Message 1 opens MainActivity and finishes the splash. Any other code is
 * ignored.
 */
package com.evvovo.aivideo.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvovo.aivideo.MainActivity;

/**
 * 闪屏页倒计时Handler
 */
class SplashCountdownHandler extends Handler {

    final SplashActivity activity;

    SplashCountdownHandler(SplashActivity activity) {
        // The no-argument Handler constructor binds to the Looper of the creating thread, so this
        // must be built on a thread that has one, such as the UI thread.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // countdownSeconds is read when the message is handled, not when it is sent.
                activity.countdownView.setText(activity.countdownSeconds + "s");
                break;
            case 1:
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            default:
                break;
        }
    }
}
