/*
 * Single-method callback that receives a boolean flag, named isVip, when a state changes.
 */
package com.evvovo.aivideo.network;

public interface StateListener {
    void onStateChanged(boolean isVip);
}
