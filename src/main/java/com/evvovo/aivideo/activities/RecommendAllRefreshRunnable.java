/*
 * Reloads the recommended list from page 1 for the activity's topicId and pageSize, then closes
 * the refresh header and re-enables load-more so a list earlier marked as exhausted can page
 * again.
 */
package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RecommendAllRefreshRunnable implements Runnable  {

    final RecommendAllRefreshListener listener;
    final RefreshLayout layer;

    RecommendAllRefreshRunnable(RecommendAllRefreshListener outer, RefreshLayout layer) {
        this.listener = outer;
        this.layer = layer;
    }

    @Override
    public void run() {

        // page and loading are reset before loadVideos, because the call reads the activity's page
        // as its start.
        listener. activity.page=1;
        listener. activity.loading=false;
        listener. activity. loadVideos(listener.activity.topicId,listener.activity.page,listener.activity.pageSize);

        layer.finishRefresh();
        layer.setLoadmoreFinished(false);
    }
}
