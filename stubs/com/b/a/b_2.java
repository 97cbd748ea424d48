// Stand-in for the entry point of the obfuscated HTTP client facade (com.b.a.b_2), over real OkHttp.
// a(url) makes a GET request builder; a() is the instance, whose a(tag) and k() cancel running requests.
package com.b.a;

public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    public static <T> com.b.a.k.b<T> a(String url) {
        return new com.b.a.k.b<T>(url);
    }

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(Object tag) {
        com.b.a.k.a.g.cancelTag(tag);
    }

    public void k() {
        com.b.a.k.a.g.cancelAll();
    }
}
