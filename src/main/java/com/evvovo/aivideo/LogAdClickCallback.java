package com.evvovo.aivideo;

import android.app.Activity;

import com.b.a.j.g;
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
    public void onSuccess(g<BaseModel> response) {

        LogUtils.d("AD_OKGO","onSuccess");

    }

    @Override
    public void onFinish() {
        super.onFinish();
        LogUtils.d("AD_OKGO","onFinish");

    }

    @Override
    public void onError(g<BaseModel> response) {
        LogUtils.d("AD_OKGO","load data error");
    }
}
