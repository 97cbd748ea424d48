/*
 * Hosts a view pager whose first page is a RecommendFragment under a fixed label and whose other
 * pages are FilmTabFragments, one per entry of the tab_titles array, each given its title as
 * subtitle. The sliding tab layout is tied to the pager and the first tab title is drawn bold. The
 * search box and the image beside it get click listeners built with this fragment. loadData does
 * nothing here; refresh forwards to the recommend page.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evvovo.aivideo.R;
import com.evvovo.aivideo.base.BaseFragment;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

public class FirstFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private String[] tabTitles = {};
    private RecommendFragment recommendFragment;
    private ArrayList<FilmTabFragment> tabFragments;
    private EditText searchEdit;
    private ImageView searchLikeView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_first2, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        tabTitles =  getResources().getStringArray(R.array.tab_titles);
        recommendFragment = new RecommendFragment();
        tabFragments = new ArrayList<>();
        // Filled before the adapter is set, since getCount reads this list.
        for (int i = 0; i < tabTitles.length; i++) {
            FilmTabFragment fragment = FilmTabFragment.newInstance();
            fragment.setSubtitle(tabTitles[i]);
            tabFragments.add(fragment);
        }
        searchLikeView = view.findViewById(R.id.activity_search_like);
        final ViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // The tab views are built by setViewPager, so this lookup has to come after it.
        TextView textView = tabLayout.getChildAt(0).findViewById(R.id.tv_tab_title);
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
        }
        tabLayout.setTextBold(1);
        searchEdit = view.findViewById(R.id.activity_search_name);
        //顶部状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(),0,null);
        bindListeners();
    }
    private void bindListeners() {
        searchEdit.setOnClickListener( new OpenSearchListener(this));
        searchLikeView.setOnClickListener(new FirstHistoryClickListener(this));
    }

    @Override
    public void loadData() {

    }

    /**
     * Needs initViews to have run; before that recommendFragment is null.
     */
    public void refresh() {
        recommendFragment.loadDataOnce();
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One extra page for the recommend tab, e.g. four titles give five pages.
            return tabFragments.size()+1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Later positions shift down by one, so position 1 shows tabTitles[0].
            return position == 0 ? "推荐" : tabTitles[position - 1];
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? recommendFragment : tabFragments.get(position - 1);
        }

        /**
         * Left empty, so FragmentPagerAdapter's detach is skipped and pages out of range keep
         * their fragments attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
