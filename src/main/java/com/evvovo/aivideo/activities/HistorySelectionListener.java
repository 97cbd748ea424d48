/*
 * Recounts checked history rows each time the selection changes and updates the delete button.
 * With no rows checked, it gets a plain black label without a count. Otherwise it gets the accent
 * colour and the count in brackets.
 */
package com.evvovo.aivideo.activities;

import android.graphics.Color;

import com.evvovo.aivideo.adapter.HistoryPlayAdapter;

class HistorySelectionListener implements HistoryPlayAdapter.OnSelectionChangeListener {
    final HistoryPlayActivity activity;

    HistorySelectionListener(HistoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        int counts = 0;
        for (int i = 0; i < activity.histories.size(); i++) {
            if (activity.histories.get(i).isCheck()) {
                counts++;
            }
        }
        if (counts == 0) {
            activity.deleteView.setTextColor(Color.parseColor("#000000"));
            activity.deleteView.setText("删除");
            return;
        }
        activity.deleteView.setTextColor(Color.parseColor("#4e03f7"));
        // For example, 3 checked rows give the delete label with (3) appended.
        activity.deleteView.setText("删除(" + counts + ")");
    }
}
