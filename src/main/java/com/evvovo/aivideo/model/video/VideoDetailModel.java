/*
 * Gson bean for a video's play details, beside BaseModel's status fields. It holds the sources to
 * play from, the related videos read as SearchSuggestModel entries, and a text intro.
 */
package com.evvovo.aivideo.model.video;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;

import java.util.List;

/**
 * Reply of videos.php?type=playinfo: the play sources, related videos and the intro.
 */
public class VideoDetailModel extends BaseModel {
    private List<VideoSourceModel> video;
    private List<SearchSuggestModel> refvideos;
    private String intro;

    public List<VideoSourceModel> getVideo() {
        return video;
    }

    public List<SearchSuggestModel> getRefvideos() {
        return refvideos;
    }

    public String getIntro() {
        return intro;
    }
}
