/*
 * BaseModel wrapping a list of SearchSuggestModel videos, stored by reference and null until
 * setVideos runs.
 */
package com.evvovo.aivideo.model.movie;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

/**
 * 搜索数据
 */

public class SearchModel extends BaseModel {
    private List<SearchSuggestModel> videos;

    public List<SearchSuggestModel> getVideos() {
        return videos;
    }

    public void setVideos(List<SearchSuggestModel> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return "SearchModel{" +
                "videos=" + videos +
                '}';
    }
}
