/*
 * Robolectric tests that drive SearchActivity through its search box, hot-word and history tag
 * flows, suggestion list, result list, clear-history dialog and ad banner. They check the views,
 * the SearchDao history table and the intents the screen starts. setUp starts the local Server
 * before anything else, and tearDown lets it settle. The static helpers open the screen and wait
 * for the eight hot words, then enter text, tap views or read tag and result titles. Views are
 * measured and laid out to a fixed 480 by 800 window before rows are read or touches are
 * dispatched.
 */
package com.evvovo.aivideo.activities;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.Server;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.database.SearchDao;
import com.evvovo.aivideo.database.SearchHistory;
import com.evvovo.aivideo.model.ad.LaunchscreenAppModel;
import com.evvovo.aivideo.model.ad.SetModel;
import com.evvovo.aivideo.view.ConfirmDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen's jobs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * The hot words in the exact order the screen must show them. open() waits until the hot flow
     * holds as many tags as this list, and tests compare whole lists against it, so the order
     * matters.
     */
    static final List<String> HOT = Arrays.asList("星河彼岸", "锦绣山河", "沈星辰", "首尔日记", "熊猫小侠", "歌声嘹亮", "陈家豪", "都市恋人");

    /**
     * History table read directly to check what the screen saved. It is built fresh in setUp on
     * the Robolectric application.
     */
    SearchDao dao;

    @Before
    public void setUp() {
        // Started before the DAO and any screen, so screens opened later in the test have a server
        // to ask.
        Server.start();
        dao = new SearchDao(RuntimeEnvironment.getApplication());
    }

    /** Lets every reply the test's screens asked for come in before the next test. */
    @After
    public void tearDown() throws Exception {
        Server.settle();
    }

    /** Opens the screen as the app does, with its window focused as on a device. */
    static SearchActivity open() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible. Window
        // focus is then given as a device would give it.
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        c.windowFocusChanged(true);
        SearchActivity a = c.get();
        // Every test begins with all eight hot tags loaded. A false result fails the test here
        // rather than at a later, less clear assertion.
        assertTrue(Server.until(() -> tags(a, R.id.my_flowlayout_hot).size() == HOT.size()));
        return a;
    }

    /** Taps into the box, types the text and presses the keyboard's search key. */
    static void enter(SearchActivity a, String text) {
        EditText et = a.findViewById(R.id.et_search);
        // Mimics a tap into the box before typing.
        et.requestFocus();
        et.setText(text);
        // Calls the box's editor action handling with the search action. Idling the main looper
        // then runs anything that handler posted.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads each child of a flow layout as a TextView, in child order. The result is the display
     * order of the tags, which tests compare against expected lists.
     */
    static List<String> tags(SearchActivity a, int flowId) {
        ViewGroup g = a.findViewById(flowId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            out.add(((TextView) g.getChildAt(i)).getText().toString());
        }
        return out;
    }

    static View tag(SearchActivity a, int flowId, String text) {
        ViewGroup g = a.findViewById(flowId);
        // indexOf gives -1 for a missing text, and getChildAt(-1) returns null, so a wrong tag
        // name fails with a NullPointerException at the click.
        return g.getChildAt(tags(a, flowId).indexOf(text));
    }

    /** Titles in the result list once it shows n of them. */
    static List<String> results(SearchActivity a, int n) throws Exception {
        // Waits for both the adapter count and the list's visibility, so a count reached while the
        // list is still hidden does not pass. Titles come from the adapter's items, not from
        // laid-out rows.
        assertTrue(Server.until(() -> a.resultAdapter.getItemCount() == n && visible(a, R.id.result_rv)));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.resultAdapter.getItemCount(); i++) {
            out.add(a.resultAdapter.items.get(i).getMoviename());
        }
        return out;
    }

    static boolean visible(SearchActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Contents of every stored history row in findAll's order. Tests expect newest first, e.g. [老,
     * 城市] after searching 城市 and then 老.
     */
    List<String> history() {
        List<String> out = new ArrayList<>();
        for (Object h : dao.findAll()) {
            out.add(((SearchHistory) h).getContent());
        }
        return out;
    }

    /** A finger tap at the middle of the view, through the window's touch dispatch. */
    static void tap(SearchActivity a, View v) {
        View decor = a.getWindow().getDecorView();
        // Lays out the whole window at 480 by 800, so getLocationInWindow and the view's size are
        // real numbers. Without this an unmeasured view would give a tap point of 0,0.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre of the view in window coordinates. For example, a 200 by 60 view at (40, 300)
        // gives x = 140 and y = 330.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point form a tap. The decor view
        // routes it to whichever view lies on top there, so overlapping views are hit as a user
        // would hit them.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(SearchActivity a, int rvId, int position) {
        View rv = a.findViewById(rvId);
        // Measuring and laying out the list makes it create its visible rows. position is a child
        // index, which matches the adapter position only while the list is scrolled to the top.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return ((ViewGroup) rv).getChildAt(position);
    }

    @Test
    public void openingShowsHotWordsByDisplayOrderAndTheTenNewestHistoryEntries() throws Exception {
        // Inserts eleven entries, 词0 to 词10. Only the ten newest, 词10 down to 词1, are expected, so
        // 词0 is the one left out.
        for (int i = 0; i <= 10; i++) {
            dao.insert(new SearchHistory("词" + i));
        }
        SearchActivity a = open();
        assertEquals(HOT, tags(a, R.id.my_flowlayout_hot));
        assertEquals(Arrays.asList("词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2", "词1"), tags(a, R.id.my_flowlayout_history));
    }

    @Test
    public void enterSearchesDropsShortVideosSavesOnceAndShowsNoDataWithHotWords() throws Exception {
        SearchActivity a = open();
        // An empty query keeps the base page showing and saves nothing.
        enter(a, "");
        assertTrue(visible(a, R.id.ll_search_base));
        assertEquals(0, history().size());

        // The spaces around the query are dropped: history later holds a plain 老. Exactly one
        // title is listed for it.
        enter(a, " 老 ");
        assertEquals(Arrays.asList("老城故事"), results(a, 1));
        assertTrue(visible(a, R.id.fl_search_result));
        assertFalse(visible(a, R.id.ll_search_base) || visible(a, R.id.activity_search_nodata));

        enter(a, "城市");
        // A query with no matches shows the no-data view. Its own hot-word flow, my_flowlayou_hot,
        // is filled with the same eight words.
        assertTrue(Server.until(() -> visible(a, R.id.activity_search_nodata)));
        assertFalse(visible(a, R.id.result_rv));
        assertEquals(HOT, tags(a, R.id.my_flowlayou_hot));
        // Searching 老 again does not add a second row. Instead it is listed first, ahead of 城市.
        enter(a, "老");
        assertEquals(Arrays.asList("老", "城市"), history());
    }

    @Test
    public void tappingAHotWordOrHistoryTagSearchesIt() throws Exception {
        dao.insert(new SearchHistory("星"));
        SearchActivity a = open();
        // performClick skips touch dispatch and runs the tag's click listener directly, which
        // searches the word and saves it.
        tag(a, R.id.my_flowlayout_hot, "熊猫小侠").performClick();
        assertEquals(Arrays.asList("熊猫小侠"), results(a, 1));
        assertEquals(Arrays.asList("星", "熊猫小侠"), history());

        // Back from the results returns to the base page, where the history tag 星 is clicked.
        // Because 星 is already saved, history stays the same two entries.
        a.onBackPressed();
        tag(a, R.id.my_flowlayout_history, "星").performClick();
        assertEquals(Arrays.asList("星河彼岸", "雪落长安", "锦绣山河", "星际少年", "明星厨房"), results(a, 5));
        assertEquals(Arrays.asList("星", "熊猫小侠"), history());

        enter(a, "城市");
        assertTrue(Server.until(() -> visible(a, R.id.activity_search_nodata)));
        // Hot words shown in the no-data view start a search too.
        tag(a, R.id.my_flowlayou_hot, "首尔日记").performClick();
        assertEquals(Arrays.asList("首尔日记"), results(a, 1));
    }

    @Test
    public void typingShowsSuggestionsAndTappingOneSearchesItWithoutSaving() throws Exception {
        SearchActivity a = open();
        EditText et = a.findViewById(R.id.et_search);
        // setText alone, without the search key, shows the suggestion list. Five suggestions are
        // expected for 星.
        et.setText("星");
        assertTrue(visible(a, R.id.suggestion_rv));
        assertTrue(Server.until(() -> a.suggestAdapter.getItemCount() == 5));
        // The tap goes through the window, so it lands on the second row. That row's title, 雪落长安,
        // becomes the single result and the suggestions hide.
        tap(a, row(a, R.id.suggestion_rv, 1));
        assertEquals(Arrays.asList("雪落长安"), results(a, 1));
        assertFalse(visible(a, R.id.suggestion_rv));

        // typing again over the results: the suggestions show above them and take the tap
        et.setText("锦");
        assertTrue(Server.until(() -> a.suggestAdapter.getItemCount() == 1));
        tap(a, row(a, R.id.suggestion_rv, 0));
        assertTrue(Server.until(() -> "锦绣山河".equals(a.resultAdapter.items.get(0).getMoviename())));
        // Neither suggestion tap saved anything to history.
        assertEquals(0, history().size());

        // Clearing the box hides the suggestions again.
        et.setText("");
        assertFalse(visible(a, R.id.suggestion_rv));
    }

    @Test
    public void tappingAResultOpensTheMovieWithItsExtras() throws Exception {
        SearchActivity a = open();
        enter(a, "雪落长安");
        results(a, 1);
        // The click goes to item_collect_ll inside the first row, which is the view that starts
        // the player screen.
        row(a, R.id.result_rv, 0).findViewById(R.id.item_collect_ll).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("movieid", 0));
        assertEquals("雪落长安", next.getStringExtra("title"));
        assertEquals("2018", next.getStringExtra("year"));
        assertEquals("沈星辰,李沐白", next.getStringExtra("actors"));
        assertEquals("电影", next.getStringExtra("videotype"));
        assertEquals("一场雪，一座城，一生情", next.getStringExtra("slogn"));
        // Only the ending is checked, because the host part of the picture URL depends on the
        // server's address.
        assertTrue(next.getStringExtra("picurl").endsWith("/img/v/3.png"));
    }

    @Test
    public void clearHistoryAsksFirstAndOnlyConfirmDeletes() throws Exception {
        dao.insert(new SearchHistory("甲"));
        dao.insert(new SearchHistory("乙"));
        SearchActivity a = open();
        a.findViewById(R.id.iv_clear_history).performClick();
        // The last dialog shown is the confirm dialog. Cancel closes it and leaves both the tags
        // (newest, 乙, first) and the stored rows.
        ConfirmDialog d = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getCancelButton().performClick();
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("乙", "甲"), tags(a, R.id.my_flowlayout_history));
        assertEquals(2, history().size());

        a.findViewById(R.id.iv_clear_history).performClick();
        d = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // Confirm empties the history flow and the table together.
        d.getConfirmButton().performClick();
        assertFalse(d.isShowing());
        assertEquals(0, tags(a, R.id.my_flowlayout_history).size());
        assertEquals(0, history().size());
    }

    @Test
    public void cancelAndBackLeaveTheResultsFirstThenCloseTheScreen() throws Exception {
        SearchActivity a = open();
        enter(a, "星");
        results(a, 5);
        // The first cancel leaves the results for the base page, whose history flow now shows the
        // saved 星. Only a second cancel finishes the activity.
        a.findViewById(R.id.tv_cancel_query).performClick();
        assertTrue(visible(a, R.id.ll_search_base));
        assertFalse(visible(a, R.id.fl_search_result) || a.isFinishing());
        assertEquals(Arrays.asList("星"), tags(a, R.id.my_flowlayout_history));
        a.findViewById(R.id.tv_cancel_query).performClick();
        assertTrue(a.isFinishing());

        SearchActivity b = open();
        enter(b, "星");
        results(b, 5);
        // Back follows the same two steps as cancel: first back to the base page, then finishing.
        b.onBackPressed();
        assertTrue(visible(b, R.id.ll_search_base));
        assertFalse(visible(b, R.id.fl_search_result) || b.isFinishing());
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }

    @Test
    public void bannerShowsWhenTheSplashSettingsSayAdmob() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Grants every permission that the app's package info lists as requested, before
        // SplashActivity starts.
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen fills MyApplication's data store. With those settings, the search
        // screen opened next adds exactly one AdView.
        assertTrue(Server.until(() -> MyApplication.getInstance().getDataStore() != null));
        SearchActivity a = open();
        ViewGroup ads = a.findViewById(R.id.ad_container);
        assertTrue(Server.until(() -> ads.getChildCount() == 1));
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // the banner loads again: it stays the one view in the container
        a.adView.loadAd(new AdRequest.Builder().build());
        Server.run(100);
        assertEquals(1, ads.getChildCount());

        // Two settings that each turn the banner off: canshow 0 with cp admob, and canshow 1 with
        // a cp other than admob. The container stays empty in both cases.
        for (Object[] cfg : new Object[][]{{0, "admob"}, {1, "other"}}) {
            LaunchscreenAppModel l = new LaunchscreenAppModel();
            l.setCanshow((Integer) cfg[0]);
            l.setCp((String) cfg[1]);
            SetModel set = new SetModel();
            set.setLaunchscreen(l);
            MyApplication.getInstance().setDataStore(set);
            SearchActivity b = open();
            assertEquals(0, ((ViewGroup) b.findViewById(R.id.ad_container)).getChildCount());
        }
    }
}
