/*
 * Opens the definition popup anchored at the source selector. Any exception from showing it is
 * printed rather than thrown.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    PlayClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.definitionPopup.show(activity.sourceSelector, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
