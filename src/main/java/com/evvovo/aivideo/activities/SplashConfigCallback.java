/*
 * Receives the launch configuration for SplashActivity. On status 200 with a non-null set, it
 * first stores the set in MyApplication. It then copies the launch-screen show type and channel
 * code to the activity, and saves the small native-ad show flag and show times to preferences.
 * Every success and every error ends with onAdFinished, so the splash flow continues whatever the
 * server returns.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.model.ad.ADModel;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.utils.PreferenceUtils;

/**
 * 闪屏页配置信息回调
 */
class SplashConfigCallback extends LoadingCallback<ADModel> {

    final SplashActivity activity;

    SplashConfigCallback(SplashActivity activity, Activity context,
            boolean show) {
        super(context, show);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ADModel> response) {
        BaseModel obj = response.body();
        // onAdFinished runs for any response, even when the status is not 200 or set is null.
        if (obj != null && obj.getStatuscode() == 200) {
            // The set is stored in MyApplication before the nested reads, so it is kept even if
            // one of the later getters throws.
            if (response.body().getSet() != null) {
                MyApplication.getInstance().setDataStore(response.body().getSet());

                // An exception from any chained getter, such as a null launchscreen or
                // native_small section, is printed; the assignments after it are skipped, while
                // those made before it stay.
                try {
                    activity.adShowType = response.body().getSet().getLaunchscreen().getCanshow();
                    activity.channelCode = response.body().getSet().getLaunchscreen().getCp();
                    // The values are saved under "canShowSmall" and "smallPrtimes", the keys any
                    // reader of these preferences must use.
                    PreferenceUtils.put(activity, "canShowSmall",
                            response.body().getSet().getNative_small().getCanshow());
                    PreferenceUtils.put(activity, "smallPrtimes",
                            response.body().getSet().getNative_small().getPrshow());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        activity.onAdFinished();
    }

    @Override
    public void onError(Response<ADModel> response) {
        activity.onAdFinished();
    }
}
