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

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d;

public class SmartRefreshLayout extends SwipeRefreshLayout implements h {

    private d refreshListener;
    private b loadMoreListener;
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
                    refreshListener.a_(SmartRefreshLayout.this);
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
        if (loadMoreListener == null || !loadMoreEnabled || !autoLoadMore || noMoreData || loadingMore || isRefreshing()) {
            return;
        }
        if (scrollTarget.canScrollVertically(-1) && !scrollTarget.canScrollVertically(1)) {
            loadingMore = true;
            loadMoreListener.a(this);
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
    public h b(d listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public h b(b listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public h E() {
        setRefreshing(false);
        return this;
    }

    @Override
    public h D() {
        loadingMore = false;
        return this;
    }

    @Override
    public boolean t() {
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.a_(this);
        }
        return true;
    }

    @Override
    public h B(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public h I(boolean enabled) {
        this.loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public h C(boolean enabled) {
        this.autoLoadMore = enabled;
        return this;
    }
}
