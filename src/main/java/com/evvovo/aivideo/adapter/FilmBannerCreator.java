package com.evvovo.aivideo.adapter;

import com.zhouwei.mzbanner.a.a_2;
import com.zhouwei.mzbanner.a.b;

/**
 * Builds each film banner page with FilmAdapter.BannerItemViewHolder, which needs no adapter
 * instance.
 */
class FilmBannerCreator implements a_2 {
    final FilmAdapter adapter;

    FilmBannerCreator(FilmAdapter filmAdapter) {
        this.adapter = filmAdapter;
    }

    public b b() {
        return createPage();
    }

    public FilmAdapter.BannerItemViewHolder createPage() {
        return new FilmAdapter.BannerItemViewHolder();
    }
}
