// Stand-in: replaces SonicSession of the web page acceleration SDK (com.tencent.sonic.sdk).
// Written from the app's callers.
package com.tencent.sonic.sdk;

/**
 * One page load. Once its client is bound and says it is ready, the client loads the URL.
 * The session ends when the page has finished or when it is destroyed.
 */
public class SonicSession {

    final String url;
    private SonicSessionClient client;
    private boolean ended;

    SonicSession(String url) {
        this.url = url;
    }

    public void bindClient(SonicSessionClient client) {
        if (ended || this.client != null) {
            return;
        }
        this.client = client;
        client.session = this;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    /**
     * Called by the client when it is ready: the client loads the URL unless the session has ended.
     */
    void onClientReady() {
        if (!ended && client != null) {
            client.loadUrl(url);
        }
    }

    void end() {
        ended = true;
    }

    public void destroy() {
        ended = true;
        if (client != null) {
            client.session = null;
            client = null;
        }
    }
}
