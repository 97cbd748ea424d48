/*
 * On pull-to-refresh, schedules a FilmRefreshTask on the refresh layout's view to run 2000 ms
 * later, which reloads the film tab from its first page.
 */
package com.evvovo.aivideo.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class FilmRefreshListener implements OnRefreshListener {
    final FilmTabFragment fragment;

    FilmRefreshListener(FilmTabFragment filmTabFragment) {
        this.fragment = filmTabFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new FilmRefreshTask(this), 2000);
    }
}
