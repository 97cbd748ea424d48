/*
 * A page-change callback for a ViewPager in the film adapter; all three methods are empty, so
 * paging triggers no work here.
 */
package com.evvovo.aivideo.adapter;

import android.support.v4.view.ViewPager;

class FilmPageChangeListener implements ViewPager.OnPageChangeListener {
    final FilmAdapter adapter;

    FilmPageChangeListener(FilmAdapter filmAdapter) {
        this.adapter = filmAdapter;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
