/*
 * Settings click handler that clears the app cache through CacheUtils, shows the new size and
 * removes all WebView cookies, or only shows a toast when nothing is cached.
 */
package com.evvovo.aivideo.activities;

import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.evvovo.aivideo.utils.CacheUtils;

/**
 * 设置页面清除缓存监听器
 */
class CacheClearClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    CacheClearClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String size = CacheUtils.getCacheSize(activity);

        // The check compares against the exact text "0 KB" returned by getCacheSize; any other
        // text leads to clearing.
        if ("0 KB".equals(size)) {
            Toast.makeText(activity, "暂无缓存", Toast.LENGTH_SHORT).show();
        } else {
            CacheUtils.clearCache(activity);
            // The size is read again after clearing so the label shows what remains.
            activity.cacheSizeView.setText(CacheUtils.getCacheSize(activity));

            // A failure while removing cookies is only printed, so the success toast still shows.
            try {
                CookieManager.getInstance().removeAllCookie();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Toast.makeText(activity, "缓存清理成功", Toast.LENGTH_SHORT).show();
        }
    }
}
