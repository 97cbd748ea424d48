package com.evvovo.aivideo.fragment;

class FilmRefreshListener implements com.scwang.smartrefresh.layout.d.d {
    final FilmTabFragment fragment;

    FilmRefreshListener(FilmTabFragment filmTabFragment) {
        this.fragment = filmTabFragment;
    }

    @Override
    public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        // Reloads 2000 ms after the pull, using a fresh FilmRefreshTask each time.
        refreshLayout.getLayout().postDelayed(new FilmRefreshTask(this), 2000);
    }
}
