/*
 * Caches the six text views of one contract plan row between recycles.
 */
package com.talnovo.yueyuefree.adapter;

import android.widget.TextView;

class PlanItemViewHolder {
    TextView typeInfoView;
    TextView phoneView;
    TextView typeView;
    TextView moneyView;
    TextView dealNumView;
    TextView effectDateView;
}
