package com.evvovo.aivideo.adapter;

import com.zhouwei.mzbanner.a.a_2;
import com.zhouwei.mzbanner.a.b;

class BannerHolderCreator implements a_2 {
    final RecommentAdapter adapter;

    /**
     * 轮播图条目 Holder 的创建器
     */
    BannerHolderCreator(RecommentAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each call returns a new BannerItemHolder, and this creator never caches or reuses holders.
     */
    @Override
    public b b() {
        return createHolder();
    }

    public RecommentAdapter.BannerItemHolder createHolder() {
        return new RecommentAdapter.BannerItemHolder();
    }
}
