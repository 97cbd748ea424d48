/*
 * Serializable summary of one video: an int id and otherwise only String fields, so
 * numeric-looking values such as score, play count or episode count come as text and must be
 * parsed before any arithmetic. Equality and hashing use only the id and moviename, so two
 * summaries with the same pair count as one in sets and in list contains or remove, even when
 * every other field differs. toString prints every field.
 */
package com.evvovo.aivideo.model.movie;

import java.io.Serializable;

/**
 *  视频概要信息
 */

public class SearchSuggestModel implements Serializable{
    private int pk_movie_id; //视频id
    private String moviename;//视频名称
    private String videotype;//视频类型
    private String actors;//演员
    private String movietype; //剧情标签
    private String releaseyear; //发行年份
    private String movielength; //片时长
    private String playtimes; //播放量
    private String score; //评分
    private String commentnum; //评论数
    private String slogan; //宣传语
    private String episodes; //总集数
    private String status; //电视剧状态
    private String verpicurl; //竖版图片
    private String region; //地区
    /**
     * This field and the two below it appear in toString; equals and hashCode ignore them.
     */
    private String piclocalurl;
    private String horpicurl;
    private String did;


    public int getPk_movie_id() {
        return pk_movie_id;
    }

    /**
     * Changing the id or moviename of an entry already in a HashSet or used as a HashMap key
     * changes its hash, so it can no longer be found there; change these fields only outside
     * hashed collections.
     */
    public void setPk_movie_id(int pk_movie_id) {
        this.pk_movie_id = pk_movie_id;
    }

    public String getMoviename() {
        return moviename;
    }

    public void setMoviename(String moviename) {
        this.moviename = moviename;
    }

    public String getVideotype() {
        return videotype;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getMovietype() {
        return movietype;
    }

    public void setMovietype(String movietype) {
        this.movietype = movietype;
    }

    public String getReleaseyear() {
        return releaseyear;
    }

    public void setReleaseyear(String releaseyear) {
        this.releaseyear = releaseyear;
    }

    public String getMovielength() {
        return movielength;
    }

    public void setMovielength(String movielength) {
        this.movielength = movielength;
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

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getEpisodes() {
        return episodes;
    }

    public void setEpisodes(String episodes) {
        this.episodes = episodes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVerpicurl() {
        return verpicurl;
    }

    public void setVerpicurl(String verpicurl) {
        this.verpicurl = verpicurl;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPiclocalurl() {
        return piclocalurl;
    }

    public void setPiclocalurl(String piclocalurl) {
        this.piclocalurl = piclocalurl;
    }

    public String getHorpicurl() {
        return horpicurl;
    }

    public void setHorpicurl(String horpicurl) {
        this.horpicurl = horpicurl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchSuggestModel that = (SearchSuggestModel) o;

        // Reads the other object's moviename first: a null there throws NullPointerException,
        // while a null only on this side returns false. Names are compared before ids, so the
        // string compare runs even when ids differ.
        return that.moviename.equals(this.moviename)&&that.pk_movie_id == this.pk_movie_id;
    }

    /**
     * Mixes the two fields that equals compares, so equal entries get equal hash codes. Throws
     * NullPointerException when moviename is null. Each step is result = 31 * result + next hash,
     * e.g. id 7 gives 31 * 7 = 217 plus moviename's hash.
     */
    @Override
    public int hashCode() {
        int result = pk_movie_id;
        result = 31 * result + moviename.hashCode();
        return result;
    }

    /**
     * Accessors for did; like the other extra fields it is left out of equals and hashCode.
     */
    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    @Override
    public String toString() {
        // Null fields print as null inside the quotes, e.g. moviename='null', which looks the same
        // as a real name of that text.
        return "SearchSuggestModel{" +
                "pk_movie_id=" + pk_movie_id +
                ", moviename='" + moviename + '\'' +
                ", videotype='" + videotype + '\'' +
                ", actors='" + actors + '\'' +
                ", movietype='" + movietype + '\'' +
                ", releaseyear='" + releaseyear + '\'' +
                ", movielength='" + movielength + '\'' +
                ", playtimes='" + playtimes + '\'' +
                ", score='" + score + '\'' +
                ", commentnum='" + commentnum + '\'' +
                ", slogan='" + slogan + '\'' +
                ", episodes='" + episodes + '\'' +
                ", status='" + status + '\'' +
                ", verpicurl='" + verpicurl + '\'' +
                ", region='" + region + '\'' +
                ", piclocalurl='" + piclocalurl + '\'' +
                ", horpicurl='" + horpicurl + '\'' +
                ", did='" + did + '\'' +
                '}';
    }
}
