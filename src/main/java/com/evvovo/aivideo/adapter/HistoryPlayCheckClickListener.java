/*
 * Flips the check flag of one history entry on each tap, then notifies the adapter's selection
 * listener if one is set.
 */
package com.evvovo.aivideo.adapter;

import android.view.View;

import com.evvovo.aivideo.database.VideoInfo;

class HistoryPlayCheckClickListener implements View.OnClickListener {
    final HistoryPlayAdapter adapter;
    final VideoInfo item;

    HistoryPlayCheckClickListener(HistoryPlayAdapter historyPlayAdapter, VideoInfo videoInfo) {
        this.adapter = historyPlayAdapter;
        this.item = videoInfo;
    }

    /**
     * The two branches invert isCheck; the listener runs after the flag changes, so it sees the
     * new state.
     */
    public void onClick(View v) {
        if (this.item.isCheck()) {
            this.item.setCheck(false);
        } else {
            this.item.setCheck(true);
        }
        if (this.adapter.listener != null) {
            this.adapter.listener.onSelectionChanged();
        }
    }
}
