package com.evvovo.aivideo.base;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back button: finishes the screen.
 */
class BackClickListener implements View.OnClickListener {

    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
