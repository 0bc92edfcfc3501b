package com.talnovo.yueyuefree.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

/**
 * The system bar sizes StatusBarTint lays its tint views out with, read from the platform's
 * dimension resources when it is built. A device without a navigation bar reports 0 for its
 * sizes.
 */
public class StatusBarConfig {

    private final boolean inPortrait;
    private final float smallestWidthDp;
    private final int statusBarHeight;
    private final int navBarHeight;
    private final int navBarWidth;

    /**
     * The translucency flags are those the tint was asked for; the sizes are the same either
     * way.
     */
    public StatusBarConfig(Activity activity, boolean translucentStatus, boolean translucentNav) {
        Resources res = activity.getResources();
        inPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        DisplayMetrics metrics = res.getDisplayMetrics();
        smallestWidthDp = Math.min(metrics.widthPixels / metrics.density,
                metrics.heightPixels / metrics.density);
        statusBarHeight = internalDimension(res, "status_bar_height");
        boolean navBar = deviceHasNavBar(activity);
        navBarHeight = navBar ? internalDimension(res,
                inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
        navBarWidth = navBar ? internalDimension(res, "navigation_bar_width") : 0;
    }

    /**
     * The platform's config_showNavigationBar, overridden by the qemu.hw.mainkeys property
     * ("1" hardware keys, so no bar; "0" a bar). Without that setting, a device without a menu key
     * is taken to have a bar.
     */
    private static boolean deviceHasNavBar(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId == 0) {
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        boolean hasNav = res.getBoolean(resourceId);
        if ("1".equals(StatusBarTint.mainKeysProperty)) {
            hasNav = false;
        } else if ("0".equals(StatusBarTint.mainKeysProperty)) {
            hasNav = true;
        }
        return hasNav;
    }

    private static int internalDimension(Resources res, String name) {
        int resourceId = res.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    public boolean hasNavBar() {
        return navBarHeight > 0;
    }

    /** Phones in landscape have the bar at the side; tablets (600dp and wider) keep it at the bottom. */
    public boolean isNavigationAtBottom() {
        return smallestWidthDp >= 600 || inPortrait;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getNavBarWidth() {
        return navBarWidth;
    }

    public int getNavBarHeight() {
        return navBarHeight;
    }
}
