/*
 * Passes every onPageSelected position straight to the strip's updateSelectedTab; the other page
 * callbacks keep SimpleOnPageChangeListener's empty bodies.
 */
package com.talnovo.yueyuefree.widget;

import android.support.v4.view.ViewPager;

/**
 * Restyles the strip's titles when the pager settles on a new page. The served strip forwards its
 * pager's page changes here.
 */
class SelectedTabListener extends ViewPager.SimpleOnPageChangeListener {

    final PagerSlidingTabStrip strip;

    SelectedTabListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageSelected(int position) {
        strip.updateSelectedTab(position);
    }
}
