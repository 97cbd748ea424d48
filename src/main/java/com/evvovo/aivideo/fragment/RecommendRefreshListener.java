package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Waits 2000 ms after a pull, then resends all recommend requests and calls finishRefresh() on the layout.
 */
class RecommendRefreshListener implements OnRefreshListener {
    final RecommendFragment fragment;

    RecommendRefreshListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new RefreshCompleteTask(this, refreshLayout), 2000);
    }
}
