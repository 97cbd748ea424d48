/*
 * Shows the personal-center screen. initView sets the common title and attaches a click listener
 * to each of the history, feedback, rate and settings rows, and every listener receives this
 * fragment. Umeng page timing runs under one page name in onResume and onPause.
 */
package com.evvovo.aivideo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的界面
 */

public class MyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mycenter, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.title_common)).setText("个人中心");

        LinearLayout myHistory = ((LinearLayout) rootView.findViewById(R.id.ll_my_history));
        myHistory.setOnClickListener(new MyHistoryClickListener(this));

        LinearLayout feedback = ((LinearLayout) rootView.findViewById(R.id.my_feedback));
        feedback.setOnClickListener(new MyFeedbackClickListener(this));
        LinearLayout rate = ((LinearLayout) rootView.findViewById(R.id.my_rate));
        // The rate row is wired to DevelopingToastListener rather than to a rate-specific handler.
        rate.setOnClickListener(new DevelopingToastListener(this));
        LinearLayout settings = ((LinearLayout) rootView.findViewById(R.id.my_settings));
        settings.setOnClickListener(new MySettingsClickListener(this));

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageEnd must use the same page name so that the start and end pair up.
        MobclickAgent.onPageStart("个人中心");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人中心");
    }
}
