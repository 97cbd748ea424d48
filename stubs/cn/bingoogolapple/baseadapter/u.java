// Stand-in for the row view helper of the BGABaseAdapter library (obfuscated name u).
// Written from the app's callers: finds and caches the views of one row.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

public class u {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public u(View itemView) {
        this.itemView = itemView;
    }

    /** The view with this id in the row. */
    public View f(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /** The ImageView with this id. */
    public ImageView g(int viewId) {
        return (ImageView) f(viewId);
    }

    /** Sets the text of the TextView with this id. */
    public u a(int viewId, CharSequence text) {
        ((TextView) f(viewId)).setText(text);
        return this;
    }

    /** Sets the visibility of the view with this id. */
    public u b(int viewId, int visibility) {
        f(viewId).setVisibility(visibility);
        return this;
    }

    /** Checks or unchecks the CheckBox (or other Checkable) with this id. */
    public u b(int viewId, boolean checked) {
        ((Checkable) f(viewId)).setChecked(checked);
        return this;
    }
}
