package com.talnovo.yueyuefree.adapter;

import android.widget.TextView;

/**
 * 中奖记录viewholder
 */
class PrizeHistoryViewHolder {
	//时间
    TextView timeText;
	//奖品名称
    TextView nameText;
}
