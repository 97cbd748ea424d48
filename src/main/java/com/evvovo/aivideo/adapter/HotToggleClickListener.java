/*
 * On click, the card's player goes fullscreen: the player is handed to the holder's
 * startFullscreen method.
 */
package com.evvovo.aivideo.adapter;

import android.view.View;

class HotToggleClickListener implements View.OnClickListener {
    final HotLittleVideoGoogleAdapter.VideoHolder holder;

    HotToggleClickListener(HotLittleVideoGoogleAdapter.VideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    public void onClick(View v) {
        this.holder.startFullscreen(this.holder.player);
    }
}
