package com.evvovo.aivideo.activities;

class RefreshFinishTask implements Runnable {
    final RecommendAllLoadMoreListener owner;
    final com.scwang.smartrefresh.layout.a.h refreshLayout;

    RefreshFinishTask(RecommendAllLoadMoreListener owner, com.scwang.smartrefresh.layout.a.h refreshLayout) {
        this.owner = owner;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void run() {
        this.owner.activity.loading = true;
        this.owner.activity.loadVideos(this.owner.activity.topicId, this.owner.activity.page, this.owner.activity.pageSize);
        this.refreshLayout.D();
    }
}
