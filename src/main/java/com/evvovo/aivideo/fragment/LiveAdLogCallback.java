package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.LogUtils;

/**
 * Only writes the outcome of the ad-click log request to the debug log; it neither reads the body
 * nor changes the fragment.
 */
class LiveAdLogCallback extends LoadingCallback<BaseModel> {
    final LiveFragment fragment;

    LiveAdLogCallback(LiveFragment liveFragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = liveFragment;
    }

    @Override
    public void c(com.b.a.j.g<BaseModel> response) {
        LogUtils.d("AD_OKGO", "onSuccess");
    }

    @Override
    public void a() {
        super.a();
        LogUtils.d("AD_OKGO", "onFinish");
    }

    @Override
    public void b(com.b.a.j.g<BaseModel> response) {
        LogUtils.d("AD_OKGO", "load data error");
    }
}
