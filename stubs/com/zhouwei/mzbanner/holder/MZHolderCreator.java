// Stand-in for the page holder creator of the MZBannerView library (com.zhouwei.mzbanner.holder.MZHolderCreator).
// Written from the app's callers.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator {

    /** Returns a new holder for one banner page. */
    MZViewHolder createViewHolder();
}
