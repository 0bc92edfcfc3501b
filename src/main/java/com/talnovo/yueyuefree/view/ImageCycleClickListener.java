package com.talnovo.yueyuefree.view;

import android.view.View;

/**
 * Reports a tap on one banner page, with the page's position fixed when the page was created.
 */
class ImageCycleClickListener implements View.OnClickListener {

    final ImageCycleView owner;
    private final int position;

    ImageCycleClickListener(ImageCycleView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onBannerClick(position, v);
        }
    }
}
