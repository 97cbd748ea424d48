package com.evvovo.aivideo.model.media;

/**
 * One subject tab of ShortListSubjectModel. No caller reads any of its fields.
 */
public class TabInfo {
}
