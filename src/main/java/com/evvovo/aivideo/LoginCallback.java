/*
 * Handles the login-check reply started by MainActivity.checkLogin. On a 200 status it keeps the
 * returned user id in MyApplication for request headers and saves it under the "userid"
 * preference, so later launches skip the network check.
 */
package com.evvovo.aivideo;

import android.app.Activity;

import com.lzy.okgo.model.Response;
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
    public void onSuccess(Response<LoginResponse> response) {

        BaseModel data = response.body();
        if (data == null || data.getStatuscode() != 200) {
            return;
        }

        MyApplication.setUserName(response.body().getUserid());
        PreferenceUtils.putString(mainActivity, "userid", response.body().getUserid());
    }

    /**
     * Failures are ignored, so the preference stays unset and the next launch asks again.
     */
    @Override
    public void onError(Response<LoginResponse> response) {

    }
}
