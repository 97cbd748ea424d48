package com.evvovo.aivideo.model.base;

/**
 * A reply that carries only statuscode and errmsg, read when the data type is Void.
 */
public class SimpleResponse {
    private int statuscode;
    private String errmsg;

    public BaseModel toLzyResponse() {
        BaseModel model = new BaseModel();
        model.setStatuscode(statuscode);
        model.setErrmsg(errmsg);
        return model;
    }
}
