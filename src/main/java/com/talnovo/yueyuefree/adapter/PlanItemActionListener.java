/*
 * Callback for taps and long presses on a plan row, with the row's position.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

public interface PlanItemActionListener {
    void onItemClick(View v, int position);

    void onItemLongClick(View v, int position);
}
