/*
 * Handles the live topics reply for LiveFragment. On status 200 it stores the topic names and all
 * lives and sets isLoadingMore. Only when adLoaded is also true does it group the lives into
 * sections and hand sortedNames and groupedVideos to the adapter. After that, if canShow is 1 and
 * the channel is admob, it calls loadAd() twice in a row. A null body or another status leaves
 * every field unchanged.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.data.live.LiveListResponse;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

class LiveTopicsCallback extends LoadingCallback<LiveListResponse> {
    final LiveFragment fragment;

    LiveTopicsCallback(LiveFragment liveFragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = liveFragment;
    }

    @Override
    public void onSuccess(Response<LiveListResponse> response) {
        BaseModel model = response.body();
        if (model != null && model.getStatuscode() == 200) {
            fragment.categoryNames = (ArrayList) response.body().getTopics();
            fragment.allVideos = (ArrayList) response.body().getLives();
            fragment.isLoadingMore = true;
            if (fragment.adLoaded && fragment.isLoadingMore) {
                fragment.groupVideos();
                fragment.adapter.updateSections(fragment.sortedNames, fragment.groupedVideos);
                if (fragment.canShow == 1 && "admob".equals(fragment.channel)) {
                    fragment.loadAd();
                    fragment.loadAd();
                }
            }
        }
    }

    @Override
    public void onError(Response<LiveListResponse> response) {
    }
}
