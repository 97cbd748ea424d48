package com.evvovo.aivideo.utils.sonic;

import android.app.Application;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's runtime for the web page engine: the application context.
 */
public class AppSonicRuntime extends SonicRuntime {

    public AppSonicRuntime(Application application) {
        super(application);
    }
}
