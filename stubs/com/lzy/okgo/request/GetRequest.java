// Stand-in for the GET request builder of the OkGo HTTP client library (com.lzy.okgo.request.GetRequest).
// The builder methods and execute live in the base class com.lzy.okgo.request.base.Request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }
}
