/*
 * BaseModel carrying a versioninfo list of VersionInfo entries, stored by reference and null until
 * setVersioninfo runs.
 */
package com.evvovo.aivideo.model.version;

import com.evvovo.aivideo.model.base.BaseModel;

import java.util.List;

public class VersionModel extends BaseModel {
    private List<VersionInfo> versioninfo;

    public List<VersionInfo> getVersioninfo() {
        return versioninfo;
    }

    public void setVersioninfo(List<VersionInfo> versioninfo) {
        this.versioninfo = versioninfo;
    }
}
