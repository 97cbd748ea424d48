package com.evvovo.aivideo.activities;

import com.google.android.gms.ads.AdListener;

/**
 * 视频页-广告监听器
 */
class VideoPlayAdListener extends AdListener {

    final VideoPlayActivity activity;

    VideoPlayAdListener(VideoPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
        super.e();
        // reportAdClick runs after the base class's e().
        activity.reportAdClick();
    }

    /**
     * The interstitial is shown only when it is non-null and its c() check passes.
     */
    @Override
    public void a() {
        // 广告加载完成后立即展示
        if (activity.interstitialAd != null && activity.interstitialAd.c()) {
            activity.interstitialAd.f();
        }
    }
}
