/*
 * Ad callbacks for one hot-tab fragment. A successful load writes the fragment's title and its
 * adapter's ad view count to the debug log. A click sends a logging GET request carrying the user
 * token and user name, and the reply goes to HotTabAdRequestCallback. A failed load does nothing.
 */
package com.evvovo.aivideo.fragment;

import com.lzy.okgo.OkGo;
import com.google.android.gms.ads.AdListener;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.utils.LogUtils;

class HotTabAdListener extends AdListener{

    final HotTabGoogleFragment fragment;

    HotTabAdListener(final HotTabGoogleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        LogUtils.d("vvvvv", fragment.title + "加载成功");

        // The count is appended to the title with no separator, e.g. Funny3 for a tab titled Funny
        // holding three ad views.
        LogUtils.d("vvvvv",fragment.title+fragment.adapter.adViews.size());
    }

    // reports a clickads event to the log endpoint
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The request is tagged with this listener object, and its content is 短视频_ plus the title
        // plus _AD, e.g. 短视频_Funny_AD.
        OkGo.<BaseModel>get("https://203.0.113.10/log.php?type=ul&operatetype=clickads").tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("content", "短视频_" + fragment.title + "_AD")
                .execute(new HotTabAdRequestCallback(this, fragment.getActivity(), false));
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
