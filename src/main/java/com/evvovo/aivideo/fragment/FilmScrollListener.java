/*
 * Implements load-more for the film list. When scrolling comes to rest with the last adapter item
 * visible, it sets hasMore so that the reply is appended. It then requests the page at the current
 * pageIndex, filtered by currentTab when one is set.
 */
package com.evvovo.aivideo.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

class FilmScrollListener extends RecyclerView.OnScrollListener {
    final FilmTabFragment fragment;

    FilmScrollListener(FilmTabFragment filmTabFragment) {
        this.fragment = filmTabFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
        int childCount = recyclerView.getChildCount();
        // childCount > 0 keeps an empty list from matching: with no items both lastVisibleItem and
        // totalItemCount - 1 are -1.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount - 1 && childCount > 0) {
            fragment.hasMore = true;
            if (!TextUtils.isEmpty(fragment.currentTab)) {
                fragment.loadFilteredVideos(fragment.pageIndex, fragment.pageSize, fragment.currentTab);
            } else {
                fragment.loadVideos(fragment.pageIndex, fragment.pageSize);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
