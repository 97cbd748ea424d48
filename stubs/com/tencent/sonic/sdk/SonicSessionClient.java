// Stand-in: replaces SonicSessionClient of the web page acceleration SDK (com.tencent.sonic.sdk).
// Written from the app's callers.
package com.tencent.sonic.sdk;

/**
 * The app's side of a session: it owns the WebView and loads what the session tells it to.
 */
public abstract class SonicSessionClient {

    SonicSession session;

    /**
     * Loads the page in the client's WebView.
     */
    public abstract void loadUrl(String url);

    /**
     * Tells the bound session that the WebView is ready; the session then has this client load its URL.
     */
    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    /**
     * The stand-in keeps no resources, so the WebView loads every one from the network.
     */
    public Object requestResource(String url) {
        return null;
    }

    /**
     * The page has finished loading; the session ends.
     */
    public void pageFinish(String url) {
        if (session != null) {
            session.end();
        }
    }
}
