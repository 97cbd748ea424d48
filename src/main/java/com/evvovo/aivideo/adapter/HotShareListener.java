/*
 * Reports the result of a share as a long toast on the adapter's context, with separate texts for
 * success, cancellation and failure. onStart does nothing.
 */
package com.evvovo.aivideo.adapter;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class HotShareListener implements UMShareListener {
    final HotLittleVideoGoogleAdapter adapter;

    HotShareListener(HotLittleVideoGoogleAdapter hotLittleVideoGoogleAdapter) {
        this.adapter = hotLittleVideoGoogleAdapter;
    }

    public void onStart(SHARE_MEDIA share_media) {
    }

    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(this.adapter.context, "分享成功", Toast.LENGTH_LONG).show();
    }

    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // This is a substring match on the exception message, so any message containing that
        // phrase gets the more specific toast; all other errors get the general failure text.
        if (throwable.getMessage().contains("没有安装应用")) {
            Toast.makeText(this.adapter.context, "失败: 没有安装应用", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.adapter.context, "分享失败", Toast.LENGTH_LONG).show();
        }
    }

    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(this.adapter.context, "取消了", Toast.LENGTH_LONG).show();
    }
}
