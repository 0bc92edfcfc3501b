/*
 * Watches HomeFragment's count field, collapses input that starts with two zeros to a single "0",
 * and recalculates the total on every change.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class LeadingZeroTextWatcher implements TextWatcher {
	final HomeFragment fragment;
	LeadingZeroTextWatcher(HomeFragment fr){
		this.fragment = fr;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString().replace(" ", "");
		
		// Spaces are ignored, so "0 05" also resets. setText runs this watcher again, but "0" is
		// too short to match, so it stops there.
		if (text.length() > 1 && "00".equals(text.substring(0, 2))) {
			fragment.countEdit.setText("0");
			fragment.countEdit.setSelection(1);
		}

		fragment.recalculateTotal();
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
