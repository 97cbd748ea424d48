/*
 * Bridge handler for messages sent from the page's JavaScript to Java, holding a reference to the
 * live web activity.
 */
package com.evvovo.aivideo.activities;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

class LiveWebJsHandler implements BridgeHandler  {

        final LiveWebActivity activity;

        LiveWebJsHandler(LiveWebActivity outer) {
            this.activity = outer;
        }

        @Override
        public void handler(String data, CallBackFunction function) {//js->java时候的回调的方法
        }
    }
