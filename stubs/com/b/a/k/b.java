// Stand-in for the GET request builder of the obfuscated HTTP client facade (com.b.a.k.b).
// The builder methods and execute live in the base class com.b.a.k.a.g.
package com.b.a.k;

public class b<T> extends com.b.a.k.a.g<T, b<T>> {

    public b(String url) {
        super(url);
    }
}
