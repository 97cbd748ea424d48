/*
 * Robolectric tests that drive the movie detail screen, its web player and the play history screen
 * against the test Server, checking what each shows and which intents it starts. setUp keeps the
 * base URL returned by Server.start and sets the update status to "0", which leaves the play
 * button visible. detail builds the detail screen from a fixed set of extras, like a poster tap
 * does. The history tests seed rows directly through HistoryDao, and row reads laid-out
 * RecyclerView children after a Server.run. failedLoadAndPlayWithoutUrl points the
 * "aivideo.server" property at an unreachable address and restores it to server in a finally
 * block.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.Server;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.database.HistoryDao;
import com.evvovo.aivideo.database.VideoInfo;
import com.evvovo.aivideo.model.ad.SetModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The movie detail, its web player and the play history, driven as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

    /**
     * Base URL from Server.start; play page URLs are built from it, and
     * failedLoadAndPlayWithoutUrl writes it back into the "aivideo.server" property.
     */
    private String server;

    @Before
    public void setUp() {
        server = Server.start();
        // detailRules shows statuses "1" and "3" hide the play button, so every test starts from
        // "0" to keep play clickable.
        MyApplication.setUpdateStatus("0");
    }

    /** Lets every reply the test's screens asked for come in before the next test. */
    @After
    public void tearDown() throws Exception {
        Server.settle();
    }

    /** Opens a detail the way a poster does. */
    private static VideoPlayActivity detail(int id, String title, String type, String cover) {
        // Passing "lunbo" as the cover type gives the detail a cover image; passing null leaves
        // the cover empty, as detailRules checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("movieid", id).putExtra("title", title).putExtra("score", "8.6").putExtra("playtimes", "35218000")
                .putExtra("actors", "林远航,苏晴").putExtra("region", "美国").putExtra("year", "2017")
                .putExtra("videotype", type).putExtra("covertype", cover).putExtra("picurl", "http://203.0.113.1/img/1.jpg");
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(View v) {
        // Returns the resource id the view's background drawable was created from, so it can be
        // compared with the mipmap ids that siteIcon returns.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private static int siteIcon(String url) {
        // Picks the expected icon from the site segment of a play page path, for example server +
        // "/page/youku/2.html" gives R.mipmap.youku; any other path gives 0.
        return url.contains("/qq/") ? R.mipmap.tengxun : url.contains("/youku/") ? R.mipmap.youku
                : url.contains("/iqiyi/") ? R.mipmap.aiqiyi : url.contains("/sohu/") ? R.mipmap.souhu : 0;
    }

    private static HistoryPlayActivity history() throws Exception {
        HistoryPlayActivity a = Robolectric.buildActivity(HistoryPlayActivity.class).setup().get();
        // Server.run(200) is called after setup so the list can fill before callers read its rows.
        Server.run(200);
        return a;
    }

    private static View row(Activity a, int list, int i) throws Exception {
        Server.run(200);
        // Only laid-out children are reachable, so i must be a row currently on screen.
        return ((RecyclerView) a.findViewById(list)).getChildAt(i);
    }

    private static void addHistory(int... ids) {
        HistoryDao dao = new HistoryDao(RuntimeEnvironment.getApplication());
        for (int id : ids) {
            // Titles are "片" followed by the id, so tests can tell which rows survived a delete.
            dao.insert(new VideoInfo(id, "片" + id, "videourl", "nexturl", null, "剧情", "2017", "美国", "100", "8.0", "某人", "宣传语", "电影", false));
        }
    }

    @Test
    public void detailShowsExtrasAndPlayInfo() throws Exception {
        VideoPlayActivity a = detail(1, "星河彼岸", "电影", "lunbo");
        assertEquals("星河彼岸", text(a, R.id.tv_videoplay_name));
        assertEquals("8.6", text(a, R.id.tv_videoplay_score));
        assertEquals("35218000", text(a, R.id.tv_videoplay_times));
        // The score extra "8.6" must show as progress 8 on the rating bar.
        assertEquals(8, ((android.widget.RatingBar) a.findViewById(R.id.bottom_ratingbar)).getProgress());
        assertEquals("林远航,苏晴 美国 2017", text(a, R.id.bottom_tv_actors) + " " + text(a, R.id.bottom_tv_region) + " " + text(a, R.id.bottom_tv_year));
        assertTrue(((ImageView) a.findViewById(R.id.iv_play_cover)).getDrawable() != null);

        // movieNote stays null until the play info reply arrives, so the checks after this line
        // depend on that reply.
        assertTrue(Server.until(() -> a.movieNote != null));
        String intro = "一艘迷航的货运飞船在银河边缘醒来，船员们必须在燃料耗尽之前找到回家的航线。";
        assertEquals(intro, text(a, R.id.tv_movie_des));
        assertEquals(intro, text(a, R.id.bottom_tv_des));
        assertEquals(3, a.videoSources.size());
        assertTrue(a.movieNote.startsWith(server + "/page/"));
        // The source button shows the icon of whichever site the chosen play URL points to.
        assertEquals(siteIcon(a.movieNote), icon(a.sourceButton));
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.rv_video_play)).getAdapter().getItemCount());
    }

    @Test
    public void chooseSourceSetsIconAndUrl() throws Exception {
        VideoPlayActivity a = detail(2, "长街烈火", "电影", null);
        // The source popup exists only after the sources have loaded.
        assertTrue(Server.until(() -> a.definitionPopup != null));
        String[] names = {"优酷", "搜狐"};
        // The loop picks the second source and then the first, so each pick changes the URL and
        // icon away from what the previous pick set.
        for (int i = 1; i >= 0; i--) {
            a.findViewById(R.id.iv_select_source).performClick();
            assertTrue(a.definitionPopup.isShowing());
            ViewGroup rows = (ViewGroup) a.definitionPopup.getContentView();
            assertEquals(2, rows.getChildCount());
            assertEquals(names[i], ((TextView) rows.getChildAt(i)).getText().toString());
            rows.getChildAt(i).performClick();
            assertFalse(a.definitionPopup.isShowing());
            assertEquals(server + (i == 0 ? "/page/youku/2.html" : "/page/sohu/2.html"), a.movieNote);
            assertEquals(i == 0 ? R.mipmap.youku : R.mipmap.souhu, icon(a.sourceButton));
        }
    }

    @Test
    public void playRecordsHistoryOnceAndOpensPlayer() throws Exception {
        VideoPlayActivity a = detail(1, "星河彼岸", "电影", null);
        assertTrue(Server.until(() -> a.movieNote != null));
        a.findViewById(R.id.iv_play_start).performClick();
        // Play is tapped twice; the single history entry checked below shows that repeat plays of
        // one movie do not add duplicate rows.
        a.findViewById(R.id.iv_play_start).performClick();
        ShadowActivity.IntentForResult play = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(VideoWebActivity.class.getName(), play.intent.getComponent().getClassName());
        // The player is started for a result with request code 11, and it gets the chosen URL plus
        // title, type and movie id.
        assertEquals(11, play.requestCode);
        assertEquals(a.movieNote, play.intent.getStringExtra("palyurl"));
        assertEquals("星河彼岸", play.intent.getStringExtra("title"));
        assertEquals("电影", play.intent.getStringExtra("videotype"));
        assertEquals(1, play.intent.getIntExtra("mid", 0));
        assertEquals(1, new HistoryDao(a).findAll().size());

        // the history row reopens this movie's detail with its type
        HistoryPlayActivity h = history();
        row(h, R.id.recyclerview_history, 0).performClick();
        Intent again = shadowOf(h).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("movieid", 0));
        assertEquals("星河彼岸", again.getStringExtra("title"));
        assertEquals("电影", again.getStringExtra("videotype"));
    }

    @Test
    public void moreInfoSheetRelatedPosterAndBack() throws Exception {
        VideoPlayActivity a = detail(1, "星河彼岸", "电影", null);
        assertTrue(Server.until(() -> a.movieNote != null));
        a.findViewById(R.id.tv_more_info).performClick();
        // Server.run(1000) lets the bottom sheet reach its expanded state before it is checked;
        // the same applies to the hidden state below.
        Server.run(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, a.bottomSheetBehavior.getState());
        a.findViewById(R.id.movie_des_close).performClick();
        Server.run(1000);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, a.bottomSheetBehavior.getState());

        row(a, R.id.rv_video_play, 0).findViewById(R.id.image_hot).performClick();
        Intent related = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), related.getComponent().getClassName());
        assertEquals(5, related.getIntExtra("movieid", 0));
        assertEquals("深海救援", related.getStringExtra("title"));
        assertEquals("电影", related.getStringExtra("videotype"));

        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** Plays, then comes back from the player as its back key does. */
    private static void playAndReturn(VideoPlayActivity a) throws Exception {
        assertTrue(Server.until(() -> a.movieNote != null));
        a.findViewById(R.id.iv_play_start).performClick();
        // Feeding RESULT_CANCELED back for the player intent acts like the player's back key
        // returning to the detail.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Server.run(200);
    }

    @Test
    public void backFromPlayerLoadsInterstitial() throws Exception {
        VideoPlayActivity a = detail(1, "星河彼岸", "电影", null);
        playAndReturn(a);
        // Coming back from the player under the default ad settings leaves a loaded interstitial.
        assertTrue(a.interstitialAd.isLoaded());
    }

    @Test
    public void noInterstitialWhenSwitchedOffOrRateZero() throws Exception {
        // One setting has canshow 0 and the other prshow 0; each alone must leave interstitialAd
        // null after returning from the player.
        for (String insert : new String[]{"{\"canshow\":0,\"cp\":\"admob\",\"prshow\":1}", "{\"canshow\":1,\"cp\":\"admob\",\"prshow\":0}"}) {
            MyApplication.getInstance().setDataStore(new Gson().fromJson("{\"native_moviedetail\":{\"canshow\":1,\"cp\":\"admob\"},"
                    + "\"insert_moviedetail\":" + insert + "}", SetModel.class));
            VideoPlayActivity a = detail(1, "星河彼岸", "电影", null);
            playAndReturn(a);
            assertNull(insert, a.interstitialAd);
        }
    }

    @Test
    public void failedLoadAndPlayWithoutUrl() throws Exception {
        // Port 1 on loopback gets no reply, so loading fails and the play info is never set.
        System.setProperty("aivideo.server", "http://127.0.0.1:1");
        try {
            VideoPlayActivity a = detail(3, "雪落长安", "电影", null);
            assertTrue(Server.until(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast())));
            a.findViewById(R.id.iv_play_start).performClick();
            // With no play URL, tapping play shows a toast and starts nothing, yet one history
            // entry is still present.
            assertEquals("获取播放信息失败", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals(1, new HistoryDao(a).findAll().size());
        } finally {
            // Restored in finally so the later tests reach the Server again even if an assertion
            // above fails.
            System.setProperty("aivideo.server", server);
        }
    }

    @Test
    public void detailRules() throws Exception {
        VideoPlayActivity plain = detail(1, "星河彼岸", "电影", null);
        // With a null cover type no cover drawable is set.
        assertNull(((ImageView) plain.findViewById(R.id.iv_play_cover)).getDrawable());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.iv_play_start).getVisibility());
        // Each status is set before a new detail is built, because the play button's visibility is
        // checked on a freshly created screen.
        for (String status : new String[]{"1", "3"}) {
            MyApplication.setUpdateStatus(status);
            assertEquals(View.GONE, detail(1, "星河彼岸", "电影", null).findViewById(R.id.iv_play_start).getVisibility());
        }
    }

    @Test
    public void webPlayerLoadsReportsAndCloses() throws Exception {
        String url = server + "/page/iqiyi/1.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWebActivity.class)
                .putExtra("palyurl", url).putExtra("title", "星河彼岸").putExtra("videotype", "电影").putExtra("mid", 1);
        org.robolectric.android.controller.ActivityController<VideoWebActivity> c = Robolectric.buildActivity(VideoWebActivity.class, intent).setup();
        VideoWebActivity a = c.get();
        assertEquals("星河彼岸", text(a, R.id.title_common));
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) a.findViewById(R.id.ll_web)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        // The player reports a play event carrying the module and movie id; the test waits until
        // Server.events contains it.
        assertTrue(Server.until(() -> String.valueOf(Server.events()).contains("operatetype=movie_play content= module=电影 movieid=1 ")));

        ProgressBar progress = a.findViewById(R.id.pb);
        // Progress values go to the progress bar, which stays visible below 100 and is hidden at
        // 100.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        shadow.getWebViewClient().onPageFinished(web, url);
        // After the page finishes and 2100 ms of Server.run, the iv_web view is gone.
        Server.run(2100);
        assertEquals(View.GONE, a.findViewById(R.id.iv_web).getVisibility());

        // leaving the screen and coming back resumes the page
        org.robolectric.util.ReflectionHelpers.setField(shadow, "onResumeCalled", false);
        c.pause().stop().restart().start().resume();
        assertTrue(shadow.wasOnResumeCalled());
        a.onBackPressed();
        assertTrue(a.isFinishing());

        // a page of an unrelated site gets no site's clean-up and keeps the screen's orientation
        String other = server + "/page/example/1.html";
        // A copy of the first intent with only the URL changed, so the page path is the only
        // difference between the two screens.
        VideoWebActivity b = Robolectric.buildActivity(VideoWebActivity.class, new Intent(intent).putExtra("palyurl", other)).setup().get();
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) b.findViewById(R.id.ll_web)).getChildAt(0);
        shadowOf(page).getWebViewClient().onPageFinished(page, other);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, b.getRequestedOrientation());
    }

    @Test
    public void historyEditTickDeleteAndOpen() throws Exception {
        addHistory(1, 2, 3);
        HistoryPlayActivity a = history();
        assertEquals(View.VISIBLE, a.editView.getVisibility());
        // Edit mode shows the checkbox column and the delete bar, and the edit view's text changes
        // to the cancel label.
        a.editView.performClick();
        assertEquals("取消", a.editView.getText().toString());
        assertEquals(View.VISIBLE, a.deleteAllLayout.getVisibility());
        assertEquals(View.VISIBLE, row(a, R.id.recyclerview_history, 0).findViewById(R.id.item_collect_cbll).getVisibility());
        row(a, R.id.recyclerview_history, 0).findViewById(R.id.item_collect_cb).performClick();
        row(a, R.id.recyclerview_history, 2).findViewById(R.id.item_collect_cb).performClick();
        // Ticking rows 0 and 2 puts the count 2 into the delete label.
        assertEquals("删除(2)", a.deleteView.getText().toString());
        a.deleteView.performClick();
        assertEquals(1, a.historyDao.findAll().size());
        // Deleting the first and third of three rows leaves only the middle one (id 2) and resets
        // the delete label.
        assertEquals("片2", ((TextView) row(a, R.id.recyclerview_history, 0).findViewById(R.id.item_collect_title)).getText().toString());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerview_history)).getChildCount());
        assertEquals("删除", a.deleteView.getText().toString());

        row(a, R.id.recyclerview_history, 0).performClick();
        // While edit mode is on, tapping a row starts nothing; after leaving it, the same tap
        // opens the detail for movie 2.
        assertNull(shadowOf(a).getNextStartedActivity());
        a.editView.performClick();
        row(a, R.id.recyclerview_history, 0).performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("movieid", 0));
    }

    @Test
    public void historyEmptySelectAllAndCancel() throws Exception {
        HistoryPlayActivity empty = history();
        // With no history, the empty view shows and the edit view is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, empty.editView.getVisibility());

        addHistory(1, 2);
        HistoryPlayActivity a = history();
        a.editView.performClick();
        // Select all ticks every row and flips its own label; a second press clears every tick and
        // resets the delete label.
        a.selectAllView.performClick();
        assertEquals("全不选 删除(2) true true", a.selectAllView.getText() + " " + a.deleteView.getText() + " " + a.histories.get(0).isCheck() + " " + a.histories.get(1).isCheck());
        a.selectAllView.performClick();
        assertEquals("全选 删除 false false", a.selectAllView.getText() + " " + a.deleteView.getText() + " " + a.histories.get(0).isCheck() + " " + a.histories.get(1).isCheck());
        row(a, R.id.recyclerview_history, 1).findViewById(R.id.item_collect_cb).performClick();
        assertEquals("删除(1)", a.deleteView.getText().toString());
        // Leaving edit mode clears the tick on row 1, resets both labels and hides the delete bar
        // and the checkboxes.
        a.editView.performClick();
        assertEquals("编辑 删除 false", a.editView.getText() + " " + a.deleteView.getText() + " " + a.histories.get(1).isCheck());
        assertEquals(View.GONE, a.deleteAllLayout.getVisibility());
        assertEquals(View.GONE, row(a, R.id.recyclerview_history, 1).findViewById(R.id.item_collect_cbll).getVisibility());
    }
}
