package com.evvovo.aivideo.data.live;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.live.LiveItem;

import java.util.List;

/**
 * Reply of live.php?type=hot and livelist: topic names and live rooms.
 */
public class LiveListResponse extends BaseModel {
    private List<String> topics;
    private List<LiveItem> lives;

    public List<String> getTopics() {
        return topics;
    }

    public List<LiveItem> getLives() {
        return lives;
    }
}
