/*
 * Feeds a RecyclerView with a fixed shape: position 0 is a banner carousel, position 1 a category
 * header with sort tabs and "more" buttons, and every later position shows one movie from the
 * movies list, offset by two. Data comes in through setBanners, setMovies, appendMovies and
 * refreshMovies. appendMovies and refreshMovies notify only the movie rows, setBanners only row 0,
 * and setMovies redraws everything. Click and page listeners are small helper objects built with
 * this adapter, and the banner start listener hears about each bind that starts the carousel.
 */
package com.evvovo.aivideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.model.film.CategoryItem;
import com.evvovo.aivideo.data.movie.VideosBannerModel;
import com.evvovo.aivideo.utils.ImageLoader;
import com.evvovo.aivideo.utils.ScreenUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnCategoryClickListener categoryClickListener;
    /**
     * The constructor replaces this initial list with its argument.
     */
    ArrayList<VideosBannerModel> banners = new ArrayList<>();
    /**
     * The movie at list index k is shown at adapter position k + 2; setMovies and refreshMovies
     * may store the caller's list itself rather than a copy.
     */
    List<CategoryItem> movies = new ArrayList<>();
    Context context;
    private final int TYPE_BANNER = 0;
    private final int TYPE_CATEGORY = 1;
    private final int TYPE_MOVIE = 2;
    private final int TYPE_AD = 3;
    private OnBannerStartListener bannerStartListener;
    private int pageSize = 13;
    /**
     * Read once in the constructor and used to size the posters into three per row.
     */
    private int screenWidth;

    /**
     * Keeps the given lists by reference, so appendMovies adds into the caller's movie list and
     * changes the caller makes show up once the adapter is notified.
     */
    public FilmAdapter(Context context, ArrayList<VideosBannerModel> banners, List<CategoryItem> movies, int pageSize) {
        this.context = context;
        this.banners = banners;
        this.movies = movies;
        this.pageSize = pageSize;

        screenWidth = ScreenUtils.getScreenWidth(context);
    }


    /**
     * The type depends only on position: 0 is the banner, 1 the category header, and 2 or more a
     * movie; for example position 5 shows movies.get(3).
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == 0) {
            type = TYPE_BANNER;
        } else if (position == 1) {
            type = TYPE_CATEGORY;
        } else {
            type = TYPE_MOVIE;
        }
        return type;
    }


    /**
     * Each view type inflates its own layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_BANNER) {
            viewHolder = new BannerHolder(inflateView(R.layout.mz_mode_not_cover));
        }
        if (viewType == TYPE_CATEGORY) {
            viewHolder = new CategoryViewHolder(inflateView(R.layout.tv_category_item));
        }
        if (viewType == TYPE_MOVIE) {
            viewHolder = new MovieViewHolder(inflateView(R.layout.item_tv_movie));
        }
        if (viewType == TYPE_AD) {
            viewHolder = new AdViewHolder(inflateView(R.layout.item_express_ad_vertical));
        }
        // Any unmatched type falls back to a category header, so this method never returns null.
        if (viewHolder == null) {
            viewHolder = new CategoryViewHolder(inflateView(R.layout.tv_category_item));
        }
        return viewHolder;
    }


    /**
     * Dispatches on the holder's class rather than on the view type, and maps a movie row's
     * position i to movies.get(i - 2).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof BannerHolder) {
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<String> pics = new ArrayList<>();

            for (int index = 0; index < banners.size(); index++) {
                titles.add(banners.get(index).getMoviename());
                pics.add(banners.get(index).getPiclocalurl());
            }

            // With no banners the carousel is left as it was: no pages are set, it is not started
            // and the start listener is not called.
            if (BGABaseAdapterUtil.isListNotEmpty(banners)) {
                final BannerHolder bannerHolder = (BannerHolder) holder;
                // Listeners and pages are set again on every bind, for example each time
                // setBanners calls notifyItemChanged(0).
                bannerHolder.banner.setBannerPageClickListener(new FilmBannerClickListener(this));
                bannerHolder.banner.addPageChangeLisnter(new FilmPageChangeListener(this));
                bannerHolder.banner.setIndicatorRes(R.color.colorAccent, R.color.colorPrimary);
                bannerHolder.banner.setPages(banners, new FilmBannerCreator(this));
                bannerHolder.banner.start(); //开始轮播

                // Called after start(), so the listener gets a carousel that is already running;
                // this happens once per bind.
                if (bannerStartListener != null) {
                    bannerStartListener.onBannerStarted(bannerHolder.banner); //获取加载完成的bannerView
                }
            }
        }
        if (holder instanceof CategoryViewHolder) {
            final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;

            // The header is hidden when there are no movies; otherwise its label is 全部 ("all")
            // followed by the first movie's video type, which stands for the whole list.
            if (BGABaseAdapterUtil.isListNotEmpty(movies)) {
                categoryHolder.categoryLayout.setVisibility(View.VISIBLE);
                categoryHolder.categoryName.setText("全部" + movies.get(0).getVideotype());
            } else {
                categoryHolder.categoryLayout.setVisibility(View.GONE);
            }

            // All header listeners are created again on each bind, and the three sort-tab
            // listeners also get this header holder.
            categoryHolder.hotIcon.setOnClickListener(new FilmHotTabClickListener(this, categoryHolder));
            categoryHolder.newIcon.setOnClickListener(new FilmNewTabClickListener(this, categoryHolder));
            categoryHolder.scoreIcon.setOnClickListener(new FilmHighTabClickListener(this, categoryHolder));

            categoryHolder.moreIcon.setOnClickListener(new FilmMoreClickListener(this));
            categoryHolder.moreButton.setOnClickListener(new FilmAllVideoClickListener(this));
        }

        if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
        }
        if (holder instanceof MovieViewHolder) {
            MovieViewHolder movieHolder = (MovieViewHolder) holder;
            // The banner and header take positions 0 and 1, so position i holds list index i - 2;
            // position 2 shows the first movie.
            movieHolder.titleView.setText(movies.get(i - 2).getMoviename());

            // Empty text and the placeholder values for "no score" and "0" clear scoreView.
            if (!TextUtils.isEmpty(movies.get(i - 2).getScore()) && !movies.get(i - 2).getScore().equals("评分无") && !movies.get(i - 2).getScore().equals("0")) {
                // A whole-number score gets ".0" added, so "8" shows as 8.0, while "7.5" is shown
                // unchanged.
                if (!movies.get(i - 2).getScore().contains(".")) {
                    movieHolder.scoreView.setText(movies.get(i - 2).getScore() + ".0");
                } else {
                    movieHolder.scoreView.setText(movies.get(i - 2).getScore());
                }
            } else {
                // Cleared on purpose, because a recycled holder still carries the previous movie's
                // score.
                movieHolder.scoreView.setText("");
            }

            // An empty slogan or the 宣传语无 ("no slogan") placeholder leaves the slogan blank.
            if (!TextUtils.isEmpty(movies.get(i - 2).getSlogan()) && !movies.get(i - 2).getSlogan().equals("宣传语无")) {
                movieHolder.sloganView.setText(movies.get(i - 2).getSlogan());
            } else {
                movieHolder.sloganView.setText("");
            }

            ViewGroup.LayoutParams layoutParams = movieHolder.posterView.getLayoutParams();
            // Three posters share the width after 72 is taken off: on a 1080-wide screen each is
            // (1080 - 72) / 3 = 336 wide and 336 × 1.5 = 504 tall, a 2:3 portrait shape.
            layoutParams.width = (screenWidth - 72) / 3;
            layoutParams.height = (int) (layoutParams.width * 3 / 2.0);
            movieHolder.posterView.setLayoutParams(layoutParams);
            ImageLoader.display(movieHolder.posterView, movies.get(i - 2).getVerpicurl(), R.mipmap.loading_defalt_vertical, R.mipmap.loading_defalt_vertical);

            // The listener gets the adapter position i, not the list index.
            movieHolder.posterView.setOnClickListener(new FilmItemClickListener(this, i));
        }
    }


    @Override
    public int getItemCount() {
        // Always two more than the movie count, so an empty list still shows the banner and the
        // hidden header.
        return movies.size() + 2;
    }


    /**
     * Inflating with no parent means the layout_ attributes on the XML root are not applied to the
     * item.
     */
    private View inflateView(int layout) {
        return View.inflate(context, layout, null);
    }

    /**
     * Adds the new movies after the existing ones and notifies only the new rows; with 21 movies
     * and 10 new, rows 23 to 32 are inserted. An empty list changes nothing.
     */
    public void appendMovies(List<CategoryItem> movies) {
        if (BGABaseAdapterUtil.isListNotEmpty(movies)) {
            int idx = this.movies.size();
            this.movies.addAll(this.movies.size(), movies);
            notifyItemRangeInserted(idx + 2, movies.size());
        }
    }

    /**
     * A non-empty list is stored as given. An empty one clears the current list in place, which
     * also empties any list the caller passed earlier, and then every row is redrawn.
     */
    public void setMovies(List<CategoryItem> movies) {
        if (BGABaseAdapterUtil.isListNotEmpty(movies)) {
            this.movies = movies;
        } else {
            this.movies.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Saves the old count first so every old movie row can be reported removed from position 2
     * before the new ones are inserted; 21 old and 13 new movies give removed(2, 21) then
     * inserted(2, 13).
     */
    public void refreshMovies(List<CategoryItem> movies) {
        int oldSize = this.movies.size();
        if (BGABaseAdapterUtil.isListNotEmpty(movies)) {
            this.movies = movies;
        } else {
            this.movies.clear();
        }
        notifyItemRangeRemoved(2, oldSize);
        notifyItemRangeInserted(2, this.movies.size());
    }


    /**
     * Only row 0 is rebound; a non-empty list restarts the carousel with new pages, while an empty
     * one clears the list in place and gives the carousel no new pages.
     */
    public void setBanners(ArrayList<VideosBannerModel> banners) {
        if (BGABaseAdapterUtil.isListNotEmpty(banners)) {
            this.banners = banners;
        } else {
            this.banners.clear();
        }
        notifyItemChanged(0);
    }

    /**
     * The listener is called on each later bind of the banner row, so it misses any bind that
     * happens before it is set.
     */
    public void SetOnStartBannerListenner(OnBannerStartListener bannerStartListener) {
        this.bannerStartListener = bannerStartListener;
    }

    public void setOnCategoryItemClickListener(OnCategoryClickListener onCategoryItemClickListener) {
        this.categoryClickListener = onCategoryItemClickListener;
    }

/*=======================元素VIEWHOLDER=========================================*/

    public static class BannerHolder extends RecyclerView.ViewHolder {
        private MZBannerView banner;

        public BannerHolder(View itemView) {
            super(itemView);
            banner = (MZBannerView) itemView.findViewById(R.id.banner_normal);
        }
    }

    /**
     * MZBannerView page holder: createView inflates one page and keeps its views, and onBind fills
     * them for each banner.
     */
    public static class BannerItemViewHolder implements MZViewHolder<VideosBannerModel> {
        private ImageView bannerImage;
        private TextView titleView;
        private TextView sloganView;
        private TextView episodesView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            bannerImage = (ImageView) view.findViewById(R.id.banner_image);
            titleView = (TextView) view.findViewById(R.id.banner_tv_name);
            sloganView = (TextView) view.findViewById(R.id.banner_tv_slogn);
            episodesView = (TextView) view.findViewById(R.id.banner_tv_espoids);
            return view;
        }

        @Override
        public void onBind(Context context, int position, VideosBannerModel videosBannerModel) {
            ImageLoader.display(bannerImage, videosBannerModel.getPicurl(), R.mipmap.loading_defalt, R.mipmap.loading_defalt);
            titleView.setText(videosBannerModel.getMoviename());

            // The 宣传语无 ("no slogan") and 集数无 ("no episodes") placeholders, and empty values, leave
            // the text as it was.
            if (!TextUtils.isEmpty(videosBannerModel.getSlogan()) && !videosBannerModel.getSlogan().equals("宣传语无")) {
                sloganView.setText(videosBannerModel.getSlogan());
            }

            if (!TextUtils.isEmpty(videosBannerModel.getEpisodes()) && !videosBannerModel.getEpisodes().equals("集数无")) {
                episodesView.setText(videosBannerModel.getEpisodes());
            }
        }
    }


    private class AdViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = (ViewGroup) itemView.findViewById(R.id.express_ad_container);
        }
    }

    /**
     * Keeps one movie card's poster, title, slogan and score views, so binding does no view
     * lookups.
     */
    private static class MovieViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup adContainer;
        private ImageView posterView;
        private TextView titleView;
        private TextView sloganView;
        private TextView scoreView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            posterView = (ImageView) itemView.findViewById(R.id.image_hot);

            titleView = (TextView) itemView.findViewById(R.id.recommend_tv_name);
            sloganView = (TextView) itemView.findViewById(R.id.recommend_tv_slogn);
            scoreView = (TextView) itemView.findViewById(R.id.recommend_tv_score);
            adContainer = (ViewGroup) itemView.findViewById(R.id.express_ad_container);
        }
    }

    /**
     * Holds the header's category label, the hot, new and score tabs with their icons, and the two
     * "more" buttons.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout newLayout;
        LinearLayout scoreLayout;
        LinearLayout hotLayout;
        ImageView hotIcon;
        ImageView newIcon;
        ImageView scoreIcon;
        TextView categoryName;
        private ImageView moreIcon;
        private ImageView moreButton;
        private TextView tv3;
        private TextView tv1;
        private TextView tv2;
        private LinearLayout categoryLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryLayout = (LinearLayout) itemView.findViewById(R.id.ll_category);
            newLayout = (LinearLayout) itemView.findViewById(R.id.film_llyout_new);
            scoreLayout = (LinearLayout) itemView.findViewById(R.id.film_llyout_score);
            hotLayout = (LinearLayout) itemView.findViewById(R.id.film_llyout_hot);

            hotIcon = (ImageView) itemView.findViewById(R.id.film_iv_hot);
            newIcon = (ImageView) itemView.findViewById(R.id.film_iv_new);
            scoreIcon = (ImageView) itemView.findViewById(R.id.film_iv_score);
            moreIcon = (ImageView) itemView.findViewById(R.id.film_iv_more);
            moreButton = (ImageView) itemView.findViewById(R.id.tv_more);
            tv3 = (TextView) itemView.findViewById(R.id.category_tv_tv3);
            tv1 = (TextView) itemView.findViewById(R.id.category_tv_tv1);
            tv2 = (TextView) itemView.findViewById(R.id.category_tv_tv2);
            categoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
        }
    }


    /**
     * Callback for choosing a category by its id; stored through setOnCategoryItemClickListener.
     */
    public interface OnCategoryClickListener {
        void onCategorySelected(String categoryId);
    }

    /**
     * Receives the banner view each time the banner row is bound with banners and started.
     */
    public interface OnBannerStartListener {
        void onBannerStarted(MZBannerView banner);
    }
}
