/*
 * Opens the all-live-videos screen for one category. The category's title comes from the adapter's
 * titles list, at the position captured when the listener was built.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.LiveAllVideoActivity;

class LiveCategoryClickListener implements View.OnClickListener {
    final LiveAdapter adapter;
    final int position;

    LiveCategoryClickListener(LiveAdapter liveAdapter, int i) {
        this.adapter = liveAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, LiveAllVideoActivity.class);
        intent.putExtra("title", this.adapter.titles.get(this.position));
        this.adapter.context.startActivity(intent);
    }
}
