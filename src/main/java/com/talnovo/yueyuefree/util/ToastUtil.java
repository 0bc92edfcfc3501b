/*
 * Static helpers shared across the app, with two pieces of static state: the application context
 * set by init and a list of activities. init should run before getContext is relied on, since
 * getContext returns whatever init last stored. The other helpers work only on the Context or
 * object passed in and keep nothing.
 */
package com.talnovo.yueyuefree.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.view.StatusBarTint;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * App-wide helpers: short toasts, the phone-number check, network and version lookups, the
 * translucent status bar, the activity list and the avatar encoding.
 */
public final class ToastUtil {

    /**
     * Application context kept by init, for code that has no Context of its own (bestpay/PayClient).
     */
    private static Context appContext;

    /**
     * Every activity handed to addActivity, in the order they were added. Nothing removes them.
     */
    private static final List<Activity> activityList = new ArrayList<Activity>();

    private ToastUtil() {
    }

    /**
     * Keeps the application context and initialises Universal Image Loader once, with its default
     * configuration, if nothing has done it yet.
     */
    public static void init(Context context) {
        // Storing the application context rather than the argument keeps no activity alive through
        // this static field.
        appContext = context.getApplicationContext();
        // The guard means a second init leaves the image loader with its first configuration.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(appContext));
        }
    }

    /**
     * The application context kept by init, or null before the first init.
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * A short toast.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The same check as MyAddressFragment.isValidMobile: 11 digits starting 13x, 145, 147, 15x
     * except 154, 176-178 or 18x, or 1700/1705/1709 plus seven digits.
     */
    public static boolean isMobileNumber(String mobile) {
        // Pattern.matches needs the whole string to match: 13812345678 passes through 138 plus
        // eight digits, 15412345678 fails because [^4,\D] bars the 4, and a twelfth digit fails
        // every branch. A null number throws NullPointerException.
        String regex = "(13\\d|14[57]|15[^4,\\D]|17[678]|18\\d)\\d{8}|170[059]\\d{7}";
        return Pattern.matches(regex, mobile);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and counts as unavailable, as does a network that exists
        // but is not yet connected.
        return info != null && info.isConnected();
    }

    private static PackageInfo getPackageInfo(Context context) throws Exception {
        // Flags 0 asks for no extra package details; the checked exception passes up through both
        // version getters, so callers must catch it.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static int getVersionCode(Context context) throws Exception {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) throws Exception {
        return getPackageInfo(context).versionName;
    }

    /**
     * From API 19 on, makes the status bar translucent and tints the space behind it with the
     * app's orange. Earlier versions are left as they are.
     */
    public static void setTranslucentStatus(Activity activity) {
        // KITKAT is API 19, the first level with FLAG_TRANSLUCENT_STATUS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The flag must be set before StatusBarTint is built, since it reads the window flags.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StatusBarTint tint = new StatusBarTint(activity);
            tint.setTintVisible(true);
            tint.setStatusBarColor(activity.getResources().getColor(R.color.yueyue_orange));
        }
    }

    public static void addActivity(Activity activity) {
        // There is no duplicate check: adding the same activity twice stores it twice.
        activityList.add(activity);
    }

    /**
     * Base64 (no line breaks) of the bitmap compressed as a JPEG at quality 100, as sent in the
     * "Image" key of User/PictureUpload.
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // Base64 text is 4/3 the JPEG size, rounded up to a multiple of 4, so 30,000 bytes become
        // 40,000 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
