package com.scwang.smartrefresh.layout.e;

/**
 * Runs the wrapped task at most once; anything it throws is ignored.
 */
public class b implements Runnable {

    public Runnable b = null;
    // delay of the task
    public long a;

    public b(Runnable runnable){
        this.b = runnable;
    }

    public b(Runnable runnable,long delay) {
        this.b = runnable;
        this.a = delay;
    }

    @Override
    public void run() {
        try {
            if (b != null) {
                b.run();
                b = null;
            }
        } catch (Throwable ignored) {
        }
    }
}
