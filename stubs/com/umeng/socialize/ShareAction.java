// Stand-in: replaces ShareAction of the social share SDK (com.umeng.socialize).
// Written from the app's callers; it shares nothing.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Opens a share of some content on a list of platforms. No platform's app is reachable here, so
 * open() shares nothing and tells the callback that the first platform's app is not installed.
 */
public class ShareAction {

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        if (callback == null || platforms.length == 0) {
            return;
        }
        SHARE_MEDIA platform = platforms[0];
        callback.onError(platform, new Throwable(platform + ": 没有安装应用"));
    }
}
