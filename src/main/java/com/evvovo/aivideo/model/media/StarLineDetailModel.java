/*
 * Serializable record of one video with a category label, title, image and video URLs and an int
 * creation time; equality and hashing use all six fields.
 */
package com.evvovo.aivideo.model.media;

import java.io.Serializable;

/**
 * 追星族实体类
 */

public class StarLineDetailModel implements Serializable{
    private int id; //表id
    private String secondtype; //明星名称
    private String title; //视频名称
    private String img; //图片url
    private String url; //视频url
    private int createtime; //创建时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSecondtype() {
        return secondtype;
    }

    public void setSecondtype(String secondtype) {
        this.secondtype = secondtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StarLineDetailModel that = (StarLineDetailModel) o;

        // The ints are checked first, so a differing id or createtime returns false before any
        // string is read; past that, each string field of this object must be non-null or
        // NullPointerException is thrown.
        return id == that.id && createtime == that.createtime && secondtype.equals(that.secondtype) && title.equals(that.title) && img.equals(that.img) && url.equals(that.url);

    }

    @Override
    public int hashCode() {
        // Folds fields in the order equals lists them, each step result = 31 * result + next, e.g.
        // id 1 gives 31 plus the secondtype hash; any null string throws NullPointerException.
        int result = id;
        result = 31 * result + secondtype.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + img.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + createtime;
        return result;
    }

    @Override
    public String toString() {
        return "StarLineDetailModel{" +
                "id=" + id +
                ", secondtype='" + secondtype + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", url='" + url + '\'' +
                ", createtime=" + createtime +
                '}';
    }
}
