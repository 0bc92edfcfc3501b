/*
 * Routes TBLayout's pull checks and screen-change hook to the two listener types set through its
 * setters.
 */
package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * TBLayout for the plan-goods page, whose activity speaks TouchInterceptor and SelectionListener
 * instead of TouchInterceptListener and IntValueListener. The roles are the same: onInterceptDown
 * allows the pull from the header's end, onInterceptUp the pull back from the footer's top, and
 * onIndexChanged hears the shown screen (0 header, 1 footer).
 */
public class CommodityTBLayout extends TBLayout {

    /**
     * Both stay null until their setters run, and null means TBLayout's own behaviour applies.
     */
    private TouchInterceptor pullInterceptor;
    private SelectionListener screenListener;

    public CommodityTBLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullListener(TouchInterceptor pullInterceptor) {
        this.pullInterceptor = pullInterceptor;
    }

    public void setOnContentChangeListener(SelectionListener screenListener) {
        this.screenListener = screenListener;
    }

    @Override
    protected boolean headerEndReached(MotionEvent ev) {
        // Once an interceptor is set, it fully replaces the base check for both pull directions.
        return pullInterceptor != null ? pullInterceptor.onInterceptDown(ev)
                : super.headerEndReached(ev);
    }

    @Override
    protected boolean footerTopReached(MotionEvent ev) {
        return pullInterceptor != null ? pullInterceptor.onInterceptUp(ev)
                : super.footerTopReached(ev);
    }

    @Override
    protected void onScreenChanged(int screen) {
        // The base class handles the change first, then the listener hears the same screen index.
        super.onScreenChanged(screen);
        if (screenListener != null) {
            screenListener.onIndexChanged(screen);
        }
    }
}
