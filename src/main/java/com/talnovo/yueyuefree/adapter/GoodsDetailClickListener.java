/*
 * Click handler that GoodsListAdapter creates for each goods row: it opens ExchangeDetailActivity
 * and passes the row entity's image, price, name, id and URL as intent extras.
 */
package com.talnovo.yueyuefree.adapter;

import android.content.Intent;
import android.view.View;

import com.talnovo.yueyuefree.activity.ExchangeDetailActivity;
import com.talnovo.yueyuefree.bean.MyExchangeGoodsBean;

class GoodsDetailClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final MyExchangeGoodsBean.GoodListEntity entity;

    GoodsDetailClickListener(GoodsListAdapter adapter, MyExchangeGoodsBean.GoodListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The getters run at click time, so the extras carry the entity's values as they are when
        // the button is pressed, not when the listener was made.
        Intent intent = new Intent(adapter.context, ExchangeDetailActivity.class);
        intent.putExtra("imgurl", entity.getDefault_image());
        intent.putExtra("exprice", entity.getPrice());
        intent.putExtra("exdetail", entity.getGoods_name());
        intent.putExtra("goodid", entity.getGoods_id());
        intent.putExtra("goodurl", entity.getGoods_url());
        adapter.context.startActivity(intent);
    }
}
