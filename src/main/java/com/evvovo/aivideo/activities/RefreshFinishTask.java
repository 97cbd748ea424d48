/*
 * Does the deferred step of a load-more: it marks the owner's activity as loading, asks loadVideos
 * for the activity's current topic, page and page size, then ends the layout's load-more
 * indicator.
 */
package com.evvovo.aivideo.activities;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

class RefreshFinishTask implements Runnable {
    final RecommendAllLoadMoreListener owner;
    final RefreshLayout refreshLayout;

    RefreshFinishTask(RecommendAllLoadMoreListener owner, RefreshLayout refreshLayout) {
        this.owner = owner;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        this.owner.activity.loading = true;
        this.owner.activity.loadVideos(this.owner.activity.topicId, this.owner.activity.page, this.owner.activity.pageSize);
        this.refreshLayout.finishLoadmore();
    }
}
