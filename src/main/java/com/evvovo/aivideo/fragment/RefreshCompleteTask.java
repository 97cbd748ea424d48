package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RefreshCompleteTask implements Runnable {
    final RecommendRefreshListener outer;
    final RefreshLayout refreshLayout;

    RefreshCompleteTask(RecommendRefreshListener recommendRefreshListener, RefreshLayout refreshLayout) {
        this.outer=recommendRefreshListener;
        this.refreshLayout = refreshLayout;
    }
    @Override
    public void run() {
        // finishRefresh() runs immediately after the requests are queued, before any of their replies arrive.
        outer.fragment.requestData();
        refreshLayout.finishRefresh();
    }
}
