/*
 * Timer tick for the welcome screen. Each run asks the handler to redraw the count and then lowers
 * it. Once the count drops below 1, it stops the timer and signals the handler to move on.
 */
package com.evvovo.aivideo.activities;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final WelcomeActivity activity;

    CountdownTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(0);
        this.activity.countdown--;
        if (this.activity.countdown < 1) {
            this.activity.timer.cancel();
            this.activity.handler.sendEmptyMessage(1);
        }
    }
}
