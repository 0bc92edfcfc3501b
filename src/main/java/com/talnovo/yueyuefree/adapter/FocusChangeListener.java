/*
 * Gives the owner's phone dialog a bottom margin of 120 while the input method is active and the
 * view has focus, and resets it to 0 otherwise.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
	final PhoneNumberPlanAdapter owner;
	FocusChangeListener(PhoneNumberPlanAdapter owner){
		this.owner=owner;
	}
	@Override
	public void onFocusChange(View view, boolean focused) {
		boolean active = owner.inputManager.isActive();
		owner.phoneDialog.setMarginBottom(active && focused ? 120 : 0);
		System.out.println(active);
	}

}
