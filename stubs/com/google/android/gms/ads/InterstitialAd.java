// Stand-in: replaces InterstitialAd of the mobile ads SDK (com.google.android.gms.ads, obfuscated method names).
// Written from the app's callers; it loads nothing from any network.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A full-screen ad. Loading tells the listener on the main thread that it is loaded; from then on
 * c() (isLoaded) is true. f() (show) shows a full-screen placeholder with the word AD; a tap on it is
 * told to the listener as a click.
 */
public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Sets the ad unit id.
     */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Sets the listener.
     */
    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Whether an ad is loaded.
     */
    public boolean c() {
        return loaded;
    }

    /**
     * Whether an ad is loading.
     */
    public boolean d() {
        return loading;
    }

    /**
     * Loads an ad: the listener hears a() on the main thread.
     */
    public void a(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                if (adListener != null) {
                    adListener.a();
                }
            }
        });
    }

    /**
     * Shows the ad: a full-screen dialog with the word AD.
     */
    public void f() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.e();
                }
            }
        });
        dialog.setContentView(label);
        dialog.show();
    }
}
