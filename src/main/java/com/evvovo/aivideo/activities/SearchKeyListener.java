/*
 * Key listener on the search box. When Enter is pressed down and the box has text, it runs a
 * search for that text and then saves it as a search keyword.
 */
package com.evvovo.aivideo.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * 回车监听器
 */
class SearchKeyListener implements View.OnKeyListener {

    final SearchActivity activity;

    SearchKeyListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(activity.searchEditText.getText().toString())) {
                activity.searchKeyword(activity.searchEditText.getText().toString(), true);
                activity.saveSearchKeyword(activity.searchEditText.getText().toString());
            }
        }
        // Returning false leaves the event unconsumed, so other handling of the key, including its
        // key-up, still takes place.
        return false;
    }
}
