package com.evvovo.aivideo.fragment;

/**
 * Waits 2000 ms after a pull, then resends all recommend requests and calls E() on the layout.
 */
class RecommendRefreshListener implements com.scwang.smartrefresh.layout.d.d {
    final RecommendFragment fragment;

    RecommendRefreshListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        refreshLayout.getLayout().postDelayed(new RefreshCompleteTask(this, refreshLayout), 2000);
    }
}
