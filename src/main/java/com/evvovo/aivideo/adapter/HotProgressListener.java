/*
 * A progress callback for a short-video player that ignores every update, so progress changes
 * nothing in the card or the adapter.
 */
package com.evvovo.aivideo.adapter;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

class HotProgressListener implements GSYVideoProgressListener {
    final HotLittleVideoGoogleAdapter.VideoHolder holder;

    HotProgressListener(HotLittleVideoGoogleAdapter.VideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
    }
}
