/*
 * Toggles a like on one short-video card. Status "0" becomes "1" and the count rises; any other
 * status becomes "0" and the count falls. The button, the count label and the model are updated in
 * place, then the adapter's optional upLikes listener gets the movie id with 1 for a like or 0 for
 * an unlike.
 */
package com.evvovo.aivideo.adapter;

import android.view.View;

import com.evvovo.aivideo.model.movie.SearchSuggestModel;

class HotLikeClickListener implements View.OnClickListener {
    final HotLittleVideoGoogleAdapter.VideoHolder holder;
    final SearchSuggestModel movie;

    HotLikeClickListener(HotLittleVideoGoogleAdapter.VideoHolder videoHolder, SearchSuggestModel searchSuggestModel) {
        this.holder = videoHolder;
        this.movie = searchSuggestModel;
    }

    public void onClick(View v) {
        int intValue;
        if ("0".equals(this.movie.getStatus())) {
            this.movie.setStatus("1");
            this.holder.likeButton.setChecked(true, true);
            // The count is stored as a string in commentnum: "12" becomes 13 and shows as "13 ". A
            // non-numeric value makes parseInt throw after the status and button have already
            // changed.
            intValue = Integer.parseInt(this.movie.getCommentnum()) + 1;
            this.holder.likeCountText.setText(intValue + " ");
            this.movie.setCommentnum(String.valueOf(intValue));
            if (this.holder.adapter.upLikesListener != null) {
                this.holder.adapter.upLikesListener.onUpLikesClick(this.movie.getPk_movie_id(), 1);
                return;
            }
            return;
        }
        // Reached for any status other than "0", including null.
        this.movie.setStatus("0");
        this.holder.likeButton.setChecked(false, false);
        intValue = Integer.parseInt(this.movie.getCommentnum()) - 1;
        this.holder.likeCountText.setText(intValue + " ");
        this.movie.setCommentnum(String.valueOf(intValue));
        if (this.holder.adapter.upLikesListener != null) {
            this.holder.adapter.upLikesListener.onUpLikesClick(this.movie.getPk_movie_id(), 0);
        }
    }
}
