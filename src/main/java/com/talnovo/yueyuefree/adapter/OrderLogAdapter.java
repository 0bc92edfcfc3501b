/*
 * ListView adapter for top-up order logs. It inflates phone_charge_order_item or reuses a row,
 * caching its views in an OrderLogViewHolder. It then writes labelled order number, amount,
 * mobile, type and status text from each OrderBean.LogEntity.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.OrderBean;

import java.util.List;

public class OrderLogAdapter extends BaseAdapter {
	/**
	 * Must be non-null; getCount and getItem call it directly.
	 */
	private List<OrderBean.LogEntity> logs;
	private Context context;
	
	public OrderLogAdapter(Context context, List<OrderBean.LogEntity> logs) {
		this.context = context;
		this.logs = logs;
	}

	@Override
	public int getCount() {
		return logs.size();
	}

	@Override
	public Object getItem(int position) {
		return logs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderLogViewHolder viewHolder;
		// A null convertView means a new row to inflate and cache; otherwise the holder stored in
		// the tag is reused.
		if(convertView == null) {
			
			viewHolder = new OrderLogViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.phone_charge_order_item, null);
			viewHolder.orderNoText = (TextView)convertView.findViewById(R.id.tv_phone_charge_order_no);
			viewHolder.priceText = (TextView)convertView.findViewById(R.id.tv_phone_charge_price);
			viewHolder.mobileText = (TextView)convertView.findViewById(R.id.tv_phone_charge_moble);
			viewHolder.typeText = (TextView)convertView.findViewById(R.id.tv_phone_charge_type);
			viewHolder.statusText = (TextView)convertView.findViewById(R.id.tv_phone_charge_status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderLogViewHolder)convertView.getTag();
		}

		//设置显示的数据
		OrderBean.LogEntity entity = logs.get(position);
		// A null entity leaves the row with whatever text it already had.
		if(entity != null) {
			// Each value is appended after its label, so a null field shows as the word null.
			viewHolder.orderNoText.setText("订单编号 " + entity.getOrder_no());
			viewHolder.priceText.setText("订单金额 ¥" + entity.getPrice());
			viewHolder.mobileText.setText("手机号码 " + entity.getMobile());
			viewHolder.typeText.setText("交易类型 " + entity.getType());
			
			// Status 11 maps to processing, 30 to success and 20 to failure; any other code leaves
			// statusText unchanged.
			String status = entity.getStatus();
			//11：处理中；30：充值成功；20：充值失败
			if(status.equals("11")) {
				viewHolder.statusText.setText("交易状态 " + "处理中");
			} else if(status.equals("30")) {
				viewHolder.statusText.setText("交易状态 " + "充值成功");
			} else if(status.equals("20")) {
				viewHolder.statusText.setText("交易状态 " + "充值失败");
			}
		} 
		return convertView;
	}

	
}
