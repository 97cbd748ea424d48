// Stand-in: replaces GSYVideoProgressListener of the list video player library (com.shuyu.gsyvideoplayer).
// Written from the app's callers.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Playback progress. The stand-in player does not report progress.
 */
public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
