/*
 * Caches the time, name and used-label views of one ticket row.
 */
package com.talnovo.yueyuefree.adapter;

import android.widget.TextView;

class TicketViewHolder {
    TextView addTimeView;
    TextView ticketNameView;
    TextView redNameView;
}
