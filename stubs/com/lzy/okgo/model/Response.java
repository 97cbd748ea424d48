// Stand-in for the response handed to the callbacks of the OkGo HTTP client library (com.lzy.okgo.model.Response).
// body() is the converted body (null on an error).
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
