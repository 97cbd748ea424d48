/*
 * Opens the play screen for one movie of the full recommendation list, copying its details into
 * eleven intent extras.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.VideoPlayActivity;

class RecommendVideoAllItemClickListener implements View.OnClickListener {
    final RecommentVideoAllAdapter adapter;
    final int position;

    RecommendVideoAllItemClickListener(RecommentVideoAllAdapter recommentVideoAllAdapter, int i) {
        this.adapter = recommentVideoAllAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, VideoPlayActivity.class);
        // The position is the adapter row captured at bind time and indexes items directly; there
        // is no minus-two offset as in the film listener.
        intent.putExtra("movieid", this.adapter.items.get(this.position).getPk_movie_id());
        intent.putExtra("title", this.adapter.items.get(this.position).getMoviename());
        intent.putExtra("playtimes", this.adapter.items.get(this.position).getPlaytimes());
        intent.putExtra("score", this.adapter.items.get(this.position).getScore());
        intent.putExtra("actors", this.adapter.items.get(this.position).getActors());
        intent.putExtra("year", this.adapter.items.get(this.position).getReleaseyear());
        intent.putExtra("movietype", this.adapter.items.get(this.position).getMovietype());
        intent.putExtra("region", this.adapter.items.get(this.position).getRegion());
        intent.putExtra("picurl", this.adapter.items.get(this.position).getVerpicurl());
        // The keys match the other play-screen launchers. picurl carries getVerpicurl and slogn
        // carries getSlogan, as they do there.
        intent.putExtra("slogn", this.adapter.items.get(this.position).getSlogan());
        intent.putExtra("videotype", this.adapter.items.get(this.position).getVideotype());
        this.adapter.context.startActivity(intent);
    }
}
