/*
 * On a click, builds a web share card from the activity's liveUrl, with a fixed welcome title and
 * a description naming the activity's title as live now. It then opens the Umeng share panel
 * offering WeChat, QQ, WeChat Moments and QZone, and reports results to the activity's
 * shareListener.
 */
package com.evvovo.aivideo.activities;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

class LiveWebShareClickListener implements View.OnClickListener {

    final LiveWebActivity activity;

    LiveWebShareClickListener(LiveWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UMWeb web = new UMWeb(activity.liveUrl);
        web.setTitle("欢迎使用【热火视频】");//标题
        web.setDescription(activity.title+" 正在直播，快来观看啊");//描述
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QZONE)
                .setCallback(activity.shareListener)
                .open();
    }
}
