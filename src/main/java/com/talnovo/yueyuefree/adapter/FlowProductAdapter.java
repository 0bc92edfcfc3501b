/*
 * Fills each row of a flow product list with the product's description and a price label, using
 * BaseListAdapter's row binding.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.FlowExchangeBean;

import java.util.List;

public class FlowProductAdapter extends BaseListAdapter<FlowExchangeBean.FlowproductInfoEntity> {

    public FlowProductAdapter(Context context, int layoutResId, List<FlowExchangeBean.FlowproductInfoEntity> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void bindView(CommonViewHolder holder, FlowExchangeBean.FlowproductInfoEntity item) {
        holder.setText(R.id.tv_charge_flow, item.getDescribe());
        // The price gets a fixed prefix and a yuan suffix, so a price of 10 reads as 售价：10元.
        holder.setText(R.id.tv_price_flow,"售价：" + item.getPrice() + "元");
    }
}
