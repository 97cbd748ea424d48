/*
 * Robolectric tests for the mine tab of MainActivity and for SettingsActivity, FeedbackActivity
 * and AboutActivity. setUp makes sure the test backend is running and keeps the Application, which
 * the tests use for the cache directory, default preferences, package info and strings. Tests tap
 * views and check toasts, the screen started next, the stored preferences and dialogs filled from
 * backend replies. tearDown waits until every open request has been handled, so no reply lands in
 * the next test.
 */
package com.evvovo.aivideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evvovo.aivideo.activities.AboutActivity;
import com.evvovo.aivideo.activities.FeedbackActivity;
import com.evvovo.aivideo.activities.HistoryPlayActivity;
import com.evvovo.aivideo.activities.SettingsActivity;
import com.evvovo.aivideo.view.SwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine page, settings, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * The test's Application, taken again before each test; its cache directory, preferences and
     * package manager are what the screens read and write.
     */
    private Application app;

    @Before
    public void setUp() {
        // Only the call's side effect is needed here: the first call starts the backend and sets
        // aivideo.server.
        Server.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Lets every reply the test's screens asked for come in before the next test. */
    @After
    public void tearDown() throws Exception {
        Server.settle();
    }

    /** The next screen the activity opens (the system's permission dialog is passed over). */
    private static String next(Activity a) {
        // Started intents are taken in order; those without a component, such as the permission
        // request, are dropped until a screen intent or nothing is left.
        Intent next;
        do {
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        // null means nothing was started after the last check.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private SettingsActivity settings() {
        // Each call builds a new activity, so the second instance shows only what the first one
        // stored.
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
    }

    @Test
    public void minePageRowsOpenTheirScreens() {
        // Tab 3 is the mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        TabLayout tabs = main.findViewById(R.id.id_tab_layout);
        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        View history = main.findViewById(R.id.ll_my_history);
        // The page heading sits in the history row's parent.
        assertEquals("个人中心", ((TextView) ((View) history.getParent()).findViewById(R.id.title_common)).getText());
        history.performClick();
        assertEquals(HistoryPlayActivity.class.getName(), next(main));
        main.findViewById(R.id.my_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), next(main));
        main.findViewById(R.id.my_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), next(main));
        // Rate only shows an in-progress toast.
        main.findViewById(R.id.my_rate).performClick();
        assertEquals("开发中...", ShadowToast.getTextOfLatestToast());
        // Nothing was started by the rate tap.
        assertNull(next(main));
    }

    @Test
    public void settingsClearsCacheAndCookies() throws Exception {
        // 2048 bytes make the cache size show as 2 KB (2048 / 1024).
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.tmp"))) {
            out.write(new byte[2048]);
        }
        // A cookie is set so the test can check that clearing the cache removes cookies as well.
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "sid=1");
        SettingsActivity settings = settings();
        // The size is worked out when the screen opens.
        assertEquals("2 KB", text(settings, R.id.setting_tv_cache));
        settings.findViewById(R.id.setting_llclear_cache).performClick();
        assertEquals("0 KB", text(settings, R.id.setting_tv_cache));
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        // Clearing empties the cache directory itself, not just the shown figure.
        assertEquals(0, app.getCacheDir().list().length);
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"));
        // A second clear with nothing cached shows a different toast.
        settings.findViewById(R.id.setting_llclear_cache).performClick();
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsSwitchesFlipAndAreKept() {
        SettingsActivity settings = settings();
        SwitchView push = settings.findViewById(R.id.setting_switch_push);
        SwitchView cache = settings.findViewById(R.id.setting_switch_cache);
        // Both switches are on with no stored value.
        assertTrue(push.isOpened() && cache.isOpened());
        push.performClick();
        cache.performClick();
        assertFalse(push.isOpened() || cache.isOpened());
        // The default true passed to getBoolean means false can only come from a stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isPush", true));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isCache", true));

        // A new settings screen reads the stored values and shows both switches off.
        SettingsActivity again = settings();
        assertFalse(((SwitchView) again.findViewById(R.id.setting_switch_push)).isOpened());
        assertFalse(((SwitchView) again.findViewById(R.id.setting_switch_cache)).isOpened());
        again.findViewById(R.id.setting_switch_push).performClick();
        assertTrue(((SwitchView) again.findViewById(R.id.setting_switch_push)).isOpened());
        // The default false means true can only come from the value just stored.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isPush", false));
    }

    @Test
    public void settingsUpdateRowShowsDialogOrLatest() throws Exception {
        SettingsActivity settings = settings();
        // The update row asks the backend for the latest version; the dialog comes when the reply
        // is handled.
        settings.findViewById(R.id.setting_ll_update).performClick();
        assertTrue(Server.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新信息", shadowOf(dialog).getTitle());
        // The message is the download address the backend returns.
        assertEquals(Server.start() + "/download/aivideo.apk", shadowOf(dialog).getMessage());

        // Raising the installed versionCode to 2 makes the same check end in the up-to-date toast
        // instead of the dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        settings.findViewById(R.id.setting_ll_update).performClick();
        assertTrue(Server.until(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void feedbackNeedsTextThenClearsAndThanks() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent(app, FeedbackActivity.class)).setup().get();
        EditText content = feedback.findViewById(R.id.activity_feedback_title);
        EditText contact = feedback.findViewById(R.id.activity_feedback_contact);
        // Only the contact is filled in; with empty content the submit shows the hint toast and
        // keeps what was typed.
        contact.setText("qq 12345");
        feedback.findViewById(R.id.activity_feedback_submit).performClick();
        assertEquals(app.getString(R.string.feedback_content_des), ShadowToast.getTextOfLatestToast());
        assertEquals("qq 12345", contact.getText().toString());

        // With content present the submit succeeds and both fields are cleared.
        content.setText("播放卡顿");
        feedback.findViewById(R.id.activity_feedback_submit).performClick();
        assertEquals(app.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
    }

    @Test
    public void aboutFromSettingsShowsTheVersion() throws Exception {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.setting_llabout_me).performClick();
        // The about screen is started from settings.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        // The about screen is opened with the same intent settings started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.about_me), text(about, R.id.title_common));
        // The version shown is read from the package info at run time and prefixed with "V".
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("V" + versionName, text(about, R.id.activity_tv_version));
    }
}
