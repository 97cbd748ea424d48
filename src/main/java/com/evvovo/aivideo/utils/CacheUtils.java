package com.evvovo.aivideo.utils;

import android.content.Context;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The app's cache directories (internal, and external when there is one): their size as text and
 * clearing them.
 */
public class CacheUtils {

    /**
     * The size of the caches, such as "0 KB", "12.5 KB" or "3.04 MB". Sizes are rounded up, so
     * only empty caches give "0 KB".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.CEILING);
        double kb = size / 1024.0;
        if (kb < 1024) {
            return format.format(kb) + " KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return format.format(mb) + " MB";
        }
        return format.format(mb / 1024) + " GB";
    }

    /**
     * Deletes everything inside the caches; the directories themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
