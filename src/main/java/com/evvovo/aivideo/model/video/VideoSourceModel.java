package com.evvovo.aivideo.model.video;

/**
 * One play source of a video: the site name and the page URL.
 */
public class VideoSourceModel {
    private String sourcename;
    private String url;

    public String getSourcename() {
        return sourcename;
    }

    public String getUrl() {
        return url;
    }
}
