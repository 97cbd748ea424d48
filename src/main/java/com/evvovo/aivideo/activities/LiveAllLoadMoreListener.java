/*
 * Waits two seconds after a load-more gesture, then runs LiveAllLoadMoreRunnable on the layout's
 * view, which requests the activity's next page of lives and closes the footer.
 */
package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

class LiveAllLoadMoreListener implements OnLoadmoreListener {
     final LiveAllVideoActivity activity;

    LiveAllLoadMoreListener(LiveAllVideoActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onLoadmore(RefreshLayout layer) {
        layer.getLayout().postDelayed(new LiveAllLoadMoreRunnable(this, layer), 2000);
    }
}
