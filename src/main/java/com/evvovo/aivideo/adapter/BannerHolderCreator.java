/*
 * Supplies the banner view with item holders: createViewHolder delegates to createHolder, which
 * builds a new RecommentAdapter.BannerItemHolder each time it is called.
 */
package com.evvovo.aivideo.adapter;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

class BannerHolderCreator implements MZHolderCreator {
    final RecommentAdapter adapter;

    /**
     * 轮播图条目 Holder 的创建器
     */
    BannerHolderCreator(RecommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public MZViewHolder createViewHolder() {
        // Each call returns a new holder, and none is kept here.
        return createHolder();
    }

    public RecommentAdapter.BannerItemHolder createHolder() {
        return new RecommentAdapter.BannerItemHolder();
    }
}
