/*
 * Handles a film-list page reply for FilmTabFragment. It stops the pull-to-refresh indicator for
 * any successful reply. On status 200 it takes the returned videos and either appends them or
 * refreshes the whole list, depending on the fragment's hasMore flag, and then advances pageIndex.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.data.film.FilmListResponse;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

class FilmFirstPageCallback extends LoadingCallback<FilmListResponse> {
    final FilmTabFragment fragment;

    FilmFirstPageCallback(FilmTabFragment fragment, Activity activity, boolean isloading) {
        super(activity, isloading);
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(Response<FilmListResponse> response) {
        BaseModel model = response.body();
        // finishRefresh() runs before the status check, so the indicator also stops when the body
        // is null or the status is not 200.
        fragment.refreshLayout.finishRefresh();
        if (model != null && model.getStatuscode() == 200) {
            fragment.categories = new ArrayList<>();
            fragment.categories = response.body().getVideos();
            if (fragment.hasMore)
                fragment.adapter.appendMovies((List) fragment.categories);
            else
                fragment.adapter.refreshMovies(fragment.categories);
            // This advances from the current pageIndex, so the value works as an item offset. For
            // example, 1 with a pageSize of 20 becomes 21.
            fragment.pageIndex = fragment.pageIndex + fragment.pageSize;
        }
    }

    @Override
    public void onError(Response<FilmListResponse> response) {

    }
}
