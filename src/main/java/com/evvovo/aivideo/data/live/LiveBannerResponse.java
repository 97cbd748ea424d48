package com.evvovo.aivideo.data.live;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.live.LiveItem;

import java.util.List;

/**
 * Reply of live.php?type=lunbo: the banner's live rooms.
 */
public class LiveBannerResponse extends BaseModel {
    private List<LiveItem> lives;

    public List<LiveItem> getLives() {
        return lives;
    }
}
