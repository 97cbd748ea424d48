// Stand-in: replaces WebViewCache of the caching WebView library (ren.yale.android.cachewebviewlib), of which the
// app uses only the cache strategy enum. Written from the app's callers.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebSettings;

public class WebViewCache {

    /**
     * How a CacheWebView uses the cache: each strategy is a WebSettings cache mode.
     */
    public enum CacheStrategy {
        NO_CACHE(WebSettings.LOAD_NO_CACHE);

        public final int cacheMode;

        CacheStrategy(int cacheMode) {
            this.cacheMode = cacheMode;
        }
    }
}
