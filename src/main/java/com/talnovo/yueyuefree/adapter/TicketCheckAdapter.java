/*
 * Lists certificate tickets with a checkbox each and tracks the checked positions in
 * checkedStates. A checked position is stored as a key and an unchecked one is removed. The map's
 * key set is therefore the selection, and a null lookup means unchecked. Rows are recycled through
 * a TicketCheckViewHolder kept in the view's tag.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.MyTicketBean;

import java.util.HashMap;
import java.util.List;

public class TicketCheckAdapter extends BaseAdapter{
    private Context context;
    private List<MyTicketBean.CertificateListEntity> entities;
    /**
     * Public so callers can read the selection. Keys are list positions, not ticket ids.
     */
    public HashMap<Integer,Boolean> checkedStates = new HashMap<>();

    public TicketCheckAdapter(Context context, List<MyTicketBean.CertificateListEntity> entities) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        TicketCheckViewHolder holder = null;
        if (convertView == null){
            holder = new TicketCheckViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_purchase_ticket_item,null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_purchase_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_get_purchase_date);
            convertView.setTag(holder);
        }else {
            holder = (TicketCheckViewHolder) convertView.getTag();
        }

        MyTicketBean.CertificateListEntity entity = entities.get(position);
        holder.nameView.setText(entity.getGoods());
        holder.dateView.setText("获得时间："+entity.getAddtime());
        // The listener is replaced before setChecked. Any change event from setChecked is then
        // written for this row's position, not for the position the recycled view showed before.
        holder.checkBox.setOnCheckedChangeListener(new TicketCheckListener(this,position));
        // A missing key leaves the box unchecked.
        holder.checkBox.setChecked(checkedStates.get(position)!= null);

        return convertView;
    }
}
