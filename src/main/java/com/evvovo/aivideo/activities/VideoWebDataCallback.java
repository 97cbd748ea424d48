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
    public void c(g<BaseModel> response) {
    }

    @Override
    public void a(com.b.a.k.a.g<BaseModel, ? extends com.b.a.k.a.g> request) {
        super.a(request);
    }

    @Override
    public void b(g<BaseModel> response) {
    }
}
