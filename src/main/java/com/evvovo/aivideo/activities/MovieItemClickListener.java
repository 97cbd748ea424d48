/*
 * Click handler for one row of the play screen's related-movies adapter; it opens a new
 * VideoPlayActivity for that row. The position is fixed when the handler is built, so each row
 * needs its own listener, and the adapter's items must still hold that position when the row is
 * clicked. Each field of the SearchSuggestModel at that position is copied into an extra, using
 * the same keys as the history screen's launch.
 */
package com.evvovo.aivideo.activities;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.model.movie.SearchSuggestModel;

class MovieItemClickListener implements View.OnClickListener {
    final VideoPlayActivity.MovieAdapter adapter;
    final int position;

    MovieItemClickListener(VideoPlayActivity.MovieAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View paramView) {
        // The adapter's context is used both to build the intent and to start it.
        Intent localIntent = new Intent(this.adapter.context, VideoPlayActivity.class);
        localIntent.putExtra("movieid", ((SearchSuggestModel) this.adapter.items.get(this.position)).getPk_movie_id());
        localIntent.putExtra("title", ((SearchSuggestModel) this.adapter.items.get(this.position)).getMoviename());
        localIntent.putExtra("playtimes", ((SearchSuggestModel) this.adapter.items.get(this.position)).getPlaytimes());
        localIntent.putExtra("score", ((SearchSuggestModel) this.adapter.items.get(this.position)).getScore());
        localIntent.putExtra("actors", ((SearchSuggestModel) this.adapter.items.get(this.position)).getActors());
        // Some field names differ from their keys: releaseyear goes out as year, verpicurl as
        // picurl and slogan as slogn.
        localIntent.putExtra("year", ((SearchSuggestModel) this.adapter.items.get(this.position)).getReleaseyear());
        localIntent.putExtra("movietype", ((SearchSuggestModel) this.adapter.items.get(this.position)).getMovietype());
        localIntent.putExtra("region", ((SearchSuggestModel) this.adapter.items.get(this.position)).getRegion());
        localIntent.putExtra("picurl", ((SearchSuggestModel) this.adapter.items.get(this.position)).getVerpicurl());
        localIntent.putExtra("slogn", ((SearchSuggestModel) this.adapter.items.get(this.position)).getSlogan());
        localIntent.putExtra("videotype", ((SearchSuggestModel) this.adapter.items.get(this.position)).getVideotype());
        this.adapter.context.startActivity(localIntent);
    }
}
