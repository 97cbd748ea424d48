package com.evvovo.aivideo.activities;

import com.google.android.gms.ads.AdListener;

/**
 * 广告监听器
 * 在广告加载成功后把广告添加到页面中
 */
class SearchAdListener extends AdListener {

    final SearchActivity activity;

    SearchAdListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The ad view joins the container after its first successful load; a reload keeps it there.
        if (activity.adView.getParent() == null) {
            activity.adContainer.addView(activity.adView);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load calls setAdRequest(0); the error code is not passed on.
        activity.setAdRequest(0);
    }
}
