package com.talnovo.yueyuefree.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 话费兑换商品viewholder
 */
class PhoneExchangeViewHolder {
	//话费金额图片
	ImageView chargeImage;
	//兑换价格
	TextView exchangePrice;
	//详情
	TextView detailText;
	//兑换按钮
	Button exchangeButton;
}
