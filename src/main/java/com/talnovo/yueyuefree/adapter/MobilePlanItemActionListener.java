/*
 * The same two callbacks as the other plan lists; implementers receive the row view and its index.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

/**
 * Callbacks for a list item, given the item view and its position.
 */
public interface MobilePlanItemActionListener {
    void onItemClick(View v, int position);

    void onItemLongClick(View v, int position);
}
