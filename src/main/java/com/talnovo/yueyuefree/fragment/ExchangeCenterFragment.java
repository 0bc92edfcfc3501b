/*
 * Hosts three child fragments in a ViewPager under a tab strip titled 商品, 话费 and 流量. onAttach
 * turns the sp and dp sizes into pixels before onCreateView runs, so they are ready when initTabs
 * styles the strip. onCreateView binds the views first, then calls initTabs, which needs tabStrip
 * and viewPager to be set. The child fragment instances are kept in fields and reused if the view
 * is created again.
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

public class ExchangeCenterFragment extends Fragment {

    private PagerSlidingTabStrip tabStrip;
    /**
     * All four sizes hold pixel values computed in onAttach, not sp or dp.
     */
    private float tabTextSize;// 菜单选项字体大小
    private float selectedTabTextSize;//选中时的字体大小
    private float indicatorHeight;// 下划线高度
    private float tabPaddingLeftRight;// 菜单之间的间隔

    private ImageView backButton;

    private ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    private PlanFragmentPagerAdapter adapter;

    private MyExchangeFragment myExchangeFragment;
    private PhoneRechargeListFragment phoneRechargeFragment;
    private ExchangeFlowDetailFragment flowDetailFragment;

    private void initTabs(){

        // The lists are rebuilt on each call, but existing child fragment instances are reused.
        fragments = new ArrayList<>();

        if(myExchangeFragment == null){
            myExchangeFragment = new MyExchangeFragment();
        }
        fragments.add(myExchangeFragment);

        if(phoneRechargeFragment == null){
            phoneRechargeFragment = new PhoneRechargeListFragment();
        }
        fragments.add(phoneRechargeFragment);

        if(flowDetailFragment == null){
            flowDetailFragment = new ExchangeFlowDetailFragment();
        }
        fragments.add(flowDetailFragment);


        // Titles match the fragments by index, so their order must follow the order of
        // fragments.add above.
        titles = new ArrayList<>();
        titles.add("商品");
        titles.add("话费");
        titles.add("流量");

        tabStrip.setIndicatorColor(getResources().getColor(R.color.yueyue_orange));//设置指示器颜色
        tabStrip.setDividerColor(getResources().getColor(R.color.transparent));
        // Casting to int drops the fraction, e.g. 3dp at density 2.0 gives 6.0 px and then 6.
        tabStrip.setTabPaddingLeftRight((int)tabPaddingLeftRight);
        // A zero underline height leaves only the coloured indicator under the selected tab.
        tabStrip.setUnderlineHeight(0);//下划线高度
        tabStrip.setIndicatorHeight((int)indicatorHeight);
        tabStrip.setTextSize((int)tabTextSize);
        tabStrip.setSelectedTabTextSize((int)selectedTabTextSize);
        tabStrip.setTextColorResource(R.color.yueyue_black);
        tabStrip.setSelectedTextColorResource(R.color.yueyue_orange);
        tabStrip.setShouldExpand(true);

        // The pages are nested in this fragment, so they use the child fragment manager rather
        // than the activity's.
        adapter = new PlanFragmentPagerAdapter(getChildFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        // The strip is linked only after the pager has its adapter, so the pager already holds its
        // pages and titles.
        tabStrip.setViewPager(viewPager);
        // Opens on the first page, the goods tab.
        viewPager.setCurrentItem(0);

    }

    private void bindViews(View view){
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.my_exchange_tabs);
        viewPager = (ViewPager) view.findViewById(R.id.vp_my_exchange_center);
        backButton = (ImageView) view.findViewById(R.id.exchange_back);

        // The listener gets this fragment so it can close the screen.
        backButton.setOnClickListener(new ExchangeCenterFinishListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange_center,null);
        CrashReport.setUserSceneTag(getActivity(), 13346);
        bindViews(view);
        initTabs();
        return view;
    }

    /**
     * fragment被装载时调用，初始化对象
     */
    @Override
    public void onAttach(Activity activity) {
        // Runs before onCreateView, so the sizes below exist when initTabs reads them. For
        // example, 15sp at a scaled density of 3.0 gives 45 px.
        super.onAttach(activity);
        tabTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 15, getResources()
                        .getDisplayMetrics());
        selectedTabTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 15, getResources()
                        .getDisplayMetrics());
        indicatorHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3, getResources()
                        .getDisplayMetrics());

        // A value of 0 dp always converts to 0 px, so the tabs have no side padding.
        tabPaddingLeftRight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, getResources()
                        .getDisplayMetrics());
    }
}
