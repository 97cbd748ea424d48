/*
 * Serializable holder of canshow, cp and prshow for SetModel's native_moviedetail field.
 */
package com.evvovo.aivideo.model.ad;

import java.io.Serializable;

public class NativeMovieDetailModel implements Serializable{

    /**
     * No toString here, so Object's default class-name-and-hash form is what SetModel's toString
     * shows for this field.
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
}
