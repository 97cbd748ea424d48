package com.evvovo.aivideo.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    /**
     * Shows the image at url in view, with placeholderRes while it loads and errorRes if it fails.
     */
    public static void display(ImageView view, String url, int placeholderRes, int errorRes) {
        Glide.with(view.getContext()).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }
}
