package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.b.a.j.g;
import com.evvovo.aivideo.model.common.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;

class HotTabPlaceholderCallback extends LoadingCallback<BaseModel> {

    final HotTabGoogleFragment fragment;

    HotTabPlaceholderCallback(final HotTabGoogleFragment fragment, Activity context, final boolean needinfo) {
        super(context, needinfo);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(g<BaseModel> response) {

    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onError(g<BaseModel> response) {

    }
}
