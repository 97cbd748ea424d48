/*
 * Runs after the delay set by HotTabRefreshListener. It starts the fragment's refresh for its
 * title and reopens load-more on the layout.
 */
package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class HotTabRefreshDelayTask implements Runnable {

    final HotTabRefreshListener parent;
    final RefreshLayout refreshLayout;

    HotTabRefreshDelayTask(final HotTabRefreshListener parent, final RefreshLayout refreshLayout) {
        this.parent = parent;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        parent.fragment.refresh(parent.fragment.title);
        // Load-more is turned back on here, so a layout marked as finished can page again after a
        // refresh.
        refreshLayout.setLoadmoreFinished(false);
    }
}
