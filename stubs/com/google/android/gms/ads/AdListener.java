// Stand-in: replaces AdListener of the mobile ads SDK (com.google.android.gms.ads, obfuscated method names).
// Written from the app's callers.
package com.google.android.gms.ads;

/**
 * Hears what happens to an ad; each method does nothing until overridden.
 * a() loaded, a(int) failed to load with an error code, c() closed, e() clicked.
 */
public abstract class AdListener {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void e() {
    }
}
