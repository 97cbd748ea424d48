/*
 * Callback for BaseModel requests made for a hot-tab fragment. Success and error are ignored, and
 * finish only runs the LoadingCallback finish step.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;

class HotTabPlaceholderCallback extends LoadingCallback<BaseModel> {

    final HotTabGoogleFragment fragment;

    /**
     * The activity and needinfo flag go straight to LoadingCallback, and the fragment is only
     * stored.
     */
    HotTabPlaceholderCallback(final HotTabGoogleFragment fragment, Activity context, final boolean needinfo) {
        super(context, needinfo);
        this.fragment = fragment;
    }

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
