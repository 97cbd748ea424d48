// Stand-in for the callback base class of the obfuscated HTTP client facade (com.b.a.c.a_2).
// All hooks run on the main thread: a(request) start, d(response) cache hit, c(response) success,
// b(response) error, a() finish. b(okhttp3.Response) converts the body off the main thread.
package com.b.a.c;

public abstract class a_2<T> implements com.b.a.d.b<T> {

    public void a(com.b.a.k.a.g<T, ? extends com.b.a.k.a.g> request) {
    }

    public abstract void c(com.b.a.j.g<T> response);

    public void b(com.b.a.j.g<T> response) {
    }

    public void d(com.b.a.j.g<T> response) {
    }

    public void a() {
    }
}
