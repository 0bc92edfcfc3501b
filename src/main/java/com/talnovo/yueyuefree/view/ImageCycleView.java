package com.talnovo.yueyuefree.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Banner that pages through a list of image URLs with a row of dots at the bottom. Once started it
 * moves to the next image every few seconds, back to the first after the last, and pauses while
 * touched. Loading the images and handling taps are left to a BannerClickCallback.
 */
public class ImageCycleView extends FrameLayout {

    /** Time each image stays before the banner moves on. */
    private static final long CYCLE_DELAY = 3000;

    final ViewPager pager;
    private final LinearLayout dotGroup;
    ArrayList<String> imageUrls = new ArrayList<String>();
    BannerClickCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycleTask = new ImageCycleTask(this);
    private boolean cycling;

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.addOnPageChangeListener(new ImageCyclePageListener(this));
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dotGroup = new LinearLayout(context);
        dotGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(8);
        addView(dotGroup, dotParams);
    }

    /**
     * Shows these images from the first, with one dot each. The list is kept, not copied. Any
     * running cycle stops until startImageCycle is called again.
     */
    public void setImageResources(ArrayList<String> imageUrls, BannerClickCallback callback) {
        stopCycle();
        this.imageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
        this.callback = callback;
        dotGroup.removeAllViews();
        for (int i = 0; i < this.imageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dotGroup.addView(dot, params);
        }
        // A single image needs no dots.
        dotGroup.setVisibility(this.imageUrls.size() > 1 ? View.VISIBLE : View.GONE);
        pager.setAdapter(new ImageCycleAdapter(this));
        selectDot(0);
    }

    /** Starts moving on every few seconds; with fewer than two images nothing moves. */
    public void startImageCycle() {
        cycling = true;
        scheduleNext();
    }

    private void stopCycle() {
        cycling = false;
        handler.removeCallbacks(cycleTask);
    }

    private void scheduleNext() {
        handler.removeCallbacks(cycleTask);
        if (cycling) {
            handler.postDelayed(cycleTask, CYCLE_DELAY);
        }
    }

    /** Called by ImageCycleTask: one step forward, then the next step is scheduled. */
    void showNextImage() {
        int count = imageUrls.size();
        if (count > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
        scheduleNext();
    }

    /** Called by ImageCyclePageListener when a page becomes current. */
    void selectDot(int position) {
        for (int i = 0; i < dotGroup.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            dotGroup.getChildAt(i).setBackground(dot);
        }
    }

    /** A finger on the banner holds the cycle; lifting it starts the wait again. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(cycleTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycleTask);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
