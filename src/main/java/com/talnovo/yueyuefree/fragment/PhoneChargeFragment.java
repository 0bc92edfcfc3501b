/*
 * Hosts two top-up tabs, phone-bill charging and data-traffic charging, in a ViewPager joined to a
 * PagerSlidingTabStrip. onAttach converts the text sizes, tab padding and indicator height to
 * pixels; onCreateView looks up the strip and pager and calls initTabs, which pairs each page with
 * its title, styles the strip and attaches a PlanFragmentPagerAdapter on the child fragment
 * manager. The order of calls matters: onAttach runs before onCreateView, so the pixel values are
 * ready when initTabs casts them to int. onActivityResult passes every activity result it receives
 * on to the child fragments, so the tab pages get the results meant for them.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.PlanFragmentPagerAdapter;
import com.talnovo.yueyuefree.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class PhoneChargeFragment extends Fragment {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    /**
     * Pixel values set in onAttach and cast to int in initTabs.
     */
    private float tabTextSize;
    private float selectedTabTextSize;
    private float tabPaddingLeftRight;
    private float indicatorHeight;

    /**
     * Parallel lists: the title at index i labels the page at index i.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private PlanFragmentPagerAdapter pagerAdapter;
    private BillChargeFragment billChargeFragment;
    private FlowChargeFragment flowChargeFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_charge_and_flow, null);

        initViews(layout);
        initTabs();

        return layout;
    }

    private void initViews(View layout) {
        tabStrip = (PagerSlidingTabStrip) layout.findViewById(R.id.tabs_charge_flow);
        viewPager = (ViewPager) layout.findViewById(R.id.vp_contract_charge_flow);
    }

    //设置选项卡
    private void initTabs() {
        //添加选项卡布局
        fragments = new ArrayList<Fragment>();
        // Kept in fields, so a rebuilt view puts the same page instances into the new list while
        // this fragment lives.
        if (billChargeFragment == null) {
            billChargeFragment = new BillChargeFragment();
        }
        fragments.add(billChargeFragment);

        if (flowChargeFragment == null) {
            flowChargeFragment = new FlowChargeFragment();
        }
        fragments.add(flowChargeFragment);

        //添加选项卡标签
        titles = new ArrayList<String>();
        // Order matches the pages above: phone bill first, then data traffic.
        titles.add("充话费");
        titles.add("充流量");

        //设置选项卡属性
        tabStrip.setIndicatorColor(getResources().getColor(R.color.yueyue_orange));
        tabStrip.setDividerColor(getResources().getColor(R.color.transparent));
        // Receives 0, because onAttach converts 0dp and zero pixels result at any density.
        tabStrip.setTabPaddingLeftRight((int) tabPaddingLeftRight);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setIndicatorHeight((int) indicatorHeight);
        tabStrip.setTextSize((int) tabTextSize);
        tabStrip.setSelectedTabTextSize((int) selectedTabTextSize);
        tabStrip.setTextColorResource(R.color.yueyue_black);
        tabStrip.setSelectedTextColorResource(R.color.yueyue_orange);
        tabStrip.setShouldExpand(true);

        //给ViewPager设置适配器
        pagerAdapter = new PlanFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        //将tabStrip与ViewPager关联起来
        tabStrip.setViewPager(viewPager);
        //设置当前页
        viewPager.setCurrentItem(0);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0f, getResources().getDisplayMetrics());
        // The selected label is 16sp against 15sp for the others; at a scaled density of 3.0 that
        // is 48 against 45 pixels.
        selectedTabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, getResources().getDisplayMetrics());
        tabPaddingLeftRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, getResources().getDisplayMetrics());
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
    }

    /**
     * The tab pages sit in the child fragment manager, so a result delivered here reaches them
     * only through this loop; each child gets the same request code, result code and data, and
     * super is not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //这里手动走向其内部的Fragment
        List<Fragment> fList = getChildFragmentManager().getFragments();
        for (Fragment f : fList) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }
}
