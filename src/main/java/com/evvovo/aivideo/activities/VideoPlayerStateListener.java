/*
 * Player state callback for VideoPlayActivity. Through GSYVideoManager it turns muting off when
 * playback is prepared outside fullscreen, and again on every entry into or exit from fullscreen.
 */
package com.evvovo.aivideo.activities;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evvovo.aivideo.network.EmptyVideoCallback;

/**
 * 视频播放-状态回调CallBack，取消静音
 */
class VideoPlayerStateListener extends EmptyVideoCallback {

    final VideoPlayActivity activity;

    VideoPlayerStateListener(VideoPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPrepared(final String url, final Object... objects) {
        // The base class handles each event first, and only then is the mute setting changed.
        super.onPrepared(url, objects);
        // When preparation finishes while the player is already fullscreen, the mute setting is
        // left unchanged.
        if (!activity.videoPlayer.isIfCurrentIsFullscreen()) {
            GSYVideoManager.instance().setNeedMute(false);
        }
    }

    @Override
    public void onQuitFullscreen(final String url, final Object... objects) {
        super.onQuitFullscreen(url, objects);
        //全屏不静音
        GSYVideoManager.instance().setNeedMute(false);
    }

    @Override
    public void onEnterFullscreen(final String url, final Object... objects) {
        super.onEnterFullscreen(url, objects);
        //全屏不静音
        GSYVideoManager.instance().setNeedMute(false);
    }
}
