package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class LiveAllLoadMoreRunnable implements Runnable{

    final LiveAllLoadMoreListener listener;
    final RefreshLayout layer;

    LiveAllLoadMoreRunnable(LiveAllLoadMoreListener listener, RefreshLayout layer) {
        this.listener = listener;
        this.layer = layer;
    }

    @Override
    public void run() {
        // refreshing=true makes the callback append the results. page is not changed here; the
        // callback advances it after a successful response.
        listener. activity.refreshing= true;
        listener. activity.loadLives(listener.activity.title,listener.activity.page,listener.activity.pageSize);

        layer.finishLoadmore();
    }
}
