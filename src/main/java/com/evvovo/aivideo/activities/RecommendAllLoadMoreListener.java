package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.b;

class RecommendAllLoadMoreListener implements b {

    final RecommendAllVideoActivity activity;

    RecommendAllLoadMoreListener(RecommendAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h layer) {
        // Runs RefreshFinishTask after 2000 ms.
        layer.getLayout().postDelayed(new RefreshFinishTask(this, layer), 2000);
    }
}
