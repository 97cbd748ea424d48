/*
 * Reacts to player events for one short-video card. Being prepared and changes in fullscreen clear
 * the mute flag on the shared GSYVideoManager. A start tap hides the play-count layout and
 * notifies the adapter's start listener. A play error marks the movie, releases every player and
 * puts the default loading image on the cover. Each override calls the superclass method first.
 */
package com.evvovo.aivideo.adapter;

import android.view.View;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;
import com.evvovo.aivideo.network.EmptyVideoCallback;

class HotVideoPlayerListener extends EmptyVideoCallback {
    final HotLittleVideoGoogleAdapter.VideoHolder holder;
    final SearchSuggestModel movie;

    HotVideoPlayerListener(HotLittleVideoGoogleAdapter.VideoHolder videoHolder, SearchSuggestModel searchSuggestModel) {
        this.holder = videoHolder;
        this.movie = searchSuggestModel;
    }

    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // On prepare, sound is turned on only outside fullscreen; entering and leaving fullscreen
        // clear the mute flag in their own callbacks.
        if (!this.holder.player.isIfCurrentIsFullscreen()) {
            GSYVideoManager.instance().setNeedMute(false);
        }
    }

    public void onClickStartIcon(String url, Object... objects) {
        super.onClickStartIcon(url, objects);
        this.holder.playTimesLayout.setVisibility(View.GONE);
        if (this.holder.adapter.startPlayListener != null) {
            this.holder.adapter.startPlayListener.onStartPlayClick(this.movie.getMoviename(), this.movie.getPk_movie_id());
        }
    }

    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        GSYVideoManager.instance().setNeedMute(false);
    }

    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        GSYVideoManager.instance().setNeedMute(false);
    }

    public void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        // The literal "error" replaces horpicurl on the model. releaseAllVideos stops every
        // player, not just this card's.
        this.movie.setHorpicurl("error");
        GSYVideoPlayer.releaseAllVideos();
        Glide.with(this.holder.adapter.context).load(Integer.valueOf(R.mipmap.loading_defalt)).into(this.holder.cover);
    }

    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
    }
}
