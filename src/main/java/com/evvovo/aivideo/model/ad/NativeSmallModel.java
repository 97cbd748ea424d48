/*
 * Serializable holder of canshow, cp and prshow for SetModel's native_small field.
 */
package com.evvovo.aivideo.model.ad;

import java.io.Serializable;

public class NativeSmallModel implements Serializable{
    private int canshow;
    private String cp;
    private int prshow;

    public void setCanshow(int canshow) {
        this.canshow = canshow;
    }

    public int getCanshow() {
        return canshow;
    }

    /**
     * Stores the reference as passed; null is accepted and later prints as 'null'.
     */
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
        // Prints the current fields on every call, e.g. a fresh object gives
        // NativeSmallModel{canshow=0, cp='null', prshow=0}.
        return "NativeSmallModel{" +
				"canshow=" + canshow +
				", cp='" + cp + '\'' +
				", prshow=" + prshow +
				'}';
    }
}
