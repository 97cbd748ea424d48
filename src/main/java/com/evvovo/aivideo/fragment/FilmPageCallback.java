/*
 * Handles a film-list page reply for FilmTabFragment and leaves the refresh layout alone. On
 * status 200 it appends the videos or sets them as the list, depending on hasMore. It then moves
 * pageIndex past the page that this request asked for.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.data.film.FilmListResponse;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

class FilmPageCallback extends LoadingCallback<FilmListResponse> {
    final FilmTabFragment fragment;
    final int offset;

    FilmPageCallback(FilmTabFragment fragment, Activity activity, boolean isLoading, int offset) {
        super(activity, isLoading);
        this.fragment=fragment;
        this.offset=offset;
    }

    @Override
    public void onSuccess(Response<FilmListResponse> response) {
        BaseModel model = response.body();
        if (model != null && model.getStatuscode() == 200) {
            fragment.categories = new ArrayList<>();
            fragment.categories = response.body().getVideos();
            if (fragment.hasMore)
                fragment.adapter.appendMovies((List) fragment.categories);
            else
                fragment.adapter.setMovies(fragment.categories);
            // The value is based on the offset given at construction, not on the current
            // pageIndex, so it depends only on this request. An offset of 21 with a pageSize of 20
            // gives 41.
            fragment.pageIndex = offset + fragment.pageSize;
        }
    }

    @Override
    public void onError(Response<FilmListResponse> response) {

    }
}
