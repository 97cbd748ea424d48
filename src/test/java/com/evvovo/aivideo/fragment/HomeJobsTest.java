/*
 * Robolectric tests for the home page inside MainActivity. They cover the tab strip (推荐 followed
 * by the types from R.array.tab_titles), the RecommendFragment with its banner and topics, and the
 * FilmTabFragment lists with paging, sorting and pull-to-refresh. openHome starts MainActivity,
 * clicks the third bottom tab and keeps the FirstFragment it finds. The other helpers find child
 * tabs, read rows, take started intents and wait with Server.until. main and home are only set by
 * openHome, so it (directly or through openFilms) must run first in each test.
 */
package com.evvovo.aivideo.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvovo.aivideo.MainActivity;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.Server;
import com.evvovo.aivideo.activities.AllVideoActivity;
import com.evvovo.aivideo.activities.HistoryPlayActivity;
import com.evvovo.aivideo.activities.RecommendAllVideoActivity;
import com.evvovo.aivideo.activities.SearchActivity;
import com.evvovo.aivideo.activities.VideoPlayActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.film.CategoryItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the home page (MainActivity's 首页): its tabs, the recommend tab and the film tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Filled by openHome. started() reads the next intent from this activity.
     */
    private MainActivity main;
    private FirstFragment home;

    @Before
    public void setUp() {
        // Started for each test before any screen asks it for data.
        Server.start();
    }

    /** Lets every reply the test's screens asked for come in before the next test. */
    @After
    public void tearDown() throws Exception {
        Server.settle();
    }

    /** Starts the app's main screen and taps its 首页 tab, as a user does. */
    private void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 of the bottom tabs is the home tab. Clicking the parent of the tab's custom
        // view, which is the tab's own view, selects it as a user's tap would.
        TabLayout tabs = main.findViewById(R.id.id_tab_layout);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        // The last FirstFragment in the manager is kept. home stays null if the click added none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstFragment) {
                home = (FirstFragment) f;
            }
        }
    }

    private ViewGroup tabStrip() {
        // Child 0 of the home TabLayout is its strip of tab views, one per page. Tests click these
        // by index, with 0 being 推荐.
        return (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.tab_layout)).getChildAt(0);
    }

    /** The film tab of this type, once the home page's pager has made it. */
    private FilmTabFragment filmTab(String type) throws Exception {
        // A one-element array lets the lambda store the tab it finds. The wait ends once a
        // FilmTabFragment whose subtitle equals the type exists.
        final FilmTabFragment[] tab = new FilmTabFragment[1];
        assertTrue(Server.until(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof FilmTabFragment && type.equals(((FilmTabFragment) f).getSubtitle())) {
                    tab[0] = (FilmTabFragment) f;
                }
            }
            return tab[0] != null;
        }));
        return tab[0];
    }

    private Intent started(Class<?> screen) {
        // Takes the next started intent off the activity's queue. Each call consumes one intent,
        // so two clicks need two calls.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text the list shows at this position in this view. */
    private static String textAt(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a fresh holder for the position, so rows off screen can be read
        // without scrolling. The position's view type picks the row layout.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return text(row.itemView, id);
    }

    /** Shows the 电影 tab with pages of 4 (the catalogue holds 10 films: a short page lets paging show). */
    private FilmTabFragment openFilms() throws Exception {
        openHome();
        final FilmTabFragment film = filmTab("电影");
        // Set before the tab is shown, so the first request already uses 4. The list then has 6
        // rows: row 0, the category bar at row 1, and 4 films. Paging adds 4 more films and then
        // the last 2.
        film.pageSize = 4;
        // Index 1 of the strip is the first type tab after 推荐.
        tabStrip().getChildAt(1).performClick();
        final RecyclerView list = film.getView().findViewById(R.id.rv_first_recommend);
        // Waits for the 6 rows, the 3 items and at least three laid-out children, so row views can
        // be read at once.
        assertTrue(Server.until(() -> film.adapter.getItemCount() == 6 && film.items.size() == 3 && list.getChildCount() > 2));
        return film;
    }

    private static void scrollToEnd(FilmTabFragment film, int rows) throws Exception {
        RecyclerView list = film.getView().findViewById(R.id.rv_first_recommend);
        // Scrolling to the last row asks for the next page. The wait ends at the expected row
        // count, e.g. 6 becomes 10 after one page of 4.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Server.until(() -> film.adapter.getItemCount() == rows));
    }

    private static void pullToRefresh(FilmTabFragment film, int rows) throws Exception {
        // The view is both a SwipeRefreshLayout and a RefreshLayout. autoRefresh starts a refresh
        // as a pull would, and the wait then needs both the row count and a stopped spinner.
        final SwipeRefreshLayout pull = film.getView().findViewById(R.id.refreshLayout_child);
        ((RefreshLayout) pull).autoRefresh();
        Server.run(2100);
        assertTrue(Server.until(() -> film.adapter.getItemCount() == rows && !pull.isRefreshing()));
    }

    private static List<String> names(List<CategoryItem> movies) {
        List<String> out = new ArrayList<>();
        for (CategoryItem m : movies) {
            out.add(m.getMoviename());
        }
        return out;
    }

    @Test
    public void homeShowsRecommendThenOneTabPerTypeAndOpensSearchAndHistory() throws Exception {
        openHome();
        // Expected tabs are 推荐 first, then each type in resource order.
        List<String> expected = new ArrayList<>();
        expected.add("推荐");
        for (String type : main.getResources().getStringArray(R.array.tab_titles)) {
            expected.add(type);
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabStrip().getChildCount(); i++) {
            titles.add(text(tabStrip().getChildAt(i), R.id.tv_tab_title));
        }
        assertEquals(expected, titles);
        // Strip index 3 selects the 动漫 tab and moves the pager to page 3, so tab and page indexes
        // line up.
        tabStrip().getChildAt(3).performClick();
        assertEquals("动漫", filmTab("动漫").getSubtitle());
        assertEquals(3, ((ViewPager) home.getView().findViewById(R.id.view_pager)).getCurrentItem());

        // The search and history entries on the home page each start their own screen.
        home.getView().findViewById(R.id.activity_search_name).performClick();
        started(SearchActivity.class);
        home.getView().findViewById(R.id.activity_search_like).performClick();
        started(HistoryPlayActivity.class);
    }

    @Test
    public void recommendTabShowsConfigBannerAndTopicsAndOpensTheirScreens() throws Exception {
        // Cleared first, so the wait below can see the recommend load set it to "0".
        MyApplication.setUpdateStatus(null);
        openHome();
        RecommendFragment tab = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) {
                tab = (RecommendFragment) f;
            }
        }
        final RecommendFragment recommend = tab;
        final RecyclerView list = recommend.getView().findViewById(R.id.rv_first_recommend);
        // Waits for 4 banner videos, 5 topics and at least the banner and one topic laid out. The
        // adapter then has 6 rows: the banner plus one row per topic.
        assertTrue(Server.until(() -> "0".equals(MyApplication.getUpdateStatus()) && recommend.videos.size() == 4
                && recommend.topics.size() == 5 && list.getChildCount() > 1));
        assertEquals(6, list.getAdapter().getItemCount());

        // The banner widget wraps a ViewPager as its first child. Its 4 pages are the 4 videos.
        ViewPager banner = (ViewPager) ((ViewGroup) list.getChildAt(0).findViewById(R.id.banner_normal)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        View page = banner.getChildAt(0);
        page.performClick();
        Intent play = started(VideoPlayActivity.class);
        assertEquals(text(page, R.id.banner_tv_name), play.getStringExtra("title"));
        // A banner click marks the play intent with covertype lunbo.
        assertEquals("lunbo", play.getStringExtra("covertype"));
        int shown = banner.getCurrentItem();
        // After 3500 ms the banner has turned exactly one page on its own.
        Server.run(3500);
        assertEquals(shown + 1, banner.getCurrentItem());

        View topic = list.getChildAt(1);
        assertEquals("热播推荐", text(topic, R.id.tv_title));
        // The first poster of the first topic opens the player with the first movie of
        // groupedVideos' group 0. That movie's title matches the poster's.
        View poster = ((RecyclerView) topic.findViewById(R.id.common_recycler_view)).getChildAt(0);
        poster.findViewById(R.id.image_hot).performClick();
        play = started(VideoPlayActivity.class);
        assertEquals(text(poster, R.id.recommend_tv_name), play.getStringExtra("title"));
        assertEquals(recommend.groupedVideos.get(0).get(0).getPk_movie_id(), play.getIntExtra("movieid", 0));
        // The topic's more link opens its full list with topicid 1 and the topic's title.
        topic.findViewById(R.id.tv_more).performClick();
        Intent more = started(RecommendAllVideoActivity.class);
        assertEquals(1, more.getIntExtra("topicid", 0));
        assertEquals("热播推荐", more.getStringExtra("title"));

        // Pull to refresh: everything is asked again, and each topic shows once.
        final SwipeRefreshLayout pull = recommend.getView().findViewById(R.id.refreshLayout_child);
        // The old list object is kept so the wait can tell when the refresh has replaced topics.
        // Afterwards groupedVideos holds one group per topic, so no topic is shown twice.
        final Object before = recommend.topics;
        ((RefreshLayout) pull).autoRefresh();
        Server.run(2100);
        assertTrue(Server.until(() -> recommend.topics != before));
        assertEquals(recommend.topics.size(), recommend.groupedVideos.size());
        assertEquals(6, list.getAdapter().getItemCount());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void filmTabShowsBannerAndFirstPagePagesOnScrollRefreshesAndOpensScreens() throws Exception {
        final FilmTabFragment film = openFilms();
        RecyclerView list = film.getView().findViewById(R.id.rv_first_recommend);
        // film.categories holds the first page's films, all of type 电影.
        List<String> first = names(film.categories);
        for (CategoryItem m : film.categories) {
            assertEquals("电影", m.getVideotype());
        }
        assertEquals("电影", film.items.get(0).getVideotype());

        scrollToEnd(film, 10);
        List<String> shown = new ArrayList<>();
        // Rows 2 to 9 are the 8 films after one page load. They are all distinct and the first 4
        // are unchanged, so the page was appended, not repeated.
        for (int i = 2; i < 10; i++) {
            shown.add(textAt(list, i, R.id.recommend_tv_name));
        }
        assertEquals(8, new HashSet<>(shown).size());
        assertEquals(first, shown.subList(0, 4));
        // one row bound in turn to each film shows what a new row shows, also for a film without a slogan
        scrollToEnd(film, 12);
        // One holder rebound in turn to rows 2 to 11 must show the same slogan as a fresh holder
        // for each row. This way a slogan left from an earlier film never shows on a film without
        // one.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(2));
        for (int i = 2; i < 12; i++) {
            list.getAdapter().bindViewHolder(row, i);
            assertEquals(textAt(list, i, R.id.recommend_tv_slogn), text(row.itemView, R.id.recommend_tv_slogn));
        }
        // A refresh drops back to the first page of 6 rows.
        pullToRefresh(film, 6);

        // Back at the top, row 1 is the category bar, titled 全部电影 for the whole list.
        list.scrollToPosition(0);
        Server.run(100);
        View bar = list.getChildAt(1);
        assertEquals("全部电影", text(bar, R.id.tv_category_name));
        // Both the icon and the more text open AllVideoActivity for type 电影.
        bar.findViewById(R.id.film_iv_more).performClick();
        assertEquals("电影", started(AllVideoActivity.class).getStringExtra("type"));
        bar.findViewById(R.id.tv_more).performClick();
        assertEquals("电影", started(AllVideoActivity.class).getStringExtra("type"));
        View poster = list.getChildAt(2);
        poster.findViewById(R.id.image_hot).performClick();
        assertEquals(text(poster, R.id.recommend_tv_name), started(VideoPlayActivity.class).getStringExtra("title"));
    }

    @Test
    public void aSortTabReplacesTheListAndPagingAndRefreshKeepTheSort() throws Exception {
        FilmTabFragment film = openFilms();
        RecyclerView list = film.getView().findViewById(R.id.rv_first_recommend);
        scrollToEnd(film, 10);
        list.scrollToPosition(0);
        Server.run(100);
        View bar = list.getChildAt(1);
        // The score icon replaces the list with a first page sorted by score and renames the bar
        // to 高分电影.
        bar.findViewById(R.id.film_iv_score).performClick();
        assertTrue(Server.until(() -> film.adapter.getItemCount() == 6));
        assertEquals("高分电影", text(bar, R.id.tv_category_name));
        scrollToEnd(film, 10);
        assertSortedByScore(list, 10);
        // The best-scored film must stay first after a refresh, which shows the sort survives it.
        String best = textAt(list, 2, R.id.recommend_tv_name);
        pullToRefresh(film, 6);
        assertSortedByScore(list, 6);
        assertEquals(best, textAt(list, 2, R.id.recommend_tv_name));
    }

    private static void assertSortedByScore(RecyclerView list, int rows) {
        // Starts at i = 3 so that each film row from row 2 on is compared with the next one.
        // Scores are parsed from the shown text, and ties are allowed.
        for (int i = 3; i < rows; i++) {
            assertTrue(Double.parseDouble(textAt(list, i - 1, R.id.recommend_tv_score)) >= Double.parseDouble(textAt(list, i, R.id.recommend_tv_score)));
        }
    }

    @Test
    public void aFailedFilmRefreshStopsTheSpinnerAndKeepsTheList() throws Exception {
        FilmTabFragment film = openFilms();
        // The property holds the server base URL. An address where nothing listens makes the
        // refresh fail, and the finally block puts the old value back even if the wait fails.
        String server = System.getProperty("aivideo.server");
        System.setProperty("aivideo.server", "http://127.0.0.1:1");
        try {
            // The list still has its 6 rows and the spinner has stopped.
            pullToRefresh(film, 6);
        } finally {
            System.setProperty("aivideo.server", server);
        }
    }
}
