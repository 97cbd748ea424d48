package com.evvovo.aivideo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvovo.aivideo.R;

/**
 * Base of the app's screens. onCreate sets getLayoutId() as the content, then calls initView(),
 * initData() and initListener(), in that order, so initData may use the views found in initView.
 * Screens with the common title bar find its back button as R.id.title_back and its title text as
 * R.id.title_common.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected View findView(int id) {
        return findViewById(id);
    }

    /**
     * The title bar's back button finishes the screen.
     */
    protected void initBackButton() {
        findViewById(R.id.title_back).setVisibility(View.VISIBLE);
        findViewById(R.id.title_back).setOnClickListener(new BackClickListener(this));
    }

    protected void initTitleBar() {
        initBackButton();
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.title_common)).setText(title);
    }

    /**
     * Keeps the screen on while the window shows, as a player screen needs.
     */
    protected void initWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public Context getActivityContext() {
        return this;
    }

    public void navigateTo(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }
}
