/*
 * Serializable holder of canshow, cp and prshow for SetModel's native_movietype field; values pass
 * through the setters unchanged.
 */
package com.evvovo.aivideo.model.ad;

import java.io.Serializable;

public class NativeMovieTypeModel implements Serializable{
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
        // Strings are quoted and ints are not: canshow=1, cp="x", prshow=5 prints
        // NativeMovieTypeModel{canshow=1, cp='x', prshow=5}.
        return "NativeMovieTypeModel{" +
				"canshow=" + canshow +
				", cp='" + cp + '\'' +
				", prshow=" + prshow +
				'}';
    }
}
