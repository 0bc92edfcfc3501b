/*
 * Lists lottery vouchers in a ListView with goods name, voucher type and date. Each row offers a
 * link to the order page of the member center. Rows use my_voucher_item and are recycled through a
 * VoucherViewHolder kept in the view's tag.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.VoucherBean;

import java.util.List;

public class VoucherAdapter extends BaseAdapter {

    /**
     * Package-private so MemberCenterClickListener can start an activity from it and finish it.
     */
    Context context;
    private List<VoucherBean.LotteryEntity> entities;

    public VoucherAdapter(Context context, List<VoucherBean.LotteryEntity> entities) {
        this.context = context;
        this.entities = entities;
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
        VoucherViewHolder holder = null;
        if (convertView == null){
            holder = new VoucherViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_voucher_item,null);
            holder.goodsView = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.ticketTypeView = (TextView) convertView.findViewById(R.id.tv_ticket_type);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_get_ticket_date);
            holder.checkView = (TextView) convertView.findViewById(R.id.tv_go_to_check);
            convertView.setTag(holder);
        }else {
            holder = (VoucherViewHolder) convertView.getTag();
        }

        VoucherBean.LotteryEntity entity = entities.get(position);
        // A null entry leaves the row as inflated, or as last bound when recycled, including its
        // click listener.
        if (entity != null){
            holder.goodsView.setText(entity.getGoods());
            holder.ticketTypeView.setText(entity.getVoucher());
            holder.dateView.setText(entity.getAddtime());
            // Each bind sets a new listener that carries no position, so every row leads to the
            // same member center page.
            holder.checkView.setOnClickListener(new MemberCenterClickListener(this));
        }

        return convertView;
    }
}
