/*
 * Passes the live adapter's ad tap straight to the fragment's reportAdClick.
 */
package com.evvovo.aivideo.fragment;

import com.evvovo.aivideo.adapter.LiveAdapter;

class LiveAdapterListener implements LiveAdapter.UpClickAdsListener {

    final LiveFragment fragment;

    LiveAdapterListener(final LiveFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public void onUpClick() {
        fragment.reportAdClick();
    }
}
