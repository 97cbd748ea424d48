/*
 * Handles one page of recommended videos for RecommendAllVideoActivity. On status 200 it stores
 * the page on the activity, then appends it to or replaces the adapter's items depending on the
 * activity's loading flag. It ends load-more when the page has no videos, and it advances the page
 * counter. A non-200 status changes nothing, and errors are only logged.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.model.recommend.RecommendResult;
import com.evvovo.aivideo.utils.LogUtils;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

/**
 * 推荐视频列表回调
 */
class RecommendVideosCallback extends LoadingCallback<RecommendResult> {

    final RecommendAllVideoActivity activity;
    /**
     * Amount added to activity.page after each status-200 response; for example, page 1 with a
     * pageStep of 1 becomes 2.
     */
    final int pageStep;

    RecommendVideosCallback(RecommendAllVideoActivity activity, Activity context,
            boolean show, int pageStep) {
        super(context, show);
        this.activity = activity;
        this.pageStep = pageStep;
    }

    @Override
    public void onSuccess(Response<RecommendResult> response) {
        // Every step below depends on this status; any other code leaves the list, the load-more
        // state and the page unchanged.
        if (response.body().getStatuscode() == 200) {
            activity.videoList = response.body().getVideos();
            // In loading mode (load more) the page is appended to what is already shown; otherwise
            // the adapter's list is replaced with this page.
            if (activity.loading) {
                activity.adapter.addItems(activity.videoList);
            } else {
                activity.adapter.setItems(activity.videoList);
            }
            // When the page holds no videos, load-more is marked finished, but the page counter
            // still advances by pageStep below.
            if (!BGABaseAdapterUtil.isListNotEmpty(activity.videoList)) {
                activity.refreshLayout.setLoadmoreFinished(true);
            }
            activity.page += pageStep;
        }
    }

    @Override
    public void onError(Response<RecommendResult> response) {
        LogUtils.d(RecommendAllVideoActivity.TAG, "error");
    }
}
