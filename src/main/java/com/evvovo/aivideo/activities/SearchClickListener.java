/*
 * Click handler whose only action is asking SearchActivity to show its dialog for clearing the
 * search history.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

/**
 * 清除搜索历史监听器
 */
class SearchClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showClearHistoryDialog();
    }
}
