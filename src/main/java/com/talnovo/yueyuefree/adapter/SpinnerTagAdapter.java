/*
 * Binds each string item into the tv_spinner_content view of the given layout, leaving list
 * handling to BaseListAdapter.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;

import com.talnovo.yueyuefree.R;

import java.util.List;

/**
 * 标签输入框适配器
 */
public class SpinnerTagAdapter extends BaseListAdapter<String>{

	public SpinnerTagAdapter(Context context, int layoutId, List<String> data) {
		super(context, layoutId, data);
	}

	/**
	 * Called with the row's holder and the item's string, which is written as the tag text.
	 */
	@Override
	public void bindView(CommonViewHolder holder, String obj) {
		//标签内容
		holder.setText(R.id.tv_spinner_content, obj);
	}

}
