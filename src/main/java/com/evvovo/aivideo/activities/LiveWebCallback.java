package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.b.a.j.g;
import com.evvovo.aivideo.data.base.BaseModel;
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
    public void onSuccess(g<BaseModel> res) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onError(g<BaseModel> res) {
    }
}
