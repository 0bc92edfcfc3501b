/*
 * Caches the four text views of one spending row between recycles.
 */
package com.talnovo.yueyuefree.adapter;

import android.widget.TextView;

class SpendViewHolder {
    TextView amountView;
    TextView tidView;
    TextView timeView;
    TextView typeView;
}
