/*
 * Shows watch-history videos as cards with a title and a poster, using BGA's recycler adapter.
 * When editable is true each card shows a checkbox bound to the item's check flag. A click on the
 * checkbox goes to HistoryPlayCheckClickListener, which gets this adapter and the item, and
 * listener is the hook for selection changes.
 */
package com.evvovo.aivideo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.database.VideoInfo;
import com.evvovo.aivideo.utils.ImageLoader;

public class HistoryPlayAdapter extends BGARecyclerViewAdapter<VideoInfo> {
    /**
     * A change shows only when rows are bound again, for example after notifyDataSetChanged.
     */
    public boolean editable = false;
    public OnSelectionChangeListener listener;

    public HistoryPlayAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_collect);

    }

    public void setListener(OnSelectionChangeListener listener) {
        this.listener=listener;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final VideoInfo model) {
        helper.setText(R.id.item_collect_title, model.getVideotitle());
        ImageLoader.display(helper.getImageView(R.id.item_collect_pic), model.getPicurl(), R.mipmap.loading_defalt_vertical,R.mipmap.loading_defalt_vertical);

        // Only the checkbox row's visibility follows edit mode; the checked state below comes from
        // the model on every bind, so it survives recycling and switching edit mode.
        if (editable) {
            helper.setVisibility(R.id.item_collect_cbll, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_collect_cbll, View.GONE);
        }
        helper.setChecked(R.id.item_collect_cb, model.isCheck());
        helper.getView(R.id.item_collect_cb).setOnClickListener(new HistoryPlayCheckClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }
}
