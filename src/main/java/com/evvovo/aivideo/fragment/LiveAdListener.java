package com.evvovo.aivideo.fragment;

import com.google.android.gms.ads.AdListener;

/**
 * a() adds the ad view to the adapter, e() reports a click, and a(int) requests a new ad at once.
 */
class LiveAdListener extends AdListener {
    final LiveFragment fragment;

    LiveAdListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public void a() {
        super.a();
        if (fragment.adView != null) {
            fragment.adapter.adViews.add(fragment.adView);
            fragment.adapter.notifyItemChanged(3);
        }
    }

    @Override
    public void e() {
        super.e();
        fragment.reportAdClick();
    }

    @Override
    public void a(int i) {
        fragment.loadAdRequest(0);
    }
}
