/*
 * Shows live items, each as a cover image with a title and a creation time, sized from the screen
 * width read once in the constructor. The items field holds the list handed in through the
 * constructor or setItems, and addItems appends into that same object, so the caller's list grows
 * too. A tap on a cover goes to LiveAllItemClickListener with the bound position.
 */
package com.evvovo.aivideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.model.live.LiveItem;
import com.evvovo.aivideo.utils.ImageLoader;
import com.evvovo.aivideo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<LiveItem> items = new ArrayList<>();

    /**
     * Read only in the constructor and reused for every cover size.
     */
    private int screenWidth;


    public LiveAllAdapter(Context context, List<LiveItem> items) {
        this.context = context;
        this.items = items;
        screenWidth = ScreenUtils.getScreenWidth(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_live, parent, false);
        return new LiveViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LiveViewHolder) {
            LiveViewHolder viewHolder = (LiveViewHolder) holder;
            final ViewGroup.LayoutParams params = viewHolder.cover.getLayoutParams();
            //设置图片加载的尺寸
            params.width = (screenWidth - 60) / 2;
            params.height = (int) (params.width * 2 / 3.0);
            viewHolder.cover.setLayoutParams(params);

            ImageLoader.display(viewHolder.cover, items.get(position).getImg(),
                    R.mipmap.loading_defalt_vertical, R.mipmap.loading_defalt_vertical);
            viewHolder.titleText.setText(items.get(position).getTitle());
            viewHolder.timeText.setText(items.get(position).getCreatetime()+" ");
            viewHolder.cover.setOnClickListener(new LiveAllItemClickListener(this, position));
        }

    }

    public void addItems(List<LiveItem> items) {
        if (BGABaseAdapterUtil.isListNotEmpty(items)) {
            // The start index is taken before appending so the insert notice covers just the new
            // rows: 10 existing plus 5 new notifies the range 10 to 14.
            int start = this.items.size();
            this.items.addAll(this.items.size(), items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<LiveItem> items) {
        // A non-empty list replaces the held one. The old list is emptied first only when it is a
        // different object, because clearing the same object would also wipe the incoming items.
        // An argument the helper reports as empty just empties the current list.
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

    private class LiveViewHolder extends RecyclerView.ViewHolder {

        private ImageView cover;  //电影 图片
        private TextView titleText;
        private TextView timeText;

        public LiveViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.image_hot);
            titleText = (TextView) itemView.findViewById(R.id.live_tv_name);
            timeText = (TextView) itemView.findViewById(R.id.live_tv_times);
        }
    }
}
