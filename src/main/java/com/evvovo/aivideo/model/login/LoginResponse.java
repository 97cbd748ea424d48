package com.evvovo.aivideo.model.login;

import com.evvovo.aivideo.model.base.BaseModel;

/**
 * Reply of login.php?type=check: the user id the server gives this device.
 */
public class LoginResponse extends BaseModel {
    private String userid;

    public String getUserid() {
        return userid;
    }
}
