/*
 * Robolectric tests for the app's start: the splash with its permission request, settings request
 * and countdown, the welcome countdown, the main screen's tabs, silent login, the update check,
 * double back to exit, push deep links and the home interstitial. Each screen is opened through
 * open(), which keeps its controller so tearDown can destroy it, stopping countdowns that would
 * otherwise start activities during a later test. started() reads the next started intent at once
 * while skipping permission requests; next() polls the looper for one. Expected values come from
 * the test backend's replies and from preferences the app stores.
 */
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
import android.telephony.TelephonyManager;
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

import org.junit.After;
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

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, welcome, main screen, silent login, update check, back, push deep link, home interstitial. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    /**
     * The test's Application, used for permissions, preferences, system services and package info.
     */
    private Application app;
    /**
     * Controllers of every activity the test opened, destroyed in tearDown in the order they were
     * opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Server.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Closes what the test opened, as the system does after finish(), so no countdown outlives its test, and lets the replies come in. */
    @After
    public void tearDown() throws Exception {
        // destroy() ends each activity as the system would after finish(); without it a splash or
        // welcome countdown could fire and start MainActivity in the next test.
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
        // Runs after the activities are gone, so their last replies are handled before the next
        // test.
        Server.settle();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs through resume, where the splash asks for permissions and starts its
        // countdown and requests.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private void grant() {
        // The three permissions the splash asks for; granting them before opening takes the path
        // with no refusal.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The next intent the app started, passing over the system's permission dialog. */
    private static Intent started(Activity a) {
        // A permission request shows up among the started intents with ACTION_REQUEST_PERMISSIONS;
        // those are skipped until a screen intent or nothing is left.
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction()));
        return i;
    }

    /** Waits for the next intent the app starts. */
    private Intent next(Activity a) throws Exception {
        // A one-element array, so the lambda can hand the found intent back.
        Intent[] next = new Intent[1];
        // The assertion fails if nothing is started within Server.until's time limit.
        assertTrue(Server.until(() -> (next[0] = started(a)) != null));
        return next[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MainActivity main() {
        return open(MainActivity.class, new Intent(app, MainActivity.class));
    }

    private String pref(String key) {
        // The default "0" means no stored value; tests wait for a value other than "0" to know
        // login has finished.
        return PreferenceManager.getDefaultSharedPreferences(app).getString(key, "0");
    }

    @Test
    public void splashKeepsAdSettingsAndHandsOverToMain() throws Exception {
        // With permissions granted the splash goes straight on to its settings request.
        grant();
        // The splash is opened with a null intent, as a launcher start would leave it.
        SplashActivity splash = open(SplashActivity.class, null);
        // The hand-over to MainActivity comes from the settings reply, and the splash finishes
        // itself.
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the countdown's time runs out after the hand-over: MainActivity is not opened a second time
        Thread.sleep(5500);
        // One looper step lets any countdown callback due by now run.
        Server.run(100);
        // null proves the countdown did not start MainActivity a second time.
        assertNull(started(splash));
        // The ad settings from the reply are kept: cp admob in the app's data store, plus the
        // small-ad flag 1 and count 15 in preferences.
        assertEquals("admob", MyApplication.getInstance().getDataStore().getLaunchscreen().getCp());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("canShowSmall", 0));
        assertEquals(15, PreferenceManager.getDefaultSharedPreferences(app).getInt("smallPrtimes", 0));
    }

    @Test
    public void splashRefusedPermissionOpensAppSettingsAndCloses() {
        // Nothing is granted, so the splash asks for its permissions.
        SplashActivity splash = open(SplashActivity.class, null);
        // The splash asks for exactly three permissions.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(3, asked.length);
        // Request code 1024 is the one the splash handles; any single denial, here the second, is
        // enough for the refusal path.
        splash.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        // The settings intent opens this app's details page, given as the package: URI.
        Intent settings = started(splash);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashKeepsThePhonesIdOnceThePermissionsAreGranted() {
        // The token is cleared so the value checked afterwards can only come from this run.
        MyApplication.setUserToken(null);
        // The device id is set before the splash opens so that it is the one the splash reads.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000099");
        SplashActivity splash = open(SplashActivity.class, null);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The permissions are granted before the result arrives, so reading the phone's id
        // succeeds.
        grant();
        splash.onRequestPermissionsResult(1024, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The phone's id becomes the user token.
        assertEquals("860000000000099", MyApplication.getUserToken());
    }

    @Test
    public void splashCountsDownSwallowsBackAndSkips() throws Exception {
        // permissions not answered yet: no settings request, only the countdown hands over
        SplashActivity splash = open(SplashActivity.class, null);
        // The countdown starts at 5s; waiting until that text changes proves it ticks.
        assertTrue(Server.until(() -> !"5s".equals(text(splash, R.id.id_count_tv))));
        // One or more ticks have passed, leaving 0 to 4 seconds.
        assertTrue(text(splash, R.id.id_count_tv).matches("[0-4]s"));
        // A full back press on the splash is swallowed and does not finish it.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
        // With no permission answer and no settings reply, the end of the countdown hands over to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second splash, skipped at once.
        SplashActivity skipped = open(SplashActivity.class, null);
        skipped.findViewById(R.id.splash_pass).performClick();
        // The skip starts MainActivity within the click, so started() can read it without waiting.
        assertEquals(MainActivity.class.getName(), started(skipped).getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void splashHandsOverWhenSettingsRequestFailsOrIsRefused() throws Exception {
        // The current server address is kept for restoring in finally.
        String server = System.getProperty("aivideo.server");
        // A local server that answers every request with statuscode 403 inside an HTTP 200 reply,
        // so the request succeeds but the app gets a refusal.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", ex -> {
            byte[] body = "{\"statuscode\":403}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        try {
            grant();
            // The first address makes the request fail, the second makes it come back refused.
            for (String url : new String[]{"http://127.0.0.1:1", "http://127.0.0.1:" + refusing.getAddress().getPort()}) {
                System.setProperty("aivideo.server", url);
                SplashActivity splash = open(SplashActivity.class, null);
                // Either way the splash hands over to MainActivity.
                assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
                // handed over by the failed or refused request, not at the end of the countdown
                assertNotEquals("0s", text(splash, R.id.id_count_tv));
            }
        } finally {
            // Later tests use the normal backend again even after a failure.
            System.setProperty("aivideo.server", server);
            // Stops the refusing server at once, with no grace period.
            refusing.stop(0);
        }
    }

    @Test
    public void welcomeCountsDownOrSkipsToMain() throws Exception {
        // The same intent serves both welcome screens.
        Intent intent = new Intent(app, WelcomeActivity.class);
        WelcomeActivity welcome = open(WelcomeActivity.class, intent);
        // The welcome countdown starts at 3s.
        assertTrue(Server.until(() -> !"3s".equals(text(welcome, R.id.id_count_tv))));
        // At least one tick has passed, leaving 0 to 2 seconds.
        assertTrue(text(welcome, R.id.id_count_tv).matches("[0-2]s"));
        // When the countdown ends the welcome hands over and finishes.
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        WelcomeActivity skipped = open(WelcomeActivity.class, intent);
        ((View) skipped.findViewById(R.id.id_count_tv).getParent()).performClick();
        // Tapping the countdown's parent view skips at once.
        assertEquals(MainActivity.class.getName(), started(skipped).getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void mainTabsShowTheirPagesAndStyle() throws Exception {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.id_tab_layout);
        ViewPager pager = main.findViewById(R.id.id_viewpager);
        // The tab titles come from the tabs string array, in tab order.
        String[] titles = app.getResources().getStringArray(R.array.tabs);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.id_tab_tv)).getText());
        }
        // a hot video plays; leaving the short-video page releases it, showing home loads it
        assertTrue(Server.until(() -> main.findViewById(R.id.item_cover_video) != null));
        // The first clickable image inside the video item starts playback.
        findClickableImage((ViewGroup) main.findViewById(R.id.item_cover_video)).performClick();
        // A play position of 0 or more means a video is playing.
        assertTrue(GSYVideoManager.instance().getPlayPosition() >= 0);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        // Tab 2 is the short-video page, and the pager follows the tab.
        assertEquals(2, pager.getCurrentItem());
        // Leaving the page releases the player, resetting the position to -1.
        assertEquals(-1, GSYVideoManager.instance().getPlayPosition());
        RecyclerView home = main.findViewById(R.id.rv_first_recommend);
        // The home list counts as loaded once it holds more than one item.
        assertTrue(Server.until(() -> home.getAdapter().getItemCount() > 1));

        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        // Tab 3 is selected.
        assertEquals(3, pager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.id_tab_tv);
            // Only the selected tab's title uses bluebottom; every other tab is gray2.
            assertEquals(ContextCompat.getColor(app, i == 3 ? R.color.bluebottom : R.color.gray2), title.getCurrentTextColor());
        }
        ImageView icon = tabs.getTabAt(3).getCustomView().findViewById(R.id.id_tab_img);
        // The selected tab swaps in its selected icon.
        assertEquals(R.mipmap.main_bottom_mine_select, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Depth-first search in child order; it returns the first ImageView that has a click listener,
     * or null if there is none.
     */
    private static ImageView findClickableImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView && child.hasOnClickListeners()) {
                return (ImageView) child;
            }
            // When a child group contains a match, the same search runs again to return it.
            if (child instanceof ViewGroup && findClickableImage((ViewGroup) child) != null) {
                return findClickableImage((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void silentLoginWithThePhonesIdKeepsTheReturnedUserId() throws Exception {
        // Reading the phone's id needs this permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String[] userIds = new String[2];
        for (int i = 0; i < 2; i++) {
            // Each round uses a different device id, ending in 0 and then in 1.
            shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("86000000000000" + i);
            // Removing the stored userid makes the main screen log in again.
            PreferenceManager.getDefaultSharedPreferences(app).edit().remove("userid").commit();
            main();
            // Login has finished once the reply's userid is stored.
            assertTrue(Server.until(() -> !"0".equals(pref("userid"))));
            // The same id is kept in the application.
            assertEquals(pref("userid"), MyApplication.getUserName());
            userIds[i] = pref("userid");
        }
        // the login carries the phone's id: each phone gets its own user
        assertNotEquals(userIds[0], userIds[1]);
    }

    @Test
    public void storedUserIdIsUsedWithoutLogin() throws Exception {
        // With a userid already stored, the main screen skips login.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("userid", "777").commit();
        main();
        // The stored id is in use at once, before any reply.
        assertEquals("777", MyApplication.getUserName());
        // The update dialog shows that the main screen's replies have been handled.
        assertTrue(Server.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        Server.run(500);
        // The stored id and the one in use stay 777 after the replies.
        assertEquals("777", pref("userid"));
        assertEquals("777", MyApplication.getUserName());
    }

    @Test
    public void updateDialogShowsTheDownloadUrl() throws Exception {
        main();
        // The update check runs when the main screen opens; the dialog appears once its reply is
        // handled.
        assertTrue(Server.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新信息", shadowOf(dialog).getTitle());
        // The message is the download address from the backend reply.
        assertEquals(Server.start() + "/download/aivideo.apk", shadowOf(dialog).getMessage());
    }

    @Test
    public void noUpdateDialogWhenSwitchedOffOrUpToDate() throws Exception {
        // isUpdateTip false turns the update tip off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isUpdateTip", false).commit();
        main();
        // A stored userid means the login reply is in; the 500 ms after it lets the update reply
        // arrive as well.
        assertTrue(Server.until(() -> !"0".equals(pref("userid"))));
        Server.run(500);
        // With the tip off, no dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clearing the preferences turns the tip back on and removes the userid, so login runs
        // again.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        // A versionCode of 2 counts as up to date, so the check shows no dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        main();
        assertTrue(Server.until(() -> !"0".equals(pref("userid"))));
        Server.run(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backTwiceWithinASecondCloses() throws Exception {
        MainActivity main = main();
        // The first back only shows the exit hint toast.
        main.onBackPressed();
        assertEquals("再点击一次将退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After more than a second the next back counts as a first press again.
        Thread.sleep(1100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A back within a second of the previous one closes the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushExtrasOpenTheLivePage() {
        // A start that carries liveurl and title extras is handled as a push.
        Intent push = new Intent(app, MainActivity.class).putExtra("liveurl", Server.start() + "/live/1").putExtra("title", "直播一");
        MainActivity main = open(MainActivity.class, push);
        // The live page is started while the main screen opens, so started() reads it at once.
        Intent live = started(main);
        assertEquals(LiveWebActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(Server.start() + "/live/1", live.getStringExtra("liveurl"));
        assertEquals("直播一", live.getStringExtra("title"));
        // The type extra is push, which the live page uses to log under module=push.
        assertEquals("push", live.getStringExtra("type"));
    }

    @Test
    public void homeInterstitialShowsOnItsRoll() throws Exception {
        grant();
        // The main screen is opened with the exact intent the splash hands over, as after a normal
        // start.
        SplashActivity splash = open(SplashActivity.class, null);
        // next() waits for the splash's settings reply before the main screens are opened.
        Intent intent = next(splash);
        // shown on 4 rolls of 10: 60 starts miss it with a chance below 1e-13
        for (int i = 0; i < 60 && !adShown(); i++) {
            // Each loop opens a new main screen, and each one rolls again for the interstitial.
            open(MainActivity.class, intent);
        }
        // The ad dialog appeared within 60 starts.
        assertTrue(adShown());
    }

    private static boolean adShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The dialog's content view is the first child of its android.R.id.content container.
            View content = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
            // The interstitial is recognised by a TextView whose text is AD.
            if (content instanceof TextView && "AD".contentEquals(((TextView) content).getText())) {
                return true;
            }
        }
        // None of the dialogs shown so far is the ad.
        return false;
    }
}
