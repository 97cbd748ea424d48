package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.a.h;

class HotTabRefreshDelayTask implements Runnable {

    final HotTabRefreshListener parent;
    final h refreshLayout;

    HotTabRefreshDelayTask(final HotTabRefreshListener parent, final h refreshLayout) {
        this.parent = parent;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        parent.fragment.refresh(parent.fragment.title);
        refreshLayout.B(false);
    }
}
