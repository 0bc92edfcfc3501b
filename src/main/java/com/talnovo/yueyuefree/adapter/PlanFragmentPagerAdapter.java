/*
 * Fragment pager over two parallel lists that the caller owns. The fragment at a position is the
 * page, and the string at the same position is its tab title.
 */
package com.talnovo.yueyuefree.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class PlanFragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public PlanFragmentPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes only from fragments, so titles must be at least as long or getPageTitle
        // throws.
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
