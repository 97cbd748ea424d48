package com.evvovo.aivideo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Base of the app's pages. loadData() is called once the page's view exists and the page is shown
 * to the user, and again each time it is shown; onInvisible() is called whenever a pager marks it
 * hidden (also for pages it sets up hidden).
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;

    public String title;

    private String subtitle;

    private boolean viewCreated = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (viewCreated) {
                loadData();
            }
        } else {
            onInvisible();
        }
    }

    public abstract void loadData();

    protected void onInvisible() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void navigateTo(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
