/*
 * Mutable bean with a no-argument constructor and a getter and setter for each field, so it can be
 * filled one field at a time. It has the same video fields as VideoInfo except nexturl.
 */
package com.evvovo.aivideo.database;

/**
 * One collect_info row: a collected video.
 */
public class CollectItem {
    /**
     * The only numeric field; it is the id used when matching a stored row.
     */
    private int videoid;
    private String videourl;
    private String videotitle;
    private String picurl;
    private String movietype;
    private String year;
    private String region;
    /**
     * playtimes, score and year are held as text, so sorting or comparing them numerically needs
     * parsing first.
     */
    private String playtimes;
    private String score;
    private String actors;
    private String slogn;
    private String type;
    /**
     * Unlike the video data, check has no meaning outside the app. It starts false and can be
     * toggled in place through setCheck.
     */
    private boolean check;

    public int getVideoid() {
        return videoid;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getVideotitle() {
        return videotitle;
    }

    public void setVideotitle(String videotitle) {
        this.videotitle = videotitle;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getMovietype() {
        return movietype;
    }

    public void setMovietype(String movietype) {
        this.movietype = movietype;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPlaytimes() {
        return playtimes;
    }

    public void setPlaytimes(String playtimes) {
        this.playtimes = playtimes;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getSlogn() {
        return slogn;
    }

    public void setSlogn(String slogn) {
        this.slogn = slogn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
