/*
 * Passes the tag and message straight to the platform debug log.
 */
package com.evvovo.aivideo.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
