/*
 * Backs a ViewPager with a fixed list of fragments, and the page count comes from that list alone.
 * Titles come from an optional category list, which must be at least as long as the fragment list,
 * or getPageTitle throws on the extra pages.
 */
package com.ralmerex.mds.sysc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralmerex.mds.sysc.bean.HomeTypeBean;

import java.util.List;

/**
 * Pages of a ViewPager; with categories given, page i is titled with category i's name.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    /**
     * Stays null when the two-argument constructor is used, and getPageTitle then returns null for
     * every page.
     */
    private List<HomeTypeBean.ResultBean> mTitles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<HomeTypeBean.ResultBean> titles) {
        this(fm, fragments);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page i takes entry i of mTitles, so the two lists must be in the same order.
        return mTitles == null ? null : mTitles.get(position).getCategory_name();
    }
}
