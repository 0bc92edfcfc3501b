/*
 * Lists alert button titles in a ListView, one item_alertbutton row per title. Rows are recycled
 * through an AlertButtonViewHolder kept in the view's tag. Every call rebinds the title, so a
 * reused row never shows stale text or color.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talnovo.yueyuefree.R;

import java.util.List;

public class AlertButtonAdapter extends BaseAdapter {

	private List<String> titles;
	/**
	 * Package-private so AlertButtonViewHolder can check whether a title is destructive. It may be
	 * null.
	 */
	List<String> destructiveTitles;

	public AlertButtonAdapter(List<String> _titles,
			List<String> _destructiveTitles) {
		this.titles = _titles;
		this.destructiveTitles = _destructiveTitles;
	}

	@Override
	public int getCount() {
		return this.titles.size();
	}

	@Override
	public Object getItem(int position) {
		return this.titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String title = this.titles.get(position);
		AlertButtonViewHolder viewHolder;
		if (convertView == null) { // if it's not recycled, initialize some

			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_alertbutton, null);

			viewHolder = createViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else { // Otherwise re-use the converted view

			viewHolder = (AlertButtonViewHolder) convertView.getTag();

		}
		viewHolder.bind(parent.getContext(), title, position);
		return convertView;
	}

	/**
	 * Builds the holder for a newly inflated row and passes it this adapter, so bind can read
	 * destructiveTitles.
	 */
	public AlertButtonViewHolder createViewHolder(View convertView) {
		return new AlertButtonViewHolder(this, convertView);
	}

}
