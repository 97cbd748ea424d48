/*
 * Network callback for the live web page that passes the context and loading flag to
 * LoadingCallback. Success and error both leave the activity unchanged, and onStart only defers to
 * LoadingCallback's own start handling.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.request.base.Request;

class LiveWebCallback extends LoadingCallback<BaseModel> {

    final LiveWebActivity activity;

    LiveWebCallback(LiveWebActivity activity, Activity context, boolean isLoading) {
        super(context, isLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseModel> res) {
    }

    @Override
    public void onStart(Request<BaseModel, ? extends Request> request) {
        super.onStart(request);
    }


    @Override
    public void onError(Response<BaseModel> res) {
    }
}
