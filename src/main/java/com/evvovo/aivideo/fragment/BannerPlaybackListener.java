package com.evvovo.aivideo.fragment;

import com.evvovo.aivideo.adapter.FilmAdapter;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Calls start() on the banner while the film tab is visible to the user and pause() while it is not; a
 * null banner is ignored.
 */
class BannerPlaybackListener implements FilmAdapter.OnBannerStartListener {
    final FilmTabFragment fragment;

    BannerPlaybackListener(FilmTabFragment filmTabFragment) {
        this.fragment = filmTabFragment;
    }

    @Override
    public void onBannerStarted(MZBannerView bannerView) {
        if (fragment.getUserVisibleHint() && bannerView != null) {
            bannerView.start();
        }
        if (!fragment.getUserVisibleHint() && bannerView != null) {
            bannerView.pause();
        }
    }
}
