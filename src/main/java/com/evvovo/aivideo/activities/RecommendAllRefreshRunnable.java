package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.a.h;

class RecommendAllRefreshRunnable implements Runnable  {

    final RecommendAllRefreshListener listener;
    final h layer;

    RecommendAllRefreshRunnable(RecommendAllRefreshListener outer, h layer) {
        this.listener = outer;
        this.layer = layer;
    }

    @Override
    public void run() {

        // Resets to page 1 with loading=false before loading by topicId, so the results replace
        // the current list.
        listener. activity.page=1;
        listener. activity.loading=false;
        listener. activity. loadVideos(listener.activity.topicId,listener.activity.page,listener.activity.pageSize);

        layer.E();
        layer.B(false);
    }
}
