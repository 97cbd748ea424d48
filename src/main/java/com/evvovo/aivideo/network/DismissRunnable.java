/*
 * Runnable posted by LoadingCallback that dismisses its dialog once the delay elapses.
 */
package com.evvovo.aivideo.network;

class DismissRunnable implements Runnable {
    final LoadingCallback owner;

    DismissRunnable(LoadingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
    }
}
