package com.evvovo.aivideo.base;

import android.app.Application;

import com.evvovo.aivideo.model.ad.SetModel;

/**
 * The app: holds the user token (sent as the deviceId header), the user name (the userId header),
 * the play-config status and the settings from the splash screen.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private static String userToken = "";

    private static String userName = "";

    private static String updateStatus;

    private SetModel dataStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserToken(String token) {
        userToken = token;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static String getUpdateStatus() {
        return updateStatus;
    }

    public static void setUpdateStatus(String status) {
        updateStatus = status;
    }

    public SetModel getDataStore() {
        return dataStore;
    }

    public void setDataStore(SetModel dataStore) {
        this.dataStore = dataStore;
    }
}
