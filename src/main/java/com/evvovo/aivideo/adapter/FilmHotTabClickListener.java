/*
 * Handles a tap on the hot tab of the film category header: reports "hot" to the adapter's
 * optional category listener, selects the hot icon and layout, clears the score and new ones, and
 * retitles the header.
 */
package com.evvovo.aivideo.adapter;

import android.view.View;

class FilmHotTabClickListener implements View.OnClickListener {
    final FilmAdapter adapter;
    final FilmAdapter.CategoryViewHolder tab;

    FilmHotTabClickListener(FilmAdapter filmAdapter, FilmAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = filmAdapter;
        this.tab = categoryViewHolder;
    }

    public void onClick(View v) {
        if (this.adapter.categoryClickListener != null) {
            this.adapter.categoryClickListener.onCategorySelected("hot");
        }
        this.tab.hotIcon.setSelected(true);
        this.tab.hotLayout.setSelected(true);
        // The title is a fixed prefix followed by the first movie's video type; get(0) throws on
        // an empty movies list.
        this.tab.categoryName.setText("最热" + this.adapter.movies.get(0).getVideotype());
        this.tab.scoreIcon.setSelected(false);
        this.tab.scoreLayout.setSelected(false);
        this.tab.newIcon.setSelected(false);
        this.tab.newLayout.setSelected(false);
    }
}
