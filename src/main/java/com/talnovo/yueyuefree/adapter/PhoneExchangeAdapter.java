/*
 * ListView adapter for bill items that can be exchanged. Each row loads the item's image through
 * BitmapUtils, shows its voucher price and goods name, and wires the exchange button to an
 * ExchangeClickListener. That listener reads context back from this adapter when it is clicked.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.PhoneExchangeBean.BillListEntity;

import java.util.List;

/**
 * 话费兑换商品的适配器
 */
public class PhoneExchangeAdapter extends BaseAdapter {

	/**
	 * Package-private because ExchangeClickListener uses it to start the recharge screen.
	 */
	Context context;
	/**
	 * Must be non-null; getCount and getItem use it directly.
	 */
	private List<BillListEntity> entities;
	/** bitmaputils */
	private final BitmapUtils bitmapUtils;
	public PhoneExchangeAdapter(Context context, List<BillListEntity> list) {
		this.context = context;
		this.entities = list;
		
		bitmapUtils = new BitmapUtils(context);
	}
	
	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhoneExchangeViewHolder viewHolder;
		// A null convertView means a new row to inflate and cache; otherwise the cached holder is
		// reused.
		if(convertView == null) {
			
			viewHolder = new PhoneExchangeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.phone_charge_list_item, null);
			viewHolder.chargeImage = (ImageView)convertView.findViewById(R.id.phone_charge_img);
			viewHolder.exchangePrice = (TextView)convertView.findViewById(R.id.tv_phone_exchange_price);
			viewHolder.detailText = (TextView)convertView.findViewById(R.id.tv_phone_detail);
			viewHolder.exchangeButton = (Button)convertView.findViewById(R.id.btn_phone_exchange);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PhoneExchangeViewHolder)convertView.getTag();
		}

		//设置显示的数据
		BillListEntity entity = entities.get(position);
		// A null entity leaves the recycled row as it is, including its old click listener.
		if(entity != null) {
			//图片
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.phone_recharge_img);
			bitmapUtils.display(viewHolder.chargeImage, entity.getImgurl());
			//兑换券
			viewHolder.exchangePrice.setText(entity.getPrice() + "兑换券");
			//详情
			viewHolder.detailText.setText(entity.getGoods_name());
		
			// A new listener is made on each bind to capture this entity, replacing any listener
			// left by a recycled row.
			viewHolder.exchangeButton.setOnClickListener(new ExchangeClickListener(this,entity));
		}
		return convertView;
	}

	
}
