/*
 * Click handler that opens SearchActivity through FirstFragment.navigateTo, whatever view was
 * clicked.
 */
package com.evvovo.aivideo.fragment;

import android.view.View;

import com.evvovo.aivideo.activities.SearchActivity;

class OpenSearchListener implements View.OnClickListener {
    final FirstFragment fragment;

    OpenSearchListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateTo(SearchActivity.class);
    }
}
