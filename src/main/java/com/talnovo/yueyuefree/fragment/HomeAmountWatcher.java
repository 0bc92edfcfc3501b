/*
 * Keeps HomeFragment's amount field in a simple numeric shape while it is edited, then asks the
 * fragment to recompute its total. Only onTextChanged does any work.
 */
package com.talnovo.yueyuefree.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class HomeAmountWatcher implements TextWatcher {
	final HomeFragment fragment;
	HomeAmountWatcher(HomeFragment fr){
		this.fragment = fr;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	/**
	 * Runs on every edit of amountEdit and keeps the amount well formed before the total is
	 * recalculated.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Spaces are stripped only for the 00 check. The decimal check below works on s with its
		// spaces.
		String text = s.toString().replace(" ", "");
		
		// A leading "00" (spaces ignored) resets the whole field to "0". For example, "005"
		// becomes "0".
		if (text.length() > 1 && "00".equals(text.substring(0, 2))) {
			// setText inside onTextChanged runs this watcher again on "0". That text has length 1,
			// so the reset does not repeat.
			fragment.amountEdit.setText("0");
			fragment.amountEdit.setSelection(1);
		}
		
		// keep at most two digits after the decimal point
		if (s.toString().contains(".")) {
            // Cuts the text to two decimals. For "12.345", the point is at index 2 and 6-1-2 = 3 >
            // 2, so the field becomes "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                CharSequence cs = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                fragment.amountEdit.setText(cs);
                fragment.amountEdit.setSelection(cs.length());
            }
        }
		
		// Runs on every pass, including the nested pass caused by setText, so a corrected edit
		// recalculates the total more than once.
		fragment.recalculateTotal();
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
}
