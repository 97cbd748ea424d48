/*
 * Serializable holder of canshow, cp and prshow for SetModel's native_movierecom field, stored
 * unchanged.
 */
package com.evvovo.aivideo.model.ad;

import java.io.Serializable;

public class NativeMovieRecomModel implements Serializable {
    /**
     * Setters take any int or String, null included for cp, with no validation.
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
        // The prefix is literal text, not derived from the class name.
        return "NativeMovierecomModel{" +
				"canshow=" + canshow +
				", cp='" + cp + '\'' +
				", prshow=" + prshow +
				'}';
    }
}
