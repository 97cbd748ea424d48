package com.evvovo.aivideo.activities;

import android.app.Activity;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.recommend.RecommendResult;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.LogUtils;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

/**
 * Handles one page of the channel list. page is the count of items this request asked for.
 */
class AllVideoLoadCallback extends LoadingCallback<RecommendResult> {
    final AllVideoActivity activity;
    final int page;

    AllVideoLoadCallback(AllVideoActivity activity, Activity context, boolean showDialog, int page) {
        super(context, showDialog);
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<RecommendResult> response) {
        BaseModel baseModel = response.body();
        // A null body or a status code other than 200 changes nothing.
        if (baseModel != null && baseModel.getStatuscode() == 200) {
            activity.movies = new ArrayList<>();
            activity.movies = response.body().getVideos();
            // The more-loading flag, set by the scroll and filter listeners, decides between
            // addItems and setItems.
            if (activity.loadingMore) {
                activity.adapter.addItems(activity.movies);
            } else {
                activity.adapter.setItems(activity.movies);
            }
            if (!BGABaseAdapterUtil.isListNotEmpty(activity.movies)) {
                activity.refreshLayout.setLoadmoreFinished(true);
            }
            // The stored page is the 1-based start of the next request: it moves on by the count
            // asked for. For example, start 1 and count 21 give 22.
            activity.page = activity.page + this.page;
        }
    }

    @Override
    public void onStart(Request<RecommendResult, ? extends Request> request) {
        super.onStart(request);
        activity.refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Response<RecommendResult> response) {
        // Errors are only logged, and loadingMore keeps its value.
        LogUtils.d(AllVideoActivity.TAG, "load data error");
    }
}
