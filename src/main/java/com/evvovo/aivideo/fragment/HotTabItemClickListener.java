/*
 * Forwards a play tap from the video adapter to the fragment's play report, together with the item
 * position.
 */
package com.evvovo.aivideo.fragment;

import com.evvovo.aivideo.adapter.HotLittleVideoGoogleAdapter;

class HotTabItemClickListener implements HotLittleVideoGoogleAdapter.StartPlayClickListener {

    final HotTabGoogleFragment fragment;

    HotTabItemClickListener(final HotTabGoogleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartPlayClick(String topicName, int position) {
        // The topicName argument is not passed on, and the fragment's own title is reported
        // instead.
        fragment.reportPlay(fragment.title, position);

    }
}
