package com.scwang.smartrefresh.layout.util;

/**
 * Runs the wrapped task at most once; anything it throws is ignored.
 */
public class DelayedRunnable implements Runnable {

    public Runnable runnable = null;
    // delay of the task
    public long delayMillis;

    public DelayedRunnable(Runnable runnable){
        this.runnable = runnable;
    }

    public DelayedRunnable(Runnable runnable,long delay) {
        this.runnable = runnable;
        this.delayMillis = delay;
    }

    @Override
    public void run() {
        try {
            if (runnable != null) {
                runnable.run();
                runnable = null;
            }
        } catch (Throwable ignored) {
        }
    }
}
