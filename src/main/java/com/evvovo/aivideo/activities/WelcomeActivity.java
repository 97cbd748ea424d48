/*
 * Shows a full-screen welcome screen with a countdown that starts at 3. initData creates a
 * WelcomeHandler and a Timer that runs CountdownTask at once and then every second, and both
 * receive this activity. clickPass lets the user skip: it stops the timer, drops any pending
 * message 0, opens MainActivity and finishes.
 */
package com.evvovo.aivideo.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvovo.aivideo.MainActivity;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

import java.util.Timer;

public class WelcomeActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    TextView countText;
    Timer timer;
    Handler handler;
    int countdown = 3;

    @Override
    protected void initView() {
        countText = (TextView) findView(R.id.id_count_tv);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initData() {
        handler = new WelcomeHandler(this);
        timer = new Timer();
        // The delay of 0 runs the first tick at once, then one tick every 1000 ms on the Timer's
        // background thread.
        timer.schedule(new CountdownTask(this), 0L, 1000L);
    }

    @Override
    protected void initListener() {
    }

    public void clickPass(View view) {
        timer.cancel();
        handler.removeMessages(0);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null if the activity is destroyed before initData runs. Cancelling a Timer that
        // is already cancelled, as after clickPass, has no effect.
        if (timer != null) {
            timer.cancel();
        }
    }
}
