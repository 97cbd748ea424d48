package com.evvovo.aivideo.data.film;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.film.CategoryItem;

import java.util.List;

/**
 * Reply of videos.php?type=browse and browsefilter for a film channel.
 */
public class FilmListResponse extends BaseModel {
    private List<CategoryItem> videos;

    public List<CategoryItem> getVideos() {
        return videos;
    }
}
