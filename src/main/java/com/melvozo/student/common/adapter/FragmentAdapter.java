/*
 * Feeds a fixed list of BaseFragment pages to a ViewPager. The page count, the fragment at each
 * position and its tab title all come from the same list, indexed by position.
 */
package com.melvozo.student.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvozo.student.common.basics.BaseFragment;

import java.util.List;

/**
 * ViewPager的Fragment适配器，Tab标题取各Fragment的title
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // Stores the caller's list itself, so valid positions run from 0 to that list's size minus
        // 1.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
