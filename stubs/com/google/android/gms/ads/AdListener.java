// Stand-in: replaces AdListener of the mobile ads SDK (com.google.android.gms.ads).
// Written from the app's callers.
package com.google.android.gms.ads;

/**
 * Hears what happens to an ad; each method does nothing until overridden.
 * onAdFailedToLoad gets the error code.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
