/*
 * Deletes every checked history row from the history store, matching each row by its video id. It
 * then reloads the list and refreshes the delete button through the adapter's selection listener.
 */
package com.evvovo.aivideo.activities;

import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class HistoryDeleteClickListener implements View.OnClickListener {
    final HistoryPlayActivity activity;

    HistoryDeleteClickListener(HistoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Builds one where-clause pair per checked row. With nothing checked, the empty list is
        // still passed to delete.
        List<Pair<String, String[]>> whereArgs = new ArrayList<>();
        for (int i = 0; i < activity.histories.size(); i++) {
            if (activity.histories.get(i).isCheck()) {
                whereArgs.add(new Pair("videoid=?", new String[]{String.valueOf(activity.histories.get(i).getVideoid())}));
            }
        }
        activity.historyDao.delete(whereArgs);
        // The reload runs before the selection callback, so the callback counts the fresh list.
        activity.loadHistory();
        activity.adapter.listener.onSelectionChanged();
    }
}
