/*
 * Reuses the parent's whole view and changes two things after super.onCreateView returns. The
 * scene tag replaces the 13342 the parent set, and the pager page replaces the parent's
 * setCurrentItem(3). The tabs, child fragments and styling stay as the parent built them.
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
 * The six-tab plan pager of MainActivity's plan tab. Built as MobilePlanPagerFragment, then set to
 * its own scene tag and to the first tab, "次次免".
 */
public class ContractPlanFragment extends MobilePlanPagerFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        CrashReport.setUserSceneTag(getActivity(), 13340);
        ((ViewPager) view.findViewById(R.id.vp_contract)).setCurrentItem(0);
        return view;
    }
}
