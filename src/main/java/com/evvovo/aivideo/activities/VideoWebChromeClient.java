/*
 * Chrome client for the web player screen. It moves a page's full-screen video view onto the
 * window's decor view and back, and it drives the page-load progress bar. Showing saves the
 * current system UI flags, the requested orientation and the callback on the activity. Hiding
 * restores them from those fields, so a hide needs an earlier show to have filled them.
 */
package com.evvovo.aivideo.activities;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

class VideoWebChromeClient extends WebChromeClient {
    final VideoWebActivity activity;

    VideoWebChromeClient(VideoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show request while one is active tears down the current view instead of
        // stacking another, and the new view's callback is told that it is hidden.
        if (this.activity.customView != null) {
            onHideCustomView();
            callback.onCustomViewHidden();
            return;
        }
        // These values are saved before the flags and orientation change, so hiding can put back
        // exactly what was there.
        this.activity.customView = view;
        this.activity.originalSystemUi = this.activity.getWindow().getDecorView().getSystemUiVisibility();
        this.activity.originalOrientation = this.activity.getRequestedOrientation();
        this.activity.customViewCallback = callback;
        ((FrameLayout) this.activity.getWindow().getDecorView()).addView(this.activity.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Immersive full screen in landscape
        this.activity.getWindow().getDecorView().setSystemUiVisibility(3846);
        // Landscape is forced no matter what orientation was requested before, and the saved value
        // undoes it on hide.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        ((FrameLayout) this.activity.getWindow().getDecorView()).removeView(this.activity.customView);
        // Clearing this makes the next show request count as a fresh one instead of a second one.
        this.activity.customView = null;
        this.activity.getWindow().getDecorView().setSystemUiVisibility(this.activity.originalSystemUi);
        this.activity.setRequestedOrientation(this.activity.originalOrientation);
        // The callback stored at show time is told the view is gone, and then it is dropped.
        this.activity.customViewCallback.onCustomViewHidden();
        this.activity.customViewCallback = null;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        this.activity.progressBar.setProgress(newProgress);
        // The bar is hidden only at full progress and is never made visible again here, so later
        // page loads update a hidden bar.
        if (newProgress >= 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
