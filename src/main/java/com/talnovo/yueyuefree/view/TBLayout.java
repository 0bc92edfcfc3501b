package com.talnovo.yueyuefree.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-size screens stacked on top of each other, like a shop's goods page: the first child
 * (header) above the second (footer). Pulling up past the end of the header slides the footer in;
 * pulling down at the top of the footer slides the header back. The pull listener decides when a
 * pull may start; the content listener hears which screen is shown (0 header, 1 footer).
 */
public class TBLayout extends ViewGroup {

    static final int SCREEN_HEADER = 0;
    static final int SCREEN_FOOTER = 1;
    private static final int SNAP_DURATION = 300;

    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private ObjectAnimator snapAnimator;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int currentScreen = SCREEN_HEADER;
    private TouchInterceptListener pullListener;
    private IntValueListener contentChangeListener;

    public TBLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnPullListener(TouchInterceptListener pullListener) {
        this.pullListener = pullListener;
    }

    public void setOnContentChangeListener(IntValueListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    /** Asked while the header shows and the finger moves up: may the footer be pulled in? */
    protected boolean headerEndReached(MotionEvent ev) {
        return pullListener != null && pullListener.onInterceptTouch(ev);
    }

    /** Asked while the footer shows and the finger moves down: may the header be pulled back? */
    protected boolean footerTopReached(MotionEvent ev) {
        return pullListener != null && pullListener.onTouchUp(ev);
    }

    protected void onScreenChanged(int screen) {
        if (contentChangeListener != null) {
            contentChangeListener.onValueChanged(screen);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, width, (i + 1) * height);
        }
        // Keeps the shown screen in place when the size changes.
        if (snapAnimator == null || !snapAnimator.isRunning()) {
            scrollTo(0, currentScreen == SCREEN_FOOTER ? height : 0);
        }
    }

    /**
     * Takes over a vertical move once it passes the touch slop in the direction of the other
     * screen and the pull listener agrees; until then the children get the touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                if (snapAnimator != null && snapAnimator.isRunning()) {
                    // A finger on a moving page catches it where it is.
                    snapAnimator.cancel();
                    dragging = true;
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                return dragging || startsPull(ev);
            default:
                return false;
        }
    }

    private boolean startsPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop) {
            return false;
        }
        dragging = currentScreen == SCREEN_HEADER ? dy < 0 && headerEndReached(ev)
                : dy > 0 && footerTopReached(ev);
        if (dragging) {
            lastY = ev.getY();
        }
        return dragging;
    }

    /**
     * Follows the finger between the two screens, then snaps to the nearer one or the flung one.
     * Touches no child took get the same pull check as intercepted ones.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!dragging) {
                    downY = ev.getY();
                    lastY = downY;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startsPull(ev)) {
                    break;
                }
                int target = getScrollY() + (int) (lastY - ev.getY());
                lastY = ev.getY();
                scrollTo(0, Math.max(0, Math.min(target, getHeight())));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    dragging = false;
                    int screen;
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        screen = velocityY < 0 ? SCREEN_FOOTER : SCREEN_HEADER;
                    } else {
                        screen = getScrollY() > getHeight() / 2 ? SCREEN_FOOTER : SCREEN_HEADER;
                    }
                    snapTo(screen);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void snapTo(int screen) {
        int targetY = screen == SCREEN_FOOTER ? getHeight() : 0;
        snapAnimator = ObjectAnimator.ofInt(this, "scrollY", getScrollY(), targetY);
        snapAnimator.setDuration(SNAP_DURATION);
        snapAnimator.start();
        if (screen != currentScreen) {
            currentScreen = screen;
            onScreenChanged(screen);
        }
    }
}
