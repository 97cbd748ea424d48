/*
 * Gson bean for the live topics reply: BaseModel's status fields plus the LiveCategory list.
 */
package com.evvovo.aivideo.model.live;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

/**
 * Reply of live.php?type=topics.
 */
public class TopicsModel extends BaseModel {
    private List<LiveCategory> topics;

    public List<LiveCategory> getTopics() {
        return topics;
    }
}
