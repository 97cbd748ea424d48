/*
 * Handles the select-all button on the history screen, and acts only in edit mode. When
 * allSelected is true, a tap clears the flag and checks every row, shows the select-none label,
 * and puts the full count on the delete button. Otherwise it sets the flag, unchecks every row and
 * resets the delete button.
 */
package com.evvovo.aivideo.activities;

import android.graphics.Color;
import android.view.View;

class HistorySelectAllClickListener implements View.OnClickListener {
    final HistoryPlayActivity activity;

    HistorySelectAllClickListener(HistoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i;
        if (activity.adapter.editable) {
            if (activity.allSelected) {
                activity.allSelected = false;
                activity.selectAllView.setText("全不选");
                activity.deleteView.setTextColor(Color.parseColor("#4e03f7"));
                // Every row is checked, so the count shown is the list size. For example, 7
                // entries give a delete label ending in (7).
                activity.deleteView.setText("删除(" + activity.histories.size() + ")");
                for (i = 0; i < activity.histories.size(); i++) {
                    activity.histories.get(i).setCheck(true);
                }
            } else {
                activity.allSelected = true;
                activity.selectAllView.setText("全选");
                activity.deleteView.setTextColor(Color.parseColor("#000000"));
                activity.deleteView.setText("删除");
                for (i = 0; i < activity.histories.size(); i++) {
                    activity.histories.get(i).setCheck(false);
                }
            }
            // A full redraw is needed because every row's check state changed.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
