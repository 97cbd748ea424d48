/*
 * Click handler that opens SettingsActivity through MyFragment.navigateTo, whatever view was
 * clicked.
 */
package com.evvovo.aivideo.fragment;

import android.view.View;

import com.evvovo.aivideo.activities.SettingsActivity;

class MySettingsClickListener implements View.OnClickListener {
    final MyFragment fragment;

    MySettingsClickListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.navigateTo(SettingsActivity.class);
    }
}
