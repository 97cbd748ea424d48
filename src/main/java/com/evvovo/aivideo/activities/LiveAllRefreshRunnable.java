package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Runs after the 2-second delay set up by the pull-to-refresh listener and reloads the category
 * from the first page.
 */
class LiveAllRefreshRunnable implements Runnable  {

    final LiveRefreshListener owner;
    final RefreshLayout layer;

    LiveAllRefreshRunnable(LiveRefreshListener owner, RefreshLayout layer) {
        this.owner = owner;
        this.layer = layer;
    }

    @Override
    public void run() {
        // Page 1 and refreshing=false must be set before loadLives, so the callback replaces the
        // list instead of appending to it.
        owner.activity.page=1;
        owner.activity.refreshing=false;
        owner.activity.loadLives(owner.activity.title,owner.activity.page,owner.activity.pageSize);
        layer.finishRefresh();
        layer.setLoadmoreFinished(false);
    }
}
