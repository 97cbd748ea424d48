/*
 * Settings click handler that flips the activity's cache flag, shows it on the switch view and
 * stores it under the "isCache" preference.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

import com.evvovo.aivideo.utils.PreferenceUtils;

/**
 * 设置页面-缓存开关监听器
 */
class CacheToggleClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    CacheToggleClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped first so the switch and the stored preference both get the new
        // value.
        activity.cacheOpened = !activity.cacheOpened;
        activity.cacheSwitch.setOpened(activity.cacheOpened);
        PreferenceUtils.put(activity, "isCache", activity.cacheOpened);
    }
}
