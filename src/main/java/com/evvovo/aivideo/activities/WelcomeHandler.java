/*
 * Acts on the welcome countdown's messages. What 0 redraws the remaining seconds, for example a
 * count of 3 shows as "3s". What 1 opens MainActivity and finishes the welcome screen so back does
 * not return to it. Other codes are ignored.
 */
package com.evvovo.aivideo.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.evvovo.aivideo.MainActivity;

class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.activity.countText.setText(this.activity.countdown + "s");
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
