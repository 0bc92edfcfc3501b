/*
 * Bridges one action-sheet row to the member centre fragment it was built with, calling its
 * launchImagePicker whenever that row is chosen.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.view.ActionSheetItemListener;

/**
 * The selected item index is ignored, and picker mode 0 is always launched.
 */
class PickPhotoListener implements ActionSheetItemListener {
	final MemberCenterFragment fragment;
	PickPhotoListener(MemberCenterFragment fr){
		this.fragment = fr;
	}
	@Override
	public void onItemSelected(int item) {
		fragment.launchImagePicker(0);
	}
	
}
