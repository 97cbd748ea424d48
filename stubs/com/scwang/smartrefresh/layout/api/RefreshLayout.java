// Stand-in for the refresh layout interface of the SmartRefreshLayout library (com.scwang.smartrefresh.layout.api.RefreshLayout).
// Written from the app's callers; implemented by com.scwang.smartrefresh.layout.SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** The layout view itself (callers post delayed work on it). */
    ViewGroup getLayout();

    /** Sets the pull-to-refresh listener. */
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Sets the load-more listener. */
    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    /** Finishes the refresh in progress. */
    RefreshLayout finishRefresh();

    /** Finishes the load-more in progress. */
    RefreshLayout finishLoadmore();

    /** Starts a refresh as if the user pulled: shows it and calls the refresh listener. */
    boolean autoRefresh();

    /** true: no more data follows, load more stops; false resets that. */
    RefreshLayout setLoadmoreFinished(boolean noMoreData);

    /** Enables or disables load more. */
    RefreshLayout setEnableLoadmore(boolean enabled);

    /** Enables or disables loading more as soon as the content is scrolled to its end. */
    RefreshLayout setEnableAutoLoadmore(boolean enabled);
}
