/*
 * Opens VideoPlayActivity for one search result. The position captured at construction selects the
 * adapter item. The item's fields are then copied into intent extras, and the adapter's context
 * starts the activity.
 */
package com.evvovo.aivideo.activities;

import android.content.Intent;
import android.view.View;

/**
 * 搜索结果列表点击监听器
 */
class SearchResultItemClickListener implements View.OnClickListener {

    final SearchActivity.SearchResultAdapter adapter;
    /**
     * Fixed when the listener is made; a click reads whatever item sits at this index in the
     * adapter's items at that time.
     */
    final int position;

    SearchResultItemClickListener(SearchActivity.SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, VideoPlayActivity.class);
        // Keys are spelled as they stand, for example "slogn" for the slogan and "picurl" for the
        // value from getVerpicurl; whatever reads this intent must use the same keys.
        intent.putExtra("movieid", adapter.items.get(position).getPk_movie_id());
        intent.putExtra("title", adapter.items.get(position).getMoviename());
        intent.putExtra("playtimes", adapter.items.get(position).getPlaytimes());
        intent.putExtra("score", adapter.items.get(position).getScore());
        intent.putExtra("actors", adapter.items.get(position).getActors());
        intent.putExtra("year", adapter.items.get(position).getReleaseyear());
        intent.putExtra("movietype", adapter.items.get(position).getMovietype());
        intent.putExtra("videotype", adapter.items.get(position).getVideotype());
        intent.putExtra("region", adapter.items.get(position).getRegion());
        intent.putExtra("picurl", adapter.items.get(position).getVerpicurl());
        intent.putExtra("slogn", adapter.items.get(position).getSlogan());
        adapter.context.startActivity(intent);
    }
}
