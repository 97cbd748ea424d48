package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.model.base.BaseModel;

/**
 * 视频播放页广告请求回调
 */
class VideoPlayAdCallback extends LoadingCallback<BaseModel> {

    final VideoPlayActivity activity;

    VideoPlayAdCallback(VideoPlayActivity activity, Activity context, boolean show) {
        super(context, show);
        this.activity = activity;
    }

    /**
     * None of these overrides touch the activity; only onFinish() does anything, and it just delegates to
     * the base class.
     */
    @Override
    public void onSuccess(Response<BaseModel> response) {
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onError(Response<BaseModel> response) {
    }
}
