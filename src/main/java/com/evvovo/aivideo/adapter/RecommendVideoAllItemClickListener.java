package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.VideoPlayActivity;
import com.evvovo.aivideo.model.recommend.MovieItem;

/**
 * Opens VideoPlayActivity for one item of adapter.items. The position is captured at bind time, so
 * the list must not shrink or reorder before the click.
 */
class RecommendVideoAllItemClickListener implements View.OnClickListener {
    final RecommentVideoAllAdapter adapter;
    final int position;

    RecommendVideoAllItemClickListener(RecommentVideoAllAdapter recommentVideoAllAdapter, int i) {
        this.adapter = recommentVideoAllAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        // The extra keys, including "slogn", must match the keys VideoPlayActivity reads.
        Intent intent = new Intent(this.adapter.context, VideoPlayActivity.class);
        intent.putExtra("movieid", ((MovieItem) this.adapter.items.get(this.position)).getPk_movie_id());
        intent.putExtra("title", ((MovieItem) this.adapter.items.get(this.position)).getMoviename());
        intent.putExtra("playtimes", ((MovieItem) this.adapter.items.get(this.position)).getPlaytimes());
        intent.putExtra("score", ((MovieItem) this.adapter.items.get(this.position)).getScore());
        intent.putExtra("actors", ((MovieItem) this.adapter.items.get(this.position)).getActors());
        intent.putExtra("year", ((MovieItem) this.adapter.items.get(this.position)).getReleaseyear());
        intent.putExtra("movietype", ((MovieItem) this.adapter.items.get(this.position)).getMovietype());
        intent.putExtra("region", ((MovieItem) this.adapter.items.get(this.position)).getRegion());
        intent.putExtra("picurl", ((MovieItem) this.adapter.items.get(this.position)).getVerpicurl());
        intent.putExtra("slogn", ((MovieItem) this.adapter.items.get(this.position)).getSlogan());
        intent.putExtra("videotype", ((MovieItem) this.adapter.items.get(this.position)).getVideotype());
        this.adapter.context.startActivity(intent);
    }
}
