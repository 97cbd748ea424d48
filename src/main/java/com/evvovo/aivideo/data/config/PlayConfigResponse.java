/*
 * Gson bean for the play-config reply: BaseModel's status fields plus the playcfg list.
 */
package com.evvovo.aivideo.data.config;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

/**
 * Reply of videos.php?type=apc.
 */
public class PlayConfigResponse extends BaseModel {
    private List<PlayConfig> playcfg;

    public List<PlayConfig> getPlaycfg() {
        return playcfg;
    }
}
