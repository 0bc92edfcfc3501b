package com.talnovo.yueyuefree.adapter;

import android.widget.TextView;

/**
 * 话费订单viewholder
 */
class OrderLogViewHolder {
	//订单号
    TextView orderNoText;
	//价格
    TextView priceText;
	//手机号码
    TextView mobileText;
	//交易类型
    TextView typeText;
	//交易状态
    TextView statusText;
}
