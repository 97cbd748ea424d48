/*
 * Click handler on the settings screen that asks the held SettingsActivity to navigate to
 * AboutActivity.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

/**
 * 关于页面监听器
 */
class AboutClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    AboutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.navigateTo(AboutActivity.class);
    }
}
