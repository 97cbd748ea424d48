/*
 * Hosts a row of sliding tabs over a ViewPager, with one page per entry in titles, and each page
 * is a HotTabGoogleFragment carrying that title. onCreateView inflates the layout and runs
 * initView, which finds the tab strip and the pager and builds the page fragments. setupViewPager
 * then binds the pages through the inner adapter and links the tab strip to the pager. Umeng
 * session timing starts in onResume and ends in onPause.
 */
package com.evvovo.aivideo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseFragment;
import com.evvovo.aivideo.base.MyApplication;
import com.evvovo.aivideo.model.media.TabInfo;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 利用ViewPager作为控件，加载 热门 美女 搞笑 社会 音乐 网红
 */

public class HotFragment extends BaseFragment {
    private ArrayList<BaseFragment> fragments;
    private SlidingTabLayout tabLayout;
    private ArrayList<TabInfo> tabs;
    private ViewPager viewPager;
    /**
     * Each label becomes the title of its page fragment and, through getPageTitle, the text on its
     * tab, so adding a label adds a page.
     */
    private String[] titles = {"热门", "美女", "搞笑", "社会", "音乐", "网红"};
    /**
     * This value stays in place when the data-store lookup in initView throws.
     */
    private String channel = "oppo";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hot, container, false);
        initView(rootView);

        return rootView;
    }

    private void initView(View rootView) {
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.tab_layout_hot);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager_hot);
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        initData();
        fragments = new ArrayList<>();
        // Any exception in the chained lookup is caught and printed, for example when a link in
        // the chain is missing. Channel keeps its default, and the tabs are still built.
        try {
            channel = MyApplication.getInstance().getDataStore().getNative_small().getCp();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < titles.length; i++) {
            HotTabGoogleFragment fragment = HotTabGoogleFragment.newInstance();
            // The title has to be set before the pager creates the fragment's view, because the
            // page fragment reads it to build its adapter and its first request.
            fragment.setTitle(titles[i]);
            fragments.add(fragment);
        }
        setupViewPager();
    }

    private void setupViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Bolds the first tab-title view found under the tab layout's first child. That view
        // exists only after setViewPager has built the tabs, and the null check skips the bolding
        // if it is not found.
        TextView textView = (TextView) tabLayout.getChildAt(0).findViewById(R.id.tv_tab_title);
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
        }
        tabLayout.setTextBold(1);
    }

    private void initData() {

    }

    private void initListeners() {

    }

    @Override
    public void loadData() {

    }

    /**
     * FragmentPagerAdapter
     */

    private class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the same list the fragment built, so a pager position is a direct index into it.
         */
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The body is empty, so a page that scrolls out of range is not detached as the base
         * FragmentPagerAdapter would do, and it stays attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
}
