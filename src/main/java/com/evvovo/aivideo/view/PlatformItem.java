package com.evvovo.aivideo.view;

/**
 * One entry of the play-source list: the source's name and icon.
 */
public class PlatformItem {

    public String name;

    public int icon;

    public PlatformItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
