/*
 * Click handler for a suggestion row: it searches the movie name of the adapter item at the
 * captured position but does not save it as a keyword.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

/**
 * 视频搜索点击监听器
 */
class SearchTitleClickListener implements View.OnClickListener {

    final SearchActivity.SuggestAdapter adapter;
    final int position;

    SearchTitleClickListener(SearchActivity.SuggestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.searchKeyword(adapter.items.get(position).getMoviename(), true);
    }
}
