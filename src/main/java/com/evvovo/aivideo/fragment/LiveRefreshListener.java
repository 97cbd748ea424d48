/*
 * Answers a pull on the live tab by posting a LiveRefreshDelayTask on the refresh layout's view.
 * The task runs 2000 ms later on the main thread.
 */
package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class LiveRefreshListener implements OnRefreshListener{

    final LiveFragment fragment;

    LiveRefreshListener(final LiveFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.getLayout().postDelayed(new LiveRefreshDelayTask(this, refreshlayout), 2000);
    }
}
