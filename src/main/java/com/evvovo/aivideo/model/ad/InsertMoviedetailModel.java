/*
 * Serializable holder of canshow, cp and prshow, stored and returned unchanged.
 */
package com.evvovo.aivideo.model.ad;

import java.io.Serializable;

public class InsertMoviedetailModel implements Serializable{
    private int canshow;
    private String cp;
    /**
     * A double, unlike the int prshow of the sibling models, so fractions like 0.5 survive and
     * toString prints whole values as 1.0.
     */
    private double prshow;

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

    public void setPrshow(double prshow) {
        this.prshow = prshow;
    }

    public double getPrshow() {
        return prshow;
    }

    @Override
    public String toString() {
        return "InsertMoviedetailModel{" +
				"canshow=" + canshow +
				", cp='" + cp + '\'' +
				", prshow=" + prshow +
				'}';
    }
}
