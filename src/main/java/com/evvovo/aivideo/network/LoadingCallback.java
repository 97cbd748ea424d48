/*
 * OkGo callback base that pairs a request with a cancelable loading dialog built in the
 * constructor. onStart shows the dialog only when dismissOnFinish is true. onFinish posts a
 * DismissRunnable on the handler 800 ms later. Cancelling the dialog clears the handler, so a
 * pending dismiss does not run.
 */
package com.evvovo.aivideo.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.evvovo.aivideo.R;
import com.lzy.okgo.request.base.Request;

public abstract class LoadingCallback<T> extends TypedCallback<T> {

    /**
     * Bound to the looper of the constructing thread, so the delayed dismiss runs on that thread.
     */
    Handler handler = new Handler();
    com.evvovo.aivideo.view.LoadingDialog dialog;
    private Context context;
    private boolean dismissOnFinish = false;

    public LoadingCallback(Activity activity, boolean dismissOnFinish) {
        this.context = activity;
        this.dismissOnFinish = dismissOnFinish;
        createDialog(activity);
    }

    private void createDialog(Activity activity) {

        dialog = new com.evvovo.aivideo.view.LoadingDialog.Builder(context).setCancelable(true)
                .setBackgroundColor(getColor(R.color.colorDialogViewBg))
                .setCornerRadius(10.0F).setStrokeWidth(3.0F)
                .setPadding(4)
                .setOnCancelListener(new DialogCancelListener(this))
                .build();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (dismissOnFinish && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            scheduleDismiss();
        }
    }

    private void scheduleDismiss() {
        handler.postDelayed(new DismissRunnable(this), 800);
    }


    private int getColor(int colorRes) {
        return context.getResources().getColor(colorRes);
    }

}
