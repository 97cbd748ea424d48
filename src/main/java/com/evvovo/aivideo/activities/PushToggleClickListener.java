/*
 * Settings click handler that flips the activity's push flag, shows it on the switch view and
 * stores it under the "isPush" preference.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

import com.evvovo.aivideo.utils.PreferenceUtils;

/**
 * 设置页面-推送开关监听器
 */
class PushToggleClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    PushToggleClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped first so the switch and the stored preference both get the new
        // value.
        activity.pushOpened = !activity.pushOpened;
        activity.pushSwitch.setOpened(activity.pushOpened);
        PreferenceUtils.put(activity, "isPush", activity.pushOpened);
    }
}
