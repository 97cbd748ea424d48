/*
 * Receives the result of the ad-click log request and only writes debug lines under the AD_OKGO
 * tag; the response body is never read.
 */
package com.evvovo.aivideo;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.LogUtils;

class LogAdClickCallback extends LoadingCallback<BaseModel> {

    final InterstitialAdListener outer;

    LogAdClickCallback(InterstitialAdListener outerCenterlImpl, Activity context, boolean isCancel) {
        super(context, isCancel);
        outer = outerCenterlImpl;
    }

    @Override
    public void onSuccess(Response<BaseModel> response) {

        LogUtils.d("AD_OKGO","onSuccess");

    }

    @Override
    public void onFinish() {
        // Calling super keeps the parent's finish handling; onSuccess and onError add nothing
        // beyond a log line.
        super.onFinish();
        LogUtils.d("AD_OKGO","onFinish");

    }

    @Override
    public void onError(Response<BaseModel> response) {
        LogUtils.d("AD_OKGO","load data error");
    }
}
