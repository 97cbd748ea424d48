/*
 * Builds the live-stream screen, a RecyclerView whose adapter shares the hotVideos, categoryNames
 * and groupedVideos lists with this fragment. requestData sends three independent requests to the
 * live endpoint. It runs once per instance from initView, and each callback receives the fragment.
 * groupVideos turns categories, categoryNames and allVideos into ordered per-category lists.
 * loadAd and loadAdRequest build a single banner whose listener also gets the fragment, and
 * reportAdClick sends a click-ads log entry.
 */
package com.evvovo.aivideo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.adapter.LiveAdapter;
import com.evvovo.aivideo.base.BaseFragment;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.live.LiveCategory;
import com.evvovo.aivideo.model.live.LiveItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 直播fragment
 */

public class LiveFragment extends BaseFragment {
    LiveAdapter adapter;
    ArrayList<LiveItem> hotVideos = new ArrayList<>();
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private boolean hasLoaded = false;
    ArrayList<LiveCategory> categories;
    ArrayList<String> categoryNames = new ArrayList<>();
    AdView adView;
    ArrayList<LiveItem> allVideos = new ArrayList<>();
    ArrayList<ArrayList<LiveItem>> groupedVideos = new ArrayList<>();
    ArrayList<String> sortedNames;
    boolean adLoaded = false;
    boolean isLoadingMore = false;
    /**
     * If the data-store lookup in initView throws, canShow stays 0 and channel keeps its initial
     * value.
     */
    int canShow = 0;
    public static final int ITEM_SIZE = 2;
    public static int adRefreshInterval = 2;
    private int[] adPositions = new int[]{2, 5};
    String channel = "oppo";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live, container, false);
        initView(rootView);
        return rootView;

    }

    private void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.title_common)).setText("精彩直播");
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_live);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        try {
            canShow = MyApplication.getInstance().getDataStore().getNative_live().getCanshow();
            channel = MyApplication.getInstance().getDataStore().getNative_live().getCp();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter holds references to these lists, so they must be changed in place rather
        // than replaced. groupVideos, for example, clears and refills groupedVideos.
        adapter = new LiveAdapter(getActivity(), hotVideos, categoryNames, groupedVideos);
        recyclerView.setAdapter(adapter);
        if (!hasLoaded) {
            requestData();
            hasLoaded = true;
        }
        refreshLayout = (RefreshLayout)
                rootView.findViewById(R.id.refreshLayout_live);
        // Load-more is turned off, so only pull-to-refresh asks the layout for new data.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshListener(new LiveRefreshListener(this));
        adapter.setOnUpClickAdsListener(new LiveAdapterListener(this));
    }


    @Override
    public void loadData() {

    }

    final void requestData() {
        // The three requests are asynchronous and independent, so their callbacks can complete in
        // any order.
        OkGo.get("https://203.0.113.10/live.php?type=topics")
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .execute(new LiveCategoryCallback(this, getActivity(), false));

        OkGo.get("https://203.0.113.10/live.php?type=hot")
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .execute(new LiveTopicsCallback(this, getActivity(), true));

        OkGo.get("https://203.0.113.10/live.php?type=lunbo")
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .execute(new LiveListCallback(this, getActivity(), false));
    }

    final void loadAd() {

        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId("YOUR_AD_UNIT_ID_4");

        loadAdRequest(0);
    }

    void loadAdRequest(int i) {

        adView.setAdListener(new LiveAdListener(this));

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * Precondition: categories must already hold the category list. Categories are sorted by
     * ascending level. sortedNames keeps, in that order, each category whose name also appears in
     * categoryNames. Each kept name then gets the allVideos entries whose secondtype equals it.
     * For example, categories A at level 2 and B at level 1, with categoryNames [A, C, B], give
     * sortedNames [B, A]. C is dropped, and groupedVideos becomes [B's items, A's items].
     */
    final void groupVideos() {

        sortedNames = new ArrayList<>();
        groupedVideos.clear();


        // If the sort fails, the error is only printed, and grouping continues with the categories
        // in their existing order.
        try {
            Collections.sort(categories, new LevelComparator());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int j = 0; j < categories.size(); j++) {
            for (int i = 0; i < categoryNames.size(); i++) {
                // A name that appears twice in categoryNames is added twice, which produces two
                // identical groups.
                if (categories.get(j).getName().equals(categoryNames.get(i))) {
                    sortedNames.add(categories.get(j).getName());
                }
            }
        }

        for (int s = 0; s < sortedNames.size(); s++) {
            ArrayList<LiveItem> aList = new ArrayList<>();
            for (int k = 0; k < allVideos.size(); k++) {
                if (sortedNames.get(s).equals(allVideos.get(k).getSecondtype())) {
                    aList.add(allVideos.get(k));
                }
            }
            // Index s always equals the current size because the list was just cleared, so this
            // call appends.
            groupedVideos.add(s, aList);
        }

    }


    /**
     * Orders categories by ascending level, returning 1, -1 or 0 from plain comparisons. It uses
     * the raw type, so any element that is not a LiveCategory fails the cast, and the catch in
     * groupVideos prints that failure.
     */
    class LevelComparator implements Comparator {

        @Override
        public int compare(Object object1, Object object2) {// 实现接口中的方法

            LiveCategory p1 = (LiveCategory) object1; // 强制转换
            LiveCategory p2 = (LiveCategory) object2;
            return p1.getLevel() > p2.getLevel() ? 1 : (p1.getLevel() < p2.getLevel() ? -1 : 0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("live_main_page");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("live_main_page");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    final void reportAdClick() {
        // Logs the click with a fixed content label for the native live ad.
        OkGo.get("https://203.0.113.10/log.php?type=ul&operatetype=clickads")
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("content", "原生_直播_AD")
                .execute(new LiveAdLogCallback(this, getActivity(), false));
    }

}
