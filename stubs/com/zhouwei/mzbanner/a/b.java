// Stand-in for the page holder of the MZBannerView library (obfuscated name a.b).
// Written from the app's callers.
package com.zhouwei.mzbanner.a;

import android.content.Context;
import android.view.View;

public interface b<T> {

    /** Creates the page view. */
    View a(Context context);

    /** Fills the page with the data at that position. */
    void a(Context context, int position, T data);
}
