package com.evvovo.aivideo.model.live;

/**
 * One live topic: its name and level, the sort order.
 */
public class LiveCategory {
    private String name;
    private int level;

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }
}
