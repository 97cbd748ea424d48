/*
 * Builds the recommendation home list. The first row is a carousel of banner movies, and each
 * following row is one topic with its title, a three-column grid of its movies, a more button and,
 * on some rows, an AdMob banner. Row n (n ≥ 1) takes its title from topics[n - 1] and its movies
 * from movieRows[n - 1], so the two lists must stay index-aligned, and movieRows needs at least as
 * many entries as topics. Ad views come from the public adViews list that the caller fills, and
 * the channel read in the constructor decides whether they are placed.
 */
package com.evvovo.aivideo.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.google.android.gms.ads.AdView;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.data.movie.VideosBannerModel;
import com.evvovo.aivideo.data.recommend.TopicMovieItem;
import com.evvovo.aivideo.data.recommend.MovieTopic;
import com.evvovo.aivideo.utils.ImageLoader;
import com.evvovo.aivideo.utils.ScreenUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 推荐类视频
 */
public class RecommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read from the data store in the constructor; it stays 0 when that lookup throws.
     */
    private int showAds = 0;

    /**
     * Ad channel name, defaulting to "oppo" and replaced from the data store in the constructor.
     * Only the value "admob" leads to placeAd being called for topic rows.
     */
    private String channel = "oppo";

    /**
     * Position 0 gets typeBanner; typeTopic and typeCommon both inflate the same topic-row holder.
     */
    private final int typeBanner = 0;
    private final int typeTopic = 1;
    private final int typeAd = 2;
    private final int typeCommon = 3;
    private GridLayoutManager gridLayoutManager;

    ArrayList<VideosBannerModel> bannerMovies = new ArrayList<>();

    ArrayList<MovieTopic> topics = new ArrayList<>();
    private List<TopicMovieItem> movieList = new ArrayList<>();
    /**
     * One list of movies per topic, indexed like topics. An entry may be null or empty, which
     * hides that row's content.
     */
    private ArrayList<ArrayList<TopicMovieItem>> movieRows = new ArrayList<>();
    Context context;
    private final int screenWidth;
    private int lastPosition = -1;
    /**
     * Filled by the owner of the adapter; placeAd picks one of these at random for each ad slot.
     */
    public List<AdView> adViews = new ArrayList<>();

    private AdsClickListener adsListener;

    public interface AdsClickListener {
        void onAdsClick();
    }

    public void setOnUpClickAdsListener(AdsClickListener mAdsClickListener) {
        adsListener = mAdsClickListener;
    }

    /**
     * Keeps the given lists by reference. If reading the channel or ad flag from the application
     * data store throws, the exception is printed and the defaults stay.
     */
    public RecommentAdapter(Context context, ArrayList<VideosBannerModel> bannerMovies,
                            ArrayList<MovieTopic> topics, ArrayList<ArrayList<TopicMovieItem>> movieRows) {
        this.context = context;
        this.bannerMovies = bannerMovies;
        this.topics = topics;
        this.movieRows = movieRows;
        screenWidth = ScreenUtils.getScreenWidth(context);
        try {
            channel = MyApplication.getInstance().getDataStore().getNative_movierecom().getCp();
            showAds = MyApplication.getInstance().getDataStore().getNative_movierecom().getCanshow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBanners(List<VideosBannerModel> bannerMovies) {
        if (BGABaseAdapterUtil.isListNotEmpty(bannerMovies)) {
            // The argument is cast to ArrayList, so callers must pass one. An empty argument
            // instead clears the held list.
            this.bannerMovies = (ArrayList<VideosBannerModel>) bannerMovies;
        } else {
            this.bannerMovies.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position other than 0 gets typeTopic when at least one topic has topictype 1 and
        // typeCommon otherwise. All those positions get the same type, and onCreateViewHolder
        // treats both types alike.
        if (position == 0) {
            return typeBanner;
        } else {
            if (topics != null) {
                if (topics.size() > 0) {
                    for (int i = 0; i < topics.size(); i++) {
                        if (topics.get(i).getTopictype() == 1) {
                            return typeTopic;
                        }
                    }
                }
            }
            return typeCommon;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == typeBanner) {
            view = inflateView(R.layout.mz_mode_not_cover);
            holder = new BannerHolder(view);
        }  else {
            view = inflateView(R.layout.item_common);
            holder = new TVHolder(context, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerHolder) {
            List<String> names = new ArrayList<>();
            List<String> urls_center = new ArrayList<>();
            // Listeners, indicator colors and pages are set only when there are banner movies;
            // each bind sets them again and restarts the carousel.
            if (BGABaseAdapterUtil.isListNotEmpty(bannerMovies)) {
                for (int i = 0; i < bannerMovies.size(); i++) {
                    names.add(bannerMovies.get(i).getMoviename());
                    urls_center.add(bannerMovies.get(i).getPiclocalurl());
                }
                BannerHolder bannerHolder = (BannerHolder) holder;
                bannerHolder.bannerView.setBannerPageClickListener(new BannerItemClickListener(this));
                bannerHolder.bannerView.addPageChangeLisnter(new BannerPageChangeListener(this));
                bannerHolder.bannerView.setIndicatorRes(R.color.colorAccent, R.color.colorPrimary);
                bannerHolder.bannerView.setPages(bannerMovies, new BannerHolderCreator(this));
                bannerHolder.bannerView.start();
            }

        }
        if (holder instanceof TVHolder) {
            TVHolder topicHolder = (TVHolder) holder;
            // A new 3-column vertical grid and a new row adapter are made on each bind, so the
            // grid carries nothing over from a recycled holder's previous topic.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            topicHolder.rowsRecycler.setLayoutManager(layoutManager);
            // position - 1 turns the adapter position into a topic index because position 0 is the
            // banner: position 3 reads topics[2] and movieRows[2].
            MovieRowAdapter mAdapter = new MovieRowAdapter(context, movieRows.get(position - 1), position - 1);
            mAdapter.setMovies(movieRows.get(position - 1));
            if (movieRows.get(position - 1) != null && movieRows.get(position - 1).size() > 0) {
                topicHolder.showContainer.setVisibility(View.VISIBLE);
                topicHolder.titleText.setText(topics.get(position - 1).getTopicname());

                // Ads go into topic indexes 2 and 5 (adapter positions 3 and 6), and only when the
                // channel is admob and the first ad view is non-null. Other rows that have movies
                // hide the ad layout, so a recycled holder does not keep showing an ad.
                if (position - 1 == 2 || position - 1 == 5) {
                   if ("admob".equals(channel)) {
                        if (BGABaseAdapterUtil.isListNotEmpty(adViews)) {
                            if (adViews.get(0) != null) {
                                topicHolder.googleAdLayout.setVisibility(View.VISIBLE);
                                placeAd(topicHolder.googleAdLayout, position - 1);
                            }
                        }
                    }
                } else {
                    if (topicHolder.googleAdLayout.getVisibility() != View.GONE) {
                        topicHolder.googleAdLayout.setVisibility(View.GONE);
                    }
                }


                // The more button receives the topic index, not the adapter position.
                topicHolder.moreIcon.setOnClickListener(new TopicClickListener(this, position-1));
            } else {
                // An empty or null movie list hides showContainer for that topic; the grid adapter
                // is still attached below.
                topicHolder.showContainer.setVisibility(View.GONE);
            }
            topicHolder.rowsRecycler.setAdapter(mAdapter);
        }
    }

    /**
     * Picks a random ad view, empties the target layout, then moves the ad into it. A view can
     * have only one parent, so the ad is first removed from whichever row last held it, and the
     * same ad can therefore move from one visible row to another.
     */
    private void placeAd(RelativeLayout vg, int index) {
        Random random = new Random();
        // nextInt(size) returns 0 to size - 1, for example 0, 1 or 2 with three ads. The caller
        // checks that adViews is non-empty, which this needs because a bound of 0 throws.
        int num = random.nextInt(adViews.size());

        AdView adView = adViews.get(num);
        if (vg.getChildCount() > 0) {
            vg.removeAllViews();
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (adView != null) {
            vg.addView(adView);
        }
    }

    @Override
    public int getItemCount() {
        // One banner row plus one row per topic, so 4 topics give 5 rows. The banner row is
        // counted even when bannerMovies is empty.
        return topics.size() + 1;
    }


    class MovieRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Handle to the enclosing RecommentAdapter, reachable by code that holds this row adapter.
         */
        final RecommentAdapter adapter = RecommentAdapter.this;
        ArrayList<TopicMovieItem> movies = new ArrayList<>();

        /**
         * Topic index of this row, equal to the outer position minus 1.
         */
        private int rowIndex;

        public MovieRowAdapter(Context context, ArrayList<TopicMovieItem> movies, int rowIndex) {
            this.movies = movies;
            this.rowIndex = rowIndex;
        }

        @Override
        public int getItemViewType(int position) {
            // A single item type; every cell uses the same movie layout.
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflateView(R.layout.item_tv_movie);
            return new MovieViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MovieViewHolder) {
                MovieViewHolder viewHolder = (MovieViewHolder) holder;
                final ViewGroup.LayoutParams params = viewHolder.cover.getLayoutParams();
                //设置图片加载的尺寸
                params.width = (screenWidth - 72) / 3;
                params.height = (int) (params.width * 3 / 2.0);
                viewHolder.cover.setLayoutParams(params);

                ImageLoader.display(viewHolder.cover, movies.get(position).getVerpicurl(),
                        R.mipmap.loading_defalt_vertical, R.mipmap.loading_defalt_vertical);
                viewHolder.nameText.setText(movies.get(position).getMoviename());
                // A score is shown only when it is not empty, not the string 评分无 and not 0. Whole
                // numbers gain a decimal, so 8 shows as 8.0, while 7.5 is kept as is.
                if (!TextUtils.isEmpty(movies.get(position).getScore()) && (!movies.get(position).getScore().equals("评分无")) && (!movies.get(position).getScore().equals("0"))) {
                    if (!movies.get(position).getScore().contains(".")) {
                        viewHolder.scoreText.setText(movies.get(position).getScore() + ".0");
                    } else {
                        viewHolder.scoreText.setText(movies.get(position).getScore());
                    }
                }
                // The fixed string 宣传语无 is shown as an empty slogan; any other value, null
                // included, is passed to setText as is.
                if (movies.get(position).getSlogan() != null && movies.get(position).getSlogan().equals("宣传语无")) {
                    viewHolder.sloganText.setText("");
                } else {
                    viewHolder.sloganText.setText(movies.get(position).getSlogan());
                }
                // RecommendItemClickListener receives this row adapter and the cell position.
                viewHolder.cover.setOnClickListener(new RecommendItemClickListener(this, position));

            }

        }

        @Override
        public int getItemCount() {
            // A null movie list counts as zero cells.
            return movies != null ? movies.size() : 0;
        }


        /**
         * Replaces the list by reference and redraws all cells; when called from the outer bind,
         * the constructor has already stored the same list.
         */
        public void setMovies(ArrayList<TopicMovieItem> movies) {
            this.movies = movies;
            notifyDataSetChanged();
        }

        private class MovieViewHolder extends RecyclerView.ViewHolder {

            private ImageView cover;  //电影 图片
            private TextView nameText;
            private TextView sloganText;
            private TextView scoreText;

            public MovieViewHolder(View itemView) {
                super(itemView);
                cover = (ImageView) itemView.findViewById(R.id.image_hot);
                nameText = (TextView) itemView.findViewById(R.id.recommend_tv_name);
                sloganText = (TextView) itemView.findViewById(R.id.recommend_tv_slogn);
                scoreText = (TextView) itemView.findViewById(R.id.recommend_tv_score);
            }

        }

    }

    public static class BannerHolder extends RecyclerView.ViewHolder {

        private MZBannerView bannerView;

        public BannerHolder(View itemView) {
            super(itemView);
            bannerView = (MZBannerView) itemView.findViewById(R.id.banner_normal);
        }
    }

    /**
     * Holds one topic row: its title, more icon, nested grid, show container and AdMob layout,
     * plus several native ad views looked up from the row and a separate ad layout inflated here.
     */
    public static class TVHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private ImageView moreIcon;  // 查看更多

        private ViewGroup expressAdContainer;

        private RelativeLayout adLayout;
        RelativeLayout googleAdLayout;  // Admob广告

        private RelativeLayout nativeAdContainer;
        private ImageView iconImage;
        private TextView titleLabel;
        private TextView descLabel;
        private Button actionButton;
        private ImageView logoImage;


        View adView;
        ImageView adIconView;  //广告图片
        TextView adTitleView;    //广告标题
        TextView adDescView;    //广告描述
        Button adActionButton;
        FrameLayout adContentLayout;
        RatingBar adRatingBar;  // 评分

        RecyclerView rowsRecycler;

        RelativeLayout showContainer;
        LinearLayout cardLayout;

        public TVHolder(Context context, View itemView) {
            super(itemView);
            rowsRecycler = (RecyclerView) itemView.findViewById(R.id.common_recycler_view);
            showContainer = (RelativeLayout) itemView.findViewById(R.id.re_show);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            moreIcon = (ImageView) itemView.findViewById(R.id.tv_more);

            expressAdContainer = (ViewGroup) itemView.findViewById(R.id.express_ad_container);

            adLayout = (RelativeLayout) itemView.findViewById(R.id.ad_rl);
            nativeAdContainer = (RelativeLayout) itemView.findViewById(R.id.native_ad_container);
            iconImage = (ImageView) itemView.findViewById(R.id.icon_iv);
            titleLabel = (TextView) itemView.findViewById(R.id.title_tv);
            descLabel = (TextView) itemView.findViewById(R.id.desc_tv);
            actionButton = (Button) itemView.findViewById(R.id.action_bn);
            logoImage = (ImageView) itemView.findViewById(R.id.logo_iv);
            googleAdLayout = (RelativeLayout) itemView.findViewById(R.id.ad_google);
            cardLayout = (LinearLayout) itemView.findViewById(R.id.card);

            // layout_ad is inflated with no parent and is not attached to the row here; its child
            // views are looked up inside that detached view.
            adView = LayoutInflater.from(context).inflate(R.layout.layout_ad, null);
            adIconView = (ImageView) adView.findViewById(R.id.adIcon);
            adTitleView = (TextView) adView.findViewById(R.id.adTitle);
            adDescView = (TextView) adView.findViewById(R.id.adDescription);
            adActionButton = (Button) adView.findViewById(R.id.adAction);
            adContentLayout = (FrameLayout) adView.findViewById(R.id.adContent);
            adRatingBar = (RatingBar) adView.findViewById(R.id.adRating);
        }
    }

    /**
     * Inflates a layout resource with no parent, leaving it to the caller where the view goes.
     */
    private View inflateView(int viewType) {
        return View.inflate(context, viewType, null);
    }


    /**
     * Swaps both lists together by reference so topics and movieRows stay aligned, then redraws
     * every row, including the banner.
     */
    public void updateData(ArrayList<MovieTopic> topics, ArrayList<ArrayList<TopicMovieItem>> movieRows) {
        this.topics = topics;
        this.movieRows = movieRows;
        notifyDataSetChanged();
    }

    /**
     * Page holder for the banner carousel. createView inflates one page and keeps its views, and
     * onBind fills them from a banner model, so createView must run before onBind.
     */
    public static class BannerItemHolder implements MZViewHolder<VideosBannerModel> {

        private ImageView posterImage;  //电影 图片
        private TextView nameText;
        private TextView sloganText;
        private TextView episodesText;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            posterImage = (ImageView) view.findViewById(R.id.banner_image);
            nameText = (TextView) view.findViewById(R.id.banner_tv_name);
            sloganText = (TextView) view.findViewById(R.id.banner_tv_slogn);
            episodesText = (TextView) view.findViewById(R.id.banner_tv_espoids);
            return view;
        }

        @Override
        public void onBind(Context context, int position, VideosBannerModel data) {
            ImageLoader.display(posterImage, data.getPicurl(),
                    R.mipmap.loading_defalt, R.mipmap.loading_defalt);
            nameText.setText(data.getMoviename());
            // The slogan and episode count are set only when they are non-empty and not their
            // fixed marker strings; otherwise these views are not set here.
            if (!TextUtils.isEmpty(data.getSlogan()) && !data.getSlogan().equals("宣传语无")) {
                sloganText.setText(data.getSlogan());
            }
            if (!TextUtils.isEmpty(data.getEpisodes()) && !data.getEpisodes().equals("集数无")) {
                episodesText.setText(data.getEpisodes());
            }
        }
    }
}
