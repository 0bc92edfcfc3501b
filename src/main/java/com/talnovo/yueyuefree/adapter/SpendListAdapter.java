/*
 * Shows spending records in a ListView, one my_check_item row each, with amount, transaction id,
 * time and type. Rows are recycled through a SpendViewHolder kept in the view's tag. Every field
 * is reset on each call, so a reused row carries nothing over from its previous record.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.MyCheckBean;

import java.util.List;

public class SpendListAdapter extends BaseAdapter{
    private Context context;
    private List<MyCheckBean.SpendListEntity> entities;

    public SpendListAdapter(Context context, List<MyCheckBean.SpendListEntity> entities) {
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
        SpendViewHolder holder = null;
        if (convertView == null){
            holder = new SpendViewHolder();
            // The row is inflated with a null parent, so the layout params on the item's root
            // element are not applied from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_check_item,null);
            holder.amountView = (TextView) convertView.findViewById(R.id.amount);
            holder.tidView = (TextView) convertView.findViewById(R.id.tid);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.typeView = (TextView) convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        }else {
            holder = (SpendViewHolder) convertView.getTag();
        }

        MyCheckBean.SpendListEntity entity = entities.get(position);
        // The amount gets a full-width currency sign in front. For example, an amount of 12.5
        // shows ￥12.5.
        holder.amountView.setText("￥"+entity.getAmount());
        holder.tidView.setText(entity.getTid());
        holder.timeView.setText(entity.getTime());
        holder.typeView.setText(entity.getType());

        return convertView;
    }
}
