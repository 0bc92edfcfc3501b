/*
 * Binds one OrderBean.LogEntity to a row through BaseListAdapter's CommonViewHolder. Five fields
 * are shown after fixed labels, the status code is turned into a label, and the btn_check_flow
 * button gets an OrderCallClickListener built with this adapter and the row's item.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.OrderBean;

import java.util.List;

/**
 * Shows order log rows with a dial button for customer service.
 */
public class FlowOrderLogAdapter extends BaseListAdapter<OrderBean.LogEntity> {
    public FlowOrderLogAdapter(Context context, int layoutResId, List<OrderBean.LogEntity> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void bindView(CommonViewHolder holder, final OrderBean.LogEntity item) {
        // String concatenation turns a null field into the text "null". A missing mobile, for
        // instance, shows as 手机号码 null.
        holder.setText(R.id.tv_flow_order_name, "订单名称 " + item.getImgurl());
        holder.setText(R.id.tv_flow_order_phone, "手机号码 " + item.getMobile());
        holder.setText(R.id.tv_flow_order_no, "订单编号 " + item.getOrder_no());
        holder.setText(R.id.tv_flow_order_time, "订单时间 " + item.getPrice());
        holder.setText(R.id.tv_flow_order_type, "交易类型 " + item.getType());
        // Status codes "0" to "5" map to labels; "3" and "5" share one label.
        String status = item.getStatus();

        // An empty status, or one outside 0–5, leaves the status label empty.
        holder.setText(R.id.tv_flow_order_status, "");
        // Clearing the label first means a holder bound again for another item does not keep an
        // earlier status when this item has none. The emptiness check also keeps a null status
        // from ever reaching equals.
        if (!TextUtils.isEmpty(status)) {
            // Matching is exact text. For example "2" shows 订单状态 交易成功, while "6" or " 2" keeps the
            // empty label.
            if (status.equals("0")) {
                holder.setText(R.id.tv_flow_order_status, "订单状态 待处理");

            } else if (status.equals("1")) {
                holder.setText(R.id.tv_flow_order_status, "订单状态 处理中");

            } else if (status.equals("2")) {
                holder.setText(R.id.tv_flow_order_status, "订单状态 交易成功");

            } else if (status.equals("3")) {
                holder.setText(R.id.tv_flow_order_status, "订单状态 交易失败");

            } else if (status.equals("4")) {
                holder.setText(R.id.tv_flow_order_status, "订单状态 手机号码无效");

            } else if (status.equals("5")) {
                holder.setText(R.id.tv_flow_order_status, "订单状态 交易失败");
            }
        }

        // A new listener on each bind keeps it tied to this row's item.
        holder.setOnClickListener(R.id.btn_check_flow,new OrderCallClickListener(this,item));
    }
}
