/*
 * Opens the player for a tapped history entry, but only outside edit mode. The stored fields of
 * the entry at the tapped position are copied into intent extras. The keys are the same set
 * MovieItemClickListener uses when it opens VideoPlayActivity.
 */
package com.evvovo.aivideo.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

class HistoryItemClickListener implements BGAOnRVItemClickListener {
    final HistoryPlayActivity activity;

    HistoryItemClickListener(HistoryPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // In edit mode a tap opens nothing.
        if (!activity.adapter.editable) {
            Intent intent = new Intent(activity, VideoPlayActivity.class);
            intent.putExtra("movieid", activity.histories.get(position).getVideoid());
            intent.putExtra("title", activity.histories.get(position).getVideotitle());
            intent.putExtra("playtimes", activity.histories.get(position).getPlaytimes());
            intent.putExtra("score", activity.histories.get(position).getScore());
            intent.putExtra("actors", activity.histories.get(position).getActors());
            intent.putExtra("year", activity.histories.get(position).getYear());
            intent.putExtra("movietype", activity.histories.get(position).getMovietype());
            // The entry's type field goes out under videotype. Key names such as slogn have to
            // stay exactly as written for the receiving screen to find the values.
            intent.putExtra("videotype", activity.histories.get(position).getType());
            intent.putExtra("region", activity.histories.get(position).getRegion());
            intent.putExtra("picurl", activity.histories.get(position).getPicurl());
            intent.putExtra("slogn", activity.histories.get(position).getSlogn());
            activity.startActivity(intent);
        }
    }
}
