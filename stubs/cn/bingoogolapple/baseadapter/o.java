// Stand-in for the RecyclerView item-click listener of the BGABaseAdapter library (obfuscated
// name o). Written from the app's callers.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface o {

    /** Called when a row is tapped. */
    void a(ViewGroup parent, View itemView, int position);
}
