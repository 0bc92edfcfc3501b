package com.talnovo.yueyuefree.view;

import android.support.v4.view.ViewPager;

/**
 * Moves the banner's highlighted dot to the page that became current, whether by swipe or by the
 * automatic cycle.
 */
class ImageCyclePageListener extends ViewPager.SimpleOnPageChangeListener {

    final ImageCycleView owner;

    ImageCyclePageListener(ImageCycleView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        owner.selectDot(position);
    }
}
