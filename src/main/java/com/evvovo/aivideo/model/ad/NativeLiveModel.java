/*
 * Serializable holder of canshow, cp and prshow for SetModel's native_live field; setters store
 * values as given.
 */
package com.evvovo.aivideo.model.ad;

import java.io.Serializable;

public class NativeLiveModel implements Serializable {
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
        // Built by string concatenation on each call, so it reflects the current field values; a
        // null cp prints as cp='null'.
        return "NativeLiveModel{" +
                "canshow=" + canshow +
                ", cp='" + cp + '\'' +
                ", prshow=" + prshow +
                '}';
    }
}
