/*
 * Handles a tap on the new tab of the film category header: reports "new" to the adapter's
 * optional category listener, selects the new icon and layout, clears the hot and score ones, and
 * retitles the header.
 */
package com.evvovo.aivideo.adapter;

import android.view.View;

class FilmNewTabClickListener implements View.OnClickListener {
    final FilmAdapter adapter;
    final FilmAdapter.CategoryViewHolder tab;

    FilmNewTabClickListener(FilmAdapter filmAdapter, FilmAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = filmAdapter;
        this.tab = categoryViewHolder;
    }

    public void onClick(View v) {
        if (this.adapter.categoryClickListener != null) {
            this.adapter.categoryClickListener.onCategorySelected("new");
        }
        this.tab.hotIcon.setSelected(false);
        this.tab.hotLayout.setSelected(false);
        this.tab.scoreIcon.setSelected(false);
        this.tab.scoreLayout.setSelected(false);
        this.tab.newIcon.setSelected(true);
        this.tab.newLayout.setSelected(true);
        // The title is a fixed prefix followed by the first movie's video type; get(0) throws on
        // an empty movies list.
        this.tab.categoryName.setText("最新" + this.adapter.movies.get(0).getVideotype());
    }
}
