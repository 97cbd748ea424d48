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
        this.owner.activity.isLoadMore = true;
        this.owner.activity.loadData(this.owner.activity.currentType, this.owner.activity.currentCategory, this.owner.activity.currentPage);
        this.refreshLayout.D();
    }
}
