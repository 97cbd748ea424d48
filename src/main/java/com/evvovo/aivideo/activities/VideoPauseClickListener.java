/*
 * Click handler that hides the activity's bottom sheet only when it is expanded, and does nothing
 * in any other state.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

/**
 * 点击时把展开的底部面板隐藏
 */
class VideoPauseClickListener implements View.OnClickListener {

    final VideoPlayActivity activity;

    VideoPauseClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 3: 展开状态, 5: 隐藏状态
        if (activity.bottomSheetBehavior.getState() == 3) {
            activity.bottomSheetBehavior.setState(5);
        }
    }
}
