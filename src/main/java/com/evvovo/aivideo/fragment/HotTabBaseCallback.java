package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.b.a.j.g;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;

class HotTabBaseCallback extends LoadingCallback<BaseModel> {

    final HotTabGoogleFragment fragment;

    HotTabBaseCallback(final HotTabGoogleFragment fragment, final Activity context, final boolean needinfo) {
        super(context, needinfo);
        this.fragment = fragment;
    }

    @Override
    public void c(g<BaseModel> response) {

    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void b(g<BaseModel> response) {

    }
}
