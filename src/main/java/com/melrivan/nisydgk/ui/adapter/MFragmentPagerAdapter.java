/*
 * A FragmentPagerAdapter that serves pages from a list held by reference, where page i is
 * fragmentList.get(i) and the page count is the list size.
 */
package com.melrivan.nisydgk.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 的 Fragment 适配器, 页的顺序即列表的顺序
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list itself is kept, so later changes to it affect the pages the adapter
     * reports.
     */
    private ArrayList<Fragment> fragmentList;

    public MFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
