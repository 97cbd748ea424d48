/*
 * Shows the settings screen: cache size, push and cache switches, an about entry and an update
 * entry. initView looks up the views, initData fills them from CacheUtils and stored preferences,
 * and initListener attaches click listeners that each hold this activity. checkUpdate requests
 * version information, and its callback can use startUpdate to pass a version name and code to
 * UpdateHelper's dialog.
 */
package com.evvovo.aivideo.activities;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.utils.CacheUtils;
import com.evvovo.aivideo.utils.PreferenceUtils;
import com.evvovo.aivideo.utils.update.UpdateHelper;
import com.evvovo.aivideo.view.SwitchView;
import com.umeng.analytics.MobclickAgent;

// 设置
public class SettingsActivity extends BaseActivity {

    private LinearLayout clearCacheLayout;
    private LinearLayout updateLayout;
    private LinearLayout aboutLayout;
    TextView cacheSizeView;
    SwitchView pushSwitch;
    SwitchView cacheSwitch;

    /**
     * Mirrors the stored "isPush" and "isCache" preferences read in initData, defaulting to true
     * when a key is absent.
     */
    boolean pushOpened;
    boolean cacheOpened;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        initTitleBar();
        StatusBarUtil.setTranslucentForImageView(this,0,null);
        setTitleText("设置");
        clearCacheLayout= (LinearLayout) findView(R.id.setting_llclear_cache);
        cacheSizeView=(TextView)findView(R.id.setting_tv_cache);
        pushSwitch= (SwitchView) findView(R.id.setting_switch_push);
        cacheSwitch = (SwitchView) findView(R.id.setting_switch_cache);
        aboutLayout= (LinearLayout) findView(R.id.setting_llabout_me);
        updateLayout = (LinearLayout) findView(R.id.setting_ll_update);
    }

    @Override
    protected void initData() {
        // The cache size is read once here; the text changes only if something else rewrites
        // cacheSizeView.
        cacheSizeView.setText(CacheUtils.getCacheSize(this));
        pushOpened =PreferenceUtils.getBoolean(this, "isPush",true);
        cacheOpened = PreferenceUtils.getBoolean(this, "isCache",true);
        // The switches reflect the stored values, so a fresh install shows both switched on.
        pushSwitch.setOpened(pushOpened);
        cacheSwitch.setOpened(cacheOpened);
    }

    @Override
    protected void initListener() {

        clearCacheLayout.setOnClickListener(new CacheClearClickListener(this));
        aboutLayout.setOnClickListener(new AboutClickListener(this));
        updateLayout.setOnClickListener(new SettingsEntryClickListener(this));
        pushSwitch.setOnClickListener(new PushToggleClickListener(this));
        cacheSwitch.setOnClickListener(new CacheToggleClickListener(this));
    }

    final void checkUpdate(){

        // Sends the user token and user name as headers and type "google" as a parameter;
        // VersionCheckCallback receives the response.
        OkGo.get("https://203.0.113.10/update.php")
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("type","google")
                .execute(new VersionCheckCallback(this,this,false));
    }
    final void startUpdate(Context mContext,String newversionName,String newVersionCode){
        UpdateHelper.showUpdateDialog(mContext,newversionName,newVersionCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPause so the analytics start and end calls pair up.
        MobclickAgent.onPageStart("关于");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("关于");
        MobclickAgent.onPause(this);
    }


}
