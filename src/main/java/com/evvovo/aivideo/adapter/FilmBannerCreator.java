/*
 * Supplies the film banner with page holders, building a fresh holder through createPage each time
 * one is requested.
 */
package com.evvovo.aivideo.adapter;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

class FilmBannerCreator implements MZHolderCreator {
    final FilmAdapter adapter;

    FilmBannerCreator(FilmAdapter filmAdapter) {
        this.adapter = filmAdapter;
    }

    public MZViewHolder createViewHolder() {
        return createPage();
    }

    public FilmAdapter.BannerItemViewHolder createPage() {
        // No outer instance is passed, so FilmAdapter.BannerItemViewHolder is a static nested
        // class.
        return new FilmAdapter.BannerItemViewHolder();
    }
}
