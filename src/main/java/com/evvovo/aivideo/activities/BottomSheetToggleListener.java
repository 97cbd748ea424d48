/*
 * Toggles the play screen's bottom sheet. Any state other than expanded opens it fully, and an
 * expanded sheet is hidden.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

class BottomSheetToggleListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    BottomSheetToggleListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 3 = expanded, 5 = hidden
        if (activity.bottomSheetBehavior.getState() != 3) {
            // In-between states such as collapsed also go straight to expanded.
            activity.bottomSheetBehavior.setState(3);
        } else {
            activity.bottomSheetBehavior.setState(5);
        }
    }
}
