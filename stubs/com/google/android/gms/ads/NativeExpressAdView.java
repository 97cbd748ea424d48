// Stand-in: replaces NativeExpressAdView of the mobile ads SDK (com.google.android.gms.ads).
// The app only declares a field of this type; it is the same placeholder as the banner AdView.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {

    public NativeExpressAdView(Context context) {
        super(context);
    }
}
