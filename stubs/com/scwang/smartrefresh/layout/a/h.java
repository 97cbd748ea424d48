// Stand-in for the refresh layout interface of the SmartRefreshLayout library (obfuscated name a.h).
// Written from the app's callers; implemented by com.scwang.smartrefresh.layout.SmartRefreshLayout.
package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d;

public interface h {

    /** The layout view itself (callers post delayed work on it). */
    ViewGroup getLayout();

    /** Sets the pull-to-refresh listener. */
    h b(d listener);

    /** Sets the load-more listener. */
    h b(b listener);

    /** Finishes the refresh in progress. */
    h E();

    /** Finishes the load-more in progress. */
    h D();

    /** Starts a refresh as if the user pulled: shows it and calls the refresh listener. */
    boolean t();

    /** true: no more data follows, load more stops; false resets that. */
    h B(boolean noMoreData);

    /** Enables or disables load more. */
    h I(boolean enabled);

    /** Enables or disables loading more as soon as the content is scrolled to its end. */
    h C(boolean enabled);
}
