package com.evvovo.aivideo.activities;

/**
 * 刷新任务：重置页码并重新加载
 */
class ActivityRefreshRunnable implements Runnable {

    final AllVideoRefreshListener activity;

    ActivityRefreshRunnable(AllVideoRefreshListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The page resets to 1 and loadingMore to false before the reload, so loading starts from the
        // first page.
        activity.activity.page = 1;
        activity.activity.loadingMore = false;
        activity.activity.loadVideos(activity.activity.videoType, activity.activity.page,
                activity.activity.pageSize);
    }
}
