/*
 * Opens the play screen for one movie in a nested row of the recommendation list. The movie comes
 * from that row's own movies list, at the position fixed when the listener was built, and the
 * context comes from the outer adapter.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.VideoPlayActivity;

class RecommendItemClickListener implements View.OnClickListener {
    final RecommentAdapter.MovieRowAdapter holder;
    final int position;

    RecommendItemClickListener(RecommentAdapter.MovieRowAdapter movieRowAdapter, int i) {
        this.holder = movieRowAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, VideoPlayActivity.class);
        // The position indexes the row's movies directly, with no offset: position 0 reads
        // movies.get(0), unlike the film listener's minus two.
        intent.putExtra("movieid", this.holder.movies.get(this.position).getPk_movie_id());
        intent.putExtra("title", this.holder.movies.get(this.position).getMoviename());
        intent.putExtra("playtimes", this.holder.movies.get(this.position).getPlaytimes());
        intent.putExtra("score", this.holder.movies.get(this.position).getScore());
        intent.putExtra("actors", this.holder.movies.get(this.position).getActors());
        intent.putExtra("year", this.holder.movies.get(this.position).getReleaseyear());
        intent.putExtra("movietype", this.holder.movies.get(this.position).getMovietype());
        intent.putExtra("region", this.holder.movies.get(this.position).getRegion());
        intent.putExtra("picurl", this.holder.movies.get(this.position).getVerpicurl());
        // These are the same eleven extra keys the film item listener sends, including the literal
        // "slogn", so the play screen gets one layout from either list.
        intent.putExtra("slogn", this.holder.movies.get(this.position).getSlogan());
        intent.putExtra("videotype", this.holder.movies.get(this.position).getVideotype());
        this.holder.adapter.context.startActivity(intent);
    }
}
