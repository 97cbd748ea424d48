package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.data.live.LiveListResponse2;
import com.evvovo.aivideo.network.LoadingCallback;

import java.util.ArrayList;

/**
 * On status 200 the hot lives replace the banner data; any other status, a null body, or b leaves
 * the current banner as it is.
 */
class LiveListCallback extends LoadingCallback<LiveListResponse2> {
    final LiveFragment fragment;

    LiveListCallback(LiveFragment liveFragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = liveFragment;
    }

    @Override
    public void c(com.b.a.j.g<LiveListResponse2> response) {
        BaseModel model = response.e();
        if (model != null && model.getStatuscode() == 200) {
            fragment.hotVideos = (ArrayList) response.e().getLives();
            fragment.adapter.refreshBanner(fragment.hotVideos);
        }
    }

    @Override
    public void b(com.b.a.j.g<LiveListResponse2> response) {
    }
}
