/*
 * BaseModel holding the hot-word list in the order given to setHotwordlist; this class never sorts
 * it by displayseq.
 */
package com.evvovo.aivideo.model.movie;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

/**
 * 热词model
 */

public class HotWordModel extends BaseModel {
    private List<HotWordDetailModel> hotwordlist;

    public List<HotWordDetailModel> getHotwordlist() {
        return hotwordlist;
    }

    public void setHotwordlist(List<HotWordDetailModel> hotwordlist) {
        this.hotwordlist = hotwordlist;
    }

    @Override
    public String toString() {
        return "HotWordModel{" +
                "hotwordlist=" + hotwordlist +
                '}';
    }
}
