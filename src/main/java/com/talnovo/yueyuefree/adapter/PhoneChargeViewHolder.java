package com.talnovo.yueyuefree.adapter;

import android.widget.TextView;

/**
 * 话费兑换商品viewholder
 */
class PhoneChargeViewHolder {
	//话费金额
	TextView money;
	//售价
	TextView price;
}
