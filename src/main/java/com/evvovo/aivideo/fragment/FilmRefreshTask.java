/*
 * Reloads the film tab from page 1 in replace mode. If a category is stored in currentTab, it
 * loads only that category. Otherwise it reloads the banners and the unfiltered video list.
 */
package com.evvovo.aivideo.fragment;

import android.text.TextUtils;

class FilmRefreshTask implements Runnable {
    final FilmRefreshListener outer;

    FilmRefreshTask(FilmRefreshListener filmRefreshListener) {
        this.outer=filmRefreshListener;
    }

    @Override
    public void run() {
        outer.fragment.pageIndex = 1;
        outer.fragment.hasMore = false;
        if (!TextUtils.isEmpty(outer.fragment.currentTab)) {
            outer.fragment.loadFilteredVideos(outer.fragment.pageIndex, outer.fragment.pageSize, outer.fragment.currentTab);
        } else {
            outer.fragment.loadBanners();
            outer.fragment.loadVideos(outer.fragment.pageIndex, outer.fragment.pageSize);
        }
    }
}
