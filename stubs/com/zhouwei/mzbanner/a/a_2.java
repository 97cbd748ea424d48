// Stand-in for the page holder creator of the MZBannerView library (obfuscated name a.a_2).
// Written from the app's callers.
package com.zhouwei.mzbanner.a;

public interface a_2 {

    /** Returns a new holder for one banner page. */
    b b();
}
