/*
 * Handles the play button on the detail screen. It first records the video in the local play
 * history, then opens the web player for a result, using the source URL picked earlier.
 */
package com.evvovo.aivideo.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evvovo.aivideo.database.VideoInfo;

class PlayVideoClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    PlayVideoClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Record the video in the play history if it is not there yet
        if (((VideoInfo) activity.playInfoLoader.queryFirst("title=?", new String[]{activity.title})) == null) {
            // Existing entries are found by title, not by id, so two videos with the same title
            // share one history entry.
            activity.playInfoLoader.insert(new VideoInfo(activity.movieId, activity.title, "videourl", "nexturl", activity.picUrl, activity.movieType, activity.year, activity.region, activity.playTimes, activity.score, activity.actors, activity.slogan, activity.videoType, false));
        }
        // The history insert runs before this check, so a video with no source URL is still
        // recorded. movieNote stays empty when VideoPlayDataCallback found no usable source.
        if (TextUtils.isEmpty(activity.movieNote)) {
            Toast.makeText(activity, "获取播放信息失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, VideoWebActivity.class);
        // The key palyurl must stay exactly as written for the web screen to find the URL. Request
        // code 11 comes back in this activity's onActivityResult.
        intent.putExtra("palyurl", activity.movieNote);
        intent.putExtra("title", activity.title);
        intent.putExtra("videotype", activity.videoType);
        intent.putExtra("mid", activity.movieId);
        activity.startActivityForResult(intent, 11);
    }
}
