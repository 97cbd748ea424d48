/*
 * Callback for an ad request made from SearchActivity; on success, finish and error it only writes
 * log lines under the "AD_OKGO" tag. It keeps the activity reference without reading it in these
 * methods.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.utils.LogUtils;

/**
 * 广告请求回调，只打印日志
 */
class SearchAdCallback extends LoadingCallback<BaseModel> {

    final SearchActivity activity;

    /**
     * The context and show flag go straight to LoadingCallback; this class adds no handling of its
     * own for them.
     */
    SearchAdCallback(SearchActivity activity, Activity context, boolean show) {
        super(context, show);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseModel> response) {
        LogUtils.d("AD_OKGO", "onSuccess");
    }

    @Override
    public void onFinish() {
        // The base class's onFinish() still runs before the log line.
        super.onFinish();
        LogUtils.d("AD_OKGO", "onFinish");
    }

    @Override
    public void onError(Response<BaseModel> response) {
        LogUtils.d("AD_OKGO", "load data error");
    }
}
