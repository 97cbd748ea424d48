package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.d;

class RecommendAllRefreshListener implements d {

    final RecommendAllVideoActivity activity;

    RecommendAllRefreshListener(RecommendAllVideoActivity outer) {
       this.activity = outer;
    }

    @Override
    public void a_(h layer) {
        // Delays the reload by 2000 ms on the layout view.
        layer.getLayout().postDelayed(new RecommendAllRefreshRunnable(this, layer), 2000);
    }
}
