/*
 * Gson bean for the recommend reply. Each video points to its topic through a matching
 * fk_recommtopic_id instead of being nested under it.
 */
package com.evvovo.aivideo.data.recommend;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

/**
 * Reply of recommend.php?type=first: the topics and their videos.
 */
public class RecommendResponse extends BaseModel {
    private List<MovieTopic> topics;
    private List<TopicMovieItem> videos;

    public List<MovieTopic> getTopics() {
        return topics;
    }

    public List<TopicMovieItem> getVideos() {
        return videos;
    }
}
