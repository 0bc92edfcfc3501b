/*
 * Feeds the commodity banner: each image URL it is handed is displayed into the given ImageView by
 * xUtils' BitmapUtils, and banner taps are ignored.
 */
package com.talnovo.yueyuefree.activity;

import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.view.BannerClickCallback;

class CommodityDetailImageLoader implements BannerClickCallback{
    final CommodityDetailActivity activity;

    CommodityDetailImageLoader(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadBannerImage(String url, ImageView view) {
        // A new BitmapUtils is built for each image, with the activity as its context.
        BitmapUtils bitmapUtils = new BitmapUtils(activity);
        bitmapUtils.display(view, url);
    }

    /**
     * Nothing extra is done when a banner is tapped.
     */
    @Override
    public void onBannerClick(int position, View view) {

    }
}
