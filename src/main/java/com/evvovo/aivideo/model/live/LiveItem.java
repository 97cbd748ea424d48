package com.evvovo.aivideo.model.live;

/**
 * One live room: id, cover img, title, createtime, page url and its secondtype (topic name).
 */
public class LiveItem {
    private int id;
    private String img;
    private String title;
    private String createtime;
    private String url;
    private String secondtype;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUrl() {
        return url;
    }

    public String getSecondtype() {
        return secondtype;
    }
}
