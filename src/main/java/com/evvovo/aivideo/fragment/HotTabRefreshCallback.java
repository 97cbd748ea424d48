package com.evvovo.aivideo.fragment;

import android.app.Activity;

import com.b.a.j.g;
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
    public void c(g<ShortModel> response) {
        BaseModel baseModel = response.e();
        if (baseModel != null && baseModel.getStatuscode() == 200) {

            fragment.videos = (ArrayList) response.e().getVideos();

            fragment.adItems = (ArrayList) response.e().getPlayurls();
            fragment.refreshLayout.E();
            fragment.adapter.prependItems(fragment.videos, fragment.adItems);
            fragment.tipView.show("已为您更新" + fragment.videos.size() + "条数据");
        }
    }

    @Override
    public void b(g<ShortModel> response) {
        fragment.refreshLayout.E();
        fragment.tipView.show("获取网络数据失败");
    }
}
