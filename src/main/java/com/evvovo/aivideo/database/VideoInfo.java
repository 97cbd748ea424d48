/*
 * Fixed apart from its checked flag. Every video field is set once through the fourteen-argument
 * constructor and exposed by a getter. Only check has a setter, so a list can mark an entry
 * without rebuilding it.
 */
package com.evvovo.aivideo.database;

/**
 * One history_info row: a played video.
 */
public class VideoInfo {
    /**
     * The numeric id. The rest of the data, even year, score and playtimes, stays as text.
     */
    private int videoid;
    private String videotitle;
    private String videourl;
    private String nexturl;
    private String picurl;
    private String movietype;
    private String year;
    private String region;
    private String playtimes;
    private String score;
    private String actors;
    private String slogn;
    private String type;
    /**
     * Not part of the stored video data as HistoryDao reads it, since HistoryDao always rebuilds
     * entries with false.
     */
    private boolean check;

    /**
     * Arguments are positional and most neighbours are Strings. Swapping two of them, such as
     * videourl and nexturl, still compiles and silently stores the wrong values.
     */
    public VideoInfo(int videoid, String videotitle, String videourl, String nexturl, String picurl,
                     String movietype, String year, String region, String playtimes, String score,
                     String actors, String slogn, String type, boolean check) {
        this.videoid = videoid;
        this.videotitle = videotitle;
        this.videourl = videourl;
        this.nexturl = nexturl;
        this.picurl = picurl;
        this.movietype = movietype;
        this.year = year;
        this.region = region;
        this.playtimes = playtimes;
        this.score = score;
        this.actors = actors;
        this.slogn = slogn;
        this.type = type;
        this.check = check;
    }

    public int getVideoid() {
        return videoid;
    }

    public String getVideotitle() {
        return videotitle;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getNexturl() {
        return nexturl;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getMovietype() {
        return movietype;
    }

    public String getYear() {
        return year;
    }

    public String getRegion() {
        return region;
    }

    public String getPlaytimes() {
        return playtimes;
    }

    public String getScore() {
        return score;
    }

    public String getActors() {
        return actors;
    }

    public String getSlogn() {
        return slogn;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
