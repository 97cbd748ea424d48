/*
 * Makes adapter positions 0 and 1 fill a whole grid row and every other item take one column. With
 * a span count of 3, position 2 uses 1 of 3 columns.
 */
package com.evvovo.aivideo.fragment;

import android.support.v7.widget.GridLayoutManager;

class FilmSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final FilmTabFragment fragment;

    FilmSpanSizeLookup(FilmTabFragment filmTabFragment) {
        this.fragment = filmTabFragment;
    }

    @Override
    public int getSpanSize(int position) {
        return (position == 0 || position == 1) ? fragment.layoutManager.getSpanCount() : 1;
    }
}
