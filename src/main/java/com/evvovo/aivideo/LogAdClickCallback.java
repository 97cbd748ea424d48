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
    public void c(g<BaseModel> response) {

        LogUtils.d("AD_OKGO","onSuccess");

    }

    @Override
    public void a() {
        super.a();
        LogUtils.d("AD_OKGO","onFinish");

    }

    @Override
    public void b(g<BaseModel> response) {
        LogUtils.d("AD_OKGO","load data error");
    }
}
