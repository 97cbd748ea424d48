/*
 * Shows one tab's list of short videos in a RecyclerView. Pages of videos are fetched from a
 * server endpoint by the tab title, and the adapter also holds banner ad views. initView builds
 * the adapter over the shared videos and adItems lists and fires the first load once per instance.
 * It also wires the scroll, pull-to-refresh, play and like listeners, and each of them receives
 * this fragment. The package-private methods loadVideos, refresh, submitLike, reportPlay and
 * loadAd send the requests, and their callbacks also receive the fragment. Video players are
 * paused, resumed and released with the fragment's lifecycle.
 */
package com.evvovo.aivideo.fragment;

import android.content.res.Configuration;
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
import com.google.android.gms.ads.NativeExpressAdView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.adapter.HotLittleVideoGoogleAdapter;
import com.evvovo.aivideo.base.BaseFragment;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.media.PlayUrlModel;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;
import com.evvovo.aivideo.utils.PreferenceUtils;
import com.evvovo.aivideo.view.TipView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

public class HotTabGoogleFragment extends BaseFragment {
    /**
     * Fields without a private modifier are package-private, so the listener and callback classes
     * in this package that receive this fragment can read and update them.
     */
    HotLittleVideoGoogleAdapter adapter;
    ArrayList<SearchSuggestModel> videos = new ArrayList<>();
    ArrayList<PlayUrlModel> adItems = new ArrayList<>();
    boolean noMoreData = false;
    SmartRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;
    /**
     * Sent to the browse request as b and n. The first call asks for page 1 with 15 items.
     */
    int page = 1;
    int limit = 15;
    /**
     * A value of 1 lets refresh also request a new banner. initView reads it from preferences,
     * with 1 as the default.
     */
    int canShowSmall = 1;
    boolean isLandscape = false;//是否横屏
    private RecyclerView recyclerView;
    boolean isLoaded = false;
    private boolean useCache = false;
    private boolean isFirstLoaded = false;
    public static final int PAGE_SIZE = 8;
    private NativeExpressAdView nativeAdView;
    private AdView adView;
    private CacheMode cacheMode;
    public static int adRefreshInterval = 4;
    public static int adStartIndex = 9;
    boolean shouldRefresh;


