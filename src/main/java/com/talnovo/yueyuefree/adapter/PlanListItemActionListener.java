/*
 * Implemented by whatever owns the plan list, to react to taps and long presses on its rows.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

/**
 * Item callbacks; position is the index in the adapter's data list.
 */
public interface PlanListItemActionListener {
   void onItemClick(View view, int position);
   void onItemLongClick(View view, int position);
}
