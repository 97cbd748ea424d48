/*
 * Shows one tab of film listings as a three-column grid with banners and paged videos.
 * onCreateView inflates the layout, and initViews reads display settings from the application data
 * store and builds the grid, adapter and listeners. loadData then fetches banners and the first
 * video page, only once per instance. Requests go through OkGo with tags built from the subtitle,
 * and their result handlers receive this fragment.
 */
package com.evvovo.aivideo.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.adapter.FilmAdapter;
import com.evvovo.aivideo.base.BaseFragment;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.data.movie.VideosBannerModel;
import com.evvovo.aivideo.model.film.CategoryItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FilmTabFragment extends BaseFragment {


    public static final int PAGE_SIZE_LIMIT = 5;
    private static final String TAG = FilmTabFragment.class.getSimpleName();


    FilmAdapter adapter;

    private RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    GridLayoutManager layoutManager;
    private boolean dataLoaded = false;
    private boolean firstPage = true;
    List<CategoryItem> categories = new ArrayList<>();
    ArrayList<VideosBannerModel> items = new ArrayList<>();
    int pageIndex = 1;
    /**
     * Sent as the n parameter for the first page; 21 items fill seven rows of the three-column
     * grid.
     */
    int pageSize = 21;
    boolean hasMore = false;

    private boolean visibleHintSent = false;
    private boolean bannerLoaded = false;
    String currentTab = "";


    public static int startPage = 2;

    private int canShow = 0;

    /**
     * Default handed to FilmAdapter when the data store read fails; initViews raises it to at
     * least 10.
     */
    private  int prShow = 13;

    private String channel = "oppo";



    public static FilmTabFragment newInstance() {
        return new FilmTabFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_child_recommend, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The three reads share one try, so a failure keeps the default for that read and every
        // later one; e.g. if getCanshow throws, channel is updated but canShow stays 0 and prShow
        // stays 13.
        try {
            channel = MyApplication.getInstance().getDataStore().getNative_movietype().getCp();
            canShow = MyApplication.getInstance().getDataStore().getNative_movietype().getCanshow();
            prShow = MyApplication.getInstance().getDataStore().getNative_movietype().getPrshow();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Floor of 10: a stored 5 becomes 10, while 13 or 20 pass through unchanged.
        if (prShow < 10) {
            prShow = 10;
        }
        recyclerView = view.findViewById(R.id.rv_first_recommend);
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addItemDecoration(new SpaceItemDecoration(0));//增加间隔
        adapter = new FilmAdapter(activity,items,categories,prShow);
        recyclerView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout_child);
        // Runs last because it registers on both recyclerView and adapter, which must exist by
        // then.
        bindListeners();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // adapter is null until initViews runs, so an earlier call skips this; each call hands the
        // adapter a new BannerPlaybackListener bound to this fragment.
        if (adapter != null) {
            adapter.SetOnStartBannerListenner(new BannerPlaybackListener(this));
        }
    }

    private void bindListeners() {
        recyclerView.addOnScrollListener(new FilmScrollListener(this));
        adapter.setOnCategoryItemClickListener(new FilmCategoryListener(this));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void loadData() {
        // The first call loads and sets the flag, and later calls do nothing; because the flag is
        // set after loadFirstPage, an exception there leaves it false so the next call tries
        // again.
        if (!dataLoaded) {
            loadFirstPage();
            dataLoaded = true;
        }
    }

    private void loadFirstPage() {
        firstPage = false;
        loadBanners();
        loadVideos(pageIndex, pageSize);
        // Load-more and auto load-more are both off, so the refresh layout never asks for another
        // page itself; only pull-to-refresh is wired.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setOnRefreshListener(new FilmRefreshListener(this));
    }

    final void loadBanners() {
        // The tag "banner" plus subtitle lets OkGo cancel this request by tag; the subtitle also
        // goes as the tab parameter, with the user token as deviceId and the user name as userId.
        OkGo.get("https://203.0.113.10/recommend.php?type=lunbo")
                .tag("banner" + getSubtitle())
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("tab", getSubtitle())
                .execute(new FilmVideoCallback(this, getActivity(), false));
    }

    @SuppressWarnings({"SameParameterValue", "ConstantConditions"})
    void loadVideos(int start, int size) {
        // b is the start index and n the count, e.g. the first load sends b=1 and n=21; the start
        // also goes to FilmPageCallback.
        OkGo.get("https://203.0.113.10/videos.php?type=browse")
                .tag("video" + getSubtitle())
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("vtype", getSubtitle())
                .params("b", start)
                .params("n", size)
                .execute(new FilmPageCallback(this,getActivity(),true,start));
    }

    final void loadFilteredVideos(int start, int size, String category) {
        // Like loadVideos plus a filter parameter; tagged subtitle plus category, so each category
        // gets its own tag, and results go to FilmFirstPageCallback.
        OkGo.get("https://203.0.113.10/videos.php?type=browsefilter")
                .tag(getSubtitle() + category)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("filter", category)
                .params("vtype", getSubtitle())
                .params("b", start)
                .params("n", size)
                .execute(new FilmFirstPageCallback(this,getActivity(),true));
    }


    private RecyclerView.LayoutManager createLayoutManager() {
        // Also stores the manager in the layoutManager field; FilmSpanSizeLookup sets how many of
        // the three columns each position spans.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new FilmSpanSizeLookup(this));
        return layoutManager;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only these four titles are tracked; the names must match onPause so each page start gets
        // its end.
        if ("电影".equals(getSubtitle())) {
            MobclickAgent.onPageStart("movie_film_page");
        } else if ("电视剧".equals(getSubtitle())) {
            MobclickAgent.onPageStart("movie_movie_page");
        } else if ("动漫".equals(getSubtitle())) {
            MobclickAgent.onPageStart("movie_cartoon_page");
        } else if ("综艺".equals(getSubtitle())) {
            MobclickAgent.onPageStart("movie_variety_page");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if ("电影".equals(getSubtitle())) {
            MobclickAgent.onPageEnd("movie_film_page");
        } else if ("电视剧".equals(getSubtitle())) {
            MobclickAgent.onPageEnd("movie_movie_page");
        } else if ("动漫".equals(getSubtitle())) {
            MobclickAgent.onPageEnd("movie_cartoon_page");
        } else if ("综艺".equals(getSubtitle())) {
            MobclickAgent.onPageEnd("movie_variety_page");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 通过java代码修改item的margin
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets are raw pixels. Positions 0 and 1 get none; from position 2, (position - 2)
            // % 3 picks the column: 2 gives left 24, 3 gives 12 per side, 4 gives right 24, and 5
            // starts over. Each cell loses 24 pixels, keeping the columns equal.
            if(parent.getChildLayoutPosition(view)>1){
                switch ((parent.getChildLayoutPosition(view)-2) % 3) {
                    case 0:
                        outRect.left = 24;
                        outRect.right =  0;
                        break;
                    case 1:
                        outRect.left = 12;
                        outRect.right =  12;
                        break;
                    case 2:
                        outRect.left = 0;
                        outRect.right = 24;
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
