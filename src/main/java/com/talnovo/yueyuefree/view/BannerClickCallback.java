package com.talnovo.yueyuefree.view;

import android.view.View;
import android.widget.ImageView;

/**
 * Hands ImageCycleView's two outside jobs to its owner: loading each banner image and reacting to
 * a tap on a banner.
 */
public interface BannerClickCallback {

    /**
     * Called with the index of the tapped image in the list given to the banner, and its view.
     */
    void onBannerClick(int position, View view);

    /**
     * Called once for each banner page that is created; fills imageView from imageUrl.
     */
    void loadBannerImage(String imageUrl, ImageView imageView);
}
