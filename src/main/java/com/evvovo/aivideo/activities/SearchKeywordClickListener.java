/*
 * Click handler for a keyword view: it searches the view's text and then saves that text as a
 * search keyword.
 */
package com.evvovo.aivideo.activities;

import android.view.View;
import android.widget.TextView;

/**
 * 点击搜索历史搜索监听器
 */
class SearchKeywordClickListener implements View.OnClickListener {

    final SearchActivity activity;
    final TextView textView;

    SearchKeywordClickListener(SearchActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The text is read at click time, so it reflects whatever the view shows at that moment.
        activity.searchKeyword(textView.getText().toString(), true);
        activity.saveSearchKeyword(textView.getText().toString());
    }
}
