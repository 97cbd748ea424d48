// Stand-in for the RecyclerView item-click listener of the BGABaseAdapter library
// (BGAOnRVItemClickListener). Written from the app's callers.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {

    /** Called when a row is tapped. */
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
