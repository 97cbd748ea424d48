package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.data.movie.BannerModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Banner videos for the film tab. finishRefresh() is called for every reply, in both onSuccess and
 * onError, but items and banners change only on status 200.
 */
class FilmVideoCallback extends LoadingCallback<BannerModel> {
    final FilmTabFragment fragment;

    FilmVideoCallback(FilmTabFragment filmTabFragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = filmTabFragment;
    }

    @Override
    public void onSuccess(Response<BannerModel> response) {
        BaseModel model = response.body();
        fragment.refreshLayout.finishRefresh();
        if (model != null && model.getStatuscode() == 200) {
            fragment.items = (ArrayList) response.body().getVideos();
            fragment.adapter.setBanners(fragment.items);
        }
    }

    @Override
    public void onError(Response<BannerModel> response) {
        fragment.refreshLayout.finishRefresh();
    }
}
