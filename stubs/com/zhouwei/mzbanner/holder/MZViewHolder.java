// Stand-in for the page holder of the MZBannerView library (com.zhouwei.mzbanner.holder.MZViewHolder).
// Written from the app's callers.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    /** Creates the page view. */
    View createView(Context context);

    /** Fills the page with the data at that position. */
    void onBind(Context context, int position, T data);
}
