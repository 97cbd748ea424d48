// Stand-in: replaces SonicConfig of the web page acceleration SDK (com.tencent.sonic.sdk).
// Written from the app's callers.
package com.tencent.sonic.sdk;

/**
 * The engine's settings; the stand-in engine has none.
 */
public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {

        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
