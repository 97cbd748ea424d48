/*
 * Handles a search-results response for SearchActivity. On status 200 it removes every result
 * whose video type is "小视频" and stores the filtered list back on the activity. If any results
 * remain, it shows the result list with the new data. Otherwise it shows the no-data layout and
 * refreshes the hot words. A non-200 status or an error leaves the screen as it was.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.model.movie.SearchModel;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

/**
 * 视频搜索结果列表回调
 */
class SearchVideoFilterCallback extends LoadingCallback<SearchModel> {

    final SearchActivity activity;

    SearchVideoFilterCallback(SearchActivity activity, Activity context,
            boolean show) {
        super(context, show);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<SearchModel> response) {
        if (response.body().getStatuscode() == 200) {
            activity.searchResults = response.body().getVideos();
            // 过滤掉小视频
            List<SearchSuggestModel> searchResults = new ArrayList<>();
            // An empty result list skips the loop and ends as an empty filtered list, which leads
            // to the no-data branch.
            if (BGABaseAdapterUtil.isListNotEmpty(activity.searchResults)) {
                for (int i = 0; i < activity.searchResults.size(); i++) {
                    // equals is called on the video type, so each result needs a non-null type;
                    // for example, three results where only the second is 小视频 leave the first and
                    // third in order.
                    if (!(activity.searchResults.get(i).getVideotype()).equals("小视频")) {
                        searchResults.add(activity.searchResults.get(i));
                    }
                }
            }

            // The raw server list is replaced here, so later reads of searchResults see only the
            // kept items.
            activity.searchResults = searchResults;

            if (BGABaseAdapterUtil.isListNotEmpty(activity.searchResults)) {
                activity.resultRecyclerView.setVisibility(View.VISIBLE);
                activity.noDataLayout.setVisibility(View.GONE);
                activity.resultAdapter.updateData(activity.searchResults);
            } else {
                // With nothing left, the recycler view is hidden, but its adapter keeps the data
                // it had before, because updateData is not called.
                activity.resultRecyclerView.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.refreshHotWords();
            }
        }
    }

    @Override
    public void onError(Response<SearchModel> response) {
    }
}
