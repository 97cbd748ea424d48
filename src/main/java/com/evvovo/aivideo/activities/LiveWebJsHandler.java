package com.evvovo.aivideo.activities;

import com.github.lzyzsd.jsbridge.a_2;
import com.github.lzyzsd.jsbridge.g;

class LiveWebJsHandler implements a_2  {

        final LiveWebActivity activity;

        LiveWebJsHandler(LiveWebActivity outer) {
            this.activity = outer;
        }

        /**
         * Calls from the page land here. Both arguments are ignored and nothing is sent back.
         */
        @Override
        public void a(String data, g function) {//js->java时候的回调的方法
        }
    }
