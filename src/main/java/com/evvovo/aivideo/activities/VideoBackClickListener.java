/*
 * Back button on the play screen. Finishing the activity returns to the screen below it in the
 * task.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

class VideoBackClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    VideoBackClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
