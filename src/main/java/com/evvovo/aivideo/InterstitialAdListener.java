/*
 * Handles an interstitial ad's events for MainActivity. The ad is shown as soon as it finishes
 * loading. Each click sends a GET log request through OkGo with the device token and user name
 * headers, and LogAdClickCallback only logs the result of that request.
 */
package com.evvovo.aivideo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.base.BaseModel;
import com.lzy.okgo.OkGo;

/**
 * 插屏广告回调
 */

class InterstitialAdListener extends AdListener {
    final MainActivity activity;
    final InterstitialAd ad;

    InterstitialAdListener(MainActivity activity, InterstitialAd ad) {

        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        //广告已加载时显示广告
        if (ad != null && ad.isLoaded()){
            ad.show();
        }
    }


    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdClicked() {
        //统计广告点击数量
        OkGo
                .<BaseModel>get("https://203.0.113.1/log.php?type=ul&operatetype=clickads")
                .tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("content", "首页_插屏_AD")
                .execute(new LogAdClickCallback(this,activity,false));
    }
}
