/*
 * Click handler whose only action is calling hideSearchResult on SearchActivity.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

/**
 * 重新搜索点击监听器
 */
class SearchRetryClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchRetryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideSearchResult();
    }
}
