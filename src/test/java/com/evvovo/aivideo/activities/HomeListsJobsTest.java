/*
 * Robolectric tests that open the topic list and the all-videos-of-a-type screens against the test
 * Server and drive them as a user would. They cover first load, paging by scrolling, filtering
 * with radio buttons, pull to refresh and tapping a poster. Server.start runs before each test and
 * Server.settle after it. The static helpers read what the RecyclerView shows: names binds every
 * position to a fresh row, shows waits on both the adapter count and laid-out rows, and
 * tapFirstPoster checks the player intent a poster starts.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.Server;
import com.evvovo.aivideo.model.recommend.MovieItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the home page's lists: a topic's videos and all videos of a type. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsJobsTest {

    @Before
    public void setUp() {
        Server.start();
    }

    /** Lets every reply the test's screens asked for come in before the next test. */
    @After
    public void tearDown() throws Exception {
        Server.settle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The names the list shows, in order. */
    private static List<String> names(RecyclerView list) {
        // Binds a new holder for each adapter position instead of reading laid-out children, so
        // rows scrolled off screen are read too and the list keeps adapter order.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.add(text(row.itemView, R.id.recommend_tv_name));
        }
        return out;
    }

    private static boolean shows(RecyclerView list, int count) {
        // Requiring at least one laid-out child as well as the count makes Server.until wait until
        // the rows are on screen, not just until the data has arrived.
        return list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
    }

    private static void pullToRefresh(Activity screen) throws Exception {
        ((RefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        // The pull is followed by Server.run(2100) so the refresh reply is given time before the
        // caller starts polling.
        Server.run(2100);
    }

    private static void tapFirstPoster(Activity screen, RecyclerView list) {
        // Child 0 is the first laid-out row, so callers scroll to position 0 first; the name read
        // from it must match the "title" extra of the started player intent.
        View poster = list.getChildAt(0);
        poster.findViewById(R.id.image_hot).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(text(poster, R.id.recommend_tv_name), play.getStringExtra("title"));
    }

    @Test
    public void topicListShowsItsVideosLoadsMoreRefreshesAndOpensAPoster() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendAllVideoActivity.class)
                .putExtra("topicid", 1).putExtra("title", "热播推荐");
        RecommendAllVideoActivity screen = Robolectric.buildActivity(RecommendAllVideoActivity.class, intent).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_recommend_all);
        // The first page is expected to hold 21 videos, shown in a three-column grid.
        assertTrue(Server.until(() -> shows(list, 21)));
        assertEquals("热播推荐", text(screen.getWindow().getDecorView(), R.id.title_common));
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        List<String> first = names(list);

        // Load more: the catalogue's 28 videos, each once; then an empty page adds nothing.
        list.scrollBy(0, 100000);
        // Scrolling far past the end is what triggers the next page; 21 + 7 gives the 28 expected.
        Server.run(2100);
        assertTrue(Server.until(() -> shows(list, 28)));
        // Putting the names into a set proves no video was added twice across the two pages.
        assertEquals(28, new HashSet<>(names(list)).size());
        list.scrollBy(0, 100000);
        Server.run(2100);
        // Once the screen's videoList is empty, the adapter must still hold 28 rows, so an empty
        // page neither clears nor shrinks what is shown.
        assertTrue(Server.until(() -> screen.videoList.isEmpty()));
        assertEquals(28, list.getAdapter().getItemCount());

        // Pull to refresh shows page 1 again, and loading more works again after it.
        pullToRefresh(screen);
        assertTrue(Server.until(() -> shows(list, 21)));
        // Refresh must rebuild page 1 in the same order that was recorded in first before any
        // paging.
        assertEquals(first, names(list));
        // Paging again after the refresh proves the refresh reset the page counter rather than
        // leaving it past the end.
        list.scrollBy(0, 100000);
        Server.run(2100);
        assertTrue(Server.until(() -> shows(list, 28)));
        list.scrollToPosition(0);
        assertTrue(Server.until(() -> shows(list, 28)));
        tapFirstPoster(screen, list);

        // a row that showed a score, bound again to a video without one, shows none
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        list.getAdapter().bindViewHolder(row, names(list).indexOf("偶像练习营"));
        assertEquals("", text(row.itemView, R.id.recommend_tv_score));
    }

    @Test
    public void allVideosAsksForItsTypeFiltersPagesWithoutRepeatsRefreshesAndOpensAPoster() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllVideoActivity.class).putExtra("type", "电视剧");
        final AllVideoActivity screen = Robolectric.buildActivity(AllVideoActivity.class, intent).setup().get();
        final RecyclerView list = screen.findViewById(R.id.rv_recommend_all);
        // The type extra decides both the title text and which videos come back; every MovieItem
        // in movies is checked to carry that type.
        assertTrue(Server.until(() -> shows(list, 8)));
        assertEquals("全部电视剧", text(screen.getWindow().getDecorView(), R.id.title_common));
        for (MovieItem m : screen.movies) {
            assertEquals("电视剧", m.getVideotype());
        }
        List<String> all = names(list);

        // Filters combine: region narrows 8 to 3, adding a category narrows to 1, and setting each
        // group back to all restores the wider counts.
        screen.findViewById(R.id.rb_country_china).performClick();
        assertTrue(Server.until(() -> shows(list, 3)));
        for (MovieItem m : screen.movies) {
            assertEquals("内地", m.getRegion());
        }
        screen.findViewById(R.id.rb_category_romance).performClick();
        assertTrue(Server.until(() -> shows(list, 1)));
        assertEquals("都市恋人", screen.movies.get(0).getMoviename());
        screen.findViewById(R.id.rb_category_all).performClick();
        assertTrue(Server.until(() -> shows(list, 3)));
        screen.findViewById(R.id.rb_country_all).performClick();
        assertTrue(Server.until(() -> shows(list, 8)));
        screen.findViewById(R.id.rb_year_2017).performClick();
        assertTrue(Server.until(() -> shows(list, 1)));
        assertEquals("2017", screen.movies.get(0).getReleaseyear());

        // Pages of 6 (the catalogue holds 8 series): page 2 starts right after page 1.
        screen.pageSize = 6;
        screen.findViewById(R.id.rb_year_all).performClick();
        assertTrue(Server.until(() -> shows(list, 6)));
        list.scrollBy(0, 100000);
        assertTrue(Server.until(() -> shows(list, 8)));
        // Matching the single 8-video list exactly proves page 2 neither overlaps page 1 nor skips
        // a video.
        assertEquals(all, names(list));

        pullToRefresh(screen);
        assertTrue(Server.until(() -> shows(list, 6)));
        // After the refresh only the first page of 6 is shown again, in the original order.
        assertEquals(all.subList(0, 6), names(list));
        list.scrollToPosition(0);
        assertTrue(Server.until(() -> shows(list, 6)));
        tapFirstPoster(screen, list);
    }
}
