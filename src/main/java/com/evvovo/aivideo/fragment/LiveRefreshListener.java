package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.d;

class LiveRefreshListener implements d{

    final LiveFragment fragment;

    LiveRefreshListener(final LiveFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a_(h refreshlayout) {
        refreshlayout.getLayout().postDelayed(new LiveRefreshDelayTask(this, refreshlayout), 2000);
    }
}
