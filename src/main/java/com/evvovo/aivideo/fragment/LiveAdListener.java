package com.evvovo.aivideo.fragment;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded() adds the ad view to the adapter, onAdClicked() reports a click, and onAdFailedToLoad(int)
 * requests a new ad at once.
 */
class LiveAdListener extends AdListener {
    final LiveFragment fragment;

    LiveAdListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (fragment.adView != null) {
            fragment.adapter.adViews.add(fragment.adView);
            fragment.adapter.notifyItemChanged(3);
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        fragment.reportAdClick();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        fragment.loadAdRequest(0);
    }
}
