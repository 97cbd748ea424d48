package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.b.a.j.g;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.LogUtils;

class HotTabAdRequestCallback extends LoadingCallback<BaseModel> {

    final HotTabAdListener adListener;

    HotTabAdRequestCallback(final HotTabAdListener adListener, Activity context, final boolean needinfo) {
        super(context, needinfo);
        this.adListener = adListener;
    }

    @Override
    public void c(g<BaseModel> response) {
        LogUtils.d("AD_OKGO","onSuccess");
    }

    @Override
    public void a() {
        super.a();
        LogUtils.d("AD_OKGO","onFinish");
    }

    @Override
    public void b(g<BaseModel> response) {
        LogUtils.d("AD_OKGO","load data error");
    }
}
