/*
 * Backs a ListView of exchangeable goods, one row per entity. Each row shows an image loaded
 * through xUtils BitmapUtils, a price in exchange vouchers, the goods name and an exchange button.
 * Recycled rows keep their child views in a GoodsItemHolder stored as the view tag. Each bind
 * attaches a fresh GoodsDetailClickListener that opens the detail screen.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.talnovo.yueyuefree.R;
import com.talnovo.yueyuefree.bean.MyExchangeGoodsBean;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    private List<MyExchangeGoodsBean.GoodListEntity> goods;
    /**
     * Package-visible so GoodsDetailClickListener can start activities with it.
     */
    Context context;

    public GoodsListAdapter(Context context, List<MyExchangeGoodsBean.GoodListEntity> data) {
        this.context = context;
        this.goods = data;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        GoodsItemHolder holder = null;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // stored in the tag; otherwise the holder is read back from the tag.
        if (convertView == null) {

            holder = new GoodsItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.goods_img);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_exchange_price);
            holder.detailText = (TextView) convertView.findViewById(R.id.tv_goods_detail);
            holder.exchangeButton = (Button) convertView.findViewById(R.id.btn_exchange);
            convertView.setTag(holder);
        } else {
            holder = (GoodsItemHolder) convertView.getTag();
        }
        final MyExchangeGoodsBean.GoodListEntity item = goods.get(position);
        // Nothing is bound for a null entry, so a recycled row keeps what it showed before.
        if (item != null) {
            BitmapUtils bitmapUtils = new BitmapUtils(context);
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.small_failed_img);
        bitmapUtils.display(holder.imageView, item.getDefault_image());
            // For example, a price of 50 shows as 50兑换券.
            holder.priceText.setText(item.getPrice()+"兑换券");


        holder.detailText.setText(item.getGoods_name());


        // Setting the listener on every bind points a recycled row's button at the current item
        // rather than the one the row showed before.
        holder.exchangeButton.setOnClickListener(new GoodsDetailClickListener(this,item));
        }

        return convertView;
    }
}
