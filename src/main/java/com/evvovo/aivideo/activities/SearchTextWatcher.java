/*
 * Watches the search box and acts only once an edit is complete, in afterTextChanged. It reads the
 * final text, shows or hides the activity's suggestionRecyclerView, and hands the text to the
 * activity's searchKeywordQuietly.
 */
package com.evvovo.aivideo.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索框输入监听器: typing asks for suggestions and shows the suggestion list; an emptied box
 * hides it.
 */
class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty counts both null and a zero-length text as empty. Returning here means
        // no request is made for an empty box.
        if (TextUtils.isEmpty(s.toString())) {
            activity.suggestionRecyclerView.setVisibility(View.GONE);
            return;
        }
        activity.suggestionRecyclerView.setVisibility(View.VISIBLE);
        // The false flag is passed through unchanged. A request goes out on every edit, so each
        // keystroke asks again.
        activity.searchKeywordQuietly(s.toString(), false);
    }
}
