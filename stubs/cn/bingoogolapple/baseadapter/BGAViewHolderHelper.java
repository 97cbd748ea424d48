// Stand-in for the row view helper of the BGABaseAdapter library (BGAViewHolderHelper).
// Written from the app's callers: finds and caches the views of one row.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public BGAViewHolderHelper(View itemView) {
        this.itemView = itemView;
    }

    /** The view with this id in the row. */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** The ImageView with this id. */
    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    /** Sets the text of the TextView with this id. */
    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /** Sets the visibility of the view with this id. */
    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** Checks or unchecks the CheckBox (or other Checkable) with this id. */
    public BGAViewHolderHelper setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }
}
