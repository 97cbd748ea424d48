// Stand-in for the entry point of the OkGo HTTP client library (com.lzy.okgo.OkGo), over real OkHttp.
// get(url) makes a GET request builder; getInstance() is the instance, whose cancelTag(tag) and cancelAll() cancel
// running requests.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public void cancelTag(Object tag) {
        Request.cancelTag(tag);
    }

    public void cancelAll() {
        Request.cancelAll();
    }
}
