package com.evvovo.aivideo.model.film;

import com.evvovo.aivideo.model.recommend.MovieItem;

/**
 * One video of a film channel list (videos.php?type=browse / browsefilter); the same fields as a topic's video.
 */
public class CategoryItem extends MovieItem {
}
