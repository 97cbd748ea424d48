/*
 * Response handler for requests from the web player screen. Success and error bodies are ignored,
 * and onStart defers to LoadingCallback, so the base class's start handling is the only effect.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.request.base.Request;

class VideoWebDataCallback extends LoadingCallback<BaseModel> {
    final VideoWebActivity activity;

    VideoWebDataCallback(VideoWebActivity activity, Activity context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseModel> response) {
    }

    @Override
    public void onStart(Request<BaseModel, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onError(Response<BaseModel> response) {
    }
}
