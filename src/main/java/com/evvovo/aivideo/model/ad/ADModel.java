/*
 * Wraps one SetModel on top of BaseModel; set stays null until setSet runs, and toString then
 * prints set=null.
 */
package com.evvovo.aivideo.model.ad;

import com.evvovo.aivideo.model.base.BaseModel;

public class ADModel extends BaseModel{
    private SetModel set;

    public SetModel getSet() {
        return set;
    }

    public void setSet(SetModel set) {
        this.set = set;
    }

    @Override
    public String toString() {
        return "ADModel{" +
				"set=" + set +
				'}';
    }
}
