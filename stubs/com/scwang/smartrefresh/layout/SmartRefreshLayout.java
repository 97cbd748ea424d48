// Stand-in for the SmartRefreshLayout view of the SmartRefreshLayout library. Written from the
// app's callers: pull-to-refresh comes from the support library's SwipeRefreshLayout, whose one
// child is the content; load more fires when the RecyclerView inside the content is scrolled to
// its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean autoLoadMore = true;
    private boolean noMoreData = false;
    private boolean loadingMore = false;
    /** The RecyclerView inside the content. */
    private RecyclerView scrollTarget;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findScrollTarget();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollTarget == null) {
            findScrollTarget();
        }
    }

    private void findScrollTarget() {
        scrollTarget = findScrollable(this);
        if (scrollTarget != null) {
            scrollTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkLoadMore();
                }
            });
        }
    }

    private static RecyclerView findScrollable(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findScrollable((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the load-more listener when the content was scrolled and now shows its end. */
    private void checkLoadMore() {
        // Load more fires only from scrolling here, so with auto load more turned off it never
        // fires, whereas the library still lets the user drag the footer up to load more.
        if (loadMoreListener == null || !loadMoreEnabled || !autoLoadMore || noMoreData || loadingMore || isRefreshing()) {
            return;
        }
        if (scrollTarget.canScrollVertically(-1) && !scrollTarget.canScrollVertically(1)) {
            loadingMore = true;
            loadMoreListener.onLoadmore(this);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollTarget != null) {
            return scrollTarget.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        loadingMore = false;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // Calls the refresh listener at once and always returns true, even while a refresh is
        // already running; the library animates the header first and returns false when it cannot
        // start a refresh.
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enabled) {
        this.loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadmore(boolean enabled) {
        this.autoLoadMore = enabled;
        return this;
    }
}
