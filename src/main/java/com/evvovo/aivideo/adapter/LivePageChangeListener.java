/*
 * A page-change callback for a ViewPager in the live adapter; all three methods are empty, so
 * paging triggers no work here.
 */
package com.evvovo.aivideo.adapter;

import android.support.v4.view.ViewPager;

class LivePageChangeListener implements ViewPager.OnPageChangeListener {
    final LiveAdapter adapter;

    LivePageChangeListener(LiveAdapter liveAdapter) {
        this.adapter = liveAdapter;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
