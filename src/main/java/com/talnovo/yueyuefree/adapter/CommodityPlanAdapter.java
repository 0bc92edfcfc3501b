/*
 * Fills one list row for a goods entry: it loads the default image when there is a URL, writes the
 * name, shows the price struck through, and shows the money value as the plain amount. Row
 * creation and view recycling come from BaseListAdapter, which calls bindView for each visible
 * item.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.CommodityContractPlanBean;

import java.util.List;

public class CommodityPlanAdapter extends BaseListAdapter<CommodityContractPlanBean.GoodsEntity> {

    private BitmapUtils imageLoader;

    public CommodityPlanAdapter(Context context, int layoutId, List<CommodityContractPlanBean.GoodsEntity> data) {
        super(context, layoutId,data);
        // One BitmapUtils is kept for the adapter's whole life and reused by every bind.
        this.imageLoader=new BitmapUtils(context);
    }

    @Override
    public void bindView(CommonViewHolder viewHolder, CommodityContractPlanBean.GoodsEntity item) {
         String imageUrl=item.getDefault_image();
         // An empty image URL skips loading and clears the image a recycled row still shows.
         if(!TextUtils.isEmpty(imageUrl)) {
            imageLoader.display(viewHolder.getView(R.id.iv_commodity),imageUrl);
        } else {
            ((ImageView) viewHolder.getView(R.id.iv_commodity)).setImageDrawable(null);
        }
        viewHolder.setText(R.id.tv_commodity_name, item.getGoods_name());
        // With a price of 99 the row reads 价格：¥99元, and the value is inserted as returned.
        viewHolder.setText(R.id.tv_commodity_price,"价格："+"¥"+item.getPrice()+"元");
        TextView tv_price=viewHolder.getView(R.id.tv_commodity_price);
        tv_price.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the whole flag set, so ANTI_ALIAS_FLAG is OR'd in again here; without
        // it the anti-aliasing set on the line above would be lost.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        viewHolder.setText(R.id.tv_commodity_money, "¥"+item.getMoney()+"元");
    }
}
