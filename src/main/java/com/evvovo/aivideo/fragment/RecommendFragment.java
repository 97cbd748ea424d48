/*
 * Shows the movie recommend tab as a vertical list, backed by RecommentAdapter, with banner
 * videos, topics and videos grouped by topic. requestData() sends three independent GET requests,
 * and their callbacks replace the lists and call back into groupVideosByTopic() and
 * createAdView(). loadDataOnce() sends them once per fragment instance, and pull-to-refresh sends
 * them again. The ad provider and switch read in initViews() decide whether a successful topic
 * reply builds an AdMob banner, and its clicks are logged through logAdClick(). Page start and end
 * are reported to the analytics agent in onResume() and onPause().
 */
package com.evvovo.aivideo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.adapter.RecommentAdapter;
import com.evvovo.aivideo.base.BaseFragment;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.data.config.PlayConfig;
import com.evvovo.aivideo.data.movie.VideosBannerModel;
import com.evvovo.aivideo.data.recommend.TopicMovieItem;
import com.evvovo.aivideo.data.recommend.MovieTopic;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment {
    public static final int GRID_COLUMNS = 2;
    /**
     * Built in initViews(); the response callbacks use it directly to push banners, topics and
     * groups.
     */
    RecommentAdapter adapter;
    public static int gridColumns = GRID_COLUMNS;
    /**
     * Replaced with a new list by RecommendVideoCallback on each status-200 banner reply.
     */
    ArrayList<VideosBannerModel> videos = new ArrayList<VideosBannerModel>();
    ArrayList<PlayConfig> playConfigs = new ArrayList<PlayConfig>();
    /**
     * Set by loadDataOnce() so that only its first call sends requests.
     */
    private boolean dataLoaded = false;

    /**
     * Replaced by RecommendTopicCallback on each status-200 reply, as is recommendVideos below.
     */
    ArrayList<MovieTopic> topics = new ArrayList<MovieTopic>();
    ArrayList<TopicMovieItem> recommendVideos = new ArrayList<TopicMovieItem>();
    /**
     * This object is cleared and refilled in place by groupVideosByTopic() and is never reassigned
     * here, so the reference handed to the adapter at construction stays current.
     */
    ArrayList<ArrayList<TopicMovieItem>> groupedVideos = new ArrayList<>();

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private MyApplication app;

    private boolean videosLoaded = false;

    //AdMob
    AdView adView;
    private boolean adShown = false;

    /**
     * Both keep these defaults if reading the native_movierecom config throws. adSwitch then stays
     * 0, so no AdMob view is created.
     */
    int adSwitch = 0;
    String adProvider = "oppo";

    private int[] adPositions = new int[]{2, 5};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_child_recommend, container, false);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_first_recommend);
        // A LinearLayoutManager with no orientation argument lays the list out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        try {
            adProvider = MyApplication.getInstance().getDataStore().getNative_movierecom().getCp();
            adSwitch = MyApplication.getInstance().getDataStore().getNative_movierecom().getCanshow();
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new RecommentAdapter(getActivity(), videos, topics, groupedVideos);
        recyclerView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) v.findViewById(R.id.refreshLayout_child);

        // Load-more is off, so pull-to-refresh is the only gesture that reloads this tab.
        refreshLayout.setEnableLoadmore(false);

        refreshLayout.setOnRefreshListener(new RecommendRefreshListener(this));

        adapter.setOnUpClickAdsListener(new RecommendAdClickListener(this));
    }

    @Override
    public void loadData() {
    }

    public void loadDataOnce() {
        // dataLoaded is set right after the requests are queued, before any reply, so later calls
        // send nothing even if those requests fail.
        if (dataLoaded == false) {
            requestData();
            dataLoaded = true;
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    final void requestData() {

        // Only this request sets CacheMode.NO_CACHE explicitly. All three requests carry the same
        // deviceId and userId headers, and their replies may arrive in any order.
        GetRequest 播放配置 = OkGo.get("https://203.0.113.10/videos.php?type=apc").cacheMode(CacheMode.NO_CACHE);
        播放配置.headers("deviceId", MyApplication.getUserToken()).headers("userId", MyApplication.getUserName()).execute(new PlayConfigCallback(this, getActivity(), false));

        GetRequest 首页轮播视频 = OkGo.get("https://203.0.113.10/recommend.php?type=lunbo&tab=tuijian");
        首页轮播视频.headers("deviceId", MyApplication.getUserToken()).headers("userId", MyApplication.getUserName()).execute(new RecommendVideoCallback(this, getActivity(), false));

        // Only the main list request is tagged with this fragment and passes isLoading true to its
        // callback.
        GetRequest 首页主体列表数据 = OkGo.get("https://203.0.113.10/recommend.php?type=first").tag(this);
        首页主体列表数据.headers("deviceId", MyApplication.getUserToken()).headers("userId", MyApplication.getUserName()).execute(new RecommendTopicCallback(this, getActivity(), true));
    }

    /**
     * rearrange recommend videos by topics
     */
    final void groupVideosByTopic() {
        // The loop runs topics × videos times. Index i of groupedVideos matches index i of topics.
        // For example, topics with ids [7, 9] and videos with ids [9, 7, 9] give [[second],
        // [first, third]]. A topic with no videos gets an empty group, and a video whose id
        // matches no topic is left out.
        groupedVideos.clear();
        for (int i = 0; i < topics.size(); i++) {
            List<TopicMovieItem> videosSingleGroup = new ArrayList<>();
            for (int j = 0; j < recommendVideos.size(); j++) {
                if (topics.get(i).getFk_recommtopic_id() == recommendVideos.get(j).getFk_recommtopic_id()) {
                    videosSingleGroup.add(recommendVideos.get(j));
                }
            }
            // After clear(), i always equals the current size, so add(i, ...) appends.
            groupedVideos.add(i, (ArrayList<TopicMovieItem>) videosSingleGroup);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause() for the pair to be
        // counted as one visit.
        MobclickAgent.onPageStart("movie_recommend_page");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("movie_recommend_page");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    final void createAdView() {
        // Each call builds a new AdView and replaces the adView field. RecommendTopicCallback
        // calls it on every status-200 topic reply while ads are on.
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        loadAd(0);
    }

    /**
     * The int argument is not read. RecommendAdListener calls this again from onAdFailedToLoad(int),
     * so it runs once per such callback.
     */
    void loadAd(int i) {
        // A new RecommendAdListener is set on every call, replacing the listener already set on
        // this adView.
        adView.setAdListener(new RecommendAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    final void logAdClick() {
        // Called from both RecommendAdClickListener and RecommendAdListener.onAdClicked(). The
        // reply only reaches AdClickLogCallback, which logs it.
        GetRequest log = OkGo.get("https://203.0.113.10/log.php?type=ul&operatetype=clickads").tag(this);

        log.headers("deviceId", MyApplication.getUserToken()).headers("userId", MyApplication.getUserName()).params("content", "影视_推荐_AD").execute(new AdClickLogCallback(this, getActivity(), false));
    }
}
