package com.evvovo.aivideo.activities;

import android.app.Activity;

import cn.bingoogolapple.baseadapter.c;

import com.b.a.j.g;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.recommend.RecommendResult;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.LogUtils;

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
    public void c(g<RecommendResult> response) {
        BaseModel baseModel = response.e();
        // A null body or a status code other than 200 changes nothing.
        if (baseModel != null && baseModel.getStatuscode() == 200) {
            activity.movies = new ArrayList<>();
            activity.movies = response.e().getVideos();
            // The more-loading flag, set by the scroll and filter listeners, decides between
            // addItems and setItems.
            if (activity.loadingMore) {
                activity.adapter.addItems(activity.movies);
            } else {
                activity.adapter.setItems(activity.movies);
            }
            if (!c.a(activity.movies)) {
                activity.refreshLayout.B(true);
            }
            // The stored page is the 1-based start of the next request: it moves on by the count
            // asked for. For example, start 1 and count 21 give 22.
            activity.page = activity.page + this.page;
        }
    }

    @Override
    public void a(com.b.a.k.a.g<RecommendResult, ? extends com.b.a.k.a.g> request) {
        super.a(request);
        activity.refreshLayout.E();
    }

    @Override
    public void b(g<RecommendResult> response) {
        // Errors are only logged, and loadingMore keeps its value.
        LogUtils.d(AllVideoActivity.TAG, "load data error");
    }
}
