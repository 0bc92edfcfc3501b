/*
 * Binds each contract plan entry in a list to one my_plan_item row of a ListView. getView inflates
 * a row only when it is given no recycled view. It caches the row's six text views in a
 * PlanItemViewHolder stored as the view's tag, then fills them from the entity at that position.
 * The adapter keeps the caller's list itself, so the count and the rows follow whatever that list
 * holds when the list view asks.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.MyContractPlanBean;

import java.util.List;

public class AccountPlanAdapter extends BaseAdapter{

    private Context context;
    private List<MyContractPlanBean.AccListEntity> entities;

    public AccountPlanAdapter(Context context, List<MyContractPlanBean.AccListEntity> entities) {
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
        // A new row looks up its views once and tags itself with the holder. A recycled row takes
        // the holder back from its tag, so only the texts below are reset.
        PlanItemViewHolder holder = null;
        if (convertView == null){
            holder = new PlanItemViewHolder();
            // The row is inflated with a null parent, so the layout params on the item's root
            // element are not applied from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_plan_item,null);
            holder.typeInfoView = (TextView) convertView.findViewById(R.id.tv_type_info);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone_num);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            holder.dealNumView = (TextView) convertView.findViewById(R.id.tv_deal_num);
            holder.effectDateView = (TextView) convertView.findViewById(R.id.tv_effectdate);
            convertView.setTag(holder);
        }else {
            holder = (PlanItemViewHolder) convertView.getTag();
        }

        MyContractPlanBean.AccListEntity entity = entities.get(position);
        // Goods plans show the mobile field under a product-name label, and every other plan type
        // shows it under a phone-number label. getPlan_type() must not be null here, because
        // equals is called on it.
        if (entity.getPlan_type().equals("goods")){
            holder.phoneView.setText("商品名称："+entity.getMobile());
        }else {
            holder.phoneView.setText("手机号码："+entity.getMobile());
        }

        // Operator and monthly values are joined with no separator; the same pair is repeated
        // below after the plan-type label.
        holder.typeInfoView.setText(entity.getOperators()+entity.getMonthly());
        holder.typeView.setText("套餐类型："+entity.getOperators()+entity.getMonthly());
        // Type and faith gold are joined directly before the yuan unit. For example, type "A" and
        // faithgold "100" give 履约金额：A100元.
        holder.moneyView.setText("履约金额："+entity.getType() +entity.getFaithgold()+"元");
        holder.dealNumView.setText("订单流水号："+entity.getPid());
        // Effective and end dates are shown as one range joined by a hyphen.
        holder.effectDateView.setText("生效日期："+entity.getEffectdate() +"-" +entity.getEnddate());
        return convertView;
    }
}
