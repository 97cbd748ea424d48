/*
 * BaseModel carrying a subjects list of TabInfo entries, stored by reference and null until
 * setSubjects runs.
 */
package com.evvovo.aivideo.model.media;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

public class ShortListSubjectModel extends BaseModel {
    private List<TabInfo> subjects;

    public List<TabInfo> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<TabInfo> subjects) {
        this.subjects = subjects;
    }

    @Override
    public String toString() {
        return "ShortListSubjectModel{" +
                "subjects=" + subjects +
                '}';
    }
}
