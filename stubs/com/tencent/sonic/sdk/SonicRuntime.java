// Stand-in: replaces SonicRuntime of the web page acceleration SDK (com.tencent.sonic.sdk).
// Written from the app's callers.
package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * What the app gives the engine about its environment. The stand-in engine needs nothing from it
 * but the context, so a subclass has no method to fill.
 */
public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
