package com.talnovo.yueyuefree.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One ImageView page per banner URL. Each page is filled and wired to the owner's callback when
 * the pager creates it.
 */
class ImageCycleAdapter extends PagerAdapter {

    final ImageCycleView owner;

    ImageCycleAdapter(ImageCycleView owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new ImageCycleClickListener(owner, position));
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (owner.callback != null) {
            owner.callback.loadBannerImage(owner.imageUrls.get(position), imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
