// Stand-in for the load-more listener of the SmartRefreshLayout library
// (com.scwang.smartrefresh.layout.listener.OnLoadmoreListener). Written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {

    /** Called once when the content reaches its end, again only after finishLoadmore() finished it. */
    void onLoadmore(RefreshLayout refreshLayout);
}
