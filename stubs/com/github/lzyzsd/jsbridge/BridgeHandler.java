// Stand-in: replaces the handler interface of the JS-to-Java WebView bridge library
// (com.github.lzyzsd.jsbridge.BridgeHandler). Written from the app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Receives one message from the page: its data and the callback that answers the page.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
