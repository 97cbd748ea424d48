/*
 * Wraps a list of VideosBannerModel entries, printed element by element in toString.
 */
package com.evvovo.aivideo.data.movie;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

public class BannerModel extends BaseModel {
    private List<VideosBannerModel> videos;

    public List<VideosBannerModel> getVideos() {
        return videos;
    }

    /**
     * Keeps the caller's list itself, not a copy; getVideos returns null until this runs.
     */
    public void setVideos(List<VideosBannerModel> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return "BannerModel{" +
                "videos=" + videos +
                '}';
    }
}
