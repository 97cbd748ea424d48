package com.evvovo.aivideo.utils.sonic;

import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * The page's "sonic" object: tells the page when its load was started.
 */
public class SonicJsInterface {

    private final Intent intent;

    public SonicJsInterface(AppSonicSessionClient client, Intent intent) {
        this.intent = intent;
    }

    /**
     * The time, in milliseconds since the epoch, at which the screen started loading the page
     * (the intent extra "loadUrlTime"), or -1 if it was not set.
     */
    @JavascriptInterface
    public long getLoadUrlTime() {
        return intent.getLongExtra("loadUrlTime", -1);
    }
}
