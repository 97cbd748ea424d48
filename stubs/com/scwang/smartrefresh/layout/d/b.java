// Stand-in for the load-more listener of the SmartRefreshLayout library (obfuscated name d.b).
// Written from the app's callers.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface b {

    /** Called once when the content reaches its end, again only after D() finished it. */
    void a(h refreshLayout);
}
