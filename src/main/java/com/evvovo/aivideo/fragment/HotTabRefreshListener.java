package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.d;

class HotTabRefreshListener implements d {

    final HotTabGoogleFragment fragment;

    HotTabRefreshListener(final HotTabGoogleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a_(h refreshlayout) {
        refreshlayout.getLayout().postDelayed(new HotTabRefreshDelayTask(this, refreshlayout), 2000);
    }
}
