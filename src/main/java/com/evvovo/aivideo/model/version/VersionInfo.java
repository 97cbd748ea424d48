package com.evvovo.aivideo.model.version;

/**
 * One versioninfo entry of update.php: latestversion is a version code in decimal.
 */
public class VersionInfo {
    private String latestversion;
    private String downloadurl;

    public String getLatestversion() {
        return latestversion;
    }

    public String getDownloadurl() {
        return downloadurl;
    }
}
