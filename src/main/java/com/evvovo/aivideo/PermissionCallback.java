/*
 * Acts on permission grants for MainActivity. When request code 2 is granted, it reads the phone's
 * device id and stores it as the user token, which requests send as the deviceId header.
 */
package com.evvovo.aivideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.utils.PermissionUtils;

class PermissionCallback implements PermissionUtils.PermissionCallbackListener {

    final MainActivity activity;

    PermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @Override
    public void onPermissionGranted(int code) {
        switch (code) {
            case 2: {
                TelephonyManager tm = (TelephonyManager) activity.getActivityContext().getSystemService(Context.TELEPHONY_SERVICE);
                MyApplication.setUserToken(tm.getDeviceId());
            }
            break;
            // Other request codes are ignored.
            default:
                break;
        }

    }
}
