/*
 * Shows a grid of recommended movies as poster cells with a name, score and slogan. Cells are
 * sized from the screen width read once in the constructor. addItems appends into the held list
 * object and setItems replaces it. A tap on a poster goes to RecommendVideoAllItemClickListener
 * with the bound position.
 */
package com.evvovo.aivideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.model.recommend.MovieItem;
import com.evvovo.aivideo.utils.ImageLoader;
import com.evvovo.aivideo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommentVideoAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<MovieItem> items = new ArrayList<>();
    private int screenWidth;


    public RecommentVideoAllAdapter(Context context, List<MovieItem> items) {
        this.context = context;
        this.items = items;
        screenWidth = ScreenUtils.getScreenWidth(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_tv_movie, parent, false);
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            final ViewGroup.LayoutParams params = viewHolder.cover.getLayoutParams();
            //设置图片加载的尺寸
            params.width = (screenWidth - ScreenUtils.dp2px(context, 24f)) / 3;
            params.height = (int) (params.width * 3 / 2.0);
            viewHolder.cover.setLayoutParams(params);

            ImageLoader.display(viewHolder.cover, items.get(position).getVerpicurl(),
                    R.mipmap.loading_defalt_vertical, R.mipmap.loading_defalt_vertical);
            viewHolder.nameText.setText(items.get(position).getMoviename());
            // A whole-number score gains a decimal, so 8 shows as 8.0, while 7.5 stays. An empty
            // score, 评分无 or 0 clears the view, so a recycled cell shows no stale score.
            if (!TextUtils.isEmpty(items.get(position).getScore()) && (!items.get(position).getScore().equals("评分无")) && (!items.get(position).getScore().equals("0"))) {
                if (!items.get(position).getScore().contains(".")) {
                    viewHolder.scoreText.setText(items.get(position).getScore() + ".0");
                } else {
                    viewHolder.scoreText.setText(items.get(position).getScore());
                }
            } else {
                viewHolder.scoreText.setText("");
            }

            // The string 宣传语无 clears the slogan; anything else, including null, goes to setText
            // unchanged.
            if (items.get(position).getSlogan() != null && items.get(position).getSlogan().equals("宣传语无")) {
                viewHolder.sloganText.setText("");
            } else {
                viewHolder.sloganText.setText(items.get(position).getSlogan());
            }
            viewHolder.cover.setOnClickListener(new RecommendVideoAllItemClickListener(this, position));
        }

    }

    public void addItems(List<MovieItem> items) {
        if (BGABaseAdapterUtil.isListNotEmpty(items)) {
            // Captured before adding so notifyItemRangeInserted marks only the new cells: 20 held
            // plus 10 added notifies positions 20 to 29.
            int start = this.items.size();
            this.items.addAll(this.items.size(), items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<MovieItem> items) {
        // A non-empty list is adopted as the held list. The previous list is cleared first only if
        // it is another object, because clearing the same object would drop the new items.
        // Otherwise the held list is just emptied.
        if (BGABaseAdapterUtil.isListNotEmpty(items)) {
            if (this.items != items) {
                this.items.clear();
            }
            this.items = items;
        } else {
            this.items.clear();
        }

        notifyDataSetChanged();
    }

    private class VideoViewHolder extends RecyclerView.ViewHolder {

        private ImageView cover;  // 图片
        private TextView nameText;  // 名字
        private TextView scoreText;
        private TextView sloganText;


        public VideoViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.image_hot);
            nameText = (TextView) itemView.findViewById(R.id.recommend_tv_name);
            sloganText = (TextView) itemView.findViewById(R.id.recommend_tv_slogn);
            scoreText = (TextView) itemView.findViewById(R.id.recommend_tv_score);
        }
    }
}
