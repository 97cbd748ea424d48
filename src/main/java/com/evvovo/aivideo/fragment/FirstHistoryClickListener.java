/*
 * Click handler that opens HistoryPlayActivity through FirstFragment.navigateTo, whatever view was
 * clicked.
 */
package com.evvovo.aivideo.fragment;

import android.view.View;

import com.evvovo.aivideo.activities.HistoryPlayActivity;

class FirstHistoryClickListener implements View.OnClickListener {
    final FirstFragment fragment;

    FirstHistoryClickListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.navigateTo(HistoryPlayActivity.class);
    }
}
