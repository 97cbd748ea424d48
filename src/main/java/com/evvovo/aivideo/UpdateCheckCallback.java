/*
 * Handles the update-check reply for MainActivity. The first entry of the version list supplies
 * the latest version code and download link, and the dialog appears only when that code is higher
 * than the installed one.
 */
package com.evvovo.aivideo;

import android.app.Activity;
import android.text.TextUtils;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.model.base.BaseModel;
import com.evvovo.aivideo.model.version.VersionModel;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.utils.AppUtils;

class UpdateCheckCallback extends LoadingCallback<VersionModel> {

    final MainActivity mainActivity;

    UpdateCheckCallback(MainActivity mainActivity, Activity context, boolean isCancel) {
        super(context, isCancel);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(Response<VersionModel> response) {

        BaseModel data = response.body();
        if (data == null || data.getStatuscode() != 200) {

            return;
        }

        // A code of 0 and an empty link stand for no version info, which keeps the dialog hidden
        // when the list is empty.
        int versionCode=0;
        String versionUrl="";

        if (BGABaseAdapterUtil.isListNotEmpty(response.body().getVersioninfo())){

            versionCode = Integer.parseInt(response.body().getVersioninfo().get(0).getLatestversion());
            versionUrl = response.body().getVersioninfo().get(0).getDownloadurl();

        }

        try {
            int currentVersionCode = AppUtils.getVersionCode(mainActivity);
            // For example, installed 12 and latest "15" shows the dialog, while a latest of "12"
            // does not.
            if (versionCode != 0 && !TextUtils.isEmpty(versionUrl) &&versionCode > currentVersionCode){
                //显示版本更新提示框
                mainActivity.showUpdateDialog(mainActivity,"版本更新信息",versionUrl);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finish and error are left empty, so a failed check shows nothing.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Response<VersionModel> response) {

    }
}
