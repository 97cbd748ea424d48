// Stand-in: replaces the answer callback of the JS-to-Java WebView bridge library
// (com.github.lzyzsd.jsbridge.CallBackFunction). Written from the app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Sends an answer back to the page that sent the message.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
