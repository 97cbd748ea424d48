package com.evvovo.aivideo.data.config;

/**
 * One play setting; cfgvalue "2" or "3" turns off short-video playback.
 */
public class PlayConfig {
    private String cfgvalue;

    public String getCfgvalue() {
        return cfgvalue;
    }
}
