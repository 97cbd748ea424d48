package com.evvovo.aivideo.activities;

import android.app.Activity;
import android.util.Log;

import com.b.a.j.g;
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
    public void c(g<HotWordModel> response) {
        // Hot words are stored and shown only on status 200; any other status leaves the previous
        // list in place.
        if (response.e().getStatuscode() == 200) {
            activity.hotWords = (ArrayList) response.e().getHotwordlist();
            // The field is set first so that showHotWords reads the new list.
            activity.showHotWords();
        }
    }

    @Override
    public void b(g<HotWordModel> response) {
        Log.i("iiiii", "qq");
    }
}
