/*
 * Keeps the tab highlight in step with the selected page. Selecting any page other than 0 (hot)
 * releases all videos, and selecting page 2 reloads FirstFragment.
 */
package com.evvovo.aivideo;

import android.support.v4.view.ViewPager;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

class MainPageChangeListener implements ViewPager.OnPageChangeListener{

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.updateTabStyle(activity.tabLayout,position);

        if (position ==1 || position ==2|| position ==3){
            GSYVideoPlayer.releaseAllVideos();
        }

        // Index 2 is firstFragment in MainActivity's fragment list, so it is refreshed every time
        // that page is selected.
        if (position == 2) {
            activity.firstFragment.refresh();
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
