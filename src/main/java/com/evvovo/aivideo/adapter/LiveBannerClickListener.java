/*
 * Opens the live web page for the tapped banner page, sending the same four extras as the live
 * list items.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.LiveWebActivity;
import com.zhouwei.mzbanner.MZBannerView;

class LiveBannerClickListener implements MZBannerView.BannerPageClickListener {
    final LiveAdapter adapter;

    LiveBannerClickListener(LiveAdapter liveAdapter) {
        this.adapter = liveAdapter;
    }

    public void onPageClick(View view, int position) {
        Intent intent = new Intent(this.adapter.context, LiveWebActivity.class);
        // The index comes from the banner callback at click time and is used on bannerItems
        // directly, with no offset.
        intent.putExtra("liveurl", this.adapter.bannerItems.get(position).getUrl());
        intent.putExtra("title", this.adapter.bannerItems.get(position).getTitle());
        intent.putExtra("type", this.adapter.bannerItems.get(position).getSecondtype());
        intent.putExtra("mid", this.adapter.bannerItems.get(position).getId());
        this.adapter.context.startActivity(intent);
    }
}
