/*
 * Handles the update-check response for SettingsActivity. On status 200 it reads the latest
 * version and download URL from the first version entry, then compares that version with the
 * installed version code. A newer version starts the update, and an equal or older one shows a
 * toast. This class's onFinish override is empty.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.version.VersionModel;
import com.evvovo.aivideo.utils.AppUtils;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

/**
 * 版本更新回调
 */
class VersionCheckCallback extends LoadingCallback<VersionModel> {

    final SettingsActivity activity;

    VersionCheckCallback(SettingsActivity activity, Activity context,
            boolean show) {
        super(context, show);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<VersionModel> response) {
        BaseModel obj = response.body();
        if (obj != null && obj.getStatuscode() == 200) {

            // These defaults remain when there is no version entry, and the later check then skips
            // both the update and the toast.
            int vers = 0;
            String url = "";
            if (BGABaseAdapterUtil.isListNotEmpty(response.body().getVersioninfo())) {
                // Only the first entry is used, and latestversion must be a decimal integer string
                // for parseInt.
                vers = Integer.parseInt(response.body().getVersioninfo().get(0).getLatestversion());
                url = response.body().getVersioninfo().get(0).getDownloadurl();
            }

            // Exceptions from reading the installed version code or starting the update are caught
            // and dropped without any message.
            try {
                int v = AppUtils.getVersionCode(activity);

                // For example, a server version of 12 against an installed 11 starts the update,
                // while a server version of 11 or lower shows the 已是最新版 toast.
                if (vers != 0 && !TextUtils.isEmpty(url)) {
                    if (vers > v) {
                        activity.startUpdate(activity, "版本更新信息", url);
                    } else {
                        Toast.makeText(activity, "已是最新版", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onError(Response<VersionModel> response) {

    }

    /**
     * This override is empty and does not call super, so the base class's onFinish() does not run.
     */
    @Override
    public void onFinish() {
    }
}
