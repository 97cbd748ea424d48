/*
 * Lists videos of one type in a three-column grid that can be filtered by country, category and
 * year radio groups and paged by a scroll listener. initView builds the grid and the filters,
 * initData reads the type from the intent and loads the first page, and initListener attaches the
 * scroll listener and the three filter listeners. Every listener object is given this activity.
 * Each load sends the current filter fields as query parameters through OkGo, and the response
 * goes to AllVideoLoadCallback, which also receives this activity.
 */
package com.evvovo.aivideo.activities;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllVideoActivity extends BaseActivity {

    static final String TAG = AllVideoActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    RecommentVideoAllAdapter adapter;
    RefreshLayout refreshLayout;
    GridLayoutManager layoutManager;

    private RadioGroup countryGroup;
    private RadioButton countryAll;
    RadioButton countryChina;
    RadioButton countryTai;
    RadioButton countryUsa;
    RadioButton countryUk;
    RadioButton countryIndia;
    RadioButton countryJapan;
    RadioButton countryKorea;

    private RadioGroup categoryGroup;
    private RadioButton categoryAll;
    RadioButton categoryAncient;
    RadioButton categoryRomance;
    RadioButton categoryAction;
    RadioButton categoryScience;
    RadioButton categoryTerrorist;
    RadioButton categoryIdol;
    RadioButton categoryPolice;

    private RadioGroup yearGroup;
    private RadioButton yearAll;
    RadioButton year2017;
    RadioButton year2016;
    RadioButton year2015;
    RadioButton year2014;
    RadioButton year2013;
    RadioButton year2012;
    RadioButton year2011;
    RadioButton yearOther;


    //每页条数与当前页码
    int pageSize = 21, page = 1;
    /**
     * Flag for a page load in progress. Like most state here it is package-private, so the
     * listener and callback classes in this package can reach it.
     */
    boolean loadingMore = false;
    /**
     * Passed to the load callback. It is true only for the load made from initData and is then set
     * to false, so every later loadVideos call passes false.
     */
    private boolean showLoading = true;

    /**
     * Filter values sent with every load. An empty string means the parameter is left out of the
     * request. initData replaces videoType with the intent's type extra.
     */
    String videoType = "电影", region = "", subType = "", year = "";

    List<MovieItem> movies = new ArrayList<MovieItem>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_video;
    }

    @Override
    protected void initView() {
        initBackButton();
        initFilterViews();
        recyclerView = (RecyclerView) findView(R.id.rv_recommend_all);
        adapter = new RecommentVideoAllAdapter(this, movies);
        // Three columns per row, so a full page of 21 items fills seven rows.
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        // The refresh listener gets this activity so it can reset paging and call loadVideos.
        refreshLayout.setOnRefreshListener(new AllVideoRefreshListener(this));
        // 修改状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    private void initFilterViews() {
        countryGroup = (RadioGroup) findView(R.id.rg_country);
        countryAll = (RadioButton) findView(R.id.rb_country_all);
        // Each group starts with its "all" option checked, which matches the empty region, subType
        // and year fields.
        countryAll.setChecked(true);
        countryChina = (RadioButton) findView(R.id.rb_country_china);
        countryTai = (RadioButton) findView(R.id.rb_country_tai);
        countryUsa = (RadioButton) findView(R.id.rb_country_usa);
        countryUk = (RadioButton) findView(R.id.rb_country_uk);
        countryIndia = (RadioButton) findView(R.id.rb_country_india);
        countryJapan = (RadioButton) findView(R.id.rb_country_japan);
        countryKorea = (RadioButton) findView(R.id.rb_country_Korea);

        categoryGroup = (RadioGroup) findView(R.id.rg_category);
        categoryAll = (RadioButton) findView(R.id.rb_category_all);
        categoryAll.setChecked(true);
        categoryAncient = (RadioButton) findView(R.id.rb_category_ancient);
        categoryRomance = (RadioButton) findView(R.id.rb_category_romance);
        categoryAction = (RadioButton) findView(R.id.rb_category_action);
        categoryScience = (RadioButton) findView(R.id.rb_category_science);
        categoryTerrorist = (RadioButton) findView(R.id.rb_category_terrorist);
        categoryIdol = (RadioButton) findView(R.id.rb_category_idol);
        categoryPolice = (RadioButton) findView(R.id.rb_category_police);

        yearGroup = (RadioGroup) findView(R.id.rg_year);
        yearAll = (RadioButton) findView(R.id.rb_year_all);
        yearAll.setChecked(true);
        year2017 = (RadioButton) findView(R.id.rb_year_2017);
        year2016 = (RadioButton) findView(R.id.rb_year_2016);
        year2015 = (RadioButton) findView(R.id.rb_year_2015);
        year2014 = (RadioButton) findView(R.id.rb_year_2014);
        year2013 = (RadioButton) findView(R.id.rb_year_2013);
        year2012 = (RadioButton) findView(R.id.rb_year_2012);
        year2011 = (RadioButton) findView(R.id.rb_year_2011);
        yearOther = (RadioButton) findView(R.id.rb_year_other);
    }

    //初始化数据
    @Override
    protected void initData() {
        // If the intent has no type extra this is null: the title then reads 全部null, and
        // loadVideos leaves vtype out.
        videoType = getIntent().getStringExtra("type");
        setTitleText("全部" + videoType);
        // The first load asks for page 1 with 21 items while showLoading is still true.
        loadVideos(videoType, page, pageSize);
        showLoading = false;
    }

    //监听器设置
    @Override
    protected void initListener() {
        recyclerView.addOnScrollListener(new AllVideoScrollListener(this));
        countryGroup.setOnCheckedChangeListener(new CountryCheckListener(this));
        categoryGroup.setOnCheckedChangeListener(new CategoryCheckListener(this));
        yearGroup.setOnCheckedChangeListener(new YearCheckListener(this));
    }

    /**
     * Builds the query parameters: b is the page, n is the count, and each filter is added only
     * when it is non-empty. The page argument shadows the page field. For page 2, count 21, type
     * 电影 and year 2016 with no region or subtype, the request carries b=2, n=21, vtype=电影 and
     * year=2016.
     */
    final void loadVideos(String vtype, int page, final int count) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("b", String.valueOf(page));
        paramsMap.put("n", String.valueOf(count));
        if (!TextUtils.isEmpty(vtype)) {
            paramsMap.put("vtype", vtype);
        }
        if (!TextUtils.isEmpty(region)) {
            paramsMap.put("region", region);
        }
        if (!TextUtils.isEmpty(subType)) {
            paramsMap.put("stype", subType);
        }
        if (!TextUtils.isEmpty(year)) {
            paramsMap.put("year", year);
        }

        // tag(this) lets OkGo cancel the request using this activity as the tag. The user token
        // and user name go in the deviceId and userId headers. The callback gets this activity,
        // the showLoading value at call time and the requested count.
        OkGo.get("https://203.0.113.10/videos.php?type=browse")
                .tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params(paramsMap)
                .execute(new AllVideoLoadCallback(this, this, showLoading, count));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page name includes the video type, so each type is counted as a separate
        // page.
        MobclickAgent.onPageStart("movie_all_page" + videoType);
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("movie_all_page" + videoType);
        MobclickAgent.onPause(this);
    }
}
