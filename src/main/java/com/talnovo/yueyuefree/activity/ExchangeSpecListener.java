package com.talnovo.yueyuefree.activity;

import android.content.Intent;

import com.talnovo.yueyuefree.view.SpecificationDialog;
import com.talnovo.yueyuefree.view.SpecificationListener;

class ExchangeSpecListener implements SpecificationListener {
    final ExchangeDetailActivity activity;
    final SpecificationDialog dialog;
    final String goodsId;

    ExchangeSpecListener(ExchangeDetailActivity activity, SpecificationDialog dialog, String goodsId) {
        this.activity = activity;
        this.dialog = dialog;
        this.goodsId = goodsId;
    }

    @Override
    public void onDismiss() {
        dialog.dismiss();
    }

    /**
     * Uses the same mismatched extra keys as CommoditySpecListener ("name" is the image URL,
     * "price" the promoted price) but sends no "comorder" extra.
     */
    @Override
    public void onAddToCart(String imageUrl, String price, String color, String size, String colorValue, String sizeValue, String promotePrice, String specId, int buyCount, int stock) {
        dialog.dismiss();
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putExtra("name", imageUrl);
        intent.putExtra("select", price);
        intent.putExtra("colorname", color);
        intent.putExtra("sizename", size);
        intent.putExtra("color", colorValue);
        intent.putExtra("size", sizeValue);
        intent.putExtra("price", promotePrice);
        intent.putExtra("specid", specId); // spec_id
        intent.putExtra("num", buyCount); // 购买数量
        intent.putExtra("stock", stock); // 库存
        intent.putExtra("goods", goodsId);
        intent.putExtra("tel", activity.sellerPhone);
        activity.startActivity(intent);
    }
}
