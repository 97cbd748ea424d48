// Stand-in for the response converter interface of the obfuscated HTTP client facade (com.b.a.d.b).
package com.b.a.d;

public interface b<T> {

    // turns the OkHttp response into the bean; runs off the main thread
    T b(okhttp3.Response response) throws Throwable;
}
