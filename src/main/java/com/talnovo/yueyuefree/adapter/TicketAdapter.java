/*
 * Lists certificate tickets in a ListView and greys out used ones, marking them with a label. Rows
 * use my_ticket_item and are recycled through a TicketViewHolder kept in the view's tag. Both
 * branches set both text colors and the label's visibility. This way, a row recycled from a used
 * ticket never leaks its grey text or label into an unused one.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.MyTicketBean;

import java.util.List;

public class TicketAdapter extends BaseAdapter {
    private Context context;
    private List<MyTicketBean.CertificateListEntity> entities;

    public TicketAdapter(Context context, List<MyTicketBean.CertificateListEntity> entities) {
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
        TicketViewHolder holder = null;
        if (convertView == null) {
            holder = new TicketViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_ticket_item, null);
            holder.addTimeView = (TextView) convertView.findViewById(R.id.tv_add_time);
            holder.ticketNameView = (TextView) convertView.findViewById(R.id.tv_ticket_name);
            holder.redNameView = (TextView) convertView.findViewById(R.id.tv_red_name);
            convertView.setTag(holder);
        } else {
            holder = (TicketViewHolder) convertView.getTag();
        }

        MyTicketBean.CertificateListEntity entity = entities.get(position);

        // Only use_status "1" counts as used, and every other value shows as unused.
        // getUse_status() must not be null, because equals is called on it.
        if (entity.getUse_status().equals("1")){//已经使用
            holder.addTimeView.setTextColor(Color.parseColor("#787579"));
            holder.ticketNameView.setTextColor(Color.parseColor("#787579"));
            holder.redNameView.setVisibility(View.VISIBLE);
            holder.redNameView.setText("已使用");
        }else {//未使用
            // GONE removes the label from layout, so it takes no space in unused rows.
            holder.redNameView.setVisibility(View.GONE);
            holder.addTimeView.setTextColor(Color.parseColor("#000000"));
            holder.ticketNameView.setTextColor(Color.parseColor("#000000"));
        }
        // Time and name are set after the branch, so both cases show them.
        holder.addTimeView.setText("获得时间:"+entity.getAddtime());
        holder.ticketNameView.setText(entity.getGoods());
        return convertView;
    }
}
