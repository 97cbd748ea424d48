/*
 * Plain serializable record of one entry in the list held by BannerModel: twenty-three fields,
 * each with a getter and setter that store or return the value unchanged, plus a toString that
 * lists every field. No setter checks or converts its input, and no field depends on another, so
 * calls can come in any order. Int fields start at 0 and String fields at null until set. Every
 * field is an int or a String, so default Java serialization covers the whole object with no
 * custom code.
 */
package com.evvovo.aivideo.data.movie;

import java.io.Serializable;

/**
 * banner 数据
 */
public class VideosBannerModel implements Serializable {

    /**
     * Only four fields are int (this one, fk_movie_id, isenabled and pk_movie_id); the other
     * nineteen are Strings, so a missing String shows as null while an int can only fall back to
     * 0.
     */
    private int pk_lunbo_id;
    /**
     * Held apart from pk_movie_id below; neither setter touches the other, so the two can differ
     * and a caller must set each one.
     */
    private int fk_movie_id;
    private String parenttab;
    private String picurl;
    /**
     * An int, not a boolean: any value, including negatives or values above 1, is stored as given
     * with no check.
     */
    private int isenabled;
    private int pk_movie_id;
    private String moviename;
    private String videotype;
    private String actors;
    private String movietype;
    /**
     * releaseyear through episodes look numeric but are Strings, so no parsing or range check
     * happens here; a caller that needs numbers must parse them and handle null or malformed text
     * itself.
     */
    private String releaseyear;
    private String movielength;
    private String playtimes;
    private String score;
    private String commentnum;
    private String slogan;
    private String episodes;
    private String status;
    /**
     * verpicurl, piclocalurl and horpicurl are separate from picurl; setting one leaves the others
     * as they were.
     */
    private String verpicurl;
    private String region;
    private String piclocalurl;
    private String horpicurl;
    private String did;

    /**
     * Accessor names keep the field's underscores, so bean introspection reports the property as
     * pk_lunbo_id, the same as the field name.
     */
    public int getPk_lunbo_id() {
        return pk_lunbo_id;
    }

    public void setPk_lunbo_id(int pk_lunbo_id) {
        this.pk_lunbo_id = pk_lunbo_id;
    }

    public int getFk_movie_id() {
        return fk_movie_id;
    }

    public void setFk_movie_id(int fk_movie_id) {
        this.fk_movie_id = fk_movie_id;
    }

    public String getParenttab() {
        return parenttab;
    }

    public void setParenttab(String parenttab) {
        this.parenttab = parenttab;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getIsenabled() {
        return isenabled;
    }

    public void setIsenabled(int isenabled) {
        this.isenabled = isenabled;
    }

    public int getPk_movie_id() {
        return pk_movie_id;
    }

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

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are not; a null String prints as
        // null inside the quotes, so a field holding null and one holding the text null look the
        // same, e.g. moviename='null'.
        return "VideosBannerModel{" +
				"pk_lunbo_id=" + pk_lunbo_id +
				", fk_movie_id=" + fk_movie_id +
				", parenttab='" + parenttab + '\'' +
				", picurl='" + picurl + '\'' +
				", isenabled=" + isenabled +
				", pk_movie_id=" + pk_movie_id +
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
