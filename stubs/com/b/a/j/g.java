// Stand-in for the response handed to the callbacks of the obfuscated HTTP client facade (com.b.a.j.g).
// e() is the converted body (null on an error).
package com.b.a.j;

public class g<T> {

    private final T body;

    public g(T body) {
        this.body = body;
    }

    public T e() {
        return body;
    }
}
