/*
 * Sends a tap on a Unicom plan row to the adapter's itemListener, with the row view and the
 * position captured when the row was bound. With no listener set, the tap is ignored.
 */
package com.talnovo.yueyuefree.adapter;

import android.view.View;

class UnicomPlanItemClickListener implements View.OnClickListener {

    final UnicomPlanViewHolder holder;
     final UnicomPlanAdapter adapter;
    final int position;

    UnicomPlanItemClickListener(UnicomPlanAdapter adapter, UnicomPlanViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {// 对计划添加点击事件监听器
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(holder.itemView, position);
        }
    }
}
