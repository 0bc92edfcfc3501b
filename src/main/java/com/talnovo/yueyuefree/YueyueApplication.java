/*
 * Gives ToastUtil the application context in onCreate, before any activity is created, so later
 * toasts never depend on a screen's context.
 */
package com.talnovo.yueyuefree;

import android.app.Application;

import com.talnovo.yueyuefree.util.ToastUtil;

/**
 * Starts the image loader before any screen: StartActivity shows its splash through it.
 */
public class YueyueApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
    }
}
