/*
 * Robolectric tests for the short-video feed under HotFragment in MainActivity. They cover its six
 * HotTabGoogleFragment tabs, paging, pull-to-refresh, play, like, share, fullscreen and ad rows.
 * setUp stores a user id, a device token and play status "1", then releases any player from an
 * earlier test. open() starts MainActivity and waits until the 热门 tab has had a fresh first page.
 * Expected feeds come from calling shortvideo.php directly with MyApplication's token and user
 * name as headers. Rows are found by scrolling the RecyclerView and waiting for their holders.
 */
package com.evvovo.aivideo.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.evvovo.aivideo.MainActivity;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.Server;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;
import com.evvovo.aivideo.utils.PreferenceUtils;
import com.evvovo.aivideo.view.likeview.RxShineButton;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The short-video jobs of the hot page (MainActivity's first page), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobsTest {

    /**
     * Set by open(). tab() searches this activity's fragments.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        Server.start();
        // User id, token and tip flag are stored before any screen starts. The feed the tests read
        // from the server is then that same user's feed.
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "userid", "u12");
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "isUpdateTip", false);
        MyApplication.setUserToken("dev12");
        // Play status "1" lets covers play. playStatusTwoPlaysNothing sets "2" instead before
        // opening.
        MyApplication.setUpdateStatus("1");
        // Releases any player GSYVideoManager still holds, so no earlier playback carries into
        // this test.
        GSYVideoPlayer.releaseAllVideos();
    }

    /** Lets every reply the test's screens asked for come in before the next test. */
    @After
    public void tearDown() throws Exception {
        Server.settle();
    }

    @Test
    public void hotPageHasSixTabsEachWithItsOwnFeed() throws Exception {
        open();
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout_hot)).getChildAt(0);
        // The strip's children hold the six titles in this order, with index 3 being 社会.
        String[] titles = {"热门", "美女", "搞笑", "社会", "音乐", "网红"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) strip.getChildAt(i).findViewById(R.id.tv_tab_title)).getText().toString());
        }
        strip.getChildAt(3).performClick();
        HotTabGoogleFragment social = tab("社会");
        // The tab shows exactly as many videos as the server's 社会 feed, and every item has
        // movietype 社会.
        assertEquals(server("社会").size(), social.adapter.getItemCount());
        for (Object item : social.adapter.items) {
            assertEquals("社会", ((SearchSuggestModel) item).getMovietype());
        }
    }

    /** A returning user: 热门 shows its cached first page, then the fresh one; every page is asked for once, in order. */
    @Test
    public void feedShowsRowsAndPagesInOrderToTheBottomLine() throws Exception {
        // The first start makes this a returning user. The second start shows the cached page
        // first, and open waits past it for the fresh one.
        open();
        HotTabGoogleFragment hot = open();
        List<JsonObject> all = server("热门");
        // The first page holds the server feed's first 15 ids, in order.
        assertEquals(ids(all.subList(0, 15)), ids(hot.adapter.items));
        JsonObject first = all.get(0);
        View row = row(hot, 0);
        StandardGSYVideoPlayer player = row.findViewById(R.id.item_cover_video);
        assertEquals(hot.getView().getWidth(), player.getWidth());
        // The title drops every #...# tag from moviename. For example, "#a# Clip" shows as "
        // Clip".
        assertEquals(first.get("moviename").getAsString().replaceAll("#[^#]*#", ""), player.getTitleTextView().getText().toString());
        assertEquals(first.get("actors").getAsString(), text(row, R.id.item_hot_name));
        // The like count text ends with a trailing space.
        assertEquals(first.get("commentnum").getAsString() + " ", text(row, R.id.item_hot_liketimes));
        // The play count text is a number from 1 to 20 followed by 万次.
        assertTrue(text(row, R.id.item_hot_playtimes).matches("([1-9]|1[0-9]|20)万次"));

        RecyclerView list = hot.getView().findViewById(R.id.rv_hot);
        // Scrolling to the last row loads the next page. Afterwards the list equals the whole
        // feed, so pages arrive in order and none arrives twice.
        list.smoothScrollToPosition(hot.adapter.getItemCount() - 1);
        assertTrue(Server.until(() -> hot.adapter.items.size() > 15));
        assertEquals(ids(all), ids(hot.adapter.items));
        list.smoothScrollToPosition(hot.adapter.getItemCount() - 1);
        // Scrolling to the end again shows the 我是有底线的 toast and adds no rows.
        assertTrue(Server.until(() -> "我是有底线的".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(all.size(), hot.adapter.items.size());
    }

    @Test
    public void pullToRefreshPutsNewVideosOnTop() throws Exception {
        HotTabGoogleFragment hot = open();
        List<Integer> before = ids(hot.adapter.items);
        // After the refresh, the tip view shows 已为您更新N条数据, where N is the number of new rows. The
        // old ids follow the new ones unchanged: with 15 old and 3 new, rows 3 to 17 equal before.
        hot.refreshLayout.autoRefresh();
        Server.run(2100);
        assertTrue(Server.until(() -> hot.tipView.getVisibility() == View.VISIBLE));
        int added = hot.adapter.items.size() - before.size();
        assertTrue(added > 0);
        assertEquals("已为您更新" + added + "条数据", hot.tipView.getText().toString());
        assertEquals(before, ids(hot.adapter.items).subList(added, hot.adapter.items.size()));
        assertFalse(hot.refreshLayout.isRefreshing());
    }

    @Test
    public void refreshFailureSaysSo() throws Exception {
        HotTabGoogleFragment hot = open();
        int count = hot.adapter.getItemCount();
        // Points the app at a port where nothing listens so the refresh fails. Server.start()
        // afterwards supplies the server's base URL again.
        System.setProperty("aivideo.server", "http://127.0.0.1:1");
        try {
            hot.refreshLayout.autoRefresh();
            Server.run(2100);
            assertTrue(Server.until(() -> "获取网络数据失败".equals(hot.tipView.getText().toString())));
        } finally {
            System.setProperty("aivideo.server", Server.start());
        }
        // The failed refresh keeps the rows and stops the spinner.
        assertEquals(count, hot.adapter.getItemCount());
        assertFalse(hot.refreshLayout.isRefreshing());
    }

    @Test
    public void tappingACoverReportsThePlayAndPlaysItsUrl() throws Exception {
        HotTabGoogleFragment hot = open();
        SearchSuggestModel video = (SearchSuggestModel) hot.adapter.items.get(0);
        // The server's play count is read before the tap so the later increase of one can be
        // checked.
        long plays = serverVideo(video.getPk_movie_id()).get("playtimes").getAsLong();
        View row = row(hot, 0);
        cover(row).performClick();
        // Playing hides the play-count box. The manager records position 0 and tag 热门 for the
        // playing row.
        assertEquals(View.GONE, row.findViewById(R.id.item_hot_llplaytimes).getVisibility());
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
        assertEquals("热门", GSYVideoManager.instance().getPlayTag());
        VideoView videoView = find(row, VideoView.class);
        // The VideoView inside the row plays the server's /video/<id>.mp4.
        assertEquals(Server.start() + "/video/" + video.getPk_movie_id() + ".mp4", shadowOf(videoView).getVideoPath());
        assertTrue(Server.until(() -> serverVideo(video.getPk_movie_id()).get("playtimes").getAsLong() == plays + 1));
    }

    @Test
    public void playStatusTwoPlaysNothing() throws Exception {
        // Status "2" is set before open. The tap then keeps the count box shown, sets no play
        // position and adds no VideoView.
        MyApplication.setUpdateStatus("2");
        HotTabGoogleFragment hot = open();
        View row = row(hot, 0);
        cover(row).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_hot_llplaytimes).getVisibility());
        assertEquals(-1, GSYVideoManager.instance().getPlayPosition());
        assertNull(find(row, VideoView.class));
    }

    @Test
    public void likeTogglesAndTheServerKeepsIt() throws Exception {
        HotTabGoogleFragment hot = open();
        int id = ((SearchSuggestModel) hot.adapter.items.get(0)).getPk_movie_id();
        int likes = serverVideo(id).get("commentnum").getAsInt();
        // The video starts unliked on the server (status "0").
        assertEquals("0", serverVideo(id).get("status").getAsString());
        View row = row(hot, 0);
        RxShineButton like = row.findViewById(R.id.item_hot_addlike);
        // The button and count change at once. The server then stores status 1 and one more
        // commentnum, and a second click undoes both.
        like.performClick();
        assertTrue(like.isChecked());
        assertEquals((likes + 1) + " ", text(row, R.id.item_hot_liketimes));
        assertTrue(Server.until(() -> "1".equals(serverVideo(id).get("status").getAsString())));
        assertEquals(likes + 1, serverVideo(id).get("commentnum").getAsInt());
        like.performClick();
        assertFalse(like.isChecked());
        assertEquals(likes + " ", text(row, R.id.item_hot_liketimes));
        assertTrue(Server.until(() -> "0".equals(serverVideo(id).get("status").getAsString())));
        assertEquals(likes, serverVideo(id).get("commentnum").getAsInt());
    }

    @Test
    public void shareOpensTheBoardAndToastsTheResult() throws Exception {
        HotTabGoogleFragment hot = open();
        row(hot, 0).findViewById(R.id.item_hot_share).performClick();
        // With no app to share to, the result toast reports the failure.
        assertEquals("失败: 没有安装应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullscreenTogglesAndLeavingReleasesThePlayer() throws Exception {
        HotTabGoogleFragment hot = open();
        View row = row(hot, 0);
        StandardGSYVideoPlayer player = row.findViewById(R.id.item_cover_video);
        ViewGroup inRow = (ViewGroup) player.getParent();
        // Fullscreen moves the player into the activity's content view. A second click puts it
        // back in the same parent in the row.
        player.getFullscreenButton().performClick();
        assertSame(activity.findViewById(android.R.id.content), player.getParent());
        player.getFullscreenButton().performClick();
        assertSame(inRow, player.getParent());

        cover(row).performClick();
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout_hot)).getChildAt(0);
        // Switching to another hot tab releases the player: the position goes to -1 and no
        // VideoView is left in the row.
        strip.getChildAt(1).performClick();
        assertEquals(-1, GSYVideoManager.instance().getPlayPosition());
        assertNull(find(row, VideoView.class));

        strip.getChildAt(0).performClick();
        cover(row(hot, 0)).performClick();
        assertEquals(0, GSYVideoManager.instance().getPlayPosition());
        ((TabLayout) activity.findViewById(R.id.id_tab_layout)).getTabAt(1).select();
        // Selecting the bottom tab at index 1 leaves the hot page and releases the player as well.
        assertEquals(-1, GSYVideoManager.instance().getPlayPosition());
    }

    @Test
    public void adRowsEverySmallPrtimesItemsAndAClickIsLogged() throws Exception {
        // With smallPrtimes 5 over 15 rows, view type 1 (an ad) is expected at rows 3, 8 and 13,
        // where i % 5 == 3.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "smallPrtimes", 5);
        HotTabGoogleFragment hot = open();
        for (int i = 0; i < 15; i++) {
            assertEquals(i % 5 == 3 ? 1 : 0, hot.adapter.getItemViewType(i));
        }
        // an ad row is a row of its own: no video is left out, and the page's fourth follows the first ad
        assertEquals(15 + 15 / 4, hot.adapter.getItemCount());
        assertEquals(((SearchSuggestModel) hot.adapter.items.get(3)).getActors(), text(row(hot, 4), R.id.item_hot_name));
        // A click on the ad row's AdView must end in an onSuccess log under tag AD_OKGO.
        View ad = find(row(hot, 3), AdView.class);
        ad.performClick();
        assertTrue(Server.until(() -> ShadowLog.getLogsForTag("AD_OKGO").stream().anyMatch(l -> "onSuccess".equals(l.msg))));
    }

    @Test
    public void noAdRowsWhenSmallAdsAreOff() throws Exception {
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "smallPrtimes", 5);
        // canShowSmall 0 turns ad rows off whatever smallPrtimes says: there are no ad views, and
        // row 3 is a video.
        PreferenceUtils.put(RuntimeEnvironment.getApplication(), "canShowSmall", 0);
        HotTabGoogleFragment hot = open();
        assertTrue(hot.adapter.adViews.isEmpty());
        assertEquals(0, hot.adapter.getItemViewType(3));
    }

    // ---- helpers

    /** Starts the main screen and waits for the first hot tab's fresh first page (only a server reply advances the page). */
    private HotTabGoogleFragment open() throws Exception {
        // Builds a fresh MainActivity on each call. tab() then waits for the fresh 热门 page.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tab("热门");
    }

    /** The shown tab of that title, once its fresh first page is in. */
    private HotTabGoogleFragment tab(String title) throws Exception {
        HotTabGoogleFragment[] found = new HotTabGoogleFragment[1];
        // Searches the child fragments of every HotFragment for the titled tab that has a view. A
        // page above 1 means a server reply has come in for its first page.
        assertTrue(Server.until(() -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof HotFragment) {
                    for (Fragment f : page.getChildFragmentManager().getFragments()) {
                        if (title.equals(((HotTabGoogleFragment) f).title) && f.getView() != null) {
                            found[0] = (HotTabGoogleFragment) f;
                        }
                    }
                }
            }
            return found[0] != null && found[0].page > 1;
        }));
        return found[0];
    }

    private static View row(HotTabGoogleFragment tab, int position) throws Exception {
        RecyclerView list = tab.getView().findViewById(R.id.rv_hot);
        // The holder exists only once the row is laid out, so the list is scrolled first and then
        // polled until the holder appears.
        list.scrollToPosition(position);
        assertTrue(Server.until(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cover the app hands to the row's player as its thumb. */
    private static View cover(View row) {
        StandardGSYVideoPlayer player = row.findViewById(R.id.item_cover_video);
        // The first ImageView found in the player, depth first, is taken as the cover. It must
        // have a click listener.
        View cover = find(player, android.widget.ImageView.class);
        assertTrue(cover.hasOnClickListeners());
        return cover;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth first: the view itself, then each child in order. Returns null when nothing in the
        // tree matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<Integer> ids(List<?> videos) {
        List<Integer> ids = new ArrayList<>();
        for (Object v : videos) {
            // Takes both server JsonObjects and the adapter's SearchSuggestModel items, so server
            // and app lists compare by id. Any other type fails the cast.
            ids.add(v instanceof JsonObject ? ((JsonObject) v).get("pk_movie_id").getAsInt() : ((SearchSuggestModel) v).getPk_movie_id());
        }
        return ids;
    }

    /** A tab's whole feed as the server sends it to this user. */
    private static List<JsonObject> server(String stype) throws Exception {
        // Sends MyApplication's token and user name as the deviceId and userId headers.
        // try-with-resources closes the response after the body is read.
        Request request = new Request.Builder().url(Server.start() + "/shortvideo.php?type=browse&b=1&n=100&stype=" + stype)
                .header("deviceId", MyApplication.getUserToken()).header("userId", MyApplication.getUserName()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonElement v : new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("videos")) {
                videos.add(v.getAsJsonObject());
            }
            return videos;
        }
    }

    private static JsonObject serverVideo(int id) throws Exception {
        // Looks the video up in a fresh 热门 feed on every call, so values read after a like or a
        // play are current. No match throws an AssertionError.
        for (JsonObject v : server("热门")) {
            if (v.get("pk_movie_id").getAsInt() == id) {
                return v;
            }
        }
        throw new AssertionError("no video " + id);
    }
}
