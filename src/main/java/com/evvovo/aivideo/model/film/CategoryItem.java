package com.evvovo.aivideo.model.film;

/**
 * One video of a film channel list (videos.php?type=browse / browsefilter).
 */
public class CategoryItem {
    private int pk_movie_id;
    private String moviename;
    private String videotype;
    private String actors;
    private String movietype;
    private String releaseyear;
    private String playtimes;
    private String score;
    private String slogan;
    private String verpicurl;
    private String region;

    public int getPk_movie_id() {
        return pk_movie_id;
    }

    public String getMoviename() {
        return moviename;
    }

    public String getVideotype() {
        return videotype;
    }

    public String getActors() {
        return actors;
    }

    public String getMovietype() {
        return movietype;
    }

    public String getReleaseyear() {
        return releaseyear;
    }

    public String getPlaytimes() {
        return playtimes;
    }

    public String getScore() {
        return score;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getVerpicurl() {
        return verpicurl;
    }

    public String getRegion() {
        return region;
    }
}
