/*
 * Caches the four text views of one voucher row between recycles.
 */
package com.talnovo.yueyuefree.adapter;

import android.widget.TextView;

class VoucherViewHolder {
    TextView goodsView;
    TextView ticketTypeView;
    TextView dateView;
    TextView checkView;
}
