/*
 * Handles the live banner reply for LiveFragment. On status 200 it stores the returned lives as
 * hotVideos and passes them to the adapter's banner. A null body, any other status or an error
 * leaves the current banner as it is.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.data.live.LiveBannerResponse;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

class LiveListCallback extends LoadingCallback<LiveBannerResponse> {
    final LiveFragment fragment;

    LiveListCallback(LiveFragment liveFragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = liveFragment;
    }

    @Override
    public void onSuccess(Response<LiveBannerResponse> response) {
        BaseModel model = response.body();
        if (model != null && model.getStatuscode() == 200) {
            fragment.hotVideos = (ArrayList) response.body().getLives();
            fragment.adapter.refreshBanner(fragment.hotVideos);
        }
    }

    @Override
    public void onError(Response<LiveBannerResponse> response) {
    }
}
