/*
 * Handles the recommend banner reply. On status 200 it replaces the fragment's videos list with
 * the returned banner videos and passes them to the adapter's setBanners. A null body or any other
 * status leaves the shown banners unchanged.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.data.movie.BannerModel;
import com.evvovo.aivideo.data.movie.VideosBannerModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

class RecommendVideoCallback extends LoadingCallback<BannerModel> {
    final RecommendFragment fragment;

    RecommendVideoCallback(RecommendFragment fragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<BannerModel> response) {
        BaseModel model = response.body();
        if (model != null && model.getStatuscode() == 200) {
            fragment.videos = (ArrayList<VideosBannerModel>) response.body().getVideos();
            fragment.adapter.setBanners(fragment.videos);
        }
    }

    @Override
    public void onError(Response<BannerModel> response) {
    }
}
