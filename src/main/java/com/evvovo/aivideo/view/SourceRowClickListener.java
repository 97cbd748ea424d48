package com.evvovo.aivideo.view;

import android.view.View;

/**
 * A tap on a row of the play-source list.
 */
class SourceRowClickListener implements View.OnClickListener {

    final SourcePopupWindow popup;
    final int pos;

    SourceRowClickListener(SourcePopupWindow popup, int pos) {
        this.popup = popup;
        this.pos = pos;
    }

    @Override
    public void onClick(View view) {
        popup.onRowClicked(pos);
    }
}
