package com.talnovo.yueyuefree.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class PlanFragmentPagerAdapter extends android.support.v4.app.aa {
    private List<Fragment> fragments;
    private List<String> titles;

    public PlanFragmentPagerAdapter(android.support.v4.app.r fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment a(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int b() {
        return this.fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        return this.titles.get(position);
    }
}
