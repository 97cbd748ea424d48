package com.evvovo.aivideo.fragment;

import com.google.android.gms.ads.AdListener;

/**
 * a() adds the ad view to the adapter, e() logs a click, and a(int) reloads at once with no delay
 * or limit.
 */
class RecommendAdListener extends AdListener {
    final RecommendFragment fragment;

    RecommendAdListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public void a() {
        super.a();
        if (fragment.adView != null) {
            fragment.adapter.adViews.add(fragment.adView);
        }
    }

    @Override
    public void e() {
        super.e();
        fragment.logAdClick();
    }

    @Override
    public void a(int i) {
        fragment.loadAd(0);
    }
}
