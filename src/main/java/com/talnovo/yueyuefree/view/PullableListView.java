package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView content for PullToRefreshLayout: it may be pulled down when scrolled to its top and
 * pulled up when scrolled to its bottom (an empty list allows both).
 */
public class PullableListView extends ListView implements ScrollChecker {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        if (getCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        return getFirstVisiblePosition() == 0 && first != null && first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) {
            return true;
        }
        if (getLastVisiblePosition() != getCount() - 1) {
            return false;
        }
        View last = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
        return last != null && last.getBottom() <= getMeasuredHeight() - getPaddingBottom();
    }
}
