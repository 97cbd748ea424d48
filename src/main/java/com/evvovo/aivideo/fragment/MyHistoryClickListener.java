/*
 * Click handler that opens HistoryPlayActivity through MyFragment.navigateTo, whatever view was
 * clicked.
 */
package com.evvovo.aivideo.fragment;

import android.view.View;

import com.evvovo.aivideo.activities.HistoryPlayActivity;

class MyHistoryClickListener implements View.OnClickListener {
    final MyFragment fragment;

    MyHistoryClickListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.navigateTo(HistoryPlayActivity.class);
    }
}
