/*
 * Tells the user how a share ended with a long toast for success, cancellation or failure, shown
 * on the live web activity; the start of a share shows nothing.
 */
package com.evvovo.aivideo.activities;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class LiveWebShareListener implements UMShareListener {

    final LiveWebActivity activity;

    LiveWebShareListener(LiveWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }


    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(activity, "成功了", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The error text is matched against the platform's "app not installed" wording, which gets
        // its own toast; any other failure gets a generic share-failed toast.
        if(t.getMessage().contains("没有安装应用")){
            Toast.makeText(activity, "失败: 没有安装应用", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show();
    }
}
