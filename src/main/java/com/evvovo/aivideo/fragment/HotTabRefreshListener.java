/*
 * Answers a pull-to-refresh on the hot tab by posting a HotTabRefreshDelayTask on the refresh
 * layout's view. The task runs 2000 ms later on the main thread.
 */
package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class HotTabRefreshListener implements OnRefreshListener {

    final HotTabGoogleFragment fragment;

    HotTabRefreshListener(final HotTabGoogleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new HotTabRefreshDelayTask(this, refreshlayout), 2000);
    }
}
