/*
 * Starts inline playback of a short video when its card is tapped. The tap is ignored while the
 * app-wide update status is "2" or "3".
 */
package com.evvovo.aivideo.adapter;

import android.view.View;

import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;

class HotPlayClickListener implements View.OnClickListener {
    final HotLittleVideoGoogleAdapter.VideoHolder holder;
    final SearchSuggestModel movie;

    HotPlayClickListener(HotLittleVideoGoogleAdapter.VideoHolder videoHolder, SearchSuggestModel searchSuggestModel) {
        this.holder = videoHolder;
        this.movie = searchSuggestModel;
    }

    public void onClick(View v) {
        if ("2".equals(MyApplication.getUpdateStatus()) || "3".equals(MyApplication.getUpdateStatus())) {
            return;
        }
        if (this.holder.adapter.startPlayListener != null) {
            // The optional start listener is told the movie name and id before the play-count
            // layout is hidden and startPlayLogic begins playback.
            this.holder.adapter.startPlayListener.onStartPlayClick(this.movie.getMoviename(), this.movie.getPk_movie_id());
        }
        this.holder.playTimesLayout.setVisibility(View.GONE);
        this.holder.player.startPlayLogic();
    }
}
