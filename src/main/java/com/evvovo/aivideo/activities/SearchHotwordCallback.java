/*
 * Receives the hot-word list for SearchActivity. On status 200 it stores the list on the activity
 * and has the activity show the hot words. Any other status, or an error, leaves the shown words
 * as they were.
 */
package com.evvovo.aivideo.activities;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.evvovo.aivideo.network.LoadingCallback;
import com.evvovo.aivideo.model.movie.HotWordModel;

import java.util.ArrayList;

/**
 * 热词回调
 */
class SearchHotwordCallback extends LoadingCallback<HotWordModel> {

    final SearchActivity activity;

    SearchHotwordCallback(SearchActivity activity, Activity context,
            boolean show) {
        super(context, show);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<HotWordModel> response) {
        if (response.body().getStatuscode() == 200) {
            // The cast is to a raw ArrayList; if getHotwordlist returns another List type, the
            // cast throws a ClassCastException.
            activity.hotWords = (ArrayList) response.body().getHotwordlist();
            activity.showHotWords();
        }
    }

    @Override
    public void onError(Response<HotWordModel> response) {
        // An error only writes an info log line.
        Log.i("iiiii", "qq");
    }
}
