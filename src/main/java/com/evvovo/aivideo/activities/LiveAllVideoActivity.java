/*
 * Shows all live items for one subject in a two-column grid, with pull to refresh and load more.
 * initData takes the subject from the title extra, uses it as the page title and loads page 1. The
 * refresh and load-more listeners receive this activity and drive further loads. Each load queries
 * the live list with subject, page and count, and LiveAllVideoCallback handles the response.
 */
package com.evvovo.aivideo.activities;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.adapter.LiveAllAdapter;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.live.LiveItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiveAllVideoActivity extends BaseActivity {

    static final String TAG = LiveAllVideoActivity.class.getSimpleName();

    RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    LiveAllAdapter adapter;

    //每页条数与当前页码
    int pageSize = 21, page = 1;
    private int startPage = 1;

    /**
     * Package-private, like page and items, so the refresh and load-more classes can reach it.
     */
    boolean refreshing = false;
    private boolean showLoading = true;

    String title;

    List<LiveItem> items = new ArrayList<LiveItem>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_all_video;
    }

    @Override
    protected void initView() {
        initBackButton();
        recyclerView = (RecyclerView) findView(R.id.rv_recommend_all);
        adapter = new LiveAllAdapter(this, items);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        // 修改状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    //初始化数据
    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        setTitleText(title);
        // The first request asks for page 1 with pageSize 21, not for the page field.
        loadLives(title, 1, pageSize);
    }

    //监听器设置
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new LiveRefreshListener(this));
        refreshLayout.setOnLoadmoreListener(new LiveAllLoadMoreListener(this));
        // While showLoading is still true, no auto refresh starts. It is then set to false, so
        // later loadLives calls pass false to their callback, and any later run of this method
        // triggers autoRefresh.
        if (showLoading == false) {
            refreshLayout.autoRefresh();
        }
        showLoading = false;
    }

    /**
     * Sends subject, b (page) and n (count). For subject news, page 3 and count 21 the request
     * carries subject=news, b=3 and n=21. The callback also gets this activity and the current
     * showLoading value.
     */
    final void loadLives(final String  subject, final int page, final int count) {
        OkGo.get("https://203.0.113.10/live.php?type=livelist")
                .tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("subject", subject)
                .params("b", page)
                .params("n", count)
                .execute(new LiveAllVideoCallback(this, this, showLoading, count));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("live_all_page" + title);
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("live_all_page" + title);
        MobclickAgent.onPause(this);
    }
}
