package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.b.a.j.g;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;

/**
 * Success and error are both ignored, so this callback has no effect beyond what LoadingCallback
 * itself does.
 */
class VideoWebDataCallback extends LoadingCallback<BaseModel> {
    final VideoWebActivity activity;

    VideoWebDataCallback(VideoWebActivity activity, Activity context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(g<BaseModel> response) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onError(g<BaseModel> response) {
    }
}
