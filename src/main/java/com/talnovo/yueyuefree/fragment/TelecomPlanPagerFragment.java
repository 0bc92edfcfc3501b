/*
 * Builds the six-tab plan screen that opens on the "电信免" tab. onAttach converts the tab strip's
 * sizes from sp and dp to pixels, and onCreateView later inflates the layout, tags crash reports
 * with this screen's scene id, binds the views and calls initTabs. initTabs pairs the cached child
 * fragments with fixed titles, wraps them in a PlanFragmentPagerAdapter on the child fragment
 * manager and links the tab strip to the pager. The child fragment fields outlive the view, while
 * the lists, the adapter and the view fields are replaced on each onCreateView.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.PlanFragmentPagerAdapter;
import com.talnovo.yueyuefree.widget.PagerSlidingTabStrip;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Six-tab plan pager. It differs from MobilePlanPagerFragment and UnicomPlanPagerFragment only in its scene
 * tag and the tab it opens on.
 */
public class TelecomPlanPagerFragment extends Fragment {
    /**
     * Bound in bindViews and styled in initTabs; null until onCreateView has run.
     */
    private PagerSlidingTabStrip tabStrip;
    private LinearLayout headLayout;
    /**
     * Pixel value from onAttach, truncated to int when handed to the tab strip.
     */
    private float tabTextSize;// 菜单选项字体大小
    private float selectedTabTextSize;//选中时的字体大小
    private float tabPaddingLeftRight;// 菜单之间的间隔
    private float indicatorHeight; // 下面游标的高度
    /**
     * 页面内容
     */
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * A new adapter is made on every initTabs call, over the lists built in that call.
     */
    private PlanFragmentPagerAdapter adapter;

    /**
     * Null until the first initTabs, then kept for the life of this fragment object.
     */
    private EveryFreeFragment everyFreeFragment;
    private WilfulFreeFragment wilfulFreeFragment;
    private CommodityContractPlanFragment commodityFragment;
    private MobileUserFragment mobileUserFragment;
    private UnicomUserFragment unicomUserFragment;
    private TelecomUserFragment telecomUserFragment;

    /**
     * fragments and titles are rebuilt on every call and must keep the same length and order,
     * because tab i shows titles[i] over fragments[i]. Child fragments already created are kept,
     * so a recreated view reuses them.
     */
    private void initTabs() {

        fragments = new ArrayList<>();

        if (everyFreeFragment == null) {
            everyFreeFragment = new EveryFreeFragment();
        }
        fragments.add(everyFreeFragment);

        if (wilfulFreeFragment == null) {
            wilfulFreeFragment = new WilfulFreeFragment();
        }
        fragments.add(wilfulFreeFragment);

        if (commodityFragment == null) {
            commodityFragment = new CommodityContractPlanFragment();
        }
        fragments.add(commodityFragment);

        if (mobileUserFragment == null) {
            mobileUserFragment = new MobileUserFragment();
        }
        fragments.add(mobileUserFragment);

        if (unicomUserFragment == null) {
            unicomUserFragment = new UnicomUserFragment();
        }
        fragments.add(unicomUserFragment);

        if (telecomUserFragment == null) {
            telecomUserFragment = new TelecomUserFragment();
        }
        fragments.add(telecomUserFragment);

        titles = new ArrayList<>();
        titles.add("次次免");
        titles.add("任性免");
        titles.add("商品免");
        titles.add("移动免");
        titles.add("联通免");
        titles.add("电信免");

        tabStrip.setIndicatorColor(getResources().getColor(R.color.yueyue_orange));
        // A transparent divider colour leaves no visible line between tabs.
        tabStrip.setDividerColor(getResources().getColor(R.color.transparent));
        // The int casts truncate the pixel sizes from onAttach. For example, 3dp at density 1.5 is
        // 4.5px and becomes 4.
        tabStrip.setTabPaddingLeftRight((int) tabPaddingLeftRight);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setIndicatorHeight((int) indicatorHeight);
        tabStrip.setTextSize((int) tabTextSize);
        tabStrip.setSelectedTabTextSize((int) selectedTabTextSize);
        tabStrip.setTextColorResource(R.color.yueyue_gray);
        tabStrip.setSelectedTextColorResource(R.color.yueyue_orange);
        tabStrip.setShouldExpand(true);

        // The child fragment manager nests the pages under this fragment, so they are added and
        // removed with its lifecycle rather than the activity's.
        adapter = new PlanFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        // This must follow setAdapter, since ViewPager drops a selection while it has no adapter.
        // Index 5 is the last of the six tabs, "电信免".
        viewPager.setCurrentItem(5);
    }

    private void bindViews(View view) {
        // The casts and the setVisibility call below assume the layout has tabs, vp_contract and
        // ll_head of these types; a missing id gives null and then a NullPointerException, a wrong
        // type a ClassCastException.
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.vp_contract);
        headLayout = (LinearLayout) view.findViewById(R.id.ll_head);
        // Forced visible whatever the layout sets.
        headLayout.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout_ attributes of the layout's root are not applied, and the
        // container argument goes unused.
        View view = inflater.inflate(R.layout.fragment_contract_plan, null);
        // Crash reports from here on carry this scene id; UnicomPlanPagerFragment uses 13343 for
        // the same layout.
        CrashReport.setUserSceneTag(getActivity(), 13344);
        // bindViews must run before initTabs, which uses tabStrip and viewPager.
        bindViews(view);
        // initTabs runs on every view creation, so coming back after the view was destroyed
        // reselects index 5 rather than the tab last viewed.
        initTabs();
        return view;
    }


    /**
     * fragment被装载时调用，初始化对象
     */
    @Override
    public void onAttach(Activity activity) {
        // super.onAttach comes first because getResources() throws IllegalStateException while
        // unattached. onAttach runs before onCreateView, so these sizes are set when initTabs
        // reads them.
        super.onAttach(activity);
        // Sizes are in pixels for this screen. For example, 12sp at density 2 with default font
        // scale is 24px, and 0dp is always 0.
        tabTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, getResources()
                        .getDisplayMetrics());
        selectedTabTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 13, getResources()
                        .getDisplayMetrics());
        // Zero dp stays zero at every density, so the tabs get no extra side padding.
        tabPaddingLeftRight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                        .getDisplayMetrics());
        // A 3dp indicator is 6px at density 2 and 9px at density 3.
        indicatorHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3, getResources()
                        .getDisplayMetrics());
    }
}
