/*
 * Handles a suggestion-list response for SearchActivity. On status 200 it removes every entry
 * whose video type is "小视频", stores the rest on the activity and passes them to the suggestion
 * adapter. A non-200 status or an error leaves the current suggestions in place.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.model.movie.SearchModel;
import com.evvovo.aivideo.model.movie.SearchSuggestModel;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

/**
 * 视频搜索推荐列表回调
 */
class SearchVideoListCallback extends LoadingCallback<SearchModel> {

    final SearchActivity activity;

    SearchVideoListCallback(SearchActivity activity, Activity context,
            boolean show) {
        super(context, show);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<SearchModel> response) {
        if (response.body().getStatuscode() == 200) {
            activity.suggestions = response.body().getVideos();
            // 过滤掉小视频
            List<SearchSuggestModel> suggestions = new ArrayList<>();
            // An empty response list skips the loop and yields an empty list.
            if (BGABaseAdapterUtil.isListNotEmpty(activity.suggestions)) {
                for (int i = 0; i < activity.suggestions.size(); i++) {
                    // equals is called on the video type, so every entry needs a non-null type;
                    // for example, entries typed A, 小视频, B keep A and B in that order.
                    if (!(activity.suggestions.get(i).getVideotype()).equals("小视频")) {
                        suggestions.add(activity.suggestions.get(i));
                    }
                }
            }

            activity.suggestions = suggestions;

            // An empty filtered list also goes to updateData, so no suggestion of an earlier
            // query stays shown.
            activity.suggestAdapter.updateData(activity.suggestions);
            // This check runs after the adapter update, so it changes nothing on screen.
            if (!BGABaseAdapterUtil.isListNotEmpty(activity.suggestions)) {
                // An empty filtered list only adds this info log line.
                Log.i("fffffffff", "sss");
            }
        }
    }

    @Override
    public void onError(Response<SearchModel> response) {
    }
}
