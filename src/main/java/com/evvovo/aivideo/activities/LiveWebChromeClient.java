package com.evvovo.aivideo.activities;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

class LiveWebChromeClient extends WebChromeClient {


    final LiveWebActivity activity;

    LiveWebChromeClient(LiveWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the page's fullscreen view over the whole window in landscape. If a custom view is
     * already shown, this hides it, does not show the new view and tells the new view's callback
     * that it is hidden.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {

        if (activity.customView != null) {
            this.onHideCustomView();
            customViewCallback.onCustomViewHidden();
        } else {
            //赋值操作

            activity.customView = view;
            // savedOrientation receives the decor view's system UI flags and
            // savedSystemUiVisibility receives the requested orientation. onHideCustomView
            // restores each from the same field, so the two must stay paired.
            activity.savedOrientation = activity.getWindow().getDecorView().getSystemUiVisibility();
            activity.savedSystemUiVisibility = activity.getRequestedOrientation();
            activity.customViewCallback = customViewCallback;


            //显示自定义试图

            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
            decorView.addView(activity.customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


            //设置全屏
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    /**
     * Expects onShowCustomView to have run first. customViewCallback is dereferenced without a
     * null check.
     */
    @Override
    public void onHideCustomView() {

        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.removeView(activity.customView);
        activity.customView = null;
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.savedOrientation);
        activity.setRequestedOrientation(activity.savedSystemUiVisibility);
        // The WebView is told the view is gone only after the window flags and orientation are
        // back.
        activity.customViewCallback.onCustomViewHidden();
        activity.customViewCallback = null;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        activity.progressBar.setProgress(newProgress);
        // The bar is hidden at 100 and is never made visible again here.
        if (newProgress >= 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
