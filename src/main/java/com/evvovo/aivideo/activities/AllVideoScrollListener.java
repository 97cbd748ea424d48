/*
 * Watches scrolling on the all-videos list and asks the activity for the next page once the end of
 * the list is in view during a downward scroll.
 */
package com.evvovo.aivideo.activities;

import android.support.v7.widget.RecyclerView;

class AllVideoScrollListener extends RecyclerView.OnScrollListener {
    final AllVideoActivity activity;

    AllVideoScrollListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Load the next page when scrolled down to the end of the list
        if (dy > 0 && activity.layoutManager.getChildCount() + activity.layoutManager.findFirstVisibleItemPosition() >= activity.layoutManager.getItemCount()) {
            // Example: 5 visible rows starting at position 16 in a list of 21 items give 5 + 16 =
            // 21, which meets the count, so a load starts. The dy > 0 test keeps upward scrolls
            // from starting one. This flag tells AllVideoLoadCallback to append the results.
            activity.loadingMore = true;
            activity.loadVideos(activity.videoType, activity.page, activity.pageSize);
        }
    }
}
