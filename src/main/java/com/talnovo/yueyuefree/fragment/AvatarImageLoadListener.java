package com.talnovo.yueyuefree.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.d.a;

/**
 * Only the callback that receives a Bitmap does anything: it puts the image into headPortrait. The
 * other callbacks are left empty.
 */
class AvatarImageLoadListener implements a {
	final MemberCenterFragment fragment;AvatarImageLoadListener(MemberCenterFragment fr){this.fragment= fr;}
	@Override
	public void a(String imageUri, View view) {
		
	}

	@Override
	public void a(String imageUri, View view, FailReason failReason) {
		
	}

	@Override
	public void a(String imageUri, View view, Bitmap bitmap) {
		fragment.headPortrait.setImageBitmap(bitmap);
	}

	@Override
	public void b(String imageUri, View view) {
		
	}

}
