/*
 * Watches the hot tab's list scrolling for three jobs. Glide image requests pause while the list
 * moves and resume when it stops. The next page is requested when the list comes to rest on its
 * last item. A playing video of this tab is released once it scrolls out of view, unless the
 * fragment is in landscape. shouldRefresh and noMoreData are fragment fields shared with the
 * loading path.
 */
package com.evvovo.aivideo.fragment;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

class HotTabScrollListener extends RecyclerView.OnScrollListener {
    final HotTabGoogleFragment fragment;
    /**
     * The visible range from the latest onScrolled pass, used to tell whether the playing item is
     * still on screen.
     */
    int lastVisiblePosition;
    int firstVisiblePosition;

    HotTabScrollListener(final HotTabGoogleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                // shouldRefresh records that requests were paused, so the idle state only resumes
                // them after a pause.
                fragment.shouldRefresh = true;
                Glide.with(fragment.getActivity()).pauseRequests();
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                if (fragment.shouldRefresh) {
                    Glide.with(fragment.getActivity()).resumeRequests();
                }
                fragment.shouldRefresh = false;
                break;
        }
        // 判断当前是否滑到最后一条向上加载更多
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
        int childCount = recyclerView.getChildCount();
        // With 20 items, coming to rest on position 19 triggers a load. The childCount check keeps
        // an empty list from matching, where the last visible position and totalItemCount - 1 can
        // both be -1.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem
                == totalItemCount - 1 && childCount > 0) {

            // Setting noMoreData makes HotTabLoadMoreCallback append the reply instead of
            // replacing the list.
            fragment.noMoreData = true;

            fragment.loadVideos(fragment.title, fragment.page, fragment.limit);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        firstVisiblePosition = fragment.layoutManager.findFirstVisibleItemPosition();
        lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            //当前播放的位置
            int position = GSYVideoManager.instance().getPlayPosition();
            //对应的播放列表TAG
            if (GSYVideoManager.instance().getPlayTag().equals(fragment.title)
                    && (position < firstVisiblePosition || position > lastVisiblePosition)) {

                //是否全屏
                if (!fragment.isLandscape) {
                    // Releasing all players and redrawing the item rebinds its cell after playback
                    // stops, and in landscape the video is left playing.
                    GSYVideoPlayer.releaseAllVideos();
                    fragment.adapter.notifyItemChanged(position);
                }
            }
        }
    }
}
