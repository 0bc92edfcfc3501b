/*
 * Takes Universal Image Loader callbacks for the member avatar and puts the finished bitmap into
 * MemberCenterFragment's headPortrait view; start, failure and cancel are ignored, so a failed
 * load leaves the old image in place.
 */
package com.talnovo.yueyuefree.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AvatarImageLoadListener implements ImageLoadingListener {
	final MemberCenterFragment fragment;AvatarImageLoadListener(MemberCenterFragment fr){this.fragment= fr;}
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		fragment.headPortrait.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

}
