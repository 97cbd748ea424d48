/*
 * Handles a tap on the score tab of the film category header: reports "high" to the adapter's
 * optional category listener, selects the score icon and layout, clears the hot and new ones, and
 * retitles the header.
 */
package com.evvovo.aivideo.adapter;

import android.view.View;

class FilmHighTabClickListener implements View.OnClickListener {
    final FilmAdapter adapter;
    final FilmAdapter.CategoryViewHolder tab;

    FilmHighTabClickListener(FilmAdapter filmAdapter, FilmAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = filmAdapter;
        this.tab = categoryViewHolder;
    }

    public void onClick(View v) {
        if (this.adapter.categoryClickListener != null) {
            this.adapter.categoryClickListener.onCategorySelected("high");
        }
        this.tab.hotIcon.setSelected(false);
        this.tab.hotLayout.setSelected(false);
        this.tab.scoreIcon.setSelected(true);
        this.tab.scoreLayout.setSelected(true);
        // The title is a fixed prefix followed by the first movie's video type; get(0) throws on
        // an empty movies list.
        this.tab.categoryName.setText("高分" + this.adapter.movies.get(0).getVideotype());
        this.tab.newIcon.setSelected(false);
        this.tab.newLayout.setSelected(false);
    }
}
