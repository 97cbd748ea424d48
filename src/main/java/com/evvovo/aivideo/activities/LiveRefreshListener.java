/*
 * On pull-to-refresh of the live list, waits 2000 ms and then runs a LiveAllRefreshRunnable built
 * from this listener and the refresh layout. The runnable is posted on the layout's view, so it
 * runs on the UI thread.
 */
package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class LiveRefreshListener implements OnRefreshListener {
    final LiveAllVideoActivity activity;

    LiveRefreshListener(LiveAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new LiveAllRefreshRunnable(this, refreshLayout), 2000L);
    }
}
