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
    public void onAdClosed() {
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // reportAdClick runs after the base class's onAdClicked().
        activity.reportAdClick();
    }

    /**
     * The interstitial is shown only when it is non-null and its isLoaded() check passes.
     */
    @Override
    public void onAdLoaded() {
        // 广告加载完成后立即展示
        if (activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
