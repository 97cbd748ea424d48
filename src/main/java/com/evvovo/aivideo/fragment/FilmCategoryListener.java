/*
 * Records the chosen category in currentTab, so later pull-to-refresh and scroll loads keep the
 * same filter, and reloads from pageIndex 1.
 */
package com.evvovo.aivideo.fragment;

import com.evvovo.aivideo.adapter.FilmAdapter;

/**
 * Restarts paging with the selected category.
 */
class FilmCategoryListener implements FilmAdapter.OnCategoryClickListener {
    final FilmTabFragment fragment;

    FilmCategoryListener(FilmTabFragment filmTabFragment) {
        this.fragment = filmTabFragment;
    }

    @Override
    public void onCategorySelected(String selectedCategory) {
        fragment.pageIndex = 1;
        // With hasMore false, the page callbacks replace the film list instead of appending to it.
        fragment.hasMore = false;
        fragment.currentTab = selectedCategory;
        fragment.loadFilteredVideos(fragment.pageIndex, fragment.pageSize, selectedCategory);
    }
}
