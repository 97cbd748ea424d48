package com.evvovo.aivideo.adapter;

import com.zhouwei.mzbanner.a.a_2;
import com.zhouwei.mzbanner.a.b;

/**
 * Builds each live banner page. LiveAdapter.BannerItemViewHolder is an inner class, so it is
 * created through the adapter instance.
 */
class LiveBannerCreator implements a_2 {
    final LiveAdapter adapter;

    LiveBannerCreator(LiveAdapter liveAdapter) {
        this.adapter = liveAdapter;
    }

    public b b() {
        return createPage();
    }

    public LiveAdapter.BannerItemViewHolder createPage() {
        return this.adapter.new BannerItemViewHolder();
    }
}
