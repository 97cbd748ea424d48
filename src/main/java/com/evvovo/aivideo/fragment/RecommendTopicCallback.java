/*
 * Handles the main recommend reply. On status 200 it replaces topics and recommendVideos, regroups
 * the videos by topic and hands topics and groups to the adapter. After that, when adSwitch is 1
 * and adProvider is admob, it builds an AdMob banner through createAdView(). A null body or any
 * other status changes nothing.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.data.recommend.TopicMovieItem;
import com.evvovo.aivideo.data.recommend.MovieTopic;
import com.evvovo.aivideo.data.recommend.RecommendResponse;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

class RecommendTopicCallback extends LoadingCallback<RecommendResponse> {
    final RecommendFragment fragment;

    RecommendTopicCallback(RecommendFragment fragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<RecommendResponse> response) {
        BaseModel model = response.body();
        if (model != null && model.getStatuscode() == 200) {
            fragment.topics = (ArrayList<MovieTopic>) response.body().getTopics();
            fragment.recommendVideos = (ArrayList<TopicMovieItem>) response.body().getVideos();
            // Must follow the two assignments above, because grouping reads the new topics and
            // recommendVideos.
            fragment.groupVideosByTopic();
            fragment.adapter.updateData(fragment.topics, fragment.groupedVideos);
            if (fragment.adSwitch == 1 && "admob".equals(fragment.adProvider)) {
                fragment.createAdView();
            }
        }
    }

    @Override
    public void onError(Response<RecommendResponse> response) {

    }
}
