/*
 * Hosts the four main pages in a ViewPager paired with a TabLayout, and runs the start-up work:
 * the phone permission request, forwarding a launch that carries a live URL, the login check, an
 * optional update check and a chance of an interstitial ad. updateTabStyle keeps the tab highlight
 * in step and is called again by the page listener on every page change. OkGo callbacks hold this
 * activity, so onDestroy cancels pending requests.
 */
package com.evvovo.aivideo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lzy.okgo.OkGo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvovo.aivideo.activities.LiveWebActivity;
import com.evvovo.aivideo.adapter.MainAdapter;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.fragment.FirstFragment;
import com.evvovo.aivideo.fragment.HotFragment;
import com.evvovo.aivideo.fragment.LiveFragment;
import com.evvovo.aivideo.fragment.MyFragment;
import com.evvovo.aivideo.model.login.LoginResponse;
import com.evvovo.aivideo.model.version.VersionModel;
import com.evvovo.aivideo.utils.PermissionUtils;
import com.evvovo.aivideo.utils.PreferenceUtils;
import com.evvovo.aivideo.utils.update.UpdateHelper;
import com.evvovo.aivideo.view.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback{

    /**
     * Icons are indexed by tab position, so both arrays and the tabs string array must keep the
     * fragment list's order: hot, live, first, my.
     */
    private final int[] normalIcons = {
            R.mipmap.main_bottom_hot_normal ,
            R.mipmap.main_bottom_live_normal ,
            R.mipmap.main_bottom_home_normal,
            R.mipmap.main_bottom_mine_normal };
    private final int[] selectedIcons = {
            R.mipmap.main_bottom_hot_select,
            R.mipmap.main_bottom_live_select,
            R.mipmap.main_bottom_home_select,
            R.mipmap.main_bottom_mine_select };

    TabLayout tabLayout;
    MyViewPager viewPager;
    private HotFragment hotFragment;
    private MyFragment myFragment;

    FirstFragment firstFragment;

    private String[] tabTitles;

    //直播
    private LiveFragment liveFragment;

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always warns.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;

    }

    @Override
    protected void initView() {
        // Request code 2 must match the case handled in PermissionCallback, which reads the device
        // id once the permission is granted.
        PermissionUtils.requestPermission(this, 2,permissionCallback);

        tabTitles = getResources().getStringArray(R.array.tabs);
        tabLayout = findViewById(R.id.id_tab_layout);
        viewPager = findViewById(R.id.id_viewpager);

        liveFragment = new LiveFragment();

        firstFragment = new FirstFragment();
        hotFragment = new HotFragment();
        myFragment = new MyFragment();

        List<Fragment> fragments = new ArrayList<>();

        fragments.add(hotFragment);
        fragments.add(liveFragment);
        fragments.add(firstFragment);
        fragments.add(myFragment);


        MainAdapter adapter = new MainAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every fragment created while the user switches
        // pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setSlipping(false);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(0)));

        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(1)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(2)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(3)));

        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));

        // TabLayout selects the first tab added, so this paints tab 0 as selected at start; the
        // listeners handle later changes.
        updateTabStyle(tabLayout,tabLayout.getSelectedTabPosition());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        // A launch carrying a "liveurl" extra is forwarded to LiveWebActivity marked with type
        // "push", and this activity still continues its own start-up below.
        if(getIntent().getStringExtra("liveurl") != null) {
            String url = getIntent().getStringExtra("liveurl");
            String title = getIntent().getStringExtra("title");
            Intent intent = new Intent(this,LiveWebActivity.class);
            intent.putExtra("liveurl",url);
            intent.putExtra("title",title);
            intent.putExtra("type","push");
            startActivity(intent);
        }

        checkLogin();

        //是否检查更新
        if(PreferenceUtils.getBoolean(this,"isUpdateTip",true)){
            checkUpdate();
        }

        // If the data store or its launch screen data is missing, the exception is printed and the
        // defaults stay: channel "google" and canShow 1, so no interstitial is shown.
        try {
            channel = MyApplication.getInstance().getDataStore().getLaunchscreen().getCp();
            canShow = MyApplication.getInstance().getDataStore().getLaunchscreen().getCanshow();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // AdMob interstitial is shown with a probability of 40%
        if("admob".equals(channel)){
            // nextInt(10) returns 0 to 9 and only 0 to 3 pass, so on average 4 launches in 10 load
            // an ad, and only while canShow is 1.
            if(canShow == 1 && new Random().nextInt(10) < 4) {
                showInterstitialAd();
            }

        }
    }

    /**
     * Ad settings that initData reads from the launch screen data; these defaults apply when that
     * read fails.
     */
    private String channel = "google";
    private int canShow = 1;

    private void showInterstitialAd(){
        // A new InterstitialAd is built on every call, and its listener shows it once loading
        // completes, so nothing here calls show().
        final InterstitialAd interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new InterstitialAdListener(this,interstitialAd));

        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()){
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    private void checkUpdate() {
        OkGo
                .<VersionModel>get("https://203.0.113.1/update.php")
                .headers("deviceId",MyApplication.getUserToken())
                .headers("userId",MyApplication.getUserName())
                .params("type", "google")
                .execute(new UpdateCheckCallback(this, this,false));
    }

    private void checkLogin(){
        // A stored id of "0" means no saved login, so the server is asked and LoginCallback saves
        // the reply; otherwise the stored id is used without a request.
        String userid = PreferenceUtils.getString(this,"userid","0");

        if("0".equals(userid)) {
            OkGo
                    .<LoginResponse>get("https://203.0.113.1/login.php?type=check")
                    .headers("deviceId", MyApplication.getUserToken())
                    .execute(new LoginCallback(this, this,false));
        } else {
            MyApplication.setUserName(userid);
        }
    }

    final void showUpdateDialog(Context context, String title, String downloadUrl) {
        UpdateHelper.showUpdateDialog(context, title, downloadUrl);
    }

    private View createTabView(int position) {
        View view = View.inflate(this, R.layout.tab_layout_main, null);
        TextView textView = view.findViewById(R.id.id_tab_tv);
        ImageView imageView = view.findViewById(R.id.id_tab_img);
        textView.setText(tabTitles[position]);
        imageView.setImageResource(normalIcons[position]);
        return view;
    }

    /**
     * Resets every tab to gray regular text and its normal icon, then gives the tab at position
     * blue bold text and its selected icon; for example, position 2 shows selectedIcons[2]. A
     * position with no tab, such as -1, throws, and the exception is caught and printed.
     */
    void updateTabStyle(TabLayout tabLayout, int position) {
        try {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                TextView textView = tabAt.getCustomView().findViewById(R.id.id_tab_tv);
                textView.setTextColor(ContextCompat.getColor(this, R.color.gray2));
                textView.getPaint().setFakeBoldText(false);
                ImageView imageView = tabAt.getCustomView().findViewById(R.id.id_tab_img);
                imageView.setImageResource(normalIcons[i]);
            }
            TabLayout.Tab tabAt = tabLayout.getTabAt(position);
            TextView textView = tabAt.getCustomView().findViewById(R.id.id_tab_tv);
            textView.setTextColor(ContextCompat.getColor(this, R.color.bluebottom));
            textView.getPaint().setFakeBoldText(true);
            ImageView imageView = tabAt.getCustomView().findViewById(R.id.id_tab_img);
            imageView.setImageResource(selectedIcons[position]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Shared by the first request in initView and by onRequestPermissionsResult, so both routes
     * report to the same PermissionCallback.
     */
    private PermissionUtils.PermissionCallbackListener permissionCallback = new PermissionCallback(this);


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults,permissionCallback);
    }

    @Override
    public void onBackPressed() {
        // A video in full-screen window mode takes the back press to leave full screen, so the
        // exit check below is skipped.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();

        // A second press within 1000 ms exits: presses at t and t+600 ms quit, while a press at
        // t+1500 ms only warns again and restarts the window.
        if (currentTimeMillis - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再点击一次将退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTimeMillis;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending OkGo request, including the login, update and ad-click requests
        // whose callbacks hold this activity.
        OkGo.getInstance().cancelAll();
        super.onDestroy();
    }
}
