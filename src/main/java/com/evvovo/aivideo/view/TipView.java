package com.evvovo.aivideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A banner that shows a short message for two seconds, then hides again. It starts hidden.
 */
public class TipView extends TextView implements Runnable {

    private static final long SHOW_MILLIS = 2000;

    public TipView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void show(String msg) {
        removeCallbacks(this);
        setText(msg);
        setVisibility(VISIBLE);
        postDelayed(this, SHOW_MILLIS);
    }

    /**
     * Hides the banner when its time is up.
     */
    @Override
    public void run() {
        setVisibility(GONE);
    }
}
