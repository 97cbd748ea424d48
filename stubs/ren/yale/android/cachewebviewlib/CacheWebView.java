// Stand-in: replaces CacheWebView of the caching WebView library (ren.yale.android.cachewebviewlib).
// Written from the app's callers; the caching is left to the WebView's own cache.
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView whose cache strategy is set as the WebSettings cache mode.
 */
public class CacheWebView extends WebView {

    public CacheWebView(Context context) {
        super(context);
    }

    public void setCacheStrategy(WebViewCache.CacheStrategy strategy) {
        getSettings().setCacheMode(strategy.cacheMode);
    }

    public void setBlockNetworkImage(boolean block) {
        getSettings().setBlockNetworkImage(block);
    }
}
