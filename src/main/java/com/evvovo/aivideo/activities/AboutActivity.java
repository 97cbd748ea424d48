/*
 * Shows the about screen: it sets up the back button, the title and a translucent status bar, then
 * fills a text view with "V" followed by the app's version name. Page start and end are reported
 * to Umeng in onResume and onPause, so time spent on this screen is counted.
 */
package com.evvovo.aivideo.activities;

import android.widget.TextView;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.utils.AppUtils;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    private static final String TAG = AboutActivity.class.getSimpleName();

    private TextView versionText;

    //视图创建
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        initBackButton();
        setTitleText(getString(R.string.about_me));
        // 修改状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        versionText = (TextView) findView(R.id.activity_tv_version);
    }

    //初始化数据
    @Override
    protected void initData() {
        // With a version name of 1.2.0 this shows "V1.2.0".
        versionText.setText("V" + AppUtils.getVersionName(this));
    }

    //监听器设置
    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("my_about_page");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart so Umeng can pair the start with
        // the end.
        MobclickAgent.onPageEnd("my_about_page");
        MobclickAgent.onPause(this);
    }
}
