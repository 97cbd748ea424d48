/*
 * Handles the play-config reply for RecommendFragment. On status 200 it stores the returned
 * configs in playConfigs and, when that list has entries, passes the first entry's cfgvalue to
 * MyApplication.setUpdateStatus.
 */
package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.data.config.PlayConfig;
import com.evvovo.aivideo.data.config.PlayConfigResponse;
import com.evvovo.aivideo.network.LoadingCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

class PlayConfigCallback extends LoadingCallback<PlayConfigResponse> {
    final RecommendFragment fragment;

    PlayConfigCallback(RecommendFragment recommendFragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = recommendFragment;
    }

    @Override
    public void onSuccess(Response<PlayConfigResponse> response) {
        BaseModel model = response.body();
        if (model != null && model.getStatuscode() == 200) {
            fragment.playConfigs = (ArrayList<PlayConfig>) response.body().getPlaycfg();
            // get(0) is reached only when the list has at least one entry. Entries after the first
            // are kept in playConfigs but are not read here.
            if (BGABaseAdapterUtil.isListNotEmpty(fragment.playConfigs))
                MyApplication.setUpdateStatus(fragment.playConfigs.get(0).getCfgvalue());
        }
    }

    @Override
    public void onError(Response<PlayConfigResponse> response) {

    }
}
