/*
 * Settings click handler that starts an update check by calling checkUpdate on SettingsActivity.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

/**
 * 设置页面-检查更新监听器
 */
class SettingsEntryClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    SettingsEntryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkUpdate();
    }
}
