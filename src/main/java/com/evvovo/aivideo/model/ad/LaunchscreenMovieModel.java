/*
 * Same three fields as LaunchscreenAppModel in a distinct type, stored in SetModel's
 * launchscreen_movie field, so the compiler keeps the two apart.
 */
package com.evvovo.aivideo.model.ad;

import java.io.Serializable;

public class LaunchscreenMovieModel  implements Serializable{
    /**
     * An unset int reads 0, so a missing value and an explicit 0 look alike.
     */
    private int canshow;
    private String cp;
    private int prshow;

    public void setCanshow(int canshow) {
        this.canshow = canshow;
    }

    public int getCanshow() {
        return canshow;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getCp() {
        return cp;
    }

    public void setPrshow(int prshow) {
        this.prshow = prshow;
    }

    public int getPrshow() {
        return prshow;
    }

    @Override
    public String toString() {
        return "LaunchscreenMovieModel{" +
				"canshow=" + canshow +
				", cp='" + cp + '\'' +
				", prshow=" + prshow +
				'}';
    }
}
