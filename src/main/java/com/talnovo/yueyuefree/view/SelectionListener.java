/*
 * Single-method callback receiving an int named selectedIndicatorPosition.
 */
package com.talnovo.yueyuefree.view;

public interface SelectionListener {
	void onIndexChanged(int selectedIndicatorPosition);
}
