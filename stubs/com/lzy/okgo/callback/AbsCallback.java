// Stand-in for the callback base class of the OkGo HTTP client library (com.lzy.okgo.callback.AbsCallback).
// All hooks run on the main thread: onStart, onCacheSuccess, onSuccess, onError, onFinish.
// convertResponse(okhttp3.Response) converts the body off the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Converter<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onCacheSuccess(Response<T> response) {
    }

    public void onFinish() {
    }
}
