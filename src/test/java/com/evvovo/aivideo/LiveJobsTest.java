/*
 * Robolectric tests that drive the live tab of MainActivity, LiveAllVideoActivity and
 * LiveWebActivity against the local test backend. Each test builds its screens with Robolectric,
 * then alternates Server.until, which polls the main looper until a condition holds, with
 * Server.run, which advances the looper clock for delayed UI work such as refresh animations. It
 * then checks rows, started intents, toasts and the log events the backend records. The helpers
 * find rows of rv_live by adapter position, the grid inside a section row, and the extras of a
 * live launch, so layout and extra names are checked in one place.
 */
package com.evvovo.aivideo;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvovo.aivideo.activities.LiveAllVideoActivity;
import com.evvovo.aivideo.activities.LiveWebActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.ad.NativeLiveModel;
import com.evvovo.aivideo.model.ad.SetModel;
import com.google.android.gms.ads.AdView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the live page, the live list and the live web page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class LiveJobsTest {

    /**
     * Base URL returned by Server.start; expected liveurl values are built from it, and the
     * failing-server test restores the aivideo.server property to it.
     */
    private String server;

    @Before
    public void setUp() {
        // Server.start creates the backend only while none exists, so every test in the run gets
        // the same URL and the same aivideo.server setting.
        server = Server.start();
    }

    /** Lets every reply the test's screens asked for come in before the next test. */
    @After
    public void tearDown() throws Exception {
        // settle stops after ten rounds even if a request is still open, so a slow reply ends the
        // wait without failing this test.
        Server.settle();
    }

    // ---- helpers

    /** Starts the app's main screen and taps the live tab; waits until the sections show. */
    private MainActivity openLivePage(int sections) throws Exception {
        // setup() runs the activity through create, start and resume, so the main screen is laid
        // out and has sent its requests before the tab is tapped.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is the live tab; the click goes to the custom view's parent, the tab's own view,
        // which is what selects it.
        TabLayout tabs = main.findViewById(R.id.id_tab_layout);
        ((View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        final RecyclerView rv = main.findViewById(R.id.rv_live);
        // Position 0 of rv_live is the banner row and each section takes one more position, so 5
        // sections give 6 items; until gives up after 500 polls and the assertion then fails.
        assertTrue(Server.until(() -> rv.getAdapter().getItemCount() == sections + 1));
        // Three more 100 ms looper steps let the rows and their inner grids bind before tests
        // fetch them by position.
        Server.run(300);
        return main;
    }

    private static View row(MainActivity main, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out and otherwise returns
        // null, so this throws; the class's 2400dp-high screen leaves room for all six rows.
        return ((RecyclerView) main.findViewById(R.id.rv_live)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static RecyclerView grid(View row) {
        // Each section row has its own RecyclerView, whose adapter holds that section's lives.
        return row.findViewById(R.id.common_recycler_view);
    }

    /**
     * mid falls back to -1 when the extra is missing, so a missing id fails against any real id.
     */
    private static void assertLive(Intent intent, String url, String title, String type, int mid) {
        assertEquals(LiveWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("liveurl"));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(mid, intent.getIntExtra("mid", -1));
    }

    /**
     * Installs settings that allow the native live ad (canshow 1) with the given cp; it has to run
     * before openLivePage, because the page reads the data store when it builds its rows.
     */
    private static void setLiveAd(String cp) {
        SetModel set = new SetModel();
        NativeLiveModel live = new NativeLiveModel();
        live.setCanshow(1);
        live.setCp(cp);
        set.setNative_live(live);
        MyApplication.getInstance().setDataStore(set);
    }

    /** The log.php events the stand-in records while run. */
    private static List<String> recording(Runnable run) throws Exception {
        // Counting the events first means only those sent during run are returned.
        final int before = Server.events().size();
        run.run();
        // The result is not checked: if nothing arrives within the time limit, the returned list
        // is empty and the caller's size assertion fails instead.
        Server.until(() -> Server.events().size() > before);
        // The extra 300 ms catches any later event, so a second log call shows up and breaks the
        // callers' single-event checks.
        Server.run(300);
        return Server.events().subList(before, Server.events().size());
    }

    private static LiveWebActivity openLiveWeb(String type) {
        // The same extras a live tile sends, with mid 1; the URL is not the backend's, so tests
        // only check that it reaches the WebView.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWebActivity.class)
                .putExtra("liveurl", "http://127.0.0.1:9/live/1.html").putExtra("title", "王者峡谷上分之夜")
                .putExtra("type", type).putExtra("mid", 1);
        // setup() goes through resume, where the page loads the URL and sends its log event, so
        // both happen inside a recording() around this call.
        return Robolectric.buildActivity(LiveWebActivity.class, intent).setup().get();
    }

    private static WebView webView(LiveWebActivity web) {
        // The page's WebView is taken as the first child of ll_web; the cast fails if another view
        // comes first.
        return (WebView) ((ViewGroup) web.findViewById(R.id.ll_web)).getChildAt(0);
    }

    private static void pressBack(LiveWebActivity web) {
        // Both halves of the key press are sent, as the system would send them, so the activity
        // sees a full back press whichever event it handles.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    // ---- jobs

    /** Job 1: sections by topic level, lives grouped by secondtype, the banner; a refresh shows each section once. */
    @Test
    public void livePageShowsSectionsByLevelAndBanner() throws Exception {
        // The backend's data makes five sections.
        MainActivity main = openLivePage(5);
        // The heading sits in the title bar, found through the refresh layout's parent.
        assertEquals("精彩直播", text((View) main.findViewById(R.id.refreshLayout_live).getParent(), R.id.title_common));
        List<String> titles = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        // Positions 1 to 5 are the sections in display order; position 0 is the banner.
        for (int p = 1; p <= 5; p++) {
            titles.add(text(row(main, p), R.id.tv_title));
            counts.add(grid(row(main, p)).getAdapter().getItemCount());
        }
        assertEquals(Arrays.asList("游戏", "娱乐", "户外", "体育", "美食"), titles);
        // Lives are grouped under their section by secondtype; the fourth section has three lives
        // and the others four.
        assertEquals(Arrays.asList(4, 4, 4, 3, 4), counts);
        RecyclerView games = grid(row(main, 1));
        assertEquals("高校电竞联赛决赛", text(games.getChildAt(0), R.id.live_tv_name));
        assertEquals("独立游戏试玩专场", text(games.getChildAt(3), R.id.live_tv_name));
        // The banner's ViewPager is the first child of banner_normal; it holds four pages.
        ViewPager banner = (ViewPager) ((ViewGroup) row(main, 0).findViewById(R.id.banner_normal)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());

        // The current latest dialog is kept, so that a different object afterwards proves the
        // refresh showed a new loading dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        ((RefreshLayout) main.findViewById(R.id.refreshLayout_live)).autoRefresh();
        // 21 looper steps of 100 ms let the refresh animation finish and its request go out.
        Server.run(2100);
        assertTrue(ShadowDialog.getLatestDialog() != before);
        // Each poll advances the clock by 100 ms; the loading dialog hides once the reply has been
        // handled.
        assertTrue(Server.until(() -> {
            Server.run(100);
            return !ShadowDialog.getLatestDialog().isShowing();
        }));
        // The refreshing state must be cleared once the reply is in.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.refreshLayout_live)).isRefreshing());
        RecyclerView rv = main.findViewById(R.id.rv_live);
        // Still 6 items: the refresh replaces the sections; appending them would give 11.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("美食", text(row(main, 5), R.id.tv_title));
        // The first grid keeps 4 lives, not 8, so a section's lives are not added twice.
        assertEquals(4, grid(row(main, 1)).getAdapter().getItemCount());
    }

    /** Job 2: a banner page or a live opens the live web page with its extras; a section's more opens the live list. */
    @Test
    public void tapsOpenLiveWebAndLiveList() throws Exception {
        MainActivity main = openLivePage(5);
        // The same banner ViewPager as in job 1.
        ViewPager banner = (ViewPager) ((ViewGroup) row(main, 0).findViewById(R.id.banner_normal)).getChildAt(0);
        // The banner is searched by slogan, because the order of the ViewPager's children does not
        // have to match page order.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if ("新歌首唱会".equals(text(banner.getChildAt(i), R.id.banner_tv_slogn))) {
                banner.getChildAt(i).performClick();
            }
        }
        // That banner page is live 7 of the entertainment section, and its URL is built from the
        // backend's base.
        assertLive(shadowOf(main).getNextStartedActivity(), server + "/live/7.html", "新歌首唱会", "娱乐", 7);

        // The first live of the games section at row 1, tapped on its image.
        grid(row(main, 1)).getChildAt(0).findViewById(R.id.image_hot).performClick();
        assertLive(shadowOf(main).getNextStartedActivity(), server + "/live/3.html", "高校电竞联赛决赛", "游戏", 3);

        // Row 2 is the second section; its more link opens the full list for that section.
        row(main, 2).findViewById(R.id.tv_more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveAllVideoActivity.class.getName(), more.getComponent().getClassName());
        // The list gets the section name as its title, which it also uses to choose what to load
        // (see job 3).
        assertEquals("娱乐", more.getStringExtra("title"));
    }

    /** Job 3: the live list pages by 21, load more appends, an empty page ends it, a refresh replaces; a tap opens the live. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void liveListPagesAndOpensLive() throws Exception {
        // The title extra names the section whose lives the list loads and is also shown as the
        // heading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAllVideoActivity.class).putExtra("title", "游戏");
        final LiveAllVideoActivity all = Robolectric.buildActivity(LiveAllVideoActivity.class, intent).setup().get();
        final RecyclerView rv = all.findViewById(R.id.rv_recommend_all);
        assertEquals("游戏", text(all.getWindow().getDecorView(), R.id.title_common));
        // The first page brings 21 lives.
        assertTrue(Server.until(() -> rv.getAdapter().getItemCount() == 21));
        Server.run(300);
        // The list is a two-column grid.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        // Scrolling far past the end reaches the last item, which starts load more.
        rv.scrollBy(0, 100000);
        Server.run(2100);
        // The second page adds one live, so 21 becomes 22.
        assertTrue(Server.until(() -> rv.getAdapter().getItemCount() == 22));
        Server.run(300);
        // The next load more gets an empty page; after 2500 ms the count is still 22, so nothing
        // is appended and paging ends.
        rv.scrollBy(0, 100000);
        Server.run(2500);
        assertEquals(22, rv.getAdapter().getItemCount());

        ((RefreshLayout) all.findViewById(R.id.refreshLayout)).autoRefresh();
        // 2100 ms lets the refresh animation run before its request goes out.
        Server.run(2100);
        // Back to 21: a refresh replaces the list with the first page instead of appending to it.
        assertTrue(Server.until(() -> rv.getAdapter().getItemCount() == 21));
        Server.run(300);
        // After the earlier scrolls the top rows are off screen, and
        // findViewHolderForAdapterPosition needs them laid out.
        rv.scrollToPosition(0);
        Server.run(300);
        // The row at adapter position 1 is live 1 of the games section.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_hot).performClick();
        assertLive(shadowOf(all).getNextStartedActivity(), server + "/live/1.html", "王者峡谷上分之夜", "游戏", 1);
    }

    /** Job 4: the live web page loads the URL, reports live_play, shows the title; share shows the toast; back closes. */
    @Test
    public void liveWebLoadsReportsSharesAndCloses() throws Exception {
        // A one-element array, because the lambda can only assign to an effectively final
        // variable.
        final LiveWebActivity[] web = new LiveWebActivity[1];
        // Opening the page inside recording() captures the log event it sends while starting.
        List<String> requests = recording(() -> web[0] = openLiveWeb("游戏"));
        assertEquals(1, requests.size());
        // The request is the assertion message, so a failure shows what was actually sent.
        assertTrue(requests.get(0), requests.get(0).contains("operatetype=live_play")
                && requests.get(0).contains("module=游戏") && requests.get(0).contains("movieid=1"));
        assertEquals("王者峡谷上分之夜", text(web[0].getWindow().getDecorView(), R.id.title_common));
        // getLastLoadedUrl gives the URL last passed to the WebView's load call.
        assertEquals("http://127.0.0.1:9/live/1.html", shadowOf(webView(web[0])).getLastLoadedUrl());

        // right_view is the title bar's share button; no app in the Robolectric environment takes
        // the share, so the page shows its failure toast.
        web[0].findViewById(R.id.right_view).performClick();
        assertEquals("失败: 没有安装应用", ShadowToast.getTextOfLatestToast());

        // A single back press with no page history closes the page.
        pressBack(web[0]);
        assertTrue(web[0].isFinishing());
    }

    /** Job 5: with cp admob the third section holds the ad; a tap on it logs clickads. */
    @Test
    public void liveAdInThirdSectionLogsClick() throws Exception {
        // The ad settings must be in place before the page builds its rows.
        setLiveAd("admob");
        MainActivity main = openLivePage(5);
        // Row 3 is the third section; its ad container is visible only there.
        final ViewGroup ad = row(main, 3).findViewById(R.id.ad_google_live);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The container holds the AdView as its first child.
        assertTrue(ad.getChildAt(0) instanceof AdView);
        // The second section's container stays hidden.
        assertEquals(View.GONE, row(main, 2).findViewById(R.id.ad_google_live).getVisibility());

        // The click goes to the AdView itself.
        List<String> requests = recording(() -> ad.getChildAt(0).performClick());
        assertEquals(1, requests.size());
        // The content value names the placement of this native live ad.
        assertTrue(requests.get(0), requests.get(0).contains("operatetype=clickads") && requests.get(0).contains("content=原生_直播_AD"));
    }

    // ---- rules and branches

    /** Push pages load without a session; type "0" reports nothing; back goes back in the page before closing. */
    @Test
    public void liveWebBranches() throws Exception {
        // Both pages are opened inside one recording, so their events are counted together.
        final LiveWebActivity[] web = new LiveWebActivity[2];
        List<String> requests = recording(() -> {
            web[0] = openLiveWeb("0");
            web[1] = openLiveWeb("push");
        });
        // One event only: type "0" sends no log and the push page sends one, with module=push.
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).contains("module=push"));
        // Both pages load the URL, including the push page that has no section.
        assertEquals("http://127.0.0.1:9/live/1.html", shadowOf(webView(web[0])).getLastLoadedUrl());
        assertEquals("http://127.0.0.1:9/live/1.html", shadowOf(webView(web[1])).getLastLoadedUrl());

        // Two history entries give the WebView a page to go back to.
        shadowOf(webView(web[1])).pushEntryToHistory("http://127.0.0.1:9/live/1.html");
        shadowOf(webView(web[1])).pushEntryToHistory("http://127.0.0.1:9/live/2.html");
        pressBack(web[1]);
        // The first back goes back inside the page through goBack and keeps the activity open.
        assertEquals(1, shadowOf(webView(web[1])).getGoBackInvocations());
        assertFalse(web[1].isFinishing());
        // After that goBack nothing is behind the current page, so the second back closes it.
        pressBack(web[1]);
        assertTrue(web[1].isFinishing());
    }

    /** The ad shows only for cp admob. */
    @Test
    public void noLiveAdForOtherCp() throws Exception {
        // A cp other than admob, with showing allowed.
        setLiveAd("oppo");
        MainActivity main = openLivePage(5);
        // The third section's container stays hidden, so cp decides on its own.
        assertEquals(View.GONE, row(main, 3).findViewById(R.id.ad_google_live).getVisibility());
    }

    /** A failing server leaves the live page and the live list empty, without a crash. */
    @Test
    public void failingServerLeavesPagesEmpty() throws Exception {
        // A loopback address where the request fails.
        System.setProperty("aivideo.server", "http://127.0.0.1:1");
        try {
            // Both screens are opened while the failing address is set, so each sends its first
            // request there.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAllVideoActivity.class).putExtra("title", "游戏");
            LiveAllVideoActivity all = Robolectric.buildActivity(LiveAllVideoActivity.class, intent).setup().get();
            // Each screen logs its failure, one under its class name and one under "iiiii";
            // waiting for both logs means both failures have been handled.
            assertTrue(Server.until(() -> !ShadowLog.getLogsForTag("LiveAllVideoActivity").isEmpty()
                    && !ShadowLog.getLogsForTag("iiiii").isEmpty()));
            Server.run(300);
            // A single item: the banner row with no sections.
            assertEquals(1, ((RecyclerView) main.findViewById(R.id.rv_live)).getAdapter().getItemCount());
            // The list adds nothing after the failure.
            assertEquals(0, ((RecyclerView) all.findViewById(R.id.rv_recommend_all)).getAdapter().getItemCount());
        } finally {
            // Restoring the property in finally keeps later tests on the backend even when an
            // assertion fails.
            System.setProperty("aivideo.server", server);
        }
    }
}
