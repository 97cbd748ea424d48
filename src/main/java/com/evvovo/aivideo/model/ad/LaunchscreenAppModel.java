/*
 * Serializable holder of canshow, cp and prshow, unchecked by its setters; SetModel stores one in
 * its launchscreen field.
 */
package com.evvovo.aivideo.model.ad;

import java.io.Serializable;

public class LaunchscreenAppModel implements Serializable{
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
        // cp is quoted and the ints are not, so a fresh object prints canshow=0, cp='null',
        // prshow=0.
        return "LaunchscreenAppModel{" +
				"canshow=" + canshow +
				", cp='" + cp + '\'' +
				", prshow=" + prshow +
				'}';
    }
}
