/*
 * Groups two lists on a BaseModel, video summaries as SearchSuggestModel and play entries as
 * PlayUrlModel. Nothing here links one list's entries to the other's, and each list stays null
 * until its setter runs.
 */
package com.evvovo.aivideo.model.media;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;

import java.util.List;

public class ShortModel extends BaseModel {
    private List<SearchSuggestModel> videos;
    private List<PlayUrlModel> playurls;

    public List<PlayUrlModel> getPlayurls() {
        return playurls;
    }

    public void setPlayurls(List<PlayUrlModel> playurls) {
        this.playurls = playurls;
    }

    public List<SearchSuggestModel> getVideos() {
        return videos;
    }

    public void setVideos(List<SearchSuggestModel> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return "ShortModel{" +
                "videos=" + videos +
                ", playurls=" + playurls +
                '}';
    }
}
