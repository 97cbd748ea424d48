// Stand-in for the refresh listener of the SmartRefreshLayout library
// (com.scwang.smartrefresh.layout.listener.OnRefreshListener). Written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called when the user pulls to refresh or a refresh is started with autoRefresh(). */
    void onRefresh(RefreshLayout refreshLayout);
}
