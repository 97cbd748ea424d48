// Stand-in: replaces the base player view of the list video player library (com.shuyu.gsyvideoplayer).
// Written from the app's callers; playback is android.widget.VideoView.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * A player view: the thumb lies over the video until the video is prepared. startPlayLogic hands
 * the URL to a VideoView and tells the callback when it is prepared, fails or completes. A tap on
 * the player starts, pauses or resumes it. Only one video plays at a time. Window fullscreen moves
 * the player over the activity's content and back.
 */
public class GSYVideoPlayer extends FrameLayout {

    private static GSYVideoPlayer fullscreenPlayer;

    private final FrameLayout videoContainer;
    private final FrameLayout thumbContainer;
    private VideoView videoView;
    private boolean preparedReported;
    private String url;
    private String playTag = "";
    private int playPosition = -1;
    private StandardVideoAllCallBack callBack;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private Activity fullscreenActivity;
    private boolean statusBarHidden;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoContainer = new FrameLayout(context);
        addView(videoContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayerClick();
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Shows the view over the video until the video is prepared.
     */
    public void setThumbImageView(View thumb) {
        thumbContainer.removeAllViews();
        if (thumb.getParent() != null) {
            ((ViewGroup) thumb.getParent()).removeView(thumb);
        }
        thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Plays the URL from the start, stopping any other video first.
     */
    public void startPlayLogic() {
        releaseAllVideos();
        videoView = new VideoView(getContext());
        videoContainer.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        preparedReported = false;
        GSYVideoManager.instance().setPlaying(this, videoView, playTag, playPosition);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                GSYVideoManager.instance().setPrepared(mp);
                thumbContainer.setVisibility(GONE);
                videoView.start();
                if (!preparedReported) {
                    preparedReported = true;
                    if (callBack != null) {
                        callBack.onPrepared(url, GSYVideoPlayer.this);
                    }
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (callBack != null) {
                    callBack.onPlayError(url, GSYVideoPlayer.this);
                }
                return true;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                thumbContainer.setVisibility(VISIBLE);
                if (callBack != null) {
                    callBack.onAutoComplete(url, GSYVideoPlayer.this);
                }
            }
        });
        videoView.setVideoPath(url);
    }

    private void onPlayerClick() {
        if (videoView == null) {
            if (callBack != null) {
                callBack.onClickStartIcon(url, this);
            }
            startPlayLogic();
        } else if (videoView.isPlaying()) {
            videoView.pause();
            if (callBack != null) {
                callBack.onClickStop(url, this);
            }
        } else {
            videoView.start();
            if (callBack != null) {
                callBack.onClickResume(url, this);
            }
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreenPlayer == this;
    }

    /**
     * Lays the player over the activity's whole content; the status bar is hidden when statusBar is
     * true. Called again while in fullscreen, it leaves fullscreen.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreenPlayer == this) {
            quitFullscreen();
            return;
        }
        if (fullscreenPlayer != null) {
            fullscreenPlayer.quitFullscreen();
        }
        Activity activity = (Activity) context;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        moveTo(content, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusBarHidden = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullscreenActivity = activity;
        fullscreenPlayer = this;
        if (callBack != null) {
            callBack.onEnterFullscreen(url, this);
        }
    }

    private void quitFullscreen() {
        moveTo(normalParent, normalIndex, normalParams);
        if (statusBarHidden) {
            fullscreenActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullscreenActivity = null;
        normalParent = null;
        fullscreenPlayer = null;
        if (callBack != null) {
            callBack.onQuitFullscreen(url, this);
        }
    }

    /**
     * Moves the player to another parent. The VideoView loses its surface on the way, so it is
     * prepared again and seeks back to where it was.
     */
    private void moveTo(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
        int position = videoView != null ? videoView.getCurrentPosition() : 0;
        if (videoView != null) {
            GSYVideoManager.instance().setPrepared(null);
        }
        ((ViewGroup) getParent()).removeView(this);
        parent.addView(this, index, params);
        if (videoView != null) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    private void releaseVideo() {
        if (fullscreenPlayer == this) {
            quitFullscreen();
        }
        if (videoView != null) {
            videoView.stopPlayback();
            videoContainer.removeView(videoView);
            videoView = null;
        }
        thumbContainer.setVisibility(VISIBLE);
    }

    /**
     * Stops the video now playing and shows its player's thumb again.
     */
    public static void releaseAllVideos() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYVideoPlayer player = manager.getPlayer();
        manager.clearPlaying();
        if (player != null) {
            player.releaseVideo();
        }
    }

    /**
     * Leaves window fullscreen if a player is in it; true when it did (the Back key is handled).
     */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreenPlayer == null) {
            return false;
        }
        fullscreenPlayer.quitFullscreen();
        return true;
    }
}
