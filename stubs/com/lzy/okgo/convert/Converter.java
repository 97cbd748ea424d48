// Stand-in for the response converter interface of the OkGo HTTP client library (com.lzy.okgo.convert.Converter).
package com.lzy.okgo.convert;

public interface Converter<T> {

    // turns the OkHttp response into the bean; runs off the main thread
    T convertResponse(okhttp3.Response response) throws Throwable;
}
