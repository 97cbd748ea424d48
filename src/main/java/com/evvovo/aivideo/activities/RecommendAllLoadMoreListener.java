/*
 * Handles a load-more gesture on the recommended-video list by posting RefreshFinishTask on the
 * layout's view two seconds later, giving it this listener and the layout.
 */
package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

class RecommendAllLoadMoreListener implements OnLoadmoreListener {

    final RecommendAllVideoActivity activity;

    RecommendAllLoadMoreListener(RecommendAllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadmore(RefreshLayout layer) {
        layer.getLayout().postDelayed(new RefreshFinishTask(this, layer), 2000);
    }
}
