/*
 * Opens the full listing for one recommendation topic. The stored position is already a topic
 * index, reduced by one for the banner row. On a click it is used to read that topic's id and name
 * from the adapter's topics list.
 */
package com.evvovo.aivideo.adapter;

import android.content.Intent;
import android.view.View;

import com.evvovo.aivideo.activities.RecommendAllVideoActivity;

class TopicClickListener implements View.OnClickListener {
   final RecommentAdapter adapter;
   final int position;
   TopicClickListener(RecommentAdapter adapter , int position) {
         this.adapter = adapter;
         this.position = position;
    }
    @Override
     public void onClick(View v) {
        Intent intent = new Intent(adapter.context, RecommendAllVideoActivity.class);
        intent.putExtra("topicid", adapter.topics.get(position).getFk_recommtopic_id());
        intent.putExtra("title", adapter.topics.get(position).getTopicname());
        adapter.context.startActivity(intent);
    }
}
