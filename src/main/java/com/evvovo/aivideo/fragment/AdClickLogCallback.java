/*
 * Receives the reply to the ad-click log request built in RecommendFragment.logAdClick(). The
 * success, finish and error handlers only write debug lines under the tag AD_OKGO, and the reply
 * body is not read.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.LogUtils;
import com.lzy.okgo.model.Response;

class AdClickLogCallback extends LoadingCallback<BaseModel> {
    final RecommendFragment fragment;

    AdClickLogCallback(RecommendFragment fragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(Response<BaseModel> response) {
        LogUtils.d("AD_OKGO", "onSuccess");
    }

    @Override
    public void onFinish() {
        // super.onFinish() runs first so that LoadingCallback's own finish handling still takes
        // place before the log line.
        super.onFinish();
        LogUtils.d("AD_OKGO", "onFinish");
    }

    @Override
    public void onError(Response<BaseModel> response) {
        LogUtils.d("AD_OKGO", "load data error");
    }
}
