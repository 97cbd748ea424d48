// Stand-in: replaces the handler interface of the JS-to-Java WebView bridge library
// (com.github.lzyzsd.jsbridge, obfuscated name a_2). Written from the app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Receives one message from the page: its data and the callback that answers the page.
 */
public interface a_2 {

    void a(String data, g function);
}
