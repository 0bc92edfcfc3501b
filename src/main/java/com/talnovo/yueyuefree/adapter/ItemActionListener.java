/*
 * Receives a list item's view and position on tap or long press.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

// 列表项的点击与长按回调
public interface ItemActionListener {
	void onItemClick(View v, int position);
	void onItemLongClick(View v, int position);
}
