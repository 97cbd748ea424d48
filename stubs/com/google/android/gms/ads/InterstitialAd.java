// Stand-in: replaces InterstitialAd of the mobile ads SDK (com.google.android.gms.ads, obfuscated method names).
// Written from the app's callers; it loads nothing from any network and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. Loading tells the listener on the main thread that it is loaded; from then on
 * c() (isLoaded) is true. f() (show) shows nothing.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Sets the ad unit id.
     */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Sets the listener.
     */
    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Whether an ad is loaded.
     */
    public boolean c() {
        return loaded;
    }

    /**
     * Whether an ad is loading.
     */
    public boolean d() {
        return loading;
    }

    /**
     * Loads an ad: the listener hears a() on the main thread.
     */
    public void a(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                if (adListener != null) {
                    adListener.a();
                }
            }
        });
    }

    /**
     * Shows the ad: nothing is shown.
     */
    public void f() {
    }
}
