/*
 * Applies one page of short videos to a hot-tab fragment. On a 200 status it stores the videos and
 * ad play URLs in fragment fields. It then appends them when noMoreData is set or replaces the
 * list otherwise, loads an ad when canShowSmall is 1, and moves page on by limit. A cached reply
 * goes through the same path once, with page left unchanged.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.media.ShortModel;
import com.evvovo.aivideo.network.LoadingCallback;

import java.util.ArrayList;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

class HotTabLoadMoreCallback extends LoadingCallback<ShortModel> {

    final HotTabGoogleFragment fragment;

    HotTabLoadMoreCallback(final HotTabGoogleFragment fragment, Activity context, final boolean needinfo) {
        super(context, needinfo);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<ShortModel> response) {

        BaseModel baseModel = response.body();
        if (baseModel != null && baseModel.getStatuscode() == 200) {

            fragment.videos = (ArrayList) response.body().getVideos();

            fragment.adItems = (ArrayList) response.body().getPlayurls();

            // The scroll listener sets noMoreData before asking for the next page, so true here
            // means append, while false means a first load whose reply replaces the list.
            if (fragment.noMoreData) {
                // An empty next page shows a toast and returns before page advances, so the next
                // scroll to the bottom asks for the same page value again.
                if (!BGABaseAdapterUtil.isListNotEmpty(fragment.videos)) {
                    Toast.makeText(fragment.getActivity(), "我是有底线的", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    fragment.adapter.appendItems(fragment.videos, fragment.adItems);

                    if (fragment.canShowSmall == 1){
                        fragment.loadAd();
                    }
                }
            } else {
                fragment.adapter.replaceItems(fragment.videos, fragment.adItems);

                if (fragment.canShowSmall == 1){
                    fragment.loadAd();
                }
            }

            // page grows by limit on each applied reply, e.g. from 0 to 10 with limit 10.
            fragment.page += fragment.limit;
        }
    }

    // the cached response is only applied once, and only the network reply advances the page
    @Override
    public void onCacheSuccess(Response<ShortModel> response) {
        if (!fragment.isLoaded) {
            int page = fragment.page;
            onSuccess(response);
            // Restoring page undoes the step taken inside onSuccess, e.g. page stays 0 instead of
            // becoming 10, so the network reply starts from the same value.
            fragment.page = page;
            fragment.isLoaded = true;
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Response<ShortModel> response) {

    }
}
