package com.talnovo.yueyuefree.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** 我的采购订单ViewHolder */
class MyOrderViewHolder {
	//商品图片
	ImageView image;
	//合计
	TextView orderTotal;
	//尺码规格
	TextView specText;
	//数量
	TextView priceNum;
	//手机号
	TextView goodsName;
	
	//状态
	TextView statusText;
	//确认
	Button sendButton;
}
