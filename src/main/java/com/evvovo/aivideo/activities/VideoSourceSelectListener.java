/*
 * Reacts to a choice in the source popup. It sets the source button's background to the icon that
 * matches the chosen platform name, and stores the list entry at the same position as the
 * activity's movieNote. The name is read from activity.definitionPopup at that position, not from
 * the item passed in.
 */
package com.evvovo.aivideo.activities;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.view.PlatformItem;
import com.evvovo.aivideo.view.SourcePopupWindow;

import java.util.ArrayList;

/**
 * 视频源切换监听器
 */
class VideoSourceSelectListener implements SourcePopupWindow.OnItemSelectedListener {

    final VideoPlayActivity activity;
    /**
     * Raw list indexed in step with the popup entries; the element at each chosen position must be
     * a String, or the cast below fails.
     */
    final ArrayList list;

    VideoSourceSelectListener(VideoPlayActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemSelected(PlatformItem item, int pos) {
        // Each branch compares the name by exact string equality, so a name with extra spaces or a
        // different spelling falls through to the default icon.
        if ("爱奇艺".equals(activity.definitionPopup.getItem(pos).name)) {
            activity.sourceButton.setBackgroundResource(R.mipmap.aiqiyi);
        } else if ("优酷".equals(activity.definitionPopup.getItem(pos).name)) {
            activity.sourceButton.setBackgroundResource(R.mipmap.youku);
        } else if ("芒果".equals(activity.definitionPopup.getItem(pos).name)) {
            activity.sourceButton.setBackgroundResource(R.mipmap.mangguo);
        } else if ("搜狐".equals(activity.definitionPopup.getItem(pos).name)) {
            activity.sourceButton.setBackgroundResource(R.mipmap.souhu);
        } else if ("乐视".equals(activity.definitionPopup.getItem(pos).name)) {
            activity.sourceButton.setBackgroundResource(R.mipmap.leshi);
        } else if ("腾讯".equals(activity.definitionPopup.getItem(pos).name)) {
            activity.sourceButton.setBackgroundResource(R.mipmap.tengxun);
        } else if ("风行".equals(activity.definitionPopup.getItem(pos).name)) {
            activity.sourceButton.setBackgroundResource(R.mipmap.funshion);
        } else {
            // Any name outside the seven listed ones gets the app icon.
            activity.sourceButton.setBackgroundResource(R.mipmap.icon_app);
        }
        // For example, picking position 2 takes the name from popup entry 2 and movieNote from
        // list element 2.
        activity.movieNote = (String) list.get(pos);
    }
}
