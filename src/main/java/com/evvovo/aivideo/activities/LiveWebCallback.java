package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.b.a.j.g;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;

/**
 * The response is discarded. Only the behaviour inherited from LoadingCallback runs for this
 * request.
 */
class LiveWebCallback extends LoadingCallback<BaseModel> {

    final LiveWebActivity activity;

    LiveWebCallback(LiveWebActivity activity, Activity context, boolean isLoading) {
        super(context, isLoading);
        this.activity = activity;
    }

    @Override
    public void c(g<BaseModel> res) {
    }

    @Override
    public void a(com.b.a.k.a.g<BaseModel, ? extends com.b.a.k.a.g> request) {
        super.a(request);
    }


    @Override
    public void b(g<BaseModel> res) {
    }
}
