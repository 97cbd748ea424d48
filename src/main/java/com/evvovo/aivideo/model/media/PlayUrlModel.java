/*
 * Serializable pair of movie id and play URL, compared and hashed by both fields.
 */
package com.evvovo.aivideo.model.media;

import java.io.Serializable;

/**
 * 视频播放地址
 */

public class PlayUrlModel implements Serializable{
    private int pk_movie_id;
    private String url;

    public int getPk_movie_id() {
        return pk_movie_id;
    }
    public void setPk_movie_id(int pk_movie_id) {
        this.pk_movie_id = pk_movie_id;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlayUrlModel that = (PlayUrlModel) o;

        // url on this object must be non-null or this throws NullPointerException; a null url only
        // on the other side returns false.
        return pk_movie_id == that.pk_movie_id && url.equals(that.url);

    }

    @Override
    public int hashCode() {
        int result = pk_movie_id;
        // Uses the same fields as equals so equal objects hash alike, e.g. id 3 gives 93 plus the
        // url hash; a null url throws here too.
        result = 31 * result + url.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PlayUrlModel{" +
                "pk_movie_id=" + pk_movie_id +
                ", url='" + url + '\'' +
                '}';
    }
}
