/*
 * Handles a pull-to-refresh reply for a hot-tab fragment. On a 200 status it stores the new videos
 * and ad play URLs, ends the refresh animation, puts the items at the top of the adapter and shows
 * a tip with their count. On error it ends the refresh and shows a failure tip.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.media.ShortModel;
import com.evvovo.aivideo.network.LoadingCallback;

import java.util.ArrayList;

class HotTabRefreshCallback extends LoadingCallback<ShortModel> {

    final HotTabGoogleFragment fragment;

    HotTabRefreshCallback(final HotTabGoogleFragment fragment, final Activity context, final boolean needinfo) {
        super(context, needinfo);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<ShortModel> response) {
        BaseModel baseModel = response.body();
        // A null body or a non-200 status reaches neither finishRefresh call, since onSuccess only
        // calls it in this branch.
        if (baseModel != null && baseModel.getStatuscode() == 200) {

            fragment.videos = (ArrayList) response.body().getVideos();

            fragment.adItems = (ArrayList) response.body().getPlayurls();
            fragment.refreshLayout.finishRefresh();
            fragment.adapter.prependItems(fragment.videos, fragment.adItems);
            // The count is the size of this reply only, e.g. 5 new videos gives 已为您更新5条数据.
            fragment.tipView.show("已为您更新" + fragment.videos.size() + "条数据");
        }
    }

    @Override
    public void onError(Response<ShortModel> response) {
        fragment.refreshLayout.finishRefresh();
        fragment.tipView.show("获取网络数据失败");
    }
}
