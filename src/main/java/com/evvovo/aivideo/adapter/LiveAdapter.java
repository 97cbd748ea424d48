/*
 * Builds a sectioned live listing in which row 0 is a banner carousel and each later row is a
 * titled section holding its own two-column grid. Row n shows titles[n-1] and sectionItems[n-1],
 * so titles sets the row count and sectionItems needs at least as many entries. The ad platform
 * and its flag are read from the app's data store once, at construction. The third section (index
 * 2) can show a randomly chosen AdView from adViews when the platform is "admob". Banner, grid and
 * "more" clicks go to listener classes that receive this adapter and, for grid cells and "more",
 * the position or section index.
 */
package com.evvovo.aivideo.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evvovo.aivideo.model.live.LiveItem;
import com.evvovo.aivideo.utils.ImageLoader;
import com.evvovo.aivideo.utils.ScreenUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Banner pages; refreshBanner replaces this only with a non-empty list.
     */
    ArrayList<LiveItem> bannerItems = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    private List<LiveItem> pendingItems = new ArrayList<>();
    /**
     * Grid contents, one list per section, indexed by row position minus one.
     */
    private ArrayList<ArrayList<LiveItem>> sectionItems = new ArrayList<>();

    private UpClickAdsListener upClickAdsListener;
    /**
     * Shared pool of banner views; only section index 2 shows one.
     */
    public List<AdView> adViews = new ArrayList<>();

    private int selectedIndex = -1;

    public void setOnUpClickAdsListener(UpClickAdsListener upClickAdsListener) {
        this.upClickAdsListener = upClickAdsListener;
    }

    /**
     * Both stay at these defaults when reading the data store in the constructor throws.
     */
    private String adPlatform = "oppo";
    private int adEnabled = 0;

    private final int TYPE_BANNER = 0;
    private final int TYPE_TV = 1;
    private final int TYPE_EMPTY = 2;
    private final int TYPE_SPARE = 3;


    private List placeholderItems = new ArrayList<>();

    Context context;
    /**
     * Read once here; every grid cell's size is derived from it.
     */
    private final int screenWidth;

    public LiveAdapter(Context context, ArrayList<LiveItem> liveItems, ArrayList<String> titles, ArrayList<ArrayList<LiveItem>> sectionItems) {
        this.context = context;
        this.bannerItems = liveItems;
        this.titles = titles;
        this.sectionItems = sectionItems;
        screenWidth = ScreenUtils.getScreenWidth(context);
        // Any exception from the data store chain is caught, so construction never fails here.
        try {
            adPlatform = MyApplication.getInstance().getDataStore().getNative_live().getCp();
            adEnabled = MyApplication.getInstance().getDataStore().getNative_live().getCanshow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is cast to ArrayList, so it must be one. An empty or null list keeps the old pages,
     * but row 0 is still rebound.
     */
    public void refreshBanner(List<LiveItem> bannerItems) {
        if (BGABaseAdapterUtil.isListNotEmpty(bannerItems)) {
            this.bannerItems = (ArrayList) bannerItems;
        }
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the banner; every other row is a section.
        if (position == 0) {
            return TYPE_BANNER;
        }
        return TYPE_TV;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BANNER) {
            View banneritem = inflateView(R.layout.mz_mode_not_cover);
            holder = new BannerHolder(banneritem);
        } else if (viewType == TYPE_TV) {
            View tvitem = inflateView(R.layout.item_common_live);
            holder = new TVHolder(context, tvitem);
        } else {

            View emptyItem = inflateView(R.layout.empty_view);
            holder = new EmptyHolder(emptyItem);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // If bannerItems is empty, nothing is set on the carousel and it keeps whatever it showed
        // before.
        if (holder instanceof BannerHolder) {
            List<String> bannerUrls = new ArrayList<String>();
            if (BGABaseAdapterUtil.isListNotEmpty(bannerItems)) {
                for (int i = 0; i < bannerItems.size(); i++) {
                    bannerUrls.add(bannerItems.get(i).getImg());
                }
                ((BannerHolder) holder).banner.setBannerPageClickListener(new LiveBannerClickListener(this));
                ((BannerHolder) holder).banner.addPageChangeLisnter(new LivePageChangeListener(this));

                ((BannerHolder) holder).banner.setIndicatorRes(R.color.colorAccent, R.color.colorPrimary);

                ((BannerHolder) holder).banner.setPages(bannerItems, new LiveBannerCreator(this));

                ((BannerHolder) holder).banner.start();
            }

        }
        if (holder instanceof TVHolder) {

            // Row 3 gives style 2, the only section that can show an ad.
            final int style = position - 1;
            // A new layout manager and a new grid adapter are created on each bind.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            ((TVHolder) holder).recyclerView.setLayoutManager(gridLayoutManager);

            //设置适配器
            if (BGABaseAdapterUtil.isListNotEmpty(sectionItems)) {
                // setItems then passes the same list again and triggers a full refresh of the
                // grid.
                ItemAdapter itemAdapter = new ItemAdapter(context, sectionItems.get(style), style);
                ((TVHolder) holder).recyclerView.setAdapter(itemAdapter);

                itemAdapter.setItems(sectionItems.get(style));
                // An empty or null section hides the whole section block instead of showing an
                // empty title.
                if (sectionItems.get(style) != null && sectionItems.get(style).size() > 0) {
                    ((TVHolder) holder).reShow.setVisibility(View.VISIBLE);
                    ((TVHolder) holder).sectionTitle.setText(titles.get(style));
                    if (style == 2) {
                        // Requires the "admob" platform, a non-empty pool and a non-null first
                        // entry.
                        if ("admob".equals(adPlatform) && BGABaseAdapterUtil.isListNotEmpty(adViews)) {
                            if(adViews.get(0) != null) {
                                ((TVHolder) holder).googleAdContainer.setVisibility(View.VISIBLE);
                                fillAdView(((TVHolder) holder).googleAdContainer,style);
                            }
                        }
                    } else {
                        // Row holders are recycled, so one that showed section 2's ad must hide
                        // the container when bound to another section.
                        if(((TVHolder) holder).googleAdContainer.getVisibility() != View.GONE){
                            ((TVHolder) holder).googleAdContainer.setVisibility(View.GONE);
                        }
                    }
                    ((TVHolder) holder).moreLayout.setOnClickListener(new LiveCategoryClickListener(this, style));
                } else {
                    ((TVHolder) holder).reShow.setVisibility(View.GONE);
                }
            }
        }

        if (holder instanceof ExpressAdHolder) {

        }

    }

    /**
     * Picks a random AdView, empties the container and detaches the view from any earlier parent,
     * because a view can belong to only one parent.
     */
    private void fillAdView(RelativeLayout relativeLayout, int position) {
        int adIndex = new Random().nextInt(adViews.size());
        AdView adView = adViews.get(adIndex);
        if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (adView != null) {
            relativeLayout.addView(adView);
        }

    }


    @Override
    public int getItemCount() {
        // One banner row plus one row per title.
        return titles.size() + 1;
    }

    /**
     * Inflates with no parent, so no layout params are built from the layout's root attributes.
     */
    private View inflateView(int resId) {
        return View.inflate(context, resId, null);
    }

    public interface UpClickAdsListener {
        void onUpClick();
    }


    public static class BannerHolder extends RecyclerView.ViewHolder {

        private MZBannerView banner;

        public BannerHolder(View view) {
            super(view);
            banner = (MZBannerView) view.findViewById(R.id.banner_normal);
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public EmptyHolder(View view) {
            super(view);
        }
    }


    /**
     * Besides the section views, it inflates a separate ad layout with no parent and keeps its
     * child views as fields; the shown code does not attach that layout to the row.
     */
    public static class TVHolder extends RecyclerView.ViewHolder {
        private TextView sectionTitle;
        private LinearLayout moreLayout;
        private RelativeLayout adRl;
        private ViewGroup expressAdContainer;
        RelativeLayout googleAdContainer;
        RecyclerView recyclerView;
        RelativeLayout reShow;

        private RelativeLayout nativeAdContainer;
        private ImageView iconIv;
        private TextView titleTv;
        private TextView descTv;
        private Button actionButton;
        private ImageView logoIv;
        LinearLayout cardLayout;
        View adView;
        ImageView adIconView;
        TextView adTitleView;
        TextView adDescriptionView;
        Button adActionView;
        FrameLayout adContentLayout;
        RatingBar adRatingBar;

        public TVHolder(Context context, View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.common_recycler_view);

            reShow = (RelativeLayout) view.findViewById(R.id.re_show);
            sectionTitle = (TextView) view.findViewById(R.id.tv_title);
            moreLayout = (LinearLayout) view.findViewById(R.id.tv_more);
            adRl = (RelativeLayout) view.findViewById(R.id.ad_rl);
            expressAdContainer = (ViewGroup) view.findViewById(R.id.express_ad_container);
            googleAdContainer = (RelativeLayout) view.findViewById(R.id.ad_google_live);

            nativeAdContainer = (RelativeLayout) view.findViewById(R.id.native_ad_container);
            iconIv = (ImageView) view.findViewById(R.id.icon_iv);
            titleTv = (TextView) view.findViewById(R.id.title_tv);
            descTv = (TextView) view.findViewById(R.id.desc_tv);
            actionButton = (Button) view.findViewById(R.id.action_bn);
            logoIv = (ImageView) view.findViewById(R.id.logo_iv);
            cardLayout = (LinearLayout) view.findViewById(R.id.card);
            adView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_ad, null);
            adIconView = (ImageView) adView.findViewById(R.id.adIcon);
            adTitleView = (TextView) adView.findViewById(R.id.adTitle);
            adDescriptionView = (TextView) adView.findViewById(R.id.adDescription);
            adActionView = (Button) adView.findViewById(R.id.adAction);
            adContentLayout = (FrameLayout) adView.findViewById(R.id.adContent);
            adRatingBar = (RatingBar) adView.findViewById(R.id.adRating);
        }
    }


    /**
     * Page view for the carousel: createView inflates a page and keeps its views in fields, then
     * onBind fills them for each page.
     */
    public class BannerItemViewHolder implements MZViewHolder<LiveItem> {
        private ImageView bannerImage;
        private ImageView likeIcon;
        private TextView titleText;
        private TextView sloganText;
        private TextView timeText;
        private ViewGroup adContainer;
        private CardView cardView;
        private RelativeLayout adLayout;


        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_live_padding, null);
            bannerImage = (ImageView) view.findViewById(R.id.banner_image);

            sloganText = (TextView) view.findViewById(R.id.banner_tv_slogn);
            timeText = (TextView) view.findViewById(R.id.banner_tv_espoids);

            likeIcon = (ImageView) view.findViewById(R.id.live_like);
            adContainer = (ViewGroup) view.findViewById(R.id.express_ad_container);
            adLayout = (RelativeLayout) view.findViewById(R.id.banner_live_ad_rl);
            cardView = (CardView) view.findViewById(R.id.banner_live_cardview);

            return view;
        }


        @Override
        public void onBind(Context context, int position, LiveItem data) {
            cardView.setVisibility(View.VISIBLE);

            ImageLoader.display(bannerImage, data.getImg(), R.mipmap.loading_defalt, R.mipmap.loading_defalt);
            // With a null title, the slogan and time texts keep the values from any earlier bind
            // of this view.
            if (data.getTitle() != null) {
                sloganText.setText(data.getTitle());
                timeText.setText(data.getCreatetime() + " ");
            }
        }


    }


    /**
     * Grid adapter for one section, created anew on each section bind; style is the section index.
     */
    class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final LiveAdapter adapter = LiveAdapter.this;
        ArrayList<LiveItem> items = new ArrayList<>();
        private int style;

        public ItemAdapter(Context context, ArrayList<LiveItem> items, int style) {
            this.items = items;
            this.style = style;
        }

        @Override
        public int getItemViewType(int position) {

            // Always 1, so every cell is built as an ItemHolder.
            return 1;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            if (type == 2) {
                RecyclerView.ViewHolder holder;
                View eView = inflateView(R.layout.item_express_ad_vertical);
                holder = new ExpressAdHolder(eView);
                return holder;
            } else {
                RecyclerView.ViewHolder holder;
                View tempView = inflateView(R.layout.item_live);
                holder = new ItemHolder(tempView);
                return holder;
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemHolder) {
                ViewGroup.LayoutParams layoutParams = ((ItemHolder) holder).coverImage.getLayoutParams();
                // Two cells share the width: a 1080-pixel screen gives (1080 - 60) / 2 = 510 wide
                // and 510 * 2 / 3.0 = 340 high.
                layoutParams.width = (screenWidth - 60) / 2;
                layoutParams.height = (int) (layoutParams.width * 2 / 3.0);
                ((ItemHolder) holder).coverImage.setLayoutParams(layoutParams);

                ImageLoader.display(((ItemHolder) holder).coverImage, items.get(position).getImg(), R.mipmap.loading_defalt_vertical, R.mipmap.loading_defalt_vertical);

                ((ItemHolder) holder).titleText.setText(items.get(position).getTitle());
                ((ItemHolder) holder).timeText.setText(items.get(position).getCreatetime() + " ");


                ((ItemHolder) holder).coverImage.setOnClickListener(new LiveBannerItemClickListener(this, position));
            }

        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }


        private class ItemHolder extends RecyclerView.ViewHolder {
            private ImageView coverImage;
            private TextView titleText;
            private TextView timeText;


            public ItemHolder(View view) {
                super(view);
                coverImage = (ImageView) view.findViewById(R.id.image_hot);
                titleText = (TextView) view.findViewById(R.id.live_tv_name);
                timeText = (TextView) view.findViewById(R.id.live_tv_times);
            }
        }

        /**
         * Replaces the list reference and redraws the whole grid.
         */
        public void setItems(ArrayList<LiveItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    private class ExpressAdHolder extends RecyclerView.ViewHolder {
        public ViewGroup expressAdContainer;

        public ExpressAdHolder(View view) {
            super(view);
            expressAdContainer = (ViewGroup) view.findViewById(R.id.express_ad_container);
        }
    }

    /**
     * Replaces both references and refreshes every row; the two lists must stay aligned index by
     * index.
     */
    public void updateSections(ArrayList<String> tt, ArrayList<ArrayList<LiveItem>> items) {
        titles = tt;
        sectionItems = items;
        notifyDataSetChanged();
    }

}
