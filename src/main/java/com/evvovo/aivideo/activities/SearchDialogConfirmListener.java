/*
 * Confirm handler for a ConfirmDialog on the search screen: it clears the search history,
 * refreshes the history display and then cancels the dialog.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

import com.evvovo.aivideo.view.ConfirmDialog;

/**
 * 搜索弹窗点击监听器
 */
class SearchDialogConfirmListener implements View.OnClickListener {

    final SearchActivity activity;
    final ConfirmDialog dialog;

    SearchDialogConfirmListener(SearchActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.clearHistory();
        // This runs after clearHistory so that the display is rebuilt from the emptied history.
        activity.refreshHistory();
        dialog.cancel();
    }
}
