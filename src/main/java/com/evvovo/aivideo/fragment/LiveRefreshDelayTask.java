/*
 * Runs after a pull on the live tab. It clears the fragment's adLoaded and isLoadingMore flags,
 * asks for fresh data, then ends the refresh animation.
 */
package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class LiveRefreshDelayTask implements Runnable {

    final LiveRefreshListener parent;
    final RefreshLayout refreshLayout;

    LiveRefreshDelayTask(final LiveRefreshListener parent, final RefreshLayout refreshLayout) {
        this.parent = parent;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        // Both flags are cleared before requestData runs, so the new request sees them reset.
        parent.fragment.adLoaded = false;
        parent.fragment.isLoadingMore = false;
        parent.fragment.requestData();
        refreshLayout.finishRefresh();
    }
}
