/*
 * Opens the social share panel for one short video. It builds a web share with the given URL, a
 * fixed title and the movie name as the description, and lists the WEIXIN, QQ, WEIXIN_CIRCLE and
 * QZONE targets.
 */
package com.evvovo.aivideo.adapter;

import android.app.Activity;
import android.view.View;

import com.evvovo.aivideo.model.movie.SearchSuggestModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

class HotShareClickListener implements View.OnClickListener {
    final HotLittleVideoGoogleAdapter.VideoHolder holder;
    final String url;
    final SearchSuggestModel movie;

    HotShareClickListener(HotLittleVideoGoogleAdapter.VideoHolder videoHolder, String str, SearchSuggestModel searchSuggestModel) {
        this.holder = videoHolder;
        this.url = str;
        this.movie = searchSuggestModel;
    }

    public void onClick(View v) {
        UMWeb uMWeb = new UMWeb(this.url);
        uMWeb.setTitle("欢迎使用【热火视频】");
        uMWeb.setDescription(this.movie.getMoviename());
        // ShareAction takes an Activity, so the adapter's context is cast; a non-Activity context
        // throws ClassCastException. The result goes to the adapter's shareListener.
        new ShareAction((Activity) this.holder.adapter.context).withMedia(uMWeb).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE).setCallback(this.holder.adapter.shareListener).open();
    }
}
