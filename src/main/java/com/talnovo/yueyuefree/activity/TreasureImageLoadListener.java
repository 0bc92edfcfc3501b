/*
 * Sets TreasureHuntActivity's root layout background from an image loaded by Universal Image
 * Loader. If the load fails, it falls back to the bundled treasure_hunt_bg drawable.
 */
package com.talnovo.yueyuefree.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.talnovo.yueyuefree.R;

/**
 * 图片加载监听
 *
 */
class TreasureImageLoadListener implements ImageLoadingListener {
    final TreasureHuntActivity activity;

    TreasureImageLoadListener(TreasureHuntActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view,
                  Bitmap loadedImage) {
        // The loaded bitmap is wrapped in a drawable so it can be set directly as the layout
        // background.
        BitmapDrawable drawable = new BitmapDrawable(loadedImage);
        activity.rootLayout.setBackgroundDrawable(drawable);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.rootLayout
                .setBackgroundResource(R.drawable.treasure_hunt_bg);
    }

    /**
     * Started and cancelled events leave the background untouched, so a cancelled load keeps
     * whatever background was already there.
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
