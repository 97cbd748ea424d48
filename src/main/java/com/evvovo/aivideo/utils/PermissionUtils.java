package com.evvovo.aivideo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for a runtime permission by request code and tells the listener once it is granted.
 * Request code 2 is READ_PHONE_STATE.
 */
public class PermissionUtils {

    private static final int CODE_READ_PHONE_STATE = 2;

    public interface PermissionCallbackListener {
        void onPermissionGranted(int requestCode);
    }

    /**
     * Tells the listener at once if the permission is already granted; otherwise asks the user,
     * and the activity hands the answer to onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionCallbackListener listener) {
        String permission = permissionOf(requestCode);
        if (permission == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
            int[] grantResults, PermissionCallbackListener listener) {
        if (permissionOf(requestCode) != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(requestCode);
        }
    }

    private static String permissionOf(int requestCode) {
        switch (requestCode) {
            case CODE_READ_PHONE_STATE:
                return Manifest.permission.READ_PHONE_STATE;
            default:
                return null;
        }
    }
}
