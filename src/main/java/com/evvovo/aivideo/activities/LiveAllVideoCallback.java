package com.evvovo.aivideo.activities;

import android.app.Activity;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.data.live.LiveListResponse;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.LogUtils;

/**
 * Fills the live list. refreshing decides between replacing and appending, and pageStep is added to
 * page only when a load succeeds.
 */
class LiveAllVideoCallback extends LoadingCallback<LiveListResponse> {

    final LiveAllVideoActivity activity;
    final int pageStep;

    LiveAllVideoCallback(LiveAllVideoActivity activity, Activity context, boolean isLoading, int pageStep) {
        super(context, isLoading);
        this.activity = activity;
        this.pageStep = pageStep;
    }

    @Override
    public void onSuccess(Response<LiveListResponse> res) {
        // Any other status code leaves the list and page unchanged, so the next load asks for the
        // same page again.
        if(res.body().getStatuscode()==200){
            activity.items = res.body().getLives();

            // refreshing is set by the caller before the request: false on refresh, true on
            // load-more.
            if (activity.refreshing){
                activity.adapter.addItems(activity.items);
            }else{
                activity.adapter.setItems(activity.items);
            }
            if (!BGABaseAdapterUtil.isListNotEmpty(activity.items)) activity.refreshLayout.setLoadmoreFinished(true);

            // page is the 1-based start of the next request: with pageStep 21 (the count asked
            // for), it goes 1 → 22 after the first page arrives. A failed load never advances it.
            activity.page= activity.page + pageStep;
        }
    }

    @Override
    public void onError(Response<LiveListResponse> res){
        LogUtils.d(LiveAllVideoActivity.TAG,"error");
    }
}
