/*
 * Builds a RecyclerView list of short-video rows with banner ad rows mixed in at a fixed spacing.
 * Row positions are mapped to indexes in items by itemIndex, and each video row's play address is
 * found by matching the item's movie id against movieUrls. Ad rows take a randomly chosen AdView
 * from the shared adViews pool and detach it from its earlier parent before adding it. Whether
 * adViews is empty decides the row count, the row types and the index mapping, so all three change
 * together when the pool is filled or emptied. The lists can be grown at the front or end or
 * replaced, each followed by its own notify call.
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

import com.google.android.gms.ads.AdView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.ListVideoUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.media.PlayUrlModel;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;
import com.evvovo.aivideo.utils.ImageLoader;
import com.evvovo.aivideo.utils.PreferenceUtils;
import com.evvovo.aivideo.view.CircleImgView;
import com.evvovo.aivideo.view.likeview.RxShineButton;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HotLittleVideoGoogleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Video rows cast their entry to SearchSuggestModel when bound, so every entry must be one.
     */
    public List<Object> items = new ArrayList<>();
    Context context;

    final int TYPE_VIDEO = 0;
    final int TYPE_AD = 1;
    final int TYPE_SPARE_2 = 2;
    final int TYPE_SPARE_3 = 3;
    final int TYPE_SPARE_4 = 4;
    private String playTag;

    /**
     * Shared pool of banner views; while it is empty no ad rows exist and row positions equal item
     * indexes.
     */
    public List<AdView> adViews = new ArrayList<>();
    /**
     * Replaced in the constructor by the "smallPrtimes" preference, with 15 as its fallback.
     */
    private int adInterval = 15;

    /**
     * Lookup table for play addresses, matched to items by pk_movie_id rather than by index.
     */
    private ArrayList<PlayUrlModel> movieUrls = new ArrayList<>();

    /**
     * One of these is picked at random on each bind, so a row can show a different avatar after it
     * is rebound.
     */
    private int[] avatarResIds = new int[]{R.mipmap.touxiang1, R.mipmap.touxiang2,
            R.mipmap.touxiang3, R.mipmap.touxiang4, R.mipmap.touxiang5, R.mipmap.touxiang6,
            R.mipmap.touxiang7, R.mipmap.touxiang8, R.mipmap.touxiang9, R.mipmap.touxiang10};

    UMShareListener shareListener;

    StartPlayClickListener startPlayListener;

    UpLikesClickListener upLikesListener;

    public void setOnStartPlayClickListener(StartPlayClickListener listener) {
        this.startPlayListener = listener;
    }

    public void setOnUpLikesClickListener(UpLikesClickListener listener) {
        this.upLikesListener = listener;
    }

    public interface StartPlayClickListener {
        void onStartPlayClick(String playUrl, int position);
    }

    public interface UpLikesClickListener {
        void onUpLikesClick(int position, int like_nums);
    }

    /**
     * The caller's lists are kept by reference, so later prepend, append and clear calls change
     * those same lists. adInterval must be 2 or more, because getItemViewType divides by it and
     * getItemCount by one less.
     */
    public HotLittleVideoGoogleAdapter(Context context, ArrayList items, ArrayList<PlayUrlModel> movieUrls, String playTag) {
        shareListener = new HotShareListener(this);
        this.context = context;
        this.items = items;
        this.movieUrls = movieUrls;
        this.playTag = playTag;
        adInterval = PreferenceUtils.getInt(context, "smallPrtimes", 15);
    }

    @Override
    public int getItemViewType(int position) {
        // With adInterval 15, positions 13, 28, 43 and so on become ad rows. An ad row is a row of
        // its own: the videos after it move down by one row (see itemIndex).
        if ((position + 2) % adInterval == 0 && BGABaseAdapterUtil.isListNotEmpty(adViews)) {
            return TYPE_AD;
        } else {
            return TYPE_VIDEO;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Ad rows also use VideoHolder; for them only adContainer is used.
        if (viewType == TYPE_AD) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_express_google_ad, viewGroup, false);
            VideoHolder holder = new VideoHolder(inflate);
            return holder;
        } else {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false);
            VideoHolder viewHolder = new VideoHolder(inflate);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The type is computed again from the position, so any value other than TYPE_VIDEO takes
        // the ad branch.
        if (TYPE_AD == viewType || TYPE_SPARE_2 == viewType || TYPE_SPARE_3 == viewType || TYPE_SPARE_4 == viewType) {
            VideoHolder videoHolder = (VideoHolder) holder;
            // A new random pick on every bind, so scrolling back to the same ad row can show a
            // different ad.
            int adIndex = new Random().nextInt(adViews.size());
            AdView adView  = adViews.get(adIndex);
            if(videoHolder.adContainer.getChildCount() > 0){
                videoHolder.adContainer.removeAllViews();
            }
            // An Android view can have only one parent, and adding one that still has a parent
            // throws; the same AdView may still sit in another row.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            videoHolder.adContainer.addView(adView);
        } else {
            VideoHolder videoHolder = (VideoHolder) holder;
            String playUrl = "";
            // With adInterval 15, position 12 maps to 12 - 14/15 = 12, while position 14 maps to
            // 14 - 16/15 = 13, skipping the ad at 13.
            int index = itemIndex(position);
            if (BGABaseAdapterUtil.isListNotEmpty(movieUrls)) {
                // The loop does not stop at a match, so the last matching entry wins; if no entry
                // matches, playUrl stays empty.
                for (int i = 0; i < movieUrls.size(); i++) {
                    playUrl = (items.get(index) instanceof SearchSuggestModel && (((SearchSuggestModel) items.get(index)).getPk_movie_id() == movieUrls.get(i).getPk_movie_id())) ? movieUrls.get(i).getUrl() : playUrl;
                }
            }
            // The adapter position, not the item index, is passed on and becomes the player's play
            // position.
            videoHolder.bind(position, (SearchSuggestModel) items.get(index), playUrl);
        }
    }

    @Override
    public int getItemCount() {
        // One ad row for every adInterval - 1 videos, e.g. 14 videos and adInterval 15 give 15 rows.
        return items != null ? items.size() + (BGABaseAdapterUtil.isListNotEmpty(adViews) ? items.size() / (adInterval - 1) : 0) : 0;
    }

    /** The index in items of the video at a video row: the ad rows above it are skipped. */
    int itemIndex(int position) {
        return BGABaseAdapterUtil.isListNotEmpty(adViews) ? position - (position + 2) / adInterval : position;
    }

    /**
     * Entries that are already present (by equals) are removed from the caller's lists, so those
     * lists are changed in place. If nothing new is left, nothing is inserted, but the full
     * refresh still runs.
     */
    public void prependItems(List<SearchSuggestModel> items, ArrayList<PlayUrlModel> movieUrls) {
        if (BGABaseAdapterUtil.isListNotEmpty(items) && BGABaseAdapterUtil.isListNotEmpty(movieUrls)) {
            if (BGABaseAdapterUtil.isListNotEmpty(this.items)) {
                items.removeAll(this.items);
            }
            if (BGABaseAdapterUtil.isListNotEmpty(this.movieUrls)) {
                movieUrls.removeAll(this.movieUrls);
            }
            try {
                if (BGABaseAdapterUtil.isListNotEmpty(items) && BGABaseAdapterUtil.isListNotEmpty(movieUrls)) {
                    // Both lists are prepended together so the new items and their play addresses
                    // stay side by side.
                    this.items.addAll(0, items);
                    this.movieUrls.addAll(0, movieUrls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Same filtering as prependItems, but new entries go at the end and only the added range is
     * notified.
     */
    public void appendItems(List<SearchSuggestModel> items, ArrayList<PlayUrlModel> movieUrls) {
        if (BGABaseAdapterUtil.isListNotEmpty(items) && BGABaseAdapterUtil.isListNotEmpty(movieUrls)) {
            if (BGABaseAdapterUtil.isListNotEmpty(this.items)) {
                items.removeAll(this.items);
            }
            if (BGABaseAdapterUtil.isListNotEmpty(this.movieUrls)) {
                movieUrls.removeAll(this.movieUrls);
            }
            // For example, 20 existing rows plus 5 new ones notify positions 20 to 24, and more
            // when new ad rows come with them.
            int positionStart = getItemCount();
            int itemcount = 0;
            this.items.addAll(this.items.size(), items);
            this.movieUrls.addAll(this.movieUrls.size(), movieUrls);
            // The count difference includes any ad rows that the longer list adds.
            itemcount += getItemCount() - positionStart;

            notifyItemRangeInserted(positionStart, itemcount);
        }
    }

    /**
     * A non-empty list takes the place of both references; an empty or null one only clears items,
     * and movieUrls is left as it was.
     */
    public void replaceItems(List items, ArrayList<PlayUrlModel> movieUrls) {
        if (BGABaseAdapterUtil.isListNotEmpty(items)) {
            this.items = items;
            this.movieUrls = movieUrls;
        } else {
            this.items.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Inner class, so it reads the adapter's context, playTag and avatarResIds directly.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        final HotLittleVideoGoogleAdapter adapter = HotLittleVideoGoogleAdapter.this;
        StandardGSYVideoPlayer player;
        ImageView cover;
        private GSYVideoOptionBuilder optionBuilder;
        private ListVideoUtil listVideoUtil;

        private TextView nameText;
        private TextView playTimesText;
        LinearLayout playTimesLayout;
        private ImageView shareButton;
        private CircleImgView headPic;
        RxShineButton likeButton;
        TextView likeCountText;
        private ViewGroup adContainer;

        public VideoHolder(View view) {
            super(view);
            player = view.findViewById(R.id.item_cover_video);
            // The cover is built in code rather than taken from the layout, and is handed to the
            // player as its thumbnail view.
            cover = new ImageView(context);
            optionBuilder = new GSYVideoOptionBuilder();
            nameText = view.findViewById(R.id.item_hot_name);
            playTimesText = view.findViewById(R.id.item_hot_playtimes);
            playTimesLayout = view.findViewById(R.id.item_hot_llplaytimes);
            shareButton = view.findViewById(R.id.item_hot_share);
            headPic = view.findViewById(R.id.item_hot_headpic);
            likeButton = view.findViewById(R.id.item_hot_addlike);
            likeCountText = view.findViewById(R.id.item_hot_liketimes);
            adContainer = (ViewGroup) view.findViewById(R.id.google_ad_container);
        }

        public void bind(final int position, final SearchSuggestModel model, String url) {
            Random mRandom = new Random();
            headPic.setImageResource(avatarResIds[mRandom.nextInt(avatarResIds.length)]);

            nameText.setText(model.getActors());

            // The status is written back to the model as exactly "1" or "0", so a null or any
            // other value becomes "0".
            if (model.getStatus() != null && "1".equals(model.getStatus())) {
                model.setStatus("1");
                likeButton.setChecked(true, false);
            } else {
                model.setStatus("0");
                likeButton.setChecked(false, false);
            }

            playTimesLayout.setVisibility(View.VISIBLE);

            // A missing count is stored as "0" on the model, but the text shows only a blank.
            if (model.getCommentnum() == null) {
                model.setCommentnum("0");
                likeCountText.setText(" ");
            } else {
                likeCountText.setText(model.getCommentnum() + " ");
            }


            shareButton.setOnClickListener(new HotShareClickListener(this, url, model));

            likeButton.setOnClickListener(new HotLikeClickListener(this, model));

            // Play count text is a random number from 1 to 20 followed by a fixed suffix, chosen
            // again on every bind.
            playTimesText.setText((mRandom.nextInt(20) + 1) + "万次");

            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageLoader.display(cover, model.getHorpicurl(), R.mipmap.loading_default_shortvideo, R.mipmap.loading_default_shortvideo);

            //封面需要先从原父布局中移除
            if (cover.getParent() != null) {
                ((ViewGroup) cover.getParent()).removeView(cover);
            }

            String[] proxyArray = new String[1];
            proxyArray[0] = "1";

            // When the app's update status is "2" or "3", the player gets an empty address.
            url = "2".equals(MyApplication.getUpdateStatus()) || "3".equals(MyApplication.getUpdateStatus()) ? "" : url;

            // The builder belongs to the holder and is reused on each bind. The player is tagged
            // with the adapter's playTag and the row position.
            optionBuilder.setIsTouchWiget(false)
                    .setThumbImageView(cover)
                    .setUrl(url)
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(true)
                    .setLockLand(false)
                    .setNeedShowWifiTip(false)
                    .setPlayTag(playTag)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(false)
                    .setPlayPosition(position)
                    .setStandardVideoAllCallBack(new HotVideoPlayerListener(this, model))
                    .setGSYVideoProgressListener(new HotProgressListener(this))
                    .build(player);

            String titleText = model.getMoviename();
            try {
                // Drops every #...# segment, e.g. "Cat #fun# clip" becomes "Cat  clip". A null
                // name throws here, the exception is caught, and titleText stays null.
                titleText = model.getMoviename().replaceAll("#[^#]*#", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If stripping leaves nothing, for example for "#fun#", the full name is shown.
            if (!TextUtils.isEmpty(titleText)) {
                player.getTitleTextView().setText(titleText);
            } else {
                player.getTitleTextView().setText(model.getMoviename());
            }

            cover.setOnClickListener(new HotPlayClickListener(this, model));

            player.getBackButton().setVisibility(View.GONE);

            //设置全屏按键功能
            player.getFullscreenButton().setOnClickListener(new HotToggleClickListener(this));
        }

        final void startFullscreen(StandardGSYVideoPlayer player) {
            player.startWindowFullscreen(context, true, true);
        }

    }
}
