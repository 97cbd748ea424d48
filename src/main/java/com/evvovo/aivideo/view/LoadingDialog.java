/*
 * The Builder collects options with defaults: not cancelable, dark grey, no corner radius or
 * padding, and an arc 3 dp wide. build hands the Builder to the private constructor, which
 * converts the dp values to pixels and lays out a padded rounded box around a 48 dp SpinnerView.
 * The dialog registers itself as its own cancel listener and forwards each cancel to the Builder's
 * no-argument listener.
 */
package com.evvovo.aivideo.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A loading spinner in a rounded box, shown while a request runs. Sizes given to the Builder are
 * in dp.
 */
public class LoadingDialog extends Dialog implements DialogInterface.OnCancelListener {

    /**
     * Told when the user cancels the dialog (Back or a tap outside).
     */
    public interface OnCancelListener {
        void onCancel();
    }

    private final OnCancelListener cancelListener;

    private LoadingDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = builder.context.getResources().getDisplayMetrics().density;

        FrameLayout box = new FrameLayout(builder.context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(builder.backgroundColor);
        bg.setCornerRadius(builder.cornerRadius * density);
        box.setBackground(bg);
        int pad = (int) (builder.padding * density);
        box.setPadding(pad, pad, pad, pad);
        // The spinner is 48 dp square whatever the padding. At density 2 it is 96 px, and a
        // padding of 10 dp adds 20 px on each side of the box.
        int size = (int) (48 * density);
        box.addView(new SpinnerView(builder.context, builder.strokeWidth * density),
                new FrameLayout.LayoutParams(size, size));

        setContentView(box);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One flag drives both Back and outside taps, so the two cannot be set apart.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        cancelListener = builder.onCancelListener;
        // This is registered even without a listener, because onCancel checks for null. Closing
        // with dismiss() is not a cancel and does not reach the listener.
        setOnCancelListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable;
        private int backgroundColor = Color.DKGRAY;
        private float cornerRadius;
        /**
         * Given in dp like the other sizes, and scaled by density in the constructor.
         */
        private float strokeWidth = 3;
        private int padding;
        private OnCancelListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setCornerRadius(float radius) {
            this.cornerRadius = radius;
            return this;
        }

        /**
         * The width of the spinner's arc.
         */
        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            this.onCancelListener = listener;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }

    /**
     * A white arc turning round while it is shown.
     */
    private static class SpinnerView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private float angle;

        SpinnerView(Context context, float strokeWidth) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Insetting by half the stroke keeps the whole stroke inside the view: a 6 px stroke
            // on a 144 px view gives an oval from 3 to 141.
            float inset = paint.getStrokeWidth() / 2;
            oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
            // Sweeps 270 degrees from the current start angle, which leaves a quarter-circle gap.
            canvas.drawArc(oval, angle, 270, false, paint);
            // The start moves 10 degrees per frame and wraps at 360, so a full turn takes 36
            // frames, about 0.6 s at 16 ms each.
            angle = (angle + 10) % 360;
            // Each draw schedules the next one, which keeps the arc turning without an animator.
            postInvalidateDelayed(16);
        }
    }
}
