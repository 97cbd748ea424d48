// Stand-in for the refresh listener of the SmartRefreshLayout library (obfuscated name d.d).
// Written from the app's callers.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface d {

    /** Called when the user pulls to refresh or a refresh is started with t(). */
    void a_(h refreshLayout);
}
