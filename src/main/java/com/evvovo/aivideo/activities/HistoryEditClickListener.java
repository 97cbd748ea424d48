/*
 * Toggles edit mode on the play history screen. It flips the adapter's editable flag and switches
 * the button between its cancel and edit labels.
 */
package com.evvovo.aivideo.activities;

import android.graphics.Color;
import android.view.View;

class HistoryEditClickListener implements View.OnClickListener {
    final HistoryPlayActivity activity;

    HistoryEditClickListener(HistoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adapter.editable = !activity.adapter.editable;
        activity.editView.setText(activity.adapter.editable ? "取消" : "编辑");
        // Leaving edit mode unchecks every row and resets the delete button to its plain black
        // label, so no selection carries over into the next edit session.
        if (!activity.adapter.editable) {
            activity.deleteView.setTextColor(Color.parseColor("#000000"));
            activity.deleteView.setText("删除");
            for (int i = 0; i < activity.histories.size(); i++) {
                activity.histories.get(i).setCheck(false);
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the delete-all bar shows only in edit mode.
        activity.deleteAllLayout.setVisibility(activity.adapter.editable ? 0 : 8);
        // A full refresh makes every row redraw for the new mode.
        activity.adapter.notifyDataSetChanged();
    }
}
