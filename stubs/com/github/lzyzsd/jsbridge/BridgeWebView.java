// Stand-in: replaces BridgeWebView of the JS-to-Java WebView bridge library (com.github.lzyzsd.jsbridge).
// Written from the app's callers; the page talks to it through a JavaScript interface, not a URL scheme.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that keeps named handlers and a default handler. The page sends a message with
 * window.WebViewBridge.send(handlerName, data, callbackName); it is handed on the main thread to the
 * handler of that name, or to the default handler when none has that name. An answer given through
 * the callback calls the page's function callbackName with the answer, when the page named one.
 */
public class BridgeWebView extends android.webkit.WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(new PageMessages(), "WebViewBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Registers the handler for the messages sent under this name.
     */
    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    private void deliver(String name, String data, final String callbackName) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                if (!TextUtils.isEmpty(callbackName)) {
                    loadUrl("javascript:" + callbackName + "(" + JSONObject.quote(answer) + ")");
                }
            }
        });
    }

    private class PageMessages {

        @JavascriptInterface
        public void send(final String name, final String data, final String callbackName) {
            post(new Runnable() {
                @Override
                public void run() {
                    deliver(name, data, callbackName);
                }
            });
        }
    }
}
