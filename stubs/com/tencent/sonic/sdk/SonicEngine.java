// Stand-in: replaces SonicEngine of the web page acceleration SDK (com.tencent.sonic.sdk).
// Written from the app's callers.
package com.tencent.sonic.sdk;

/**
 * The one engine of the process. It opens a session per URL; the page itself is loaded by the
 * session's client, with no cache or preloading of its own.
 */
public class SonicEngine {

    private static SonicEngine instance;

    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine.createInstance has not been called");
        }
        return instance;
    }

    /**
     * Opens a session for the URL, or answers null when there is no URL to open.
     */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (url == null || url.length() == 0) {
            return null;
        }
        return new SonicSession(url);
    }
}
