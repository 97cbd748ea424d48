/*
 * Groups eight settings entries, one per slot, each typed by its own model class so a value meant
 * for one slot cannot be stored in another. Every entry is independent: each getter returns the
 * stored object itself, null unless set, and no setter touches any other field. All eight entry
 * types are Serializable, so default serialization carries the whole group, and toString nests
 * each entry's own toString.
 */
package com.evvovo.aivideo.model.ad;

import java.io.Serializable;

public class SetModel implements Serializable{

    /**
     * The field is named launchscreen but its type is LaunchscreenAppModel; the movie variant
     * lives in launchscreen_movie.
     */
    private LaunchscreenAppModel launchscreen;

    private NativeSmallModel native_small;

    private NativeLiveModel native_live;

    private LaunchscreenMovieModel launchscreen_movie;

    private NativeMovieRecomModel native_movierecom;

    private NativeMovieTypeModel native_movietype;

    /**
     * The only entry whose prshow is a double rather than an int.
     */
    private InsertMoviedetailModel insert_moviedetail;

    /**
     * Its type has no toString override, so this entry prints in Object's default form inside
     * toString below.
     */
    private NativeMovieDetailModel native_moviedetail;
    

    public LaunchscreenAppModel getLaunchscreen() {
        return launchscreen;
    }

    public void setLaunchscreen(LaunchscreenAppModel launchscreen) {
        this.launchscreen = launchscreen;
    }

    public NativeSmallModel getNative_small() {
        return native_small;
    }

    public void setNative_small(NativeSmallModel native_small) {
        this.native_small = native_small;
    }

    public NativeLiveModel getNative_live() {
        return native_live;
    }

    public void setNative_live(NativeLiveModel native_live) {
        this.native_live = native_live;
    }

    public LaunchscreenMovieModel getLaunchscreen_movie() {
        return launchscreen_movie;
    }

    public void setLaunchscreen_movie(LaunchscreenMovieModel launchscreen_movie) {
        this.launchscreen_movie = launchscreen_movie;
    }

    public NativeMovieRecomModel getNative_movierecom() {
        return native_movierecom;
    }

    public void setNative_movierecom(NativeMovieRecomModel native_movierecom) {
        this.native_movierecom = native_movierecom;
    }

    public NativeMovieTypeModel getNative_movietype() {
        return native_movietype;
    }

    public void setNative_movietype(NativeMovieTypeModel native_movietype) {
        this.native_movietype = native_movietype;
    }

    public InsertMoviedetailModel getInsert_moviedetail() {
        return insert_moviedetail;
    }

    public void setInsert_moviedetail(InsertMoviedetailModel insert_moviedetail) {
        this.insert_moviedetail = insert_moviedetail;
    }

    public NativeMovieDetailModel getNative_moviedetail() {
        return native_moviedetail;
    }

    public void setNative_moviedetail(NativeMovieDetailModel native_moviedetail) {
        this.native_moviedetail = native_moviedetail;
    }

    @Override
    public String toString() {
        // A null entry prints as e.g. native_live=null, since concatenation turns null into that
        // text instead of throwing.
        return "SetModel{" +
				"launchscreen=" + launchscreen +
				", native_small=" + native_small +
				", native_live=" + native_live +
				", launchscreen_movie=" + launchscreen_movie +
				", native_movierecom=" + native_movierecom +
				", native_movietype=" + native_movietype +
				", insert_moviedetail=" + insert_moviedetail +
				", native_moviedetail=" + native_moviedetail +
				'}';
    }
}
