package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.b;

class LiveAllLoadMoreListener implements b {
     final LiveAllVideoActivity activity;

    LiveAllLoadMoreListener(LiveAllVideoActivity outer) {
        this.activity = outer;
    }

    @Override
    public void a(h layer) {
        // Waits 2000 ms on the layout view before asking for the next page.
        layer.getLayout().postDelayed(new LiveAllLoadMoreRunnable(this, layer), 2000);
    }
}
