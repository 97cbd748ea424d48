package com.evvovo.aivideo.model.base;

/**
 * Fields every reply of the app's server carries: statuscode and errmsg.
 */
public class BaseModel {
    private int statuscode;
    private String errmsg;

    public int getStatuscode() {
        return statuscode;
    }

    public void setStatuscode(int statuscode) {
        this.statuscode = statuscode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
