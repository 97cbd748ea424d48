/*
 * Cancel handler for a ConfirmDialog on the search screen: it only cancels the dialog and changes
 * nothing on SearchActivity.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

import com.evvovo.aivideo.view.ConfirmDialog;

/**
 * 搜索弹窗点击监听器
 */
class SearchDialogCancelListener implements View.OnClickListener {

    final SearchActivity activity;
    final ConfirmDialog dialog;

    SearchDialogCancelListener(SearchActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
