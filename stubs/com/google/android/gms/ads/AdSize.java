// Stand-in: replaces AdSize of the mobile ads SDK (com.google.android.gms.ads).
// Written from the app's callers.
package com.google.android.gms.ads;

/**
 * A banner size in dp: BANNER is 320x50, SMART_BANNER as wide as the screen (width -1).
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
