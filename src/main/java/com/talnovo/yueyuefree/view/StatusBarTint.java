/*
 * Places tinted views behind a translucent status bar and navigation bar by adding plain views to
 * the activity's decor view. On KitKat and later, the constructor reads the window's translucency
 * from theme attributes and window flags and builds a StatusBarConfig from it. It drops navigation
 * tint when there is no navigation bar and adds a view for each bar that is still translucent. The
 * views start hidden with a translucent black background. setTintVisible shows them and the color
 * setters recolour them, each acting only on bars that got a view.
 */
package com.talnovo.yueyuefree.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class StatusBarTint {

    /**
     * Supplies bar sizes and whether the navigation bar sits at the bottom.
     */
    private final StatusBarConfig tintConfig;
    private View statusBarView;
    private View navBarView;
    /**
     * Stores the last value passed to setTintVisible.
     */
    private boolean tinted;
    private boolean translucentStatus = false;
    private boolean translucentNavigation = false;

    // Reads the qemu.hw.mainkeys system property through reflection
    static String mainKeysProperty = null;
    static {
        // The property is read only on KitKat and later, and any failure in the reflective lookup
        // leaves it null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> props = Class.forName("android.os.SystemProperties");
                Method m = props.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                mainKeysProperty = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                mainKeysProperty = null;
            }
        }
    }

    @TargetApi(19)
    public StatusBarTint(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        // get configs
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Theme attributes are read first, and then window flags can turn either value on but
            // never off.
            TypedArray a = activity.obtainStyledAttributes(new int[] {
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation });
            try {
                translucentStatus = a.getBoolean(0, false);
                translucentNavigation = a.getBoolean(1, false);
            } finally {
                // The TypedArray is recycled even if reading it fails.
                a.recycle();
            }
            WindowManager.LayoutParams winParams = win.getAttributes();

            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucentStatus = true;
            }
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNavigation = true;
            }
        }

        tintConfig = new StatusBarConfig(activity, translucentStatus,
                translucentNavigation);

        // Without a navigation bar no nav view is added, and the nav setters skip it.
        if (!tintConfig.hasNavBar()) {
            translucentNavigation = false;
        }

        if (translucentStatus) {
            addStatusBarView(activity, decorViewGroup);
        }

        if (translucentNavigation) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                tintConfig.getStatusBarHeight());
        lp.gravity = Gravity.TOP;
        // translucentNavigation is already cleared when there is no nav bar. So the status view
        // stops short of the side bar by that bar's width only when a real side bar exists.
        if (translucentNavigation && !tintConfig.isNavigationAtBottom()) {
            lp.rightMargin = tintConfig.getNavBarWidth();
        }
        statusBarView.setLayoutParams(lp);
        // The color is black with alpha 0x99, which is about 60 percent opaque.
        statusBarView.setBackgroundColor(0x99000000);
        // Both views start hidden until setTintVisible shows them.
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        navBarView = new View(context);
        FrameLayout.LayoutParams lp;
        // A bottom bar gets a full-width strip as tall as the nav bar; otherwise the view is a
        // full-height strip on the right, as wide as the nav bar.
        if (tintConfig.isNavigationAtBottom()) {
            lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    tintConfig.getNavBarHeight());
            lp.gravity = Gravity.BOTTOM;
        } else {
            lp = new FrameLayout.LayoutParams(tintConfig.getNavBarWidth(),
                    FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(lp);
        navBarView.setBackgroundColor(0x99000000);
        navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarView);
    }

    public void setTintColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public void setTintVisible(boolean visible) {
        this.tinted = visible;
        // Bars that got no view have null view fields, so the flags guard every access.
        if (translucentStatus) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (translucentNavigation) {
            navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarColor(int color) {
        // Does nothing when the status bar is not translucent, because no view exists for it.
        if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
        }
    }

    public void setNavBarColor(int color) {
        if (translucentNavigation) {
            navBarView.setBackgroundColor(color);
        }
    }

}
