/*
 * Supplies the live banner with page holders, building a fresh one for each request.
 */
package com.evvovo.aivideo.adapter;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

class LiveBannerCreator implements MZHolderCreator {
    final LiveAdapter adapter;

    LiveBannerCreator(LiveAdapter liveAdapter) {
        this.adapter = liveAdapter;
    }

    public MZViewHolder createViewHolder() {
        return createPage();
    }

    public LiveAdapter.BannerItemViewHolder createPage() {
        // BannerItemViewHolder is an inner class of LiveAdapter, so it has to be created through
        // the adapter instance.
        return this.adapter.new BannerItemViewHolder();
    }
}
