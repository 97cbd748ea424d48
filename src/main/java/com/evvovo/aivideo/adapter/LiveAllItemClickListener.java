/*
 * Opens the live web page for one item of the full live list. It passes the item's URL, title,
 * second type and id as the liveurl, title, type and mid extras.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.LiveWebActivity;

class LiveAllItemClickListener implements View.OnClickListener {
    final LiveAllAdapter adapter;
    final int position;

    LiveAllItemClickListener(LiveAllAdapter liveAllAdapter, int i) {
        this.adapter = liveAllAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, LiveWebActivity.class);
        // The position was captured at bind time, so if the list changes afterwards it can read a
        // different item or throw.
        intent.putExtra("liveurl", this.adapter.items.get(this.position).getUrl());
        intent.putExtra("title", this.adapter.items.get(this.position).getTitle());
        intent.putExtra("type", this.adapter.items.get(this.position).getSecondtype());
        intent.putExtra("mid", this.adapter.items.get(this.position).getId());
        this.adapter.context.startActivity(intent);
    }
}
