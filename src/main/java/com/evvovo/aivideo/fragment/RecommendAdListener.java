package com.evvovo.aivideo.fragment;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded() adds the ad view to the adapter, onAdClicked() logs a click, and onAdFailedToLoad(int)
 * reloads at once with no delay or limit.
 */
class RecommendAdListener extends AdListener {
    final RecommendFragment fragment;

    RecommendAdListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (fragment.adView != null) {
            fragment.adapter.adViews.add(fragment.adView);
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        fragment.logAdClick();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        fragment.loadAd(0);
    }
}
