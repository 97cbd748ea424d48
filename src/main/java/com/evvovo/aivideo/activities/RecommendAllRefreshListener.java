/*
 * After a pull-to-refresh, waits two seconds and then runs RecommendAllRefreshRunnable on the
 * layout's view, which reloads the first page of the activity's videos.
 */
package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RecommendAllRefreshListener implements OnRefreshListener {

    final RecommendAllVideoActivity activity;

    RecommendAllRefreshListener(RecommendAllVideoActivity outer) {
       this.activity = outer;
    }

    @Override
    public void onRefresh(RefreshLayout layer) {
        layer.getLayout().postDelayed(new RecommendAllRefreshRunnable(this, layer), 2000);
    }
}
