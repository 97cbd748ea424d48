// Stand-in: replaces the default handler of the JS-to-Java WebView bridge library
// (com.github.lzyzsd.jsbridge.DefaultHandler). Written from the app's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Takes the messages that name no registered handler. It does nothing with them and sends no answer.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