    TipView tipView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_hot, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * 初始化控件
     */
    private void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_hot);
        tipView = (TipView) rootView.findViewById(R.id.tip_view);
        // The title comes from setTitle on this instance, so it must be set before the view
        // exists. It is also the stype sent by the first loadVideos call.
        adapter = new HotLittleVideoGoogleAdapter(getActivity(), videos, adItems, title);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        canShowSmall = PreferenceUtils.getInt(getActivity(), "canShowSmall", 1);
        // Prevents a reload when the view is recreated for the same instance. isFirstLoaded is set
        // only after loadVideos, so that call still sees the first-load state.
        if (!isFirstLoaded) {
            loadVideos(title, page, limit);
            isFirstLoaded = true;
        }

        recyclerView.addOnScrollListener(new HotTabScrollListener(this));

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout_child_hot);
        refreshLayout.setOnRefreshListener(new HotTabRefreshListener(this));

        adapter.setOnStartPlayClickListener(new HotTabItemClickListener(this));

        adapter.setOnUpLikesClickListener(new HotTabItemPositionListener(this));

    }


    void submitLike(int videoId, int isUp) {
        // The request is tagged with the fragment, like the others here, so OkGo can cancel them
        // together by that tag.
        GetRequest get = OkGo.get("https://203.0.113.10/shortvideo.php?type=thumb").tag(this);
        get.headers("deviceId", MyApplication.getUserToken());
        get.headers("userId", MyApplication.getUserName());
        get.params("videoid", videoId);
        get.params("isup", isUp);
        get.execute(new HotTabBaseCallback(this, getActivity(), false));
    }

    void reportPlay(String type, int movieId) {
        GetRequest get = OkGo.get("https://203.0.113.10/shortvideo.php?type=recordplay").tag(this);
        get.headers("deviceId", MyApplication.getUserToken());
        get.headers("userId", MyApplication.getUserName());
        get.params("movieid", movieId);
        get.execute(new HotTabPlaceholderCallback(this, getActivity(), false));
    }

    final void refresh(String stype) {
        // A new banner is requested with each refresh only while canShowSmall is 1.
        if (canShowSmall == 1) {
            loadAd();
        }
        GetRequest get = OkGo.get("https://203.0.113.10/shortvideo.php?type=refresh").tag(this);
        get.headers("deviceId", MyApplication.getUserToken());
        get.headers("userId", MyApplication.getUserName());
        get.params("stype", stype);
        get.execute(new HotTabRefreshCallback(this, getActivity(), false));
    }

    @Override
    public void loadData() {

    }

    final void loadVideos(String stype, int b, int n) {

        // Only the hot tab uses OkGo's cache, stored under the key TabFragment_ plus the title. A
        // cached response is delivered first, and then the network request runs. useCache is
        // raised only while isFirstLoaded is still false, which means the first hot-tab load.
        // Every other tab goes to the network and clears useCache.
        if ("热门".equals(getTitle())) {
            if (!isFirstLoaded) {
                useCache = true;
            }
            cacheMode = CacheMode.FIRST_CACHE_THEN_REQUEST;
        } else {
            cacheMode = CacheMode.NO_CACHE;
            useCache = false;
        }

        GetRequest get = OkGo.get("https://203.0.113.10/shortvideo.php?type=browse")
                .cacheKey("TabFragment_" + getTitle())
                .cacheMode(cacheMode);
        get.headers("deviceId", MyApplication.getUserToken());
        get.headers("userId", MyApplication.getUserName());
        get.params("stype", stype);
        get.params("b", b);
        get.params("n", n);
        get.execute(new HotTabLoadMoreCallback(this, getActivity(), false));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // This runs only if the activity handles configuration changes itself. Otherwise the
        // fragment is recreated, and isLandscape starts out false.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = false;
        } else {
            isLandscape = true;
        }
    }

    @Override
    protected void onInvisible() {
        GSYVideoPlayer.releaseAllVideos();

    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        // Page names cover five of the titles. The 网红 tab has no branch here or in onResume, so it
        // is not timed as a page. The two mappings must stay paired.
        if ("热门".equals(getTitle())) {
            MobclickAgent.onPageEnd("short_video_hot");
        } else if ("美女".equals(getTitle())) {
            MobclickAgent.onPageEnd("short_video_beauty");
        } else if ("搞笑".equals(getTitle())) {
            MobclickAgent.onPageEnd("short_video_fun");
        } else if ("社会".equals(getTitle())) {
            MobclickAgent.onPageEnd("short_video_social");
        } else if ("音乐".equals(getTitle())) {
            MobclickAgent.onPageEnd("short_video_music");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();

        if ("热门".equals(getTitle())) {
            MobclickAgent.onPageStart("short_video_hot");
        } else if ("美女".equals(getTitle())) {
            MobclickAgent.onPageStart("short_video_beauty");
        } else if ("搞笑".equals(getTitle())) {
            MobclickAgent.onPageStart("short_video_fun");
        } else if ("社会".equals(getTitle())) {
            MobclickAgent.onPageStart("short_video_social");
        } else if ("音乐".equals(getTitle())) {
            MobclickAgent.onPageStart("short_video_music");
        }
    }

    @Override
    public void onDestroy() {
        // Players are released before super.onDestroy. After that, the share API instance for the
        // activity is released.
        GSYVideoPlayer.releaseAllVideos();
        super.onDestroy();

        UMShareAPI.get(getActivity()).release();
    }

    public static HotTabGoogleFragment newInstance() {
        return new HotTabGoogleFragment();
    }


    final void loadAd() {

        // Caps the adapter's ad views. When more than 15 are held the method returns, so at most
        // 16 exist. For example, with 16 held nothing happens, and with 15 held the 16th is
        // created.
        if (BGABaseAdapterUtil.isListNotEmpty(adapter.adViews) && adapter.adViews.size() > 15) return;

        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        // The unit id depends on how many ads already exist: 0 to 2 use the first id, 3 to 5 the
        // second, and 6 or more the third. For example, with 4 held the second id is used.
        if (adapter.adViews.size() < 3) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_1");
        } else if (adapter.adViews.size() < 6) {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_2");
        } else {
            adView.setAdUnitId("YOUR_AD_UNIT_ID_3");
        }

        if (adView != null) {
            // The view is added before its request is sent, so it counts toward the cap and the id
            // choice even if the load later fails.
            adapter.adViews.add(adView);
        }
        loadAdRequest(0);
    }


    private void loadAdRequest(int i) {
        // The listener is attached before loadAd is called, so it is in place for every event of
        // this load.
        adView.setAdListener(new HotTabAdListener(this));
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }


}
