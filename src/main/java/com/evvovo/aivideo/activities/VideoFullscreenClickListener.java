/*
 * Click handler that passes the activity's own videoPlayer to startFullscreen on
 * VideoPlayActivity.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

/**
 * 视频全屏点击监听器
 */
class VideoFullscreenClickListener implements View.OnClickListener {

    final VideoPlayActivity activity;

    VideoFullscreenClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startFullscreen(activity.videoPlayer);
    }
}
