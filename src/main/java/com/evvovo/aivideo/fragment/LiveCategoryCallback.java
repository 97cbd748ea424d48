/*
 * Handles the live-topics reply for LiveFragment. On a 200 status it stores the topics on the
 * fragment. If the fragment is loading more, it then regroups the fragment's videos, refreshes the
 * adapter's sections and may request ads. Any other status, or an error, leaves the fragment
 * unchanged.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.live.TopicsModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.LogUtils;

import java.util.ArrayList;

class LiveCategoryCallback extends LoadingCallback<TopicsModel> {

    final LiveFragment fragment;

    LiveCategoryCallback(final LiveFragment fragment, Activity context, final boolean needinfo) {
        super(context, needinfo);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<TopicsModel> response) {
        BaseModel baseModel = response.body();
        if (baseModel != null && baseModel.getStatuscode() == 200) {
            fragment.adLoaded = true;
            // The raw cast stores the parsed LiveCategory list as the fragment's categories. A
            // missing topics key stores null.
            fragment.categories = (ArrayList) response.body().getTopics();

            // adLoaded was set true just above, so only isLoadingMore decides this branch.
            if (fragment.adLoaded && fragment.isLoadingMore) {
                fragment.groupVideos();
                fragment.adapter.updateSections(fragment.sortedNames, fragment.groupedVideos);
                // Ads are requested only when canShow is 1 and channel is "admob", and loadAd is
                // called twice in a row.
                if (fragment.canShow == 1 && "admob".equals(fragment.channel)) {
                    fragment.loadAd();
                    fragment.loadAd();
                }
            }
        }

    }

    @Override
    public void onError(Response<TopicsModel> response) {
        LogUtils.d("iiiii","qq");
    }
}
