package com.evvovo.aivideo.data.recommend;

import com.evvovo.aivideo.model.recommend.MovieItem;

/**
 * One video of the recommend page; fk_recommtopic_id names its topic.
 */
public class TopicMovieItem extends MovieItem {
    private int fk_recommtopic_id;

    public int getFk_recommtopic_id() {
        return fk_recommtopic_id;
    }
}
