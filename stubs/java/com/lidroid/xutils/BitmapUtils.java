/*
 * Stand-in for xUtils 2's com.lidroid.xutils.BitmapUtils (xUtils is not served by any package
 * registry). Only the members the app calls; the loading is handed on to universal-image-loader,
 * which the app uses elsewhere: an ImageView gets the image through ImageLoader.displayImage, any
 * other View gets it as its background, as xUtils does.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BitmapUtils {
    private final Context context;
    private int loadFailedImage;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // xUtils needs no set-up of its own, so start the loader here if nothing has started it yet.
        ImageLoader loader = ImageLoader.getInstance();
        // Unlike xUtils, which keeps its own loader and caches, this sets up the shared
        // universal-image-loader with default settings. If this runs first, a later
        // ImageLoader.init with the app's own configuration only logs a warning and is not
        // applied.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(this.context));
        }
    }

    /** The drawable shown when an image cannot be loaded. */
    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
        return this;
    }

    public <T extends View> void display(final T container, String uri) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true);
        if (loadFailedImage != 0) {
            builder.showImageForEmptyUri(loadFailedImage).showImageOnFail(loadFailedImage);
        }
        DisplayImageOptions options = builder.build();
        if (container instanceof ImageView) {
            ImageLoader.getInstance().displayImage(uri, (ImageView) container, options);
            return;
        }
        final int failedImage = loadFailedImage;
        ImageLoader.getInstance().loadImage(uri, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                container.setBackground(new BitmapDrawable(context.getResources(), loadedImage));
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (failedImage != 0) {
                    container.setBackgroundResource(failedImage);
                }
            }
        });
    }
}
