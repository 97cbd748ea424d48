// Stand-in: replaces GSYVideoManager of the list video player library (com.shuyu.gsyvideoplayer).
// Written from the app's callers.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Knows the one video now playing: its player, list tag and list position, and the sound setting.
 */
public class GSYVideoManager {

    private static GSYVideoManager manager;

    private GSYVideoPlayer player;
    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private String playTag = "";
    private int playPosition = -1;
    private boolean needMute;
    private boolean pausedByLifecycle;

    public static synchronized GSYVideoManager instance() {
        if (manager == null) {
            manager = new GSYVideoManager();
        }
        return manager;
    }

    /**
     * Pauses the video now playing (the screen goes to the background).
     */
    public static void onPause() {
        GSYVideoManager m = instance();
        if (m.videoView != null && m.videoView.isPlaying()) {
            m.videoView.pause();
            m.pausedByLifecycle = true;
        }
    }

    /**
     * Resumes the video that onPause paused.
     */
    public static void onResume() {
        GSYVideoManager m = instance();
        if (m.pausedByLifecycle && m.videoView != null) {
            m.videoView.start();
        }
        m.pausedByLifecycle = false;
    }

    /**
     * The list position of the video now playing, or -1 when none plays.
     */
    public int getPlayPosition() {
        return playPosition;
    }

    /**
     * The list tag of the video now playing, or "" when none plays.
     */
    public String getPlayTag() {
        return playTag;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyVolume();
    }

    /**
     * The player calls this when it starts a video.
     */
    public void setPlaying(GSYVideoPlayer player, VideoView videoView, String playTag, int playPosition) {
        this.player = player;
        this.videoView = videoView;
        this.mediaPlayer = null;
        this.playTag = playTag == null ? "" : playTag;
        this.playPosition = playPosition;
        this.pausedByLifecycle = false;
    }

    /**
     * The player calls this when its video is prepared.
     */
    public void setPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        applyVolume();
    }

    public GSYVideoPlayer getPlayer() {
        return player;
    }

    /**
     * Forgets the video now playing; the player has stopped it.
     */
    public void clearPlaying() {
        setPlaying(null, null, "", -1);
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
