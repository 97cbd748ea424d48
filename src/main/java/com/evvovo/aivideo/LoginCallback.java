package com.evvovo.aivideo;

import android.app.Activity;

import com.b.a.j.g;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.login.LoginResponse;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.PreferenceUtils;

class LoginCallback extends LoadingCallback<LoginResponse> {
    final MainActivity mainActivity;

    LoginCallback(MainActivity mainActivity, Activity context, boolean isCancel) {
        super(context, isCancel);
        this.mainActivity = mainActivity;
    }

    @Override
    public void c(g<LoginResponse> response) {

        BaseModel data = response.e();
        if (data == null || data.getStatuscode() != 200) {
            return;
        }

        MyApplication.setUserName(response.e().getUserid());
        PreferenceUtils.putString(mainActivity, "userid", response.e().getUserid());
    }

    @Override
    public void b(g<LoginResponse> response) {

    }
}
