/*
 * ListView adapter for prize history. Each row shows an entry's time and prize name through a
 * PrizeHistoryViewHolder cached in the row's tag.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.PrizeHistoryBean;

import java.util.List;

/**
 * 中奖历史的适配器
 */
public class PrizeHistoryAdapter extends BaseAdapter {

	/**
	 * Must be non-null; getCount and getItem use it directly.
	 */
	private List<PrizeHistoryBean.LotteryLogEntity> prizes;
	private Context context;
	
	public PrizeHistoryAdapter(Context context, List<PrizeHistoryBean.LotteryLogEntity> list) {
		this.context = context;
		this.prizes = list;
	}
	
	@Override
	public int getCount() {
		return prizes.size();
	}

	@Override
	public Object getItem(int position) {
		return prizes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrizeHistoryViewHolder viewHolder;
		// A null convertView means a new row to inflate and cache; otherwise the cached holder is
		// reused.
		if(convertView == null) {
			
			viewHolder = new PrizeHistoryViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.prize_history_item, null);
			viewHolder.timeText = (TextView)convertView.findViewById(R.id.tv_prize_time);
			viewHolder.nameText = (TextView)convertView.findViewById(R.id.tv_prize_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PrizeHistoryViewHolder)convertView.getTag();
		}

		//设置显示的数据
		PrizeHistoryBean.LotteryLogEntity prizeBean = prizes.get(position);
		// Unlike the other list adapters here, a null entry is not checked for.
		viewHolder.timeText.setText(prizeBean.getAddtime());
		viewHolder.nameText.setText(prizeBean.getGoods());
		
		return convertView;
	}

	
}
