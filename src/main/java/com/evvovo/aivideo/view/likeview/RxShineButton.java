/*
 * The heart path is built in onSizeChanged from the square that fits the view, and onDraw only
 * fills it in the colour chosen by the checked flag. setChecked stores the flag, asks for a redraw
 * and, if asked, starts a scale animation on the view itself. Measuring asks for a 24 dp square by
 * default.
 */
package com.evvovo.aivideo.view.likeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The like button: a heart, red when liked and grey when not. A tap does not change it; its click
 * listener sets the state with setChecked, which can play a short pop.
 */
public class RxShineButton extends View {

    private static final int COLOR_CHECKED = 0xFFFF3B5C;
    private static final int COLOR_UNCHECKED = 0xFFBBBBBB;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean checked;

    public RxShineButton(Context context) {
        super(context);
    }

    public RxShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the state; with animate, the heart grows and shrinks back once.
     */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        invalidate();
        if (animate) {
            ScaleAnimation pop = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pop.setDuration(150);
            pop.setRepeatCount(1);
            pop.setRepeatMode(Animation.REVERSE);
            startAnimation(pop);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The side of the largest centred square: a 40x24 view gets s = 24 with x = 8 and y = 0.
        float s = Math.min(w, h);
        float x = (w - s) / 2;
        float y = (h - s) / 2;
        heart.reset();
        // Starts at the bottom point, traces the left lobe up to the dip at the top centre, then
        // the right lobe back down; every point is a fraction of s offset by x and y.
        heart.moveTo(x + s * 0.5f, y + s * 0.9f);
        heart.cubicTo(x + s * 0.1f, y + s * 0.6f, x, y + s * 0.35f, x + s * 0.15f, y + s * 0.2f);
        heart.cubicTo(x + s * 0.3f, y + s * 0.05f, x + s * 0.5f, y + s * 0.15f, x + s * 0.5f, y + s * 0.3f);
        heart.cubicTo(x + s * 0.5f, y + s * 0.15f, x + s * 0.7f, y + s * 0.05f, x + s * 0.85f, y + s * 0.2f);
        heart.cubicTo(x + s, y + s * 0.35f, x + s * 0.9f, y + s * 0.6f, x + s * 0.5f, y + s * 0.9f);
        heart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(checked ? COLOR_CHECKED : COLOR_UNCHECKED);
        canvas.drawPath(heart, paint);
    }
}
