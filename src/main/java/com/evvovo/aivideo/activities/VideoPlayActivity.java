/*
 * Shows one video's detail page. initData copies metadata from the launching Intent into header
 * views and a bottom-sheet panel that initView finds, so it relies on those views already being
 * looked up. It then requests play info for movieId through OkGo. Every request is tagged with the
 * activity and cancelled in onDestroy. Click handling lives in separate listener and callback
 * classes that receive the activity and use its package-private fields and methods. Recommended
 * titles fill a three-column, non-scrolling grid through MovieAdapter, and returning from request
 * code 11 may load an interstitial ad with a chance of adThreshold out of 10.
 */
package com.evvovo.aivideo.activities;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseActivity;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.database.HistoryDao;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;
import com.evvovo.aivideo.model.video.VideoSourceModel;
import com.evvovo.aivideo.utils.ImageLoader;
import com.evvovo.aivideo.utils.ScreenUtils;
import com.evvovo.aivideo.view.PlatformItem;
import com.evvovo.aivideo.view.SourcePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class VideoPlayActivity extends BaseActivity {

    /**
     * 列表数据加载器
     */
    HistoryDao playInfoLoader;
    /**
     * Built and applied to videoPlayer in initPlayer; holds the playback options.
     */
    private GSYVideoOptionBuilder videoOptionBuilder;

    /**
     * 播放器参数
     */
    private ImageView thumbView;
    /**
     * Package-private, like several fields below, which lets same-package listener and callback
     * classes read and change it.
     */
    StandardGSYVideoPlayer videoPlayer;

    /**
     * 视频播放源
     */
    ArrayList<VideoSourceModel> videoSources;

    /**
     * 展示视频播放源的popubwindow
     */
    SourcePopupWindow definitionPopup;
    ImageView sourceButton;

    /**
     * 底部弹出 视频详细介绍 参数与 控件
     */
    BottomSheetBehavior bottomSheetBehavior;
    private ImageView closeDesButton;
    TextView bottomDes;
    private TextView bottomYear;
    private TextView bottomName;
    private TextView bottomScore;
    private TextView bottomRegion;
    private TextView bottomActors;
    private TextView bottomMovieType;
    private RatingBar bottomRatingBar;

    /**
     * 视频序号
     */
    int movieId;

    /**
     * 电影信息
     */
    String title;
    String playTimes;
    String score;
    String movieInfo;
    String actors;
    String year;
    String movieType;
    String region;
    String picUrl;
    String slogan;
    /**
     * These defaults are overwritten in initData by Intent extras, which are null when an extra is
     * absent; the coverType check there puts the literal first, so a null value does not throw.
     */
    private String coverType = "电影";
    String videoType = "电影";
    String movieNote;
    private boolean mPaused = false;
    /**
     * 封面控件
     */
    private ImageView coverImage;
    private ImageView backView;
    LinearLayout sourceSelector;
    private TextView nameView;
    private TextView scoreView;
    private TextView timesView;
    private TextView moreInfoView;
    TextView movieDesView;
    private ImageView playButton;
    private boolean autoPlay = true;
    private ImageView likeButton;
    private RecyclerView recyclerView;
    private MyGridLayoutManager layoutManager;
    /**
     * 展示推荐视频的适配器
     */
    MovieAdapter adapter;

    /**
     * 展示推荐电影的数据源
     */
    List<SearchSuggestModel> movies;

    //gridview 的显示列数
    public static final int SPAN_COUNT = 3;

    /**
     * Replaced with a new instance on every loadInterstitialAd call.
     */
    InterstitialAd interstitialAd;

    public static int sInterstitialRoundLimit = 2;

    boolean adShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {

        //返回键
        backView = (ImageView) findView(R.id.iv_back);
        StatusBarUtil.setTranslucentForImageView(this, 50, backView);
        //电影名称
        nameView = (TextView) findView(R.id.tv_videoplay_name);
        //电影评分
        scoreView = (TextView) findView(R.id.tv_videoplay_score);
        //电影播放人数
        timesView = (TextView) findView(R.id.tv_videoplay_times);
        //播放源图标
        sourceButton = (ImageView) findView(R.id.iv_play_source);
        //选取视频来源
        sourceSelector = (LinearLayout) findView(R.id.iv_select_source);
        //更多信息
        moreInfoView = (TextView) findView(R.id.tv_more_info);
        //电影描述
        movieDesView = (TextView) findView(R.id.tv_movie_des);
        //电影播放按钮
        playButton = (ImageView) findView(R.id.iv_play_start);
        //电影喜欢按钮
        likeButton = (ImageView) findView(R.id.iv_play_like);
        //封面图片
        coverImage = (ImageView) findView(R.id.iv_play_cover);
        //推荐视频recyclerview
        recyclerView = (RecyclerView) findView(R.id.rv_video_play);
        // Uses SPAN_COUNT columns; scrolling is switched off on the manager itself, as
        // MyGridLayoutManager shows.
        layoutManager = new MyGridLayoutManager(this, SPAN_COUNT);
        //使recyclerview不滚动
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        //判断是否可以播放
        if ("1".equals(MyApplication.getUpdateStatus()) || "3".equals(MyApplication.getUpdateStatus())) {
            // The play button is removed from layout only when the app-wide update status is "1"
            // or "3"; any other value, null included, leaves it visible.
            playButton.setVisibility(View.GONE);
        }
        //是否开启广告及读取广告参数
        try {
            // These reads run in order inside one try block, so if a config part throws, fields
            // assigned before it keep their new values and the rest keep their declared defaults.
            this.nativeChannel = MyApplication.getInstance().getDataStore().getNative_moviedetail().getCp();
            this.nativeCanShow = MyApplication.getInstance().getDataStore().getNative_moviedetail().getCanshow();
            this.insertChannel = MyApplication.getInstance().getDataStore().getInsert_moviedetail().getCp();
            this.insertCanShow = MyApplication.getInstance().getDataStore().getInsert_moviedetail().getCanshow();
            // prshow is scaled to tenths and truncated: 0.5 becomes 5, so onActivityResult's roll
            // of 0 to 9 passes for 5 of the 10 values. The default 10 lets every roll pass, and 0
            // blocks all of them.
            this.adThreshold = (int) (10.0 * MyApplication.getInstance().getDataStore().getInsert_moviedetail().getPrshow());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // movies may still be null here; getItemCount treats a null list as empty, and setItems
        // replaces the list and refreshes the grid.
        adapter = new MovieAdapter(this, movies);
        recyclerView.setAdapter(adapter);
        adapter.setItems(movies);
        playInfoLoader = new HistoryDao(this);
        initBottomSheet();
    }

    /**
     * 上报广告点击
     */
    final void reportAdClick() {
        // Reports an interstitial click with the user token and name from MyApplication as
        // headers; the tag lets onDestroy cancel it. Being package-private, it can be called from
        // same-package callback classes.
        OkGo.get("https://203.0.113.1/log.php?type=ul&operatetype=clickads")
                .tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params("content", "影视_详情_插屏_AD")
                .execute(new VideoPlayAdCallback(this, this, false));
    }

    private void initPlayer() {
        // Sets up the player with touch gestures off, automatic rotation, landscape lock in
        // fullscreen, caching while playing and a play tag; state changes go to
        // VideoPlayerStateListener, which gets this activity.
        videoPlayer = (StandardGSYVideoPlayer) findView(R.id.activity_video_player);
        thumbView = new ImageView(getActivityContext());
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (thumbView.getParent() != null) {
            ((ViewGroup) thumbView.getParent()).removeView(thumbView);
        }
        videoOptionBuilder = new GSYVideoOptionBuilder();
        videoOptionBuilder.setIsTouchWiget(false)
                .setThumbImageView(thumbView)
                .setUrl("1")
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("VIDEOPLAY")
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setStandardVideoAllCallBack(new VideoPlayerStateListener(this)).build(videoPlayer);
        // The player's own back button is hidden, and fullscreen clicks are routed through
        // VideoFullscreenClickListener, which receives this activity.
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new VideoFullscreenClickListener(this));

    }

    /**
     * 点击全屏按钮事件
     *
     * @param gsyVideoPlayer
     */
    final void startFullscreen(StandardGSYVideoPlayer gsyVideoPlayer) {
        // Opens the given player in window fullscreen with this activity's context; the two true
        // flags are passed straight to the library.
        gsyVideoPlayer.startWindowFullscreen(getActivityContext(), true, true);
    }

    private void initBottomSheet() {
        // The sheet is hideable, so it can be fully dismissed and not only collapsed; its close
        // button goes to VideoPauseClickListener.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.share_view));
        bottomSheetBehavior.setHideable(true);
        closeDesButton = (ImageView) findView(R.id.movie_des_close);
        closeDesButton.setOnClickListener(new VideoPauseClickListener(this));
        bottomDes = (TextView) findView(R.id.bottom_tv_des);
        bottomYear = (TextView) findView(R.id.bottom_tv_year);
        bottomName = (TextView) findView(R.id.bottom_tv_name);
        bottomScore = (TextView) findView(R.id.bottom_tv_score);
        bottomRegion = (TextView) findView(R.id.bottom_tv_region);
        bottomActors = (TextView) findView(R.id.bottom_tv_actors);
        bottomMovieType = (TextView) findView(R.id.bottom_tv_movietype);
        bottomRatingBar = (RatingBar) findView(R.id.bottom_ratingbar);
    }

    @Override
    protected void initData() {
        //获取视频对应id以及信息。
        Intent intent = getIntent();
        // A missing movieid extra falls back to 1, so the play-info request below still carries an
        // id.
        movieId = intent.getIntExtra("movieid", 1);
        title = intent.getStringExtra("title");
        playTimes = intent.getStringExtra("playtimes");
        score = intent.getStringExtra("score");
        actors = intent.getStringExtra("actors");
        year = intent.getStringExtra("year");
        movieType = intent.getStringExtra("movietype");
        region = intent.getStringExtra("region");
        picUrl = intent.getStringExtra("picurl");
        slogan = intent.getStringExtra("slogn");
        coverType = intent.getStringExtra("covertype");
        videoType = intent.getStringExtra("videotype");
        nameView.setText(title);
        bottomName.setText(title);
        scoreView.setText(score);
        bottomScore.setText(score);
        // Only when coverType is "lunbo" is picUrl loaded into coverImage, with the same
        // placeholder for loading and for error; otherwise the layout's cover remains.
        if ("lunbo".equals(coverType)) {
            ImageLoader.display(coverImage,
                    picUrl,
                    R.mipmap.loading_defalt,
                    R.mipmap.loading_defalt);
        }
        try {
            // Skips the "评分无" marker, then truncates the score: "8.7" parses to 8.7 and sets
            // progress 8. A null or non-numeric score throws inside parseFloat, the catch logs it,
            // and the bar keeps its previous progress.
            if (!"评分无".equals(score)) {
                int starNum = (int) Float.parseFloat(score);
                bottomRatingBar.setProgress(starNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A count of "0" leaves timesView with the text the layout gave it.
        if (!"0".equals(playTimes)) {
            timesView.setText(playTimes);
        }

        bottomActors.setText(actors);
        bottomRegion.setText(region);
        bottomYear.setText(year);
        loadPlayInfo();
    }

    /**
     * 获取影视播放相关信息
     */
    private void loadPlayInfo() {
        // movieId and more=1 are sent as query parameters; the response goes to
        // VideoPlayDataCallback with this activity, and the tag ties the request to onDestroy's
        // cancelTag.
        Map<String, String> postmap = new HashMap<>();
        postmap.put("movieid", String.valueOf(movieId));
        postmap.put("more", "1");
        OkGo.get("https://203.0.113.1/videos.php?type=playinfo")
                .tag(this)
                .headers("deviceId", MyApplication.getUserToken())
                .headers("userId", MyApplication.getUserName())
                .params(postmap)
                .execute(new VideoPlayDataCallback(this, this, true));
    }

    @Override
    protected void initListener() {
        // Each listener receives the activity instead of capturing views, so it works on the
        // current field values at click time.
        backView.setOnClickListener(new VideoBackClickListener(this));
        moreInfoView.setOnClickListener(new BottomSheetToggleListener(this));
        sourceSelector.setOnClickListener(new PlayClickListener(this));
        playButton.setOnClickListener(new PlayVideoClickListener(this));

    }

    /**
     * 创建播放源列表弹窗，
     * 可根据用户选择来切换视频播放源
     */
    final void showDefinitionPopup() {
        // Expects videoSources to be non-null; each call builds a fresh popup and replaces
        // definitionPopup.
        definitionPopup = new SourcePopupWindow(getActivityContext(), -2, -2,
                R.layout.popupwindow_definition_layout);
        //去掉相邻重复的视频源。
        String lastSource = "1";
        // urls stays index-aligned with the popup items because both are added in the same step;
        // VideoSourceSelectListener receives it to map a picked item to its URL.
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < videoSources.size(); i++) {
            String sourceName;
            // Only adjacent repeats are dropped: names [优酷, 优酷, 腾讯, 优酷] give three items, 优酷, 腾讯
            // and 优酷, each with the URL of the first entry in its run. A first source named "1"
            // would match the initial lastSource and be skipped.
            if (!(sourceName = videoSources.get(i).getSourcename()).equals(lastSource)) {
                int icon = getSourceIcon(sourceName);
                String url = videoSources.get(i).getUrl();
                urls.add(url);
                definitionPopup.addItem(new PlatformItem(sourceName, icon));
                lastSource = sourceName;
            }
        }
        definitionPopup.setItemOnClickListener(new VideoSourceSelectListener(this, urls));
    }

    /**
     * 根据播放源名称获取对应图标。
     *
     * @param sourceName 视频源名称
     * @return 对应图片
     */
    private int getSourceIcon(String sourceName) {
        // Matches exact names; any other name, or null, falls back to the app icon.
        if ("爱奇艺".equals(sourceName)) {
            return R.mipmap.aiqiyi;
        } else if ("优酷".equals(sourceName)) {
            return R.mipmap.youku;
        } else if ("芒果".equals(sourceName)) {
            return R.mipmap.mangguo;
        } else if ("搜狐".equals(sourceName)) {
            return R.mipmap.souhu;
        } else if ("乐视".equals(sourceName)) {
            return R.mipmap.leshi;
        } else if ("腾讯".equals(sourceName)) {
            return R.mipmap.tengxun;
        } else if ("风行".equals(sourceName)) {
            return R.mipmap.funshion;
        } else {
            return R.mipmap.icon_app;
        }
    }

    /**
     * The page start here pairs with the page end in onPause under the same page name; both run
     * after the super call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("movie_paly_page");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //umeng统计
        MobclickAgent.onPageEnd("movie_paly_page");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending requests tagged with this activity, such
        // as those from reportAdClick and loadPlayInfo, from reaching a destroyed activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * View type ids used by MovieAdapter; getItemViewType returns viewTypeMovie for every
     * position.
     */
    final int viewTypeMovie = 0;
    final int viewTypeAd = 1;

    /**
     * 决定是否展示插屏广告的随机数
     */
    private int randomRoll = 1;
    /**
     * Copied from config in initView, and kept at 0 if that read fails before reaching it.
     */
    private int nativeCanShow = 0;
    /**
     * 在Adthreshold之内将会展示
     */
    private int adThreshold = 10;
    /**
     * 插屏广告开关 1开 0关
     */
    private int insertCanShow = 1;
    /**
     * 插屏广告渠道
     */
    private String insertChannel = "oppo";
    /**
     * The channel defaults stay in place if initView's config read fails before reaching them.
     */
    private String nativeChannel = "oppo";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Random random = new Random();
        // Only request code 11 is handled, and only while insertCanShow is 1; resultCode and data
        // are ignored. nextInt(10) returns 0 to 9, which is compared with adThreshold.
        if (requestCode == 11 && insertCanShow == 1) {
            randomRoll = random.nextInt(10);
            if (randomRoll < adThreshold) {
                loadInterstitialAd();
            }
        }
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialAd() {
        // Ad events go to VideoPlayAdListener with this activity, and the request is built with no
        // extra targeting.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new VideoPlayAdListener(this));
        if (!(interstitialAd.isLoading()) && !interstitialAd.isLoaded()) {
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
        }
    }

    /**
     * Adapter for the recommendation grid. It holds items as an untyped list and checks each
     * element's type when binding.
     */
    class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        List<Object> items = new ArrayList<>();
        private int screenWidth;

        /**
         * Stores the given list as is, which may be null, and reads the screen width once for
         * sizing posters.
         */
        public MovieAdapter(Context context, List items) {
            this.context = context;
            this.items = items;
            screenWidth = ScreenUtils.getScreenWidth(context);
        }

        /**
         * The ad layout is chosen only for viewTypeAd; both layouts are wrapped in
         * MovieViewHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = R.layout.item_tv_movie;
            if (viewType == viewTypeAd) {
                layoutId = R.layout.item_express_ad_vertical;
            }
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, null);
            return new MovieViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (viewTypeAd == getItemViewType(position)) {
                final MovieViewHolder mViewHolder = (MovieViewHolder) holder;
            } else {
                final MovieViewHolder mViewHolder = (MovieViewHolder) holder;
                ViewGroup.LayoutParams layoutParams = mViewHolder.posterView.getLayoutParams();
                // 每行3个，空余空间除以3得到每个项的宽度
                int wScreen = (this.screenWidth - ScreenUtils.dp2px(VideoPlayActivity.this.getActivityContext(), 40.0F)) / 3;
                // Example: a 1080 px screen minus 40 dp at density 3 (120 px) gives 960 / 3 = 320
                // px wide and 320 * 3 / 2.0 = 480 px tall, a 2:3 poster.
                int hScreen = (int) (wScreen * 3 / 2.0);
                layoutParams.width = wScreen;
                layoutParams.height = hScreen;
                mViewHolder.posterView.setLayoutParams(layoutParams);
                // Items that are not SearchSuggestModel keep only the resized poster, and nothing
                // else is bound.
                if (items.get(position) instanceof SearchSuggestModel) {
                    ImageLoader.display(mViewHolder.posterView,
                            ((SearchSuggestModel) items.get(position)).getVerpicurl(),
                            R.mipmap.loading_defalt_vertical,
                            R.mipmap.loading_defalt_vertical);
                    mViewHolder.nameView.setText(((SearchSuggestModel) items.get(position)).getMoviename());
                    // An empty, null, "评分无" or "0" score shows blank; whole numbers gain one
                    // decimal, so "8" shows "8.0" and "8.5" shows unchanged.
                    if (!TextUtils.isEmpty(((SearchSuggestModel) items.get(position)).getScore())
                            && !((SearchSuggestModel) items.get(position)).getScore().equals("评分无")
                            && !((SearchSuggestModel) items.get(position)).getScore().equals("0")) {
                        if (!((SearchSuggestModel) items.get(position)).getScore().contains(".")) {
                            mViewHolder.scoreView.setText(((SearchSuggestModel) items.get(position)).getScore() + ".0");
                        } else {
                            mViewHolder.scoreView.setText(((SearchSuggestModel) items.get(position)).getScore());
                        }
                    } else {
                        mViewHolder.scoreView.setText("");
                    }
                    // The "宣传语无" marker shows blank; any other value, null included, goes straight
                    // to setText.
                    if (((SearchSuggestModel) items.get(position)).getSlogan() != null
                            && ((SearchSuggestModel) items.get(position)).getSlogan().equals("宣传语无")) {
                        mViewHolder.sloganView.setText("");
                    } else {
                        mViewHolder.sloganView.setText(((SearchSuggestModel) items.get(position)).getSlogan());
                    }
                    // The position captured at bind time is passed to MovieItemClickListener along
                    // with this adapter.
                    mViewHolder.posterView.setOnClickListener(new MovieItemClickListener(this, position));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Checks for null because the constructor and setItems accept whatever list is passed.
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return viewTypeMovie;
        }

        /**
         * Replaces the list reference instead of its contents and triggers a full rebind.
         */
        public void setItems(List items) {
            this.items = items;
            notifyDataSetChanged();
        }

        private class MovieViewHolder extends RecyclerView.ViewHolder {
            private ImageView posterView;
            private TextView nameView;
            private TextView sloganView;
            private TextView scoreView;
            private ViewGroup adContainer;

            /**
             * Looks up the poster, the three text views and adContainer for every item; a view the
             * inflated layout lacks comes back null from findViewById.
             */
            public MovieViewHolder(View itemView) {
                super(itemView);
                posterView = (ImageView) itemView.findViewById(R.id.image_hot);
                nameView = (TextView) itemView.findViewById(R.id.recommend_tv_name);
                sloganView = (TextView) itemView.findViewById(R.id.recommend_tv_slogn);
                scoreView = (TextView) itemView.findViewById(R.id.recommend_tv_score);

                adContainer = (ViewGroup) itemView.findViewById(R.id.express_ad_container);
            }
        }

    }


    /**
     * Grid layout manager whose vertical scrolling can be switched off. With the flag false,
     * canScrollVertically returns false whatever the parent says; with it true, the parent
     * decides.
     */
    public class MyGridLayoutManager extends GridLayoutManager {
        private boolean scrollEnabled = true;

        public MyGridLayoutManager(VideoPlayActivity context, int spanCount) {
            super(context, spanCount);
        }

        public void setScrollEnabled(boolean flag) {
            this.scrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled && super.canScrollVertically();
        }
    }
}
