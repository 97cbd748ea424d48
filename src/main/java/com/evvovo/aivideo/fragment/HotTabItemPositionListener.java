/*
 * Forwards a like tap from the video adapter, with its item position and like count, unchanged to
 * the fragment's submitLike.
 */
package com.evvovo.aivideo.fragment;

import com.evvovo.aivideo.adapter.HotLittleVideoGoogleAdapter;

class HotTabItemPositionListener implements HotLittleVideoGoogleAdapter.UpLikesClickListener {

    final HotTabGoogleFragment fragment;

    HotTabItemPositionListener(final HotTabGoogleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpLikesClick(int position, int likes) {
        fragment.submitLike(position, likes);
    }
}
