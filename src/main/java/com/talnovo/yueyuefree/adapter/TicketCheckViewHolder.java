/*
 * Caches the checkbox and two text views of one selectable ticket row.
 */
package com.talnovo.yueyuefree.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class TicketCheckViewHolder {
    CheckBox checkBox;
    TextView nameView;
    TextView dateView;
}
