/*
 * Handles a click on an exchange button by opening PhoneRechargeActivity with the bill item's
 * image URL, goods name, id and price as intent extras.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Intent;
import android.view.View;

import com.talnovo.yueyuefree.activity.PhoneRechargeActivity;
import com.talnovo.yueyuefree.bean.PhoneExchangeBean.BillListEntity;

class ExchangeClickListener implements View.OnClickListener{
	final PhoneExchangeAdapter adapter;
	final BillListEntity entity;
	ExchangeClickListener(PhoneExchangeAdapter adapter,BillListEntity entity){
		this.adapter =adapter;
		this.entity =entity;
	}
	@Override
	public void onClick(View v) {
		// The adapter's context is read when the click happens, not when the listener is built.
		Intent intent = new Intent(adapter.context, PhoneRechargeActivity.class);
		// These extra keys are the names the recharge screen has to read them back by.
		intent.putExtra("cardurl", entity.getImgurl());
		intent.putExtra("chargename", entity.getGoods_name());
		intent.putExtra("chargeid", entity.getId());
		intent.putExtra("chargeprice", entity.getPrice());
		adapter.context.startActivity(intent);
	}

}
