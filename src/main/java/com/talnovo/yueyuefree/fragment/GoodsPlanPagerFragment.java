/*
 * Reuses the parent's view and, after super.onCreateView returns, makes two changes. It replaces
 * the parent's scene tag 13342 with its own, and it moves the pager from the parent's index 3 to
 * index 2. The parent's tabs and child fragments are otherwise unchanged.
 */
package com.talnovo.yueyuefree.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnovo.yueyuefree.R;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * The six-tab plan pager a home banner without a link opens. Built as MobilePlanPagerFragment, then
 * set to its own scene tag and to the third tab, "商品免".
 */
public class GoodsPlanPagerFragment extends MobilePlanPagerFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        CrashReport.setUserSceneTag(getActivity(), 13341);
        ((ViewPager) view.findViewById(R.id.vp_contract)).setCurrentItem(2);
        return view;
    }
}
