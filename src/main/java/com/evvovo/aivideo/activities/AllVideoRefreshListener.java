/*
 * Handles pull-to-refresh on the all-videos screen: it holds the activity and, on each refresh,
 * posts an ActivityRefreshRunnable to the refresh layout's view with a two-second delay.
 */
package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class AllVideoRefreshListener implements OnRefreshListener {
    final AllVideoActivity activity;

    AllVideoRefreshListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new ActivityRefreshRunnable(this), 2000L);
    }
}
