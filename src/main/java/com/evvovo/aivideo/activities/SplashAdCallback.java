package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.b.a.j.g;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.utils.LogUtils;

/**
 * 闪屏页广告回调
 */
class SplashAdCallback extends LoadingCallback<BaseModel> {

    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity, Activity context, boolean show) {
        super(context, show);
        this.activity = activity;
    }

    /**
     * Every override here only writes a debug log under the AD_OKGO tag and changes no view state.
     */
    @Override
    public void c(g<BaseModel> response) {
        LogUtils.d("AD_OKGO", "onSuccess");
    }

    @Override
    public void a() {
        // The base class's a() still runs before the log line.
        super.a();
        LogUtils.d("AD_OKGO", "onFinish");
    }

    @Override
    public void b(g<BaseModel> response) {
        LogUtils.d("AD_OKGO", "load data error");
    }
}
