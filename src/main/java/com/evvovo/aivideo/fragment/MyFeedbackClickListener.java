/*
 * Click handler that opens FeedbackActivity through MyFragment.navigateTo, whatever view was
 * clicked.
 */
package com.evvovo.aivideo.fragment;

import android.view.View;

import com.evvovo.aivideo.activities.FeedbackActivity;

class MyFeedbackClickListener implements View.OnClickListener {
    final MyFragment fragment;

    MyFeedbackClickListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.navigateTo(FeedbackActivity.class);
    }
}
