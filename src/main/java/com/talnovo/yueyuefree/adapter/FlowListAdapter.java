/*
 * Binds a list of flow product entries into BaseListAdapter rows, showing only each entry's
 * description.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;

import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.FlowExchangeBean;

import java.util.List;

public class FlowListAdapter extends BaseListAdapter<FlowExchangeBean.FlowproductInfoEntity> {

    /**
     * The layout passed in must contain a tv_flow_list view, since bindView looks it up in every
     * row.
     */
    public FlowListAdapter(Context context, int layoutResId, List<FlowExchangeBean.FlowproductInfoEntity> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void bindView(CommonViewHolder holder, FlowExchangeBean.FlowproductInfoEntity item) {
        holder.setText(R.id.tv_flow_list, item.getDescribe());
    }
}
