/*
 * Passes the adapter's ad-click event on to RecommendFragment.logAdClick(), which sends the click
 * to the log endpoint.
 */
package com.evvovo.aivideo.fragment;

import com.evvovo.aivideo.adapter.RecommentAdapter;

class RecommendAdClickListener implements RecommentAdapter.AdsClickListener {
    final RecommendFragment fragment;

    RecommendAdClickListener(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public void onAdsClick() {
        fragment.logAdClick();
    }
}
