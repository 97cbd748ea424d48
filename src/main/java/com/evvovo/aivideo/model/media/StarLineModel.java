/*
 * BaseModel carrying a list of StarLineDetailModel videos, stored by reference and null until
 * setVideos runs; toString prints each entry through its own toString.
 */
package com.evvovo.aivideo.model.media;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

/**
 * 追星族model
 */

public class StarLineModel extends BaseModel {
    private List<StarLineDetailModel> videos;

    public List<StarLineDetailModel> getVideos() {
        return videos;
    }

    public void setVideos(List<StarLineDetailModel> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return "StarLineModel{" +
                "videos=" + videos +
                '}';
    }
}
