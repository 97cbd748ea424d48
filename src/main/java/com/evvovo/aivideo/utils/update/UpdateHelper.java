/*
 * showUpdateDialog builds a helper that holds the context, title and URL, and sets it as the
 * confirm button's listener. The helper's onClick then turns those values into a download request.
 * Cancelling only closes the dialog.
 */
package com.evvovo.aivideo.utils.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

/**
 * The update prompt: a dialog with the title and the download URL; confirming hands the URL to the
 * system download manager, which shows the download in the notifications.
 */
public class UpdateHelper implements DialogInterface.OnClickListener {

    private final Context context;
    private final String title;
    private final String url;

    private UpdateHelper(Context context, String title, String url) {
        this.context = context;
        this.title = title;
        this.url = url;
    }

    public static void showUpdateDialog(Context context, String title, String url) {
        UpdateHelper helper = new UpdateHelper(context, title, url);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(url)
                .setPositiveButton("立即下载", helper)
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        // Marks the download as an Android package file.
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once, and the download runs in the system service; the returned id is
        // not kept.
        manager.enqueue(request);
    }
}
