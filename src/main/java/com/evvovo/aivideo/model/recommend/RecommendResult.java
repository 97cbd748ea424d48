/*
 * Gson bean for a video-list reply: BaseModel's status fields plus videos, read as plain MovieItem
 * entries.
 */
package com.evvovo.aivideo.model.recommend;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

/**
 * Reply of videos.php?type=browse and recommend.php?type=topicallvideo.
 */
public class RecommendResult extends BaseModel {
    private List<MovieItem> videos;

    public List<MovieItem> getVideos() {
        return videos;
    }
}
