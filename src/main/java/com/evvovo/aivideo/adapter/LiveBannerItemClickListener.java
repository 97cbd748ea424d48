/*
 * Opens the live web page for one item of a nested item list in the live adapter. The item comes
 * from that nested list, and the context comes from its outer adapter.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.LiveWebActivity;

class LiveBannerItemClickListener implements View.OnClickListener {
    final LiveAdapter.ItemAdapter holder;
    final int position;

    LiveBannerItemClickListener(LiveAdapter.ItemAdapter itemAdapter, int i) {
        this.holder = itemAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, LiveWebActivity.class);
        // The extras match the other live listeners: liveurl, title, type from getSecondtype, and
        // mid from getId.
        intent.putExtra("liveurl", this.holder.items.get(this.position).getUrl());
        intent.putExtra("title", this.holder.items.get(this.position).getTitle());
        intent.putExtra("type", this.holder.items.get(this.position).getSecondtype());
        intent.putExtra("mid", this.holder.items.get(this.position).getId());
        this.holder.adapter.context.startActivity(intent);
    }
}
