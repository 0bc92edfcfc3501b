/*
 * Extends the library strip and restyles its title views after the fact: updateSelectedTab walks
 * the strip's tab container and sets each title's size and colour. It runs on attach in
 * setViewPager, on every page selection through SelectedTabListener, and when either selected
 * style changes while a pager is attached. The unselected style is read back from the library's
 * own text size and colour each time, so it follows changes made there.
 */
package com.talnovo.yueyuefree.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * astuetz's tab strip with the selected tab's title drawn in its own size and colour. The served
 * strip keeps its tab views and styling private, so the selected tab is restyled here whenever
 * the pager's page changes and when the pager is attached.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    /** In pixels; 0 keeps the size of the other tabs. */
    private int selectedTabTextSize;
    /**
     * Starts as the normal text colour, so until a resource is set the selected title differs only
     * by size.
     */
    private int selectedTextColor;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedTextColor = getTextColor();
        // Registered once here; page selections reach updateSelectedTab only through this
        // listener.
        setOnPageChangeListener(new SelectedTabListener(this));
    }

    @Override
    public void setViewPager(ViewPager pager) {
        // Stored first so later style setters can restyle; the restyle runs after super, once the
        // tabs for this pager are in place.
        this.pager = pager;
        super.setViewPager(pager);
        updateSelectedTab(pager.getCurrentItem());
    }

    /** Text size in pixels of the selected tab's title. */
    public void setSelectedTabTextSize(int selectedTabTextSize) {
        this.selectedTabTextSize = selectedTabTextSize;
        if (pager != null) {
            updateSelectedTab(pager.getCurrentItem());
        }
    }

    public void setSelectedTextColorResource(int resId) {
        selectedTextColor = getResources().getColor(resId);
        if (pager != null) {
            updateSelectedTab(pager.getCurrentItem());
        }
    }

    /** Gives the title at position the selected style and every other title the normal one. */
    void updateSelectedTab(int position) {
        // The strip's first child is taken as the container of the tab views; tabs that are not
        // TextViews are left as they are.
        ViewGroup tabsContainer = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            if (!(tab instanceof TextView)) {
                continue;
            }
            TextView title = (TextView) tab;
            boolean selected = i == position;
            // The library's text size is already in pixels, hence COMPLEX_UNIT_PX below; with
            // selectedTabTextSize 0 the selected title keeps that size and only its colour
            // changes.
            int size = selected && selectedTabTextSize > 0 ? selectedTabTextSize : getTextSize();
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            title.setTextColor(selected ? selectedTextColor : getTextColor());
        }
    }
}
