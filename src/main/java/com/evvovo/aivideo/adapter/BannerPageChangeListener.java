/*
 * Listens for banner page changes but ignores them: each of the three ViewPager callbacks has an
 * empty body, so scrolling and page selection trigger nothing.
 */
package com.evvovo.aivideo.adapter;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final RecommentAdapter adapter;

    /**
     * 轮播图页面状态监听，不做处理
     */
    BannerPageChangeListener(RecommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
