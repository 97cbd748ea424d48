/*
 * The constructor inflates the layout and uses its root as both the content and the row container,
 * so that root must be a ViewGroup. addItem stores each item and appends a row bound to the item's
 * index through a SourceRowClickListener, which calls back into onRowClicked. That index is used
 * to look the item up again, so items and rows stay in step because both are appended together.
 */
package com.evvovo.aivideo.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The play-source list. The layout's root view holds one row per added item (icon and name);
 * tapping a row tells the listener which item was chosen and closes the list.
 */
public class SourcePopupWindow extends PopupWindow {

    public interface OnItemSelectedListener {
        void onItemSelected(PlatformItem item, int pos);
    }

    private final Context context;
    private final ViewGroup itemContainer;
    private final List<PlatformItem> items = new ArrayList<>();
    private OnItemSelectedListener listener;

    public SourcePopupWindow(Context context, int width, int height, int layoutRes) {
        super(context);
        this.context = context;
        itemContainer = (ViewGroup) LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(itemContainer);
        setWidth(width);
        setHeight(height);
        // Focusable and outside-touchable, so Back and taps outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addItem(PlatformItem item) {
        items.add(item);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        // The icon is 24 dp. setCompoundDrawables needs explicit bounds, unlike its
        // WithIntrinsicBounds variant.
        int iconSize = (int) (24 * density);
        TextView row = new TextView(context);
        row.setText(item.name);
        row.setTextColor(0xFF333333);
        row.setTextSize(14);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad * 2, pad);
        Drawable icon = context.getResources().getDrawable(item.icon);
        icon.setBounds(0, 0, iconSize, iconSize);
        row.setCompoundDrawables(icon, null, null, null);
        row.setCompoundDrawablePadding(pad);
        // The position is taken after the add, so the first row gets 0.
        row.setOnClickListener(new SourceRowClickListener(this, items.size() - 1));
        itemContainer.addView(row);
    }

    public PlatformItem getItem(int pos) {
        return items.get(pos);
    }

    public void setItemOnClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the list below anchor, moved right by offset pixels.
     */
    public void show(View anchor, int offset) {
        showAsDropDown(anchor, offset, 0);
    }

    void onRowClicked(int pos) {
        // The popup closes before the listener runs; with no listener set, a tap just closes the
        // list.
        dismiss();
        if (listener != null) {
            listener.onItemSelected(items.get(pos), pos);
        }
    }
}
