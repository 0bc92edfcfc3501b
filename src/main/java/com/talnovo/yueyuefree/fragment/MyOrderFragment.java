/*
 * Hosts three order tabs, for goods, phone-bill and data-traffic orders, in a ViewPager joined to
 * a PagerSlidingTabStrip. onAttach converts the text sizes from sp and the indicator height from
 * dp into pixels. onCreateView then looks up the views, wires the back button, and calls initTabs,
 * which builds the page list and a matching title list, styles the strip and attaches a
 * PlanFragmentPagerAdapter. The sizes must exist before initTabs casts them to int, which holds
 * because onAttach runs before onCreateView.
 */
package com.talnovo.yueyuefree.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.adapter.PlanFragmentPagerAdapter;
import com.talnovo.yueyuefree.widget.PagerSlidingTabStrip;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends Fragment {
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private ImageView backButton;

	/**
	 * Pixel values from onAttach; 15sp at a scaled density of 2.0 gives 30.0f, which initTabs
	 * casts to 30.
	 */
	private float tabTextSize;
	private float selectedTabTextSize;
	private float indicatorHeight;
	
	/**
	 * fragments and titles are parallel: index i of one pairs with index i of the other.
	 */
	private List<Fragment> fragments;
	private List<String> titles;
	private PlanFragmentPagerAdapter pagerAdapter;
	private PurchaseOrderFragment purchaseOrderFragment;
	private PhoneChargeOrderFragment phoneChargeOrderFragment;
	private FlowOrderFragment flowOrderFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_my_order, null);

        CrashReport.setUserSceneTag(getActivity(), 13337);

        initViews(layout);
        initTabs();

        return layout;
    }

	private void initViews(View layout) {
        tabStrip = (PagerSlidingTabStrip) layout.findViewById(R.id.my_order_tabs);
        viewPager = (ViewPager) layout.findViewById(R.id.vp_my_order);
        backButton = (ImageView) layout.findViewById(R.id.back_order);

        backButton.setOnClickListener(new MyOrderBackListener(this));
	}

	//设置选项卡
	private void initTabs() {
		//添加选项卡布局
		fragments = new ArrayList<Fragment>();
		// The page fragments live in fields, so if the view is rebuilt while this fragment lives,
		// the same instances go into the new list instead of new ones.
		if (purchaseOrderFragment == null) {
			purchaseOrderFragment = new PurchaseOrderFragment();
		}
		fragments.add(purchaseOrderFragment);

		if (phoneChargeOrderFragment == null) {
			phoneChargeOrderFragment = new PhoneChargeOrderFragment();
		}
		fragments.add(phoneChargeOrderFragment);

		if (flowOrderFragment == null) {
			flowOrderFragment = new FlowOrderFragment();
		}
		fragments.add(flowOrderFragment);

		//添加选项卡标签
		titles = new ArrayList<String>();
		// Titles follow the page order above: goods orders, phone-bill orders, data-traffic
		// orders.
		titles.add("商品订单");
		titles.add("话费订单");
		titles.add("流量订单");

		//设置选项卡属性
        tabStrip.setIndicatorColor(getResources().getColor(R.color.yueyue_orange));
        tabStrip.setDividerColor(getResources().getColor(R.color.transparent));
        tabStrip.setUnderlineHeight(0);
        // The cast drops the fraction: 3dp at density 1.5 is 4.5 pixels and becomes 4.
        tabStrip.setIndicatorHeight((int) indicatorHeight);
        tabStrip.setTextSize((int) tabTextSize);
        tabStrip.setSelectedTabTextSize((int) selectedTabTextSize);
        tabStrip.setTextColorResource(R.color.yueyue_black);
        tabStrip.setSelectedTextColorResource(R.color.yueyue_orange);
		tabStrip.setShouldExpand(true);

		//给ViewPager设置适配器
        pagerAdapter = new PlanFragmentPagerAdapter(getChildFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        //将tabStrip与ViewPager关联起来
        tabStrip.setViewPager(viewPager);
		//设置当前页
		viewPager.setCurrentItem(0);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
        // Both text sizes are 15sp, so the selected tab's label keeps the same size as the others.
        tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0f, getResources().getDisplayMetrics());
        selectedTabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0f, getResources().getDisplayMetrics());
		indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
	}
}
