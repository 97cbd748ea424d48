/*
 * Handles the detail response for the play screen. On a 200 status it stores the source list and
 * related videos and shows the related videos. When adShown is set, it narrows the sources. It
 * then picks one remaining source at random as the play URL, sets the source button's icon from
 * that source's name and calls showDefinitionPopup. Finally it fills both description views from
 * the trimmed intro. A failed request only shows a toast.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;
import android.widget.Toast;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.model.video.VideoDetailModel;
import com.evvovo.aivideo.network.LoadingCallback;

import java.util.ArrayList;
import java.util.Random;

class VideoPlayDataCallback extends LoadingCallback<VideoDetailModel> {
    final VideoPlayActivity activity;

    VideoPlayDataCallback(VideoPlayActivity activity, Activity context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<VideoDetailModel> response) {
        if (response.body().getStatuscode() == 200) {
            activity.videoSources = new ArrayList<>();
            activity.videoSources = (ArrayList) response.body().getVideo();
            activity.movies = response.body().getRefvideos();
            // Related videos are shown even when no playable source remains after filtering.
            activity.adapter.setItems(activity.movies);
            if (activity.adShown) {
                // Keep only sources other than iQiyi and Sohu
                ArrayList removeItems = new ArrayList<>();
                for (int i = 0; i < activity.videoSources.size(); i++) {
                    if (!"爱奇艺".equals(activity.videoSources.get(i).getSourcename())
                            && !"搜狐".equals(activity.videoSources.get(i).getSourcename())) {
                        removeItems.add(activity.videoSources.get(i));
                    }
                }
                activity.videoSources = removeItems;
            }
            // If no source survives, movieNote keeps its earlier value and the description views
            // are not updated. PlayVideoClickListener checks movieNote for emptiness before it
            // plays.
            if (BGABaseAdapterUtil.isListNotEmpty(activity.videoSources)) {
                // nextInt(size) gives an index from 0 to size - 1. For example, 3 sources give 0,
                // 1 or 2, each equally likely, so each load may pick a different source.
                int index = new Random().nextInt(activity.videoSources.size());
                activity.movieNote = activity.videoSources.get(index).getUrl();
                // Each known source name maps to its own icon, and any other name falls back to
                // the app icon.
                if ("爱奇艺".equals(activity.videoSources.get(index).getSourcename())) {
                    activity.sourceButton.setBackgroundResource(R.mipmap.aiqiyi);
                } else if ("优酷".equals(activity.videoSources.get(index).getSourcename())) {
                    activity.sourceButton.setBackgroundResource(R.mipmap.youku);
                } else if ("芒果".equals(activity.videoSources.get(index).getSourcename())) {
                    activity.sourceButton.setBackgroundResource(R.mipmap.mangguo);
                } else if ("搜狐".equals(activity.videoSources.get(index).getSourcename())) {
                    activity.sourceButton.setBackgroundResource(R.mipmap.souhu);
                } else if ("乐视".equals(activity.videoSources.get(index).getSourcename())) {
                    activity.sourceButton.setBackgroundResource(R.mipmap.leshi);
                } else if ("腾讯".equals(activity.videoSources.get(index).getSourcename())) {
                    activity.sourceButton.setBackgroundResource(R.mipmap.tengxun);
                } else if ("风行".equals(activity.videoSources.get(index).getSourcename())) {
                    activity.sourceButton.setBackgroundResource(R.mipmap.funshion);
                } else {
                    activity.sourceButton.setBackgroundResource(R.mipmap.icon_app);
                }
                activity.showDefinitionPopup();
                // showDefinitionPopup runs before the intro is read. The same trimmed text goes to
                // both description views.
                activity.movieInfo = response.body().getIntro().trim();
                activity.movieDesView.setText(activity.movieInfo);
                activity.bottomDes.setText(activity.movieInfo);
            }
        }
    }

    @Override
    public void onError(Response<VideoDetailModel> response) {
        // The toast is the only error handling, and the views keep their current content.
        Toast.makeText(activity, "获取数据失败", Toast.LENGTH_SHORT).show();
    }
}
