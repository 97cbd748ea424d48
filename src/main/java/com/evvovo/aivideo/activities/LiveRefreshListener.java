package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.d;

class LiveRefreshListener implements d {
    final LiveAllVideoActivity activity;

    LiveRefreshListener(LiveAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a_(h refreshLayout) {
        // The refresh work is posted to run 2000 ms later on the layout's UI thread.
        refreshLayout.getLayout().postDelayed(new LiveAllRefreshRunnable(this, refreshLayout), 2000L);
    }
}
