/*
 * ListView adapter for order rows. getView either reuses a row or inflates my_order_item, caching
 * its views in a MyOrderViewHolder. It then fills the image, total, spec, quantity, mobile and
 * status from an OrderBean.LogEntity. Each bound row also rebuilds the public static statusMap
 * from the whole order list.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.OrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 采购订单的适配器 */
public class MyOrderAdapter extends BaseAdapter {
	//列表位置对应的订单状态
	public static Map<Integer, String> statusMap;
	/**
	 * Must be non-null; getCount and getItem use it directly.
	 */
	private List<OrderBean.LogEntity> orders;
	private Context context;
	/** 装载应用共有的数据 */
	private SharedPreferences prefs;
	private String userId;
	private String userMobile;
	/** bitmaputils */
	private BitmapUtils bitmapUtils;
	/**
	 * A field rather than a local, so after each getView it refers to the holder of the row bound
	 * last.
	 */
	private MyOrderViewHolder holder = null;
	
	public MyOrderAdapter(Context context, List<OrderBean.LogEntity> orders) {
		this.context = context;
		this.orders = orders;
		
		// context is dereferenced here, so it must be non-null.
		prefs = context.getSharedPreferences("person_info", Context.MODE_PRIVATE);
		userId = prefs.getString("userId", "");
		userMobile = prefs.getString("userMobile", "");
		bitmapUtils = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means a new row, so the layout is inflated and its views are cached
		// in the tag; otherwise the cached holder is reused.
		if(convertView == null) {

			holder = new MyOrderViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.my_order_item, null);
			holder.image = (ImageView)convertView.findViewById(R.id.iv_purchase_order_detail);
			holder.orderTotal = (TextView)convertView.findViewById(R.id.tv_purchase_order_total);
			holder.specText = (TextView)convertView.findViewById(R.id.tv_purchase_order_spec);
			holder.priceNum = (TextView)convertView.findViewById(R.id.tv_purchase_order_price_num);
			holder.goodsName = (TextView)convertView.findViewById(R.id.tv_purchase_order_goods_name);
			holder.statusText = (TextView)convertView.findViewById(R.id.tv_purchase_status);
			holder.sendButton = (Button)convertView.findViewById(R.id.btn_send_goods);
			convertView.setTag(holder);
		} else {
			holder = (MyOrderViewHolder)convertView.getTag();
		}

		//设置显示的数据
		final OrderBean.LogEntity entity = orders.get(position);
		if(entity != null) {
			//图片
			String imgUrl = entity.getImgurl();
			// A row with no image URL makes no load call.
			if(!TextUtils.isEmpty(imgUrl)) {
				bitmapUtils.display(holder.image, imgUrl);
			}
			
			String orderType = entity.getOrder_type();
			// Only the exact value plans labels the total as 履约金; every other order type is
			// labelled 兑换券.
			if(orderType.equals("plans")){
				holder.orderTotal.setText("共" + entity.getNumber() + "商品 合计:" + entity.getPrice() + "元履约金");
			}else{
				holder.orderTotal.setText("共" + entity.getNumber() + "商品 合计:" + entity.getPrice() + "元兑换券");
			}
			holder.specText.setText(entity.getSpec());
			holder.priceNum.setText("数量：" + entity.getNumber()); 
			// The goodsName view shows the order's mobile number.
			holder.goodsName.setText(entity.getMobile());
			
			//如果没有规格 隐藏这个显示
			if(TextUtils.isEmpty(entity.getSpec())) {
				holder.specText.setVisibility(View.GONE);
			} else {
				holder.specText.setVisibility(View.VISIBLE);
			}
			
			final String status = entity.getStatus();
			final String orderId = entity.getOrder_id();
			
			// Rebuilt on each getView call by walking every order. It maps each position to that
			// order's status; for example, orders with statuses 20, 30 and 40 give {0:20, 1:30,
			// 2:40}.
			statusMap = new HashMap<Integer,String>();
			for(int i=0;i<orders.size();i++){
				statusMap.put(i, orders.get(i).getStatus());
			}
			
			//20待发货,30已发货,40交易成功
			if("20".equals(status)) {
				holder.statusText.setText("待发货");
			} else if("30".equals(status)) {
				holder.statusText.setText("已发货");
			} else if("40".equals(status)) {
				holder.statusText.setText("交易成功");
			}
		}
		return convertView;
	}
}
