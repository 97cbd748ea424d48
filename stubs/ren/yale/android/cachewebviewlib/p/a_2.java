// Stand-in: replaces the cache strategy enum of the caching WebView library
// (ren.yale.android.cachewebviewlib, obfuscated name p.a_2). Written from the app's callers.
package ren.yale.android.cachewebviewlib.p;

import android.webkit.WebSettings;

/**
 * How a CacheWebView uses the cache: each strategy is a WebSettings cache mode.
 */
public enum a_2 {
    NO_CACHE(WebSettings.LOAD_NO_CACHE);

    public final int cacheMode;

    a_2(int cacheMode) {
        this.cacheMode = cacheMode;
    }
}
