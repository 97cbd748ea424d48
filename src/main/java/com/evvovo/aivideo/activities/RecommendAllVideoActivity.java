/*
 * Shows a topic's videos in a three-column grid loaded page by page from a recommend endpoint.
 * initData requests page 1 for the "topicid" extra, which defaults to 1. Listeners on the refresh
 * layout handle pull-to-refresh and load-more through helper classes that receive this activity.
 * Results arrive in RecommendVideosCallback along with the firstLoad flag and the page size.
 */
package com.evvovo.aivideo.activities;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.adapter.RecommentVideoAllAdapter;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.recommend.MovieItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecommendAllVideoActivity extends BaseActivity {
    static final String TAG = RecommendAllVideoActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    RecommentVideoAllAdapter adapter;
    /**
     * A page of 21 fills seven rows of the three-column grid, and it is sent as parameter n.
     */
    int pageSize=21;
    int page=1;
    int topicId=1;
    boolean loading=false;
    /**
     * True until initListener runs. loadVideos passes its current value to the callback.
     */
    private boolean firstLoad=true;
    List<MovieItem> videoList=new ArrayList<>();
    RefreshLayout refreshLayout;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_all_video;
    }

    @Override
    protected void initView() {
        initBackButton();

        recyclerView=(RecyclerView)findView(R.id.rv_recommend_all);
        adapter=new RecommentVideoAllAdapter(this,videoList);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);

        //刷新控件
        refreshLayout=(RefreshLayout)findViewById(R.id.refreshLayout);

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }



    @Override
    protected void initData() {
        topicId=getIntent().getIntExtra("topicid", 1);
        title = getIntent().getStringExtra("title");
        setTitleText(title);

        loadVideos(topicId, 1, pageSize);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RecommendAllRefreshListener(this));
        refreshLayout.setOnLoadmoreListener(new RecommendAllLoadMoreListener(this));
        // autoRefresh is skipped while firstLoad is true, and the flag is then cleared, so only a
        // later call to initListener triggers a refresh.
        if(!firstLoad) {
            refreshLayout.autoRefresh();
        }
        firstLoad=false;
    }

    /**
     * Parameter b carries the page number and n carries the page size. The callback keeps
     * pageSize, which is why that argument is final.
     */
    final void loadVideos(int topicId,int page,final int pageSize) {
        OkGo.<com.evvovo.aivideo.model.recommend.RecommendResult>get("https://203.0.113.10/recommend.php?type=topicallvideo")//
                .tag(this)//
                .headers("deviceId",MyApplication.getUserToken())//
                .headers("userId", MyApplication.getUserName())//
                .params("topicid", topicId)
                .params("b", page)
                .params("n", pageSize)
                .execute(new RecommendVideosCallback(this,this,firstLoad,pageSize));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page name includes the title, so a null title extra produces a name ending in
        // "null".
        MobclickAgent.onPageStart("movie_recommend_all_page"+title); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("movie_recommend_all_page"+title); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }


}
