/*
 * Serializable hot-word entry with the word text and its display rank.
 */
package com.evvovo.aivideo.model.movie;

import java.io.Serializable;

/**
 * 热词榜单模型
 */

public class HotWordDetailModel implements Serializable {
    /**
     * Without equals or hashCode, two entries with the same word and rank stay distinct in sets
     * and in list contains.
     */
    private String wordcontent; //内容
    private int displayseq;     //排名
    public String getWordcontent() {
        return wordcontent;
    }

    public void setWordcontent(String wordcontent) {
        this.wordcontent = wordcontent;
    }

    public int getDisplayseq() {
        return displayseq;
    }

    public void setDisplayseq(int displayseq) {
        this.displayseq = displayseq;
    }

    @Override
    public String toString() {
        return "HotWordDetailModel{" +
                "wordcontent='" + wordcontent + '\'' +
                ", displayseq=" + displayseq +
                '}';
    }
}
