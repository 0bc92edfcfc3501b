/*
 * ListView adapter for top-up choices. Each row shows a PhoneChargeTypeBean's face value and its
 * selling price, using a PhoneChargeViewHolder cached in the row's tag.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.PhoneChargeTypeBean;

import java.util.List;

/**
 * 话费兑换商品的适配器
 */
public class PhoneChargeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Must be non-null; getCount and getItem use it directly.
	 */
	private List<PhoneChargeTypeBean> list;
	
	public PhoneChargeAdapter(Context context, List<PhoneChargeTypeBean> list) {
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PhoneChargeViewHolder viewHolder;
		// A null convertView means a new row to inflate and cache; otherwise the cached holder is
		// reused.
		if(convertView == null) {
			
			viewHolder = new PhoneChargeViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.phone_charge_item, null);
			viewHolder.money = (TextView)convertView.findViewById(R.id.tv_charge);
			viewHolder.price = (TextView)convertView.findViewById(R.id.tv_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PhoneChargeViewHolder)convertView.getTag();
		}

		//设置显示的数据
		PhoneChargeTypeBean typeBean = list.get(position);
		// A null bean leaves a recycled row's old text in place.
		if(typeBean != null) {
			// getPrice fills the amount view and getPay the selling price, giving text such as 50元
			// and 售价：48元.
			viewHolder.money.setText(typeBean.getPrice() + "元");
			viewHolder.price.setText("售价：" + typeBean.getPay() + "元");
		}
		return convertView;
	}

	
}
