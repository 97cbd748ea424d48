package com.evvovo.aivideo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvovo.aivideo.activities.LiveWebActivity;
import com.evvovo.aivideo.activities.SplashActivity;
import com.evvovo.aivideo.activities.WelcomeActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: splash, welcome, main screen, silent login, update check, back, push deep link, home interstitial. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    private Application app;

    @Before
    public void setUp() {
        Server.start();
        app = RuntimeEnvironment.getApplication();
    }

    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The next screen the activity opens (the system's permission dialog is passed over). */
    private Intent next(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(Server.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null && next[0].getComponent() != null));
        return next[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    private String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app).getString(key, "0");
    }

    @Test
    public void splashKeepsAdSettingsAndHandsOverToMain() throws Exception {
        grant();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("admob", MyApplication.getInstance().getDataStore().getLaunchscreen().getCp());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("canShowSmall", 0));
        assertEquals(15, PreferenceManager.getDefaultSharedPreferences(app).getInt("smallPrtimes", 0));
    }

    @Test
    public void splashRefusedPermissionOpensAppSettingsAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        splash.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashCountsDownSwallowsBackAndSkips() throws Exception {
        // permissions not answered yet: no settings request, only the countdown hands over
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Server.until(() -> !"5s".equals(text(splash, R.id.id_count_tv))));
        assertTrue(text(splash, R.id.id_count_tv).matches("[0-4]s"));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        skipped.findViewById(R.id.splash_pass).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void splashHandsOverWhenSettingsRequestFails() throws Exception {
        String server = System.getProperty("aivideo.server");
        System.setProperty("aivideo.server", "http://127.0.0.1:1");
        try {
            grant();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
            // handed over by the failed request, not at the end of the countdown
            assertNotEquals("0s", text(splash, R.id.id_count_tv));
        } finally {
            System.setProperty("aivideo.server", server);
        }
    }

    @Test
    public void welcomeCountsDownOrSkipsToMain() throws Exception {
        Intent intent = new Intent(app, WelcomeActivity.class);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        assertTrue(Server.until(() -> !"3s".equals(text(welcome, R.id.id_count_tv))));
        assertTrue(text(welcome, R.id.id_count_tv).matches("[0-2]s"));
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        WelcomeActivity skipped = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        ((View) skipped.findViewById(R.id.id_count_tv).getParent()).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void mainTabsShowTheirPagesAndStyle() throws Exception {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.id_tab_layout);
        ViewPager pager = main.findViewById(R.id.id_viewpager);
        String[] titles = app.getResources().getStringArray(R.array.tabs);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.id_tab_tv)).getText());
        }
        // a hot video plays; leaving the short-video page releases it, showing home loads it
        assertTrue(Server.until(() -> main.findViewById(R.id.item_cover_video) != null));
        findClickableImage((ViewGroup) main.findViewById(R.id.item_cover_video)).performClick();
        assertTrue(GSYVideoManager.instance().getPlayPosition() >= 0);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(-1, GSYVideoManager.instance().getPlayPosition());
        RecyclerView home = main.findViewById(R.id.rv_first_recommend);
        assertTrue(Server.until(() -> home.getAdapter().getItemCount() > 1));

        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        assertEquals(3, pager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.id_tab_tv);
            assertEquals(ContextCompat.getColor(app, i == 3 ? R.color.bluebottom : R.color.gray2), title.getCurrentTextColor());
        }
        ImageView icon = tabs.getTabAt(3).getCustomView().findViewById(R.id.id_tab_img);
        assertEquals(R.mipmap.main_bottom_mine_select, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static ImageView findClickableImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView && child.hasOnClickListeners()) {
                return (ImageView) child;
            }
            if (child instanceof ViewGroup && findClickableImage((ViewGroup) child) != null) {
                return findClickableImage((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void silentLoginKeepsTheReturnedUserId() throws Exception {
        MyApplication.setUserToken("device-8");
        MyApplication.setUserName("");
        main();
        assertTrue(Server.until(() -> !"0".equals(pref("userid"))));
        assertEquals(pref("userid"), MyApplication.getUserName());
        assertTrue(pref("userid").matches("\\d+"));
    }

    @Test
    public void storedUserIdIsUsedWithoutLogin() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("userid", "777").commit();
        main();
        assertEquals("777", MyApplication.getUserName());
        assertTrue(Server.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        Server.run(500);
        assertEquals("777", pref("userid"));
        assertEquals("777", MyApplication.getUserName());
    }

    @Test
    public void updateDialogShowsTheDownloadUrl() throws Exception {
        main();
        assertTrue(Server.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新信息", shadowOf(dialog).getTitle());
        assertEquals(Server.start() + "/download/aivideo.apk", shadowOf(dialog).getMessage());
    }

    @Test
    public void noUpdateDialogWhenSwitchedOffOrUpToDate() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isUpdateTip", false).commit();
        main();
        assertTrue(Server.until(() -> !"0".equals(pref("userid"))));
        Server.run(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        main();
        assertTrue(Server.until(() -> !"0".equals(pref("userid"))));
        Server.run(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backTwiceWithinASecondCloses() throws Exception {
        MainActivity main = main();
        main.onBackPressed();
        assertEquals("再点击一次将退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(1100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushExtrasOpenTheLivePage() {
        Intent push = new Intent(app, MainActivity.class).putExtra("liveurl", Server.start() + "/live/1").putExtra("title", "直播一");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveWebActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(Server.start() + "/live/1", live.getStringExtra("liveurl"));
        assertEquals("直播一", live.getStringExtra("title"));
        assertEquals("push", live.getStringExtra("type"));
    }

    @Test
    public void homeInterstitialShowsOnItsRoll() throws Exception {
        grant();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = next(splash);
        // shown on 4 rolls of 10: 60 starts miss it with a chance below 1e-13
        for (int i = 0; i < 60 && !adShown(); i++) {
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
            c.destroy();
        }
        assertTrue(adShown());
    }

    private static boolean adShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View content = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof TextView && "AD".contentEquals(((TextView) content).getText())) {
                return true;
            }
        }
        return false;
    }
}
