package com.evvovo.aivideo.fragment;

class RefreshCompleteTask implements Runnable {
    final RecommendRefreshListener outer;
    final com.scwang.smartrefresh.layout.a.h refreshLayout;

    RefreshCompleteTask(RecommendRefreshListener recommendRefreshListener, com.scwang.smartrefresh.layout.a.h hVar) {
        this.outer=recommendRefreshListener;
        this.refreshLayout = hVar;
    }
    @Override
    public void run() {
        // E() runs immediately after the requests are queued, before any of their replies arrive.
        outer.fragment.requestData();
        refreshLayout.E();
    }
}
