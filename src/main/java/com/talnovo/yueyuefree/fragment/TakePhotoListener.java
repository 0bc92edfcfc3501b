/*
 * Bridges the other action-sheet row to the same fragment, passing launchImagePicker the argument
 * 1 instead of PickPhotoListener's 0 on every selection.
 */
package com.talnovo.yueyuefree.fragment;

import com.talnovo.yueyuefree.view.ActionSheetItemListener;

/**
 * The selected item index is ignored, and picker mode 1 is always launched.
 */
class TakePhotoListener implements ActionSheetItemListener {
	final MemberCenterFragment fragment;
	TakePhotoListener(MemberCenterFragment fr){
		this.fragment = fr;
	}
	@Override
	public void onItemSelected(int item) {
		fragment.launchImagePicker(1);
	}
	
}
