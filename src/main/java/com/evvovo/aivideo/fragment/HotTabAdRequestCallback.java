/*
 * Handles the reply to the ad-click logging request. Success, error and finish each only write a
 * debug line under the AD_OKGO tag, and finish first runs the LoadingCallback finish step.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.LogUtils;

class HotTabAdRequestCallback extends LoadingCallback<BaseModel> {

    final HotTabAdListener adListener;

    /**
     * The activity and needinfo flag go unchanged to LoadingCallback, and the listener is only
     * stored.
     */
    HotTabAdRequestCallback(final HotTabAdListener adListener, Activity context, final boolean needinfo) {
        super(context, needinfo);
        this.adListener = adListener;
    }

    @Override
    public void onSuccess(Response<BaseModel> response) {
        LogUtils.d("AD_OKGO","onSuccess");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LogUtils.d("AD_OKGO","onFinish");
    }

    @Override
    public void onError(Response<BaseModel> response) {
        LogUtils.d("AD_OKGO","load data error");
    }
}
